/*
 * Handles push data messages about subscription status. It copies four payload fields into the
 * package-named shared preferences, then branches on the state value. Depending on that value, it
 * logs cancellation timing to Firebase Analytics, marks the user subscribed during a grace period,
 * or stores the subscription id after recovery or renewal.
 */
package com.landetor.core.firebase.messaging

import android.os.Bundle
import com.landetor.core.inapp.UtilsSubscriptions.SubscriptionState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import g5.SubscriptionStore
import utils.StringUtils

class FirebaseCloudMessagingService : FirebaseMessagingService() {

    /**
     * Sends one analytics event carrying a single "value" parameter; any exception from getting
     * the analytics instance or logging is caught and dropped, so callers never see a failure.
     */
    fun logEventWithValue(value: Long, eventName: String) {
        try {
            val params = Bundle()
            params.putLong("value", value)
            FirebaseAnalytics.getInstance(this).logEvent(eventName, params)
        } catch (e: Exception) {
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Notification-only messages with no data map leave preferences untouched.
        if (remoteMessage.data.isNotEmpty()) {
            val subsState = remoteMessage.data["subs_state"]
            val eventTimeMillis = remoteMessage.data["eventTimeMillis"]
            val subsid = remoteMessage.data["subsId"]
            val purchaseTime = remoteMessage.data["purchase_time"]

            val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
            // A key absent from the payload yields null, and putting null for a string removes
            // that preference key.
            prefs.edit().putString("CURRENT_SUBS_STATE_PREFS_KEY", subsState).apply()
            prefs.edit().putString("CURRENT_EVENT_TIME_MILLIS_PREFS_KEY", eventTimeMillis).apply()
            prefs.edit().putString("CURRENT_SUBS_ID_PREFS_KEY", subsid).apply()
            prefs.edit().putString("PURCHASE_TIME_PREFS_KEY", purchaseTime).apply()

            // States arrive as strings, so each comparison uses the decimal text of the enum's
            // value.
            if (subsState == SubscriptionState.SUBSCRIPTION_CANCELED.value.toString()) {
                if (subsid == "") {
                    // Integer division truncates, e.g. 150 seconds gives 2 minutes.
                    val minutesFromStartToCancel = StringUtils.secondsSinceSubscription() / 60
                    val daysFromPurchaseToCancel = StringUtils.daysSinceSubscription(this)
                    logEventWithValue(
                        minutesFromStartToCancel,
                        "min_from_monthly_sub_to_cancel"
                    )
                    logEventWithValue(daysFromPurchaseToCancel, "days_from_monthly_sub_to_cancel")

                } else if (subsid == "") {
                    val minutesFromStartToCancel = StringUtils.secondsSinceSubscription() / 60
                    val daysFromPurchaseToCancel = StringUtils.daysSinceSubscription(this)
                    logEventWithValue(
                        minutesFromStartToCancel,
                        "min_from_yearly_sub_to_cancel"
                    )
                    logEventWithValue(daysFromPurchaseToCancel, "days_from_yearly_sub_to_cancel")
                }
            } else if (subsState == SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD.value.toString()) {
                // postValue lets this update subscription status from the messaging thread rather
                // than the main thread.
                SubscriptionStore.isSubscribed.postValue(true)
            } else if (subsState == SubscriptionState.SUBSCRIPTION_RECOVERED.value.toString() || subsState == SubscriptionState.SUBSCRIPTION_RENEWED.value.toString()) {
                val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
                // Written to the same package-named preferences file as the fields above, under
                // the store's own key.
                prefs.edit().putString(SubscriptionStore.subsIdKey, subsid).apply()
            }
        }
    }

    /**
     * The refreshed token is not stored or forwarded.
     */
    override fun onNewToken(token: String) {
    }
}
