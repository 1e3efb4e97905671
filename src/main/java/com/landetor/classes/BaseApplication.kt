package com.landetor.classes

import app.di.InjectableApplication
import com.google.android.ump.ConsentForm

/**
 * The application: its component comes from [InjectableApplication]; it keeps the consent form that the
 * consent listeners load and the settings screen shows again.
 */
class BaseApplication : InjectableApplication() {
    companion object {
        /**
         * Null until a consent listener stores a loaded form, so every reader must handle null.
         */
        @JvmField
        var consentForm: ConsentForm? = null
    }
}
