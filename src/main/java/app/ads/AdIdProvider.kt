package app.ads

import java.util.Date

/**
 * Base of the app's ads: keeps when the current ad arrived, so an ad older than an hour counts as
 * expired and is loaded again.
 */
open class AdIdProvider {

    var lastLoadedTime: Long = 0

    /**
     * With lastLoadedTime still 0, the difference is the whole epoch time, so an ad never loaded
     * counts as expired.
     */
    fun isExpired(): Boolean = Date().time - lastLoadedTime > EXPIRY_MS

    fun isAdExpired(): Boolean = isExpired()

    companion object {
        // 3600 s × 1000 = 3,600,000 ms. An ad exactly this old is not yet expired, because the
        // test is strictly greater.
        const val EXPIRY_MS = 3600L * 1000
    }
}
