package com.landetor.core.firebase

/**
 * Holder of the remote-config enums under the name their callers use; the remote-config helper
 * itself is app.remoteconfig.AdsConfigProvider.
 */
class RemoteConfigHelper private constructor() {

    /**
     * What the app sells, as remote config `in_app_type` gives it (a number).
     */
    enum class InAppType(val value: Int) {
        /**
         * These are the numbers remote config sends. Renumbering one makes getById give a
         * different type for the same remote value.
         */
        NO_INAPP(0),
        DURABLE(1),
        SUBSCRIPTION(2);

        companion object {
            /**
             * The type whose value is id; an unknown id throws NoSuchElementException.
             */
            fun getById(id: Int): InAppType = values().first { it.value == id }
        }
    }

    /**
     * Layer of the subscription offer (remote config `subs_monthly_layer`, `subs_yearly_layer`).
     */
    enum class SubscriptionLayerType(val value: Int) {
        MIDDLE(1)
    }
}
