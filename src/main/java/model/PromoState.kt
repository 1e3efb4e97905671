package model

/**
 * State of the ringtones home's bottom navigation: it is shown while the state is a PromoItem.
 */
sealed class PromoState

/**
 * This is the only state, so a when over PromoState needs a single branch.
 */
object PromoItem : PromoState()
