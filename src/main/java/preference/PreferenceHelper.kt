package preference

import prefs.SharedPrefsManager

/**
 * Remembers which subscription popups MainActivity has shown (each at most once) and the times the
 * recovered popup is measured from.
 */
class PreferenceHelper(private val sharedPrefsManager: SharedPrefsManager) {

    private val prefs get() = sharedPrefsManager.preferences

    /**
     * A flag never written reads false, so each popup counts as not shown until its setter runs.
     */
    private fun isShown(key: String) = prefs.getBoolean(key, false)
    /**
     * apply() updates memory at once and writes the file in the background; within this class
     * flags are only ever set to true.
     */
    private fun setShown(key: String) = prefs.edit().putBoolean(key, true).apply()

    fun isCanceledPopupShown() = isShown(CANCELED_POPUP_SHOWN)
    fun setCanceledPopupShown() = setShown(CANCELED_POPUP_SHOWN)
    fun isGracePeriodPopupShown() = isShown(GRACE_PERIOD_POPUP_SHOWN)
    fun setGracePeriodPopupShown() = setShown(GRACE_PERIOD_POPUP_SHOWN)
    fun isOnHoldPopupShown() = isShown(ON_HOLD_POPUP_SHOWN)
    fun setOnHoldPopupShown() = setShown(ON_HOLD_POPUP_SHOWN)
    fun isRecoveredPopupShown() = isShown(RECOVERED_POPUP_SHOWN)
    fun setRecoveredPopupShown() = setShown(RECOVERED_POPUP_SHOWN)

    /** The purchase time (ms) the last subscription message stored; "0" when none is stored. */
    fun getServicePurchaseTime(subscriptionId: String): String =
        prefs.getString(PURCHASE_TIME, null) ?: "0"

    /**
     * 0 when no recovered time was stored.
     */
    fun getRecoveredTime(): Long = prefs.getLong(RECOVERED_TIME, 0L)

    /**
     * Stores the current wall-clock ms, which starts the one-day window of 86,400,000 ms.
     */
    fun setRecoveredTime() = prefs.edit().putLong(RECOVERED_TIME, System.currentTimeMillis()).apply()

    /** How long (ms) after the stored time the recovered popup may still show: one day. */
    fun getRecoveredTimeShowPopup(): Long = 24L * 60 * 60 * 1000

    /**
     * Changing a key string loses what was stored under it, so those popups could show again.
     */
    companion object {
        private const val CANCELED_POPUP_SHOWN = "SUBS_CANCELED_POPUP_SHOWN_PREFS_KEY"
        private const val GRACE_PERIOD_POPUP_SHOWN = "SUBS_GRACE_PERIOD_POPUP_SHOWN_PREFS_KEY"
        private const val ON_HOLD_POPUP_SHOWN = "SUBS_ON_HOLD_POPUP_SHOWN_PREFS_KEY"
        private const val RECOVERED_POPUP_SHOWN = "SUBS_RECOVERED_POPUP_SHOWN_PREFS_KEY"
        private const val RECOVERED_TIME = "SUBS_RECOVERED_TIME_PREFS_KEY"
        private const val PURCHASE_TIME = "PURCHASE_TIME_PREFS_KEY"
    }
}
