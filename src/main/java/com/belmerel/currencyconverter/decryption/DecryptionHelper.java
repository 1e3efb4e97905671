/*
 * Turns encrypted rate text into JSON. The input is Base64 of a JSON object whose iv and value
 * fields are themselves Base64. The value is decrypted with AES in CBC mode with PKCS5 padding,
 * using the UTF-8 bytes of the given key. Only the part of the plaintext that lies inside its
 * quotes is returned.
 */
package com.belmerel.currencyconverter.decryption;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptionHelper {
    public DecryptionHelper() {

    }

    /**
     * The key bytes must be a valid AES length (16, 24 or 32) and the IV must be 16 bytes,
     * otherwise cipher.init throws.
     */
    private String decryptTxt(byte encryptedKey[], String ivTxt, String encryptedTxt) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(encryptedKey, "AES");

        byte [] encryi = ivTxt.getBytes("UTF-8");
        byte [] deciphi = Base64.decode(encryi,0);

        byte [] encryc = encryptedTxt.getBytes("UTF-8");
        byte [] decipher = Base64.decode(encryc,0);

        byte []ivBytes = deciphi;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivBytes));
        byte[] decrypted = cipher.doFinal(decipher);

        // Moves past the first double quote (0x22), and the copy below drops the last two bytes.
        // For example, a plaintext of the form prefix"{...}"; yields {...}.
        int index = 0;
        while (decrypted[index] != 0x22) index++;

        index++; // to skip quotes

        return new String(Arrays.copyOfRange(decrypted, index, decrypted.length-2));



    }

    /**
     * Any failure, such as bad Base64, missing fields, a wrong key or bad padding, is logged and
     * gives null instead of an exception.
     */
    public String decryptCurrencyTxt(String currentStringTxt, String AES_KEY) {
        String results = null;
        try {

            String json = new String(Base64.decode(currentStringTxt.getBytes(), Base64.DEFAULT));
            AesEncryptionData  dataObject = new Gson().fromJson(json,AesEncryptionData.class);
            String ivTxt = dataObject.iv;
            String encryptedTxt = dataObject.value;
            results = decryptTxt(AES_KEY.getBytes("UTF-8"),ivTxt,encryptedTxt);
        } catch (Exception e) {
            Log.e("decrypt_tag","error--> "+e.getMessage());
        }

        return results;
    }
}
