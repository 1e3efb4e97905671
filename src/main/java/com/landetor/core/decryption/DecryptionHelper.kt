/*
 * Turns a Base64 string that wraps a JSON object into plaintext. The outer Base64 is decoded to
 * UTF-8 JSON and parsed into AESData. decryptAes then Base64-decodes the iv and value fields and
 * decrypts them with AES-CBC/PKCS5 under a fixed key. Only the bytes after the first quote are
 * returned, and any failure yields null.
 */
package com.landetor.core.decryption

import android.util.Base64

import com.google.gson.Gson

import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import logging.Logger

class DecryptionHelper() {

    init {
        Logger.logTag("DecryptionHelper")
    }

    /**
     * Delegates to the companion, so callers may use an instance or the static form.
     */
    fun decrypt(encrypted: String): String? = Companion.decrypt(encrypted)

    companion object {
        // Its UTF-8 bytes are the AES key; AES takes only 16, 24 or 32 bytes, and any other length
        // fails in cipher.init.
        private const val kk = "YOUR_32_CHARACTER_AES_KEY_HERE!!"
        fun decrypt(textForDecrypt: String): String? {
            try {
                val base64 = Base64.decode(textForDecrypt.toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT)
                val toStr = base64.toString(charset = Charsets.UTF_8)
                val gso = Gson().fromJson(toStr, AESData::class.java)
                val mac = gso.iv
                Logger.flush()
                val decrypted =
                    decryptAes(kk.toByteArray(Charset.forName("UTF-8")), mac, gso.value)
                return decrypted
            } catch (ex: Exception) {

            }
            // Any throw above ends here, for example bad Base64, bad JSON, a bad pad or a missing
            // quote, so callers get null instead of an exception.
            return null
        }

        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun decryptAes(
            key: ByteArray,
            initVector: String,
            value: String
        ): String {
            val secretKey = SecretKeySpec(key, "AES")
            val iv =
                Base64.decode(
                    initVector.toByteArray(Charset.forName("UTF-8")),
                    Base64.DEFAULT
                )
            val values =
                Base64.decode(value.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
            // CBC needs a 16-byte IV; a decoded iv of another length makes init throw.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            val allDe = cipher.doFinal(values)
            // the text starts right after the first quote and ends before the last two bytes
            for (index in allDe.indices) {
                if (allDe[index] == '"'.toByte()) {
                    // With 12 decrypted bytes and the first quote at index 3, bytes 4 through 9
                    // come back; a quote in the last two bytes makes the start pass the end, so
                    // copyOfRange throws.
                    return allDe.copyOfRange(index + 1, allDe.size - 2).toString(Charsets.UTF_8)
                }
            }
            // No quote byte was found; the exception carries the decrypted length.
            throw ArrayIndexOutOfBoundsException(allDe.size)
        }
    }


}
