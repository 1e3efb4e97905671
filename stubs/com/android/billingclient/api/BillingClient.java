// Stand-in for Google Play Billing (billing 4.x API, not served here): a store where the user owns nothing and
// buys nothing. startConnection succeeds; querySkuDetailsAsync answers with the details of the asked
// products that its catalogue (StoreCatalogue) sells, prices included; queryPurchasesAsync finds no
// purchase; launchBillingFlow runs the purchase flow, which the user leaves unpaid (USER_CANCELED to
// the PurchasesUpdatedListener). Only a test's own call, addTestPurchase(skuType, purchase), puts a
// purchase in the store: queryPurchasesAsync then returns it, acknowledgePurchase marks it
// acknowledged, and a flow for its sku hands it to the listener. Listeners run on the main looper,
// as in Play Billing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases handed in by tests, by sku type; empty outside tests. */
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /** Test hook: the store now holds this purchase, of type SkuType.INAPP or SkuType.SUBS. */
    public static synchronized void addTestPurchase(String skuType, Purchase purchase) {
        List<Purchase> list = testPurchases.get(skuType);
        if (list == null) testPurchases.put(skuType, list = new ArrayList<>());
        list.add(purchase);
    }

    /** Test hook: forget every purchase handed in. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
    }

    /**
     * The context is ignored and never kept, while Play Billing keeps it to bind to the store
     * service and rejects a null context in build().
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new StandInClient(listener);
        }
    }

    private static final class StandInClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private volatile boolean ready;

        StandInClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private static BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // This always reports OK on a later main-looper turn and never calls
            // onBillingServiceDisconnected, while Play Billing connects to the store service and
            // can report a failure such as BILLING_UNAVAILABLE.
            main.post(() -> {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            main.post(() -> {
                if (!ready) {
                    listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
                    return;
                }
                List<Purchase> found;
                synchronized (BillingClient.class) {
                    List<Purchase> list = testPurchases.get(skuType);
                    found = list == null ? new ArrayList<>() : new ArrayList<>(list);
                }
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found);
            });
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            main.post(() -> {
                if (!ready) listener.onSkuDetailsResponse(disconnected(), new ArrayList<>());
                else listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""),
                        StoreCatalogue.find(params.getSkuType(), params.getSkusList()));
            });
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            main.post(() -> {
                if (!ready) {
                    listener.onAcknowledgePurchaseResponse(disconnected());
                    return;
                }
                // An empty token finds no purchase here and so falls through to ITEM_NOT_OWNED,
                // while Play Billing answers an empty token with DEVELOPER_ERROR without reaching
                // the store.
                boolean found = false;
                synchronized (BillingClient.class) {
                    for (List<Purchase> list : testPurchases.values()) {
                        for (int i = 0; i < list.size(); i++) {
                            Purchase p = list.get(i);
                            if (!params.getPurchaseToken().equals(p.getPurchaseToken())) continue;
                            found = true;
                            try {
                                JSONObject json = new JSONObject(p.getOriginalJson());
                                json.put("acknowledged", true);
                                list.set(i, new Purchase(json.toString(), p.getSignature()));
                            } catch (JSONException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
                listener.onAcknowledgePurchaseResponse(found
                        ? result(BillingResponseCode.OK, "")
                        : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."));
            });
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) return disconnected();
            String sku = params.getSkuDetails().getSku();
            List<Purchase> bought = new ArrayList<>();
            synchronized (BillingClient.class) {
                for (List<Purchase> list : testPurchases.values()) {
                    for (Purchase p : list) if (p.getSkus().contains(sku)) bought.add(p);
                }
            }
            if (bought.isEmpty()) {
                // The user leaves the store's purchase screen without paying.
                main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
            } else {
                main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
            }
            return result(BillingResponseCode.OK, "");
        }
    }
}
