package g5

import androidx.lifecycle.MutableLiveData

/**
 * Subscription state that push messages bring: whether the subscription still gives access, and
 * the preferences key of the current subscription id.
 */
object SubscriptionStore {
    /**
     * Holds no value until the first message sets it; observers then get the latest.
     */
    @JvmField
    val isSubscribed = MutableLiveData<Boolean>()

    const val subsIdKey = "CURRENT_SUBS_ID_PREFS_KEY"
}
