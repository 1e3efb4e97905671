/*
 * After consent information updates, loads the consent form if one is available and arms
 * timeoutRunnable on the handler. With no form available, it calls navigateToMain.
 */
package app.di

import com.landetor.classes.BaseApplication
import com.landetor.classes.ConsentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentInfoUpdateListener(private val activity: ConsentActivity) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        with(activity) {
            if (consentInformation.isConsentFormAvailable) {
                if (readyToProceed) {
                    readyToProceed = true
                    handler.apply {
                        removeCallbacks(timeoutRunnable)
                        // Removing first leaves a single pending timeout; for example, a
                        // timeoutSeconds of 5 posts it 5000 ms later.
                        postDelayed(timeoutRunnable, (timeoutSeconds * 1000L).toLong())
                    }
                    // Cleared before loading, so an older form cannot be shown.
                    BaseApplication.consentForm = null
                    UserMessagingPlatform.loadConsentForm(this@with, ConsentFormLoadListener(this), ConsentFormLoadListener(this))
                }
            } else {
                navigateToMain()
            }
        }
    }
}
