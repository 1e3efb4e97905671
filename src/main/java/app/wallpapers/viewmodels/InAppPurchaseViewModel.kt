/*
 * Holds an InAppHelper, an AppPrefsConstants and an optional Boolean LiveData, all for the owner
 * to assign; creating it only sets the logger tag.
 */
package app.wallpapers.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.prefs.AppPrefsConstants
import billing.InAppHelper
import logging.Logger

class InAppPurchaseViewModel: ViewModel() {

    lateinit var inAppHelper: InAppHelper
    lateinit var purchaseManager: AppPrefsConstants
    var purchaseObserver: LiveData<Boolean>? = null

    init {
        Logger.tag(InAppPurchaseViewModel::class.java.name)
    }
}
