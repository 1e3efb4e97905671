/*
 * Starts Firebase for the app when constructed: it initializes the default app, turns on analytics
 * collection, requests the messaging token in the background and keeps a Functions client, which
 * sendSubsDataToFirestore uses to invoke a callable function with the purchase fields.
 */
package app.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging

class AppStartup(context: Context) {

    var token: String? = null
    val functions : FirebaseFunctions

    init {

        FirebaseApp.initializeApp(context)

        FirebaseAnalytics.getInstance(context)
            .setAnalyticsCollectionEnabled(true)

        // The token arrives asynchronously, so token reads null until the task succeeds, and stays
        // null if it fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                token = task.result
            }
        }
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)


        functions = FirebaseFunctions.getInstance()
    }

    /**
     * Uploads a purchase (its token and time) under the user's id through the backend function
     * of the same name.
     */
    fun sendSubsDataToFirestore(purchaseToken: String, uid: String, purchaseTime: String) {
        functions.getHttpsCallable("sendSubsDataToFirestore")
            .call(hashMapOf("purchaseToken" to purchaseToken, "uid" to uid, "purchaseTime" to purchaseTime))
    }

    companion object {
        const val initialValue = 0
    }
}
