/*
 * Reconciles a list of billing purchases with the helper's per-sku state. Purchased entries are
 * checked with Security.verifyPurchase and are then either passed to handleSkuPurchase when their
 * skus are in flight or acknowledged through the billing client. Pending and unspecified entries
 * go straight to handlePurchase. After the loop, every sku in skusToUpdate that did not appear in
 * a purchase with loaded details is reset to unpurchased.
 */
package billing

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import java.io.IOException
import java.util.HashSet

internal suspend fun InAppHelper.processPurchaseListCoroutine(purchases: List<Purchase>?, skusToUpdate: List<String>?) {
    // Holds the skus found in any purchase, whatever its state, that have an entry in skuDetails;
    // only the final reset reads it.
    val skusWithSkuDetails = HashSet<String>()
    // A null list is only logged, and the loop then sees an empty list, so every sku in
    // skusToUpdate is reset.
    if (purchases == null) {
        Log.d(InAppHelper.TAG, "Empty purchase list.")
    }
    // Go through all purchases.
    for (purchase in purchases.orEmpty()) {
        for (sku in purchase.skus) {
            if (skuDetails[sku] == null) continue
            skusWithSkuDetails.add(sku)
        }
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Process a purchase.
                var isPurchaseVerified = false
                val base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlX8f2JJFOQFEX0XFEhUeK6ff9cFFohPUHgtRWCNDUsbpqvobskEc2V72+hxjFOZsmZ14B0eICzexGMrvlDKBN7Ekx7/EmyrvrKqQozfkUUp7ootk5p79bWSoa/iLwUMnsip3R2aAU7bfw6ePekVsV83lrm5gVzE6/2lFgueYXVPl22a+ni6PNqOESBpTi4QxQNYpD77054Iimmm9v1J7Km3OvVWHn31BE60Gia39nTC1BOQIdZAx0PIUcH0KuqpwO2ElPSLVG1IR0Epx9hGls2urP6t2DNuRnvivorygDteOHpLKNTOzplhWXRqvGkNWxFFU6a0WXf8BTbhhcSleBwIDAQAB"
                // Verification runs only when the JSON, key and signature are all non-empty;
                // missing data or an IOException leaves the purchase unverified, and it is
                // skipped.
                if (!TextUtils.isEmpty(purchase.originalJson) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(purchase.signature)) isPurchaseVerified = try {
                    Security.verifyPurchase(
                        base64PublicKey, purchase.originalJson, purchase.signature
                    )
                } catch (e: IOException) {
                    Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.message)
                    false
                }
                else Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
                if (isPurchaseVerified) {
                    handlePurchase(purchase, skusToUpdate == null)
                    var hasSkuInFlight = false
                    // Ends true only if some sku is in flight and every sku after the first
                    // in-flight one is too: for skus [a, b], only b in flight gives true, while
                    // only a gives false.
                    for (sku in purchase.skus) {
                        if (skusInFlight.contains(sku)) {
                            hasSkuInFlight = true
                            continue
                        } else if (hasSkuInFlight) {
                            hasSkuInFlight = false
                            break
                        }
                    }
                    if (hasSkuInFlight) {
                        handleSkuPurchase(purchase)
                        newPurchaseFlow.tryEmit(purchase.skus)
                    } else {
                        // Make sure the purchase is acknowledged.
                        if (!purchase.isAcknowledged) {
                            // A null token throws out of the function, so later purchases and the
                            // final reset are not processed.
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(
                                        purchase.purchaseToken
                                            ?: throw IllegalArgumentException("Purchase token must be set")
                                    ).build()
                            val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                for (sku in purchase.skus) setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                            }
                            // Emitted whether or not the acknowledgement returned OK; only the sku
                            // state update depends on OK.
                            newPurchaseFlow.tryEmit(purchase.skus)
                        }
                    }
                }
            }

            Purchase.PurchaseState.PENDING -> {
                handlePurchase(purchase, skusToUpdate == null)
            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                handlePurchase(purchase, skusToUpdate == null)
            }
        }
    }

    // Reset every requested sku that was not seen among the purchases to the unpurchased state.
    if (skusToUpdate != null) {
        for (sku in skusToUpdate) {
            // Example: skusToUpdate [x, y] with one purchase of x that has details leaves x as is
            // and sets y to unpurchased.
            if (!skusWithSkuDetails.contains(sku)) setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED)
        }
    }
}
