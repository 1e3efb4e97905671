// Stand-in for Google Play Billing (billing 4.x API, not served here): told how connecting to billing went.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
