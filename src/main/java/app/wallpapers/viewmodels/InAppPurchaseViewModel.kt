package app.wallpapers.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import app.prefs.AppPrefsConstants
import inapp.InAppHelper
import logging.Logger

/**
 * Holds the in-app purchase dependencies. Both lateinit fields must be set before use, or access
 * throws.
 */
class InAppPurchaseViewModel: ViewModel() {

    lateinit var inAppHelper: InAppHelper
    lateinit var purchaseManager: AppPrefsConstants
    var purchaseObserver: d0_2? = null

    init {
        Logger.tag(InAppPurchaseViewModel::class.java.name)
    }
}
