// Stand-in for Google Play Billing (billing 4.x API, not served here): the store's own small catalogue, the
// products it sells with their prices, in the JSON form Play hands to SkuDetails.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class StoreCatalogue {
    private static final String[] PRODUCTS = {
            "{\"productId\":\"premium_subscription\",\"type\":\"subs\",\"title\":\"Premium\",\"price\":\"$2.99\","
                    + "\"price_amount_micros\":2990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\"}",
            "{\"productId\":\"premium_lifetime\",\"type\":\"inapp\",\"title\":\"Premium forever\",\"price\":\"$9.99\","
                    + "\"price_amount_micros\":9990000,\"price_currency_code\":\"USD\"}",
    };

    private StoreCatalogue() {
    }

    /** The details of each asked product of that type that the store sells; others are not found, as in Play. */
    static List<SkuDetails> find(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String json : PRODUCTS) {
                JSONObject product = new JSONObject(json);
                if (product.getString("type").equals(skuType) && skus.contains(product.getString("productId"))) {
                    found.add(new SkuDetails(json));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
