/*
 * Builds a CurrencyModel from the encrypted rate text. The bundled asset is loaded as a default,
 * but the text stored in shared preferences under the current-JSON key is used whenever it exists.
 * That text is decrypted through Utils with the given key. Each entry of the "rates" object is
 * then copied into a code-to-rate map, which is set on the model. Any exception while parsing
 * returns null instead of a model.
 */
package com.belmerel.currencyconverter.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belmerel.currencyconverter.model.CurrencyModel;
import com.belmerel.currencyconverter.utils.StaticMembersCurrencyConversation;
import com.belmerel.currencyconverter.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;

import common.BindingAdapters;

import org.json.JSONObject;

public class CurrencyJsonParser {
    Context context;
    private final static String rates_JSON_TAG = "rates";


    public CurrencyJsonParser(Context context) {
        this.context = context;
    }


    /**
     * key is the AES key handed on to the decryption step.
     */
    public CurrencyModel parseCurrencyJson(String key) {

        CurrencyModel currencyModel = new CurrencyModel();

        // The asset is loaded even when a stored copy exists, because it serves only as the
        // fallback value for getString.
        String currencyTxt = Utils.loadTxtFromAsset(context,"currency_rates/currency_rates.txt");


        SharedPreferences prefs = BindingAdapters.getPreferences(context);
        currencyTxt = prefs.getString(StaticMembersCurrencyConversation.CURRENT_CURRENCY_JSON,currencyTxt);

        String JsonStr =  Utils.decryptCurrencyTxtToJson(currencyTxt,key);

        JSONObject CurrentCurrencyObj = null;
        try {
            CurrentCurrencyObj = new JSONObject(JsonStr);
            final JSONObject JsonObjRates = CurrentCurrencyObj.getJSONObject(rates_JSON_TAG);
            HashMap<String, Double> tempCategoryIdsNameHashTable = new HashMap<>();
            // Each key is taken as a currency code and its value is read as a double. A value that
            // cannot be read as a number throws, which discards the whole table and returns null.
            Iterator<String> iter = JsonObjRates.keys();
            while (iter.hasNext()) {

                String key1 = iter.next();
                Double name = JsonObjRates.getDouble(key1);
                tempCategoryIdsNameHashTable.put(key1, name);
            }
            currencyModel.setCategoryNameHashTable(tempCategoryIdsNameHashTable);

            return  currencyModel;
        } catch (Exception e) {
            Log.e("decrypt_tag", "Error while parsing: " + e.getMessage());
            return  null;
        }

    }

}
