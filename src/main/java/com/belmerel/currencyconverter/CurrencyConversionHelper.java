/*
 * Converts revenue amounts into EUR or USD using a rate table that is loaded when the helper is
 * constructed. The constructor reads a stored timestamp from shared preferences. If the last
 * successful download is older than the configured interval, it downloads the encrypted rate text
 * with Volley, stores the text and the time, and then parses it. Otherwise it parses the stored or
 * bundled text straight away. Parsing fills currencyModel, which both conversion methods read, so
 * they return 0 while no model has been built yet.
 */
package com.belmerel.currencyconverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belmerel.currencyconverter.model.CurrencyModel;
import com.belmerel.currencyconverter.parser.CurrencyJsonParser;
import com.belmerel.currencyconverter.utils.StaticMembersCurrencyConversation;
import com.belmerel.currencyconverter.utils.Utils;

import common.BindingAdapters;

public class CurrencyConversionHelper {


   /** Where the rates are fetched from; tests and runs point it at a local server. */
   public static String ratesUrl = "https://cdn.example/latest-rates.txt";

   /**
    * Stays null until a parse succeeds, and is set back to null whenever a later parse fails.
    */
   CurrencyModel currencyModel;
   private Context context;

   public CurrencyConversionHelper(Context context) {
       this.context = context;
       CheckForNewJsonIfNeeded();
   }


    private void CheckForNewJsonIfNeeded() {
       Log.i("decrypt_tag","CheckForNewJsonIfNeeded ");

        SharedPreferences prefs = BindingAdapters.getPreferences(context);
        long timeOfLastCheck = prefs.getLong(StaticMembersCurrencyConversation.TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY,-1L);
        long timeNow = System.currentTimeMillis();

        // With no stored time the default of -1 makes the difference about the current epoch
        // milliseconds, so a first run downloads whenever the interval is shorter than that.
        if(timeNow-timeOfLastCheck>StaticMembersCurrencyConversation.TIME_FOR_JSON_CHECK){
           FetchNewJsonFromServer(ratesUrl);
        }else {
            ParseJsonAndInitCurrencyModel();
        }
    }


    private RequestQueue requestQueue;

    private void  FetchNewJsonFromServer(String SERVER_URL) {

        // A new queue is made for each fetch and kept in the field so onDestroy can cancel the
        // tagged request. Clearing the cache stops Volley from answering the GET with a previously
        // cached response.
        requestQueue = Volley.newRequestQueue(context);
        requestQueue.getCache().clear();

        StringRequest request = new StringRequest(Request.Method.GET, SERVER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("decrypt_tag","response string: ");
                        SharedPreferences prefs = BindingAdapters.getPreferences(context);
                        // The response is stored still encrypted, and the parser prefers this
                        // stored copy over the bundled asset. The timestamp is written only on
                        // success, so a failed download leaves the old time and the next
                        // construction tries again.
                        prefs.edit().putString(StaticMembersCurrencyConversation.CURRENT_CURRENCY_JSON, response).apply();

                        long timeNow = System.currentTimeMillis();
                        prefs.edit().putLong(StaticMembersCurrencyConversation.TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY, timeNow).apply();

                        ParseJsonAndInitCurrencyModel();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("decrypt_tag","onResponse error");
                // On failure the parser still runs, using whatever text is already stored, or else
                // the bundled asset.
                ParseJsonAndInitCurrencyModel();

            }
        });

        // This tag is the one onDestroy passes to cancelAll.
        request.setTag("BelmeRelTag");
        requestQueue.add(request);

    }

    /**
     * Replaces currencyModel with the parser's result, which is null if decryption or JSON parsing
     * fails.
     */
    private void ParseJsonAndInitCurrencyModel() {
        currencyModel =  new CurrencyJsonParser(context).parseCurrencyJson("<currency-aes-key>");

    }

    /**
     * Decrypts a bundled test asset with its own key and returns the JSON string, or null if
     * loading or decryption fails.
     */
    public String DecryptLocalAssetTestFile(){
        String currentIosJson  = Utils.loadTxtFromAsset(context,"frfa_ios.txt");
        Log.i("decrypt_tag_ios","current test "+currentIosJson);
        String currentIosJsonDecrypted = Utils.decryptCurrencyTxtToJson(currentIosJson,"<ios-test-aes-key>");
        return currentIosJsonDecrypted;

    }

   /**
    * Rates are read as units per one common base unit: dividing by the source rate gives the base
    * amount, and multiplying by the EUR rate converts that to EUR. Example: with GBP 0.8 and EUR
    * 0.9, 80 GBP becomes 100 base units, which becomes 90 EUR.
    */
   public double GetRevenueInEUR(String revenueCurrencyCode, double revenue){
       if(currencyModel==null){
           return 0L;
       }
       return (revenue / currencyModel.getCurrency(revenueCurrencyCode)) * currencyModel.getCurrency("EUR");
   }
   public double GetRevenueInUSD(String revenueCurrencyCode, double revenue){

       if(currencyModel==null){
           Log.i("decrypt_tag","currencyModel==null");
           return 0L;
       }

       return (revenue / currencyModel.getCurrency(revenueCurrencyCode)) * currencyModel.getCurrency("USD");
   }

   /**
    * Cancels a pending download so its callbacks do not run after the owner is gone. The catch
    * swallows any exception, including the case where no fetch ever started and requestQueue is
    * still null.
    */
   public void onDestroy(){
       try {
           requestQueue.cancelAll("BelmeRelTag");
       } catch (Exception e) {
       }

   }
}
