/*
 * When the consent information request fails, logs under test_gdpr and calls navigateToMain
 * without loading any consent form.
 */
package app.di

import android.util.Log
import com.landetor.classes.ConsentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentInfoFailureListener(private val activity: ConsentActivity) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.i("test_gdpr", "requestConsentInformation error")
        with(activity) {
            navigateToMain()
        }
    }
}
