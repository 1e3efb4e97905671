// Stand-in for Google User Messaging Platform (UMP consent, not served here): a consent form (the stand-in never builds one, as
// consent is not required here).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
