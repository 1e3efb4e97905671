/*
 * Holds the Base64 IV, ciphertext and MAC read from an encrypted JSON payload.
 */
package com.landetor.core.decryption

import androidx.annotation.Keep

@Keep
data class AESData(val iv: String, val value: String,
                   val mac: String
)
