/*
 * Static helpers: one wraps DecryptionHelper to turn encrypted rate text into JSON and log the
 * result, the other reads a whole asset file into a UTF-8 string.
 */
package com.belmerel.currencyconverter.utils;

import android.content.Context;
import android.util.Log;

import com.belmerel.currencyconverter.decryption.DecryptionHelper;

import java.io.InputStream;

public class Utils {


    /**
     * Gives null when decryption fails, because DecryptionHelper logs the error and returns null
     * itself.
     */
    public static String decryptCurrencyTxtToJson(String currencyTxt, String AES_KEY) {
        String returnJsonData = null;
        try {
            DecryptionHelper decryptionHelper = new DecryptionHelper();
            returnJsonData = decryptionHelper.decryptCurrencyTxt(currencyTxt, AES_KEY);

            Log.i("decrypt_tag", "loadJSONDecryptedFromAsset " + returnJsonData);
        } catch (Exception e) {
        }
        return returnJsonData;
    }

    /**
     * Sizes the buffer from available() and reads once. Any exception, such as a missing asset,
     * returns null.
     */
    public static String loadTxtFromAsset(Context context, String ASSET_JSON_FILE) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(ASSET_JSON_FILE);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (Exception ex) {
            return null;
        }
        return json;
    }

}
