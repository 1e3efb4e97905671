package com.landetor.core.utils

/** The places the rate prompt is offered from (SettingsHelper.isRateLimitExpired). */
object RateHelper {
    /**
     * SET_AS is the only location listed; another place needs its own constant.
     */
    enum class RateLocation { SET_AS }
}
