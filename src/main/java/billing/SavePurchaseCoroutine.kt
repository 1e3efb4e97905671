/*
 * Inserts each sku of a purchase into purchasesRepo and, for user-initiated purchases, reports it.
 * The work repeats per sku, so a multi-sku purchase inserts and logs once per sku. The sku equal
 * to inappDetail.subsId records revenue converted to USD and logs in_app_bought.
 */
package billing

import com.android.billingclient.api.Purchase
import com.landetor.core.events.AppEventsHelper.AnalyticsType

internal suspend fun InAppHelper.savePurchaseCoroutine(purchase: Purchase, isUserInitiated: Boolean) {
    purchase.skus.forEach {
        InAppHelper.purchasesRepo.insertPurchase(PurchaseEntity(it, purchase.purchaseTime, purchase.purchaseState))

        val purchasedSub = inappDetail.subsId == it

        if (purchasedSub && isUserInitiated) {
            inappDetail.run {
                revenueTracker.recordRevenue(revenueCalculator.GetRevenueInUSD(currency, revenueValue.toDouble()))
                analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase, AnalyticsType.AppsFlyer), false, "in_app_bought")
            }
        }

        // Logged for each sku of a user-initiated purchase, whatever its state.
        if (isUserInitiated) analyticsLogger.logEvent2(listOf(AnalyticsType.Firebase, AnalyticsType.AppsFlyer), false, "in_app_purchase_completed")

        // Purchased skus other than subsId send the token and time only when the Firebase token is
        // non-null.
        if (isUserInitiated && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            && inappDetail.subsId != it
        ) {
            val uId = InAppHelper.fireBaseManager.token
            if (uId != null) {
                InAppHelper.fireBaseManager.sendSubsDataToFirestore(
                    purchase.purchaseToken,
                    uId,
                    purchase.purchaseTime.toString()
                )
            }
        }
    }
}
