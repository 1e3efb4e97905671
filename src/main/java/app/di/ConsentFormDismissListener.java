/*
 * Reacts to the consent form being closed. If the consent activity is ready to proceed, it
 * restarts the activity's timeout and asks the User Messaging Platform to load a new consent form.
 * Both load callbacks go to new ConsentFormLoadListener instances.
 */
package app.di;

import com.landetor.classes.BaseApplication;
import com.landetor.classes.ConsentActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentActivity activity;

    public ConsentFormDismissListener(ConsentActivity consentActivity) {
        this.activity = consentActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentActivity consentActivity = this.activity;
        if (consentActivity.readyToProceed) {
            consentActivity.readyToProceed = true;
            // Removing first leaves only one pending timeout. timeoutSeconds becomes milliseconds,
            // so 5 gives 5000 ms.
            consentActivity.handler.removeCallbacks(consentActivity.timeoutRunnable);
            consentActivity.handler.postDelayed(consentActivity.timeoutRunnable, (long) (consentActivity.timeoutSeconds * 1000L));
            // Clears the form held by the application before a new one is requested.
            BaseApplication.consentForm = null;
            UserMessagingPlatform.loadConsentForm(consentActivity, new ConsentFormLoadListener(consentActivity), new ConsentFormLoadListener(consentActivity));
        }
    }
}
