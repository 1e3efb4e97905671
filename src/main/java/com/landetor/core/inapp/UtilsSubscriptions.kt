package com.landetor.core.inapp

/**
 * Holder of the subscription state enum: the store's real-time notification type of the last
 * subscription event, as the push message's `subs_state` carries it.
 */
class UtilsSubscriptions private constructor() {
    /**
     * Values follow the numbers in the push message, so 4 is absent rather than renumbered.
     */
    enum class SubscriptionState(val value: Int) {
        SUBSCRIPTION_RECOVERED(1),
        SUBSCRIPTION_RENEWED(2),
        SUBSCRIPTION_CANCELED(3),
        SUBSCRIPTION_ON_HOLD(5),
        SUBSCRIPTION_IN_GRACE_PERIOD(6)
    }
}
