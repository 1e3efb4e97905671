/*
 * Handles the result of loading the consent form. On success it stores the form in
 * BaseApplication.consentForm, then either shows it or calls navigateToMain, depending on the
 * consent status. On failure it calls navigateToMain at once. One instance serves as both the
 * success and the failure listener.
 */
package app.di

import com.landetor.classes.BaseApplication
import com.landetor.classes.ConsentActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLoadListener(private val activity: ConsentActivity) :
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        with(activity) {
            BaseApplication.consentForm = consentForm
            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    navigateToMain()
                }

                ConsentInformation.ConsentStatus.OBTAINED -> {
                    navigateToMain()
                }

                ConsentInformation.ConsentStatus.REQUIRED -> {
                    // The form is shown only when readyToProceed is set, and timeoutRunnable is
                    // removed first so it cannot fire while the form is open. When the flag is
                    // unset, nothing happens.
                    if (readyToProceed) {
                        handler.removeCallbacks(timeoutRunnable)
                        BaseApplication.consentForm?.show(this@with, ConsentFormDismissListener(this))
                    }
                }

                ConsentInformation.ConsentStatus.UNKNOWN -> {
                    navigateToMain()
                }

                else -> {
                    navigateToMain()
                }
            }
        }
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        with(activity) {
            navigateToMain()
        }
    }

}
