/*
 * Lists the purchase flows, each keyed by an integer, and the callbacks a go-pro screen uses to
 * buy, select a flow, continue with ads or open the legal pages.
 */
package com.landetor.common.ui.interfaces

class CommonInterfaces {

    enum class BuyFlow(val value: Int) {
        DURABLE_INAPP(0),
        YEARLY_SUBSCRIPTION(1),
        MONTHLY_SUBSCRIPTION(2),
        SELECTED_SUBSCRIPTION(3);


        companion object {
            fun intValue(value: Int): BuyFlow {
                // first() throws NoSuchElementException when no constant matches. For example, 3
                // gives SELECTED_SUBSCRIPTION, while 4 throws.
                return values().first { it.value == value }
            }
        }
    }


    interface GoProInterface {
        fun fireBuyFlow(buyFlow: BuyFlow)
        fun continueWithAds()
        fun openPrivacyPolicy()
        fun openTermsOfUse()
        fun setBuyFlowSelection(buyFlow: BuyFlow)
    }

}
