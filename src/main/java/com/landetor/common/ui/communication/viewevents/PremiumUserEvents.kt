package com.landetor.common.ui.communication.viewevents

/**
 * Premium-purchase triggers (the `app.event` ones extend it too); cases carrying catID tell which
 * category the request came from.
 */
abstract class PremiumUserEvents{
    object UserBoughtInApp: PremiumUserEvents()
    data class GoProFromHeader(val catID: String): PremiumUserEvents()
    data class GoProFromList(val catID: String): PremiumUserEvents()
    object GoProFromDialog: PremiumUserEvents()
    object GoProFromFooter: PremiumUserEvents()
    object GoProSingleRingtoneFragment: PremiumUserEvents()
    object GoProFromRingtonesFragment: PremiumUserEvents()
    object GoProFromClassicalMusicNotification: PremiumUserEvents()
    object GoProStillListeningDialog: PremiumUserEvents()
    object GoProPromoNotification: PremiumUserEvents()
    /**
     * Unlike the other cases, the category id may be null here.
     */
    data class UnlockCategoryOnRvPromoNotification(val catID: String?): PremiumUserEvents()
}
