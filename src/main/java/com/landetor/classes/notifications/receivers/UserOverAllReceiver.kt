package com.landetor.classes.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.landetor.classes.notifications.NotificationsManager

/**
 * The app's alarm receiver. An alarm set by NotificationsManager.scheduleNotification carries the
 * notification to post. The one-time LTV alarm (MainActivityCallback, request code 656128, remote
 * config time_for_ltv_adrevenue_roas_event minutes after the first config fetch) carries nothing:
 * it reports the user's overall ad revenue so far (AdsRevenueHelper's stored total, in USD).
 */
class UserOverAllReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as -1. Only positive ids are notifications, so a zero, negative or
        // missing id reports revenue instead.
        val notificationId = intent.getIntExtra(NotificationsManager.NOTIFICATION_ID_EXTRA, -1)
        if (notificationId > 0) {
            NotificationsManager.showScheduledNotification(
                context, notificationId, intent.getStringExtra(NotificationsManager.CATEGORY_ID_EXTRA)
            )
            return
        }
        // When nothing is stored yet this reads as 0, so the event is still logged, with value 0.
        val revenue = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", 0.0f)
        val params = Bundle()
        // The float widens inexactly: a stored 0.1f is logged as 0.10000000149011612.
        params.putDouble("value", revenue.toDouble())
        params.putString("currency", "USD")
        FirebaseAnalytics.getInstance(context).logEvent("ltv_adrevenue_roas", params)
    }
}
