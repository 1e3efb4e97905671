package analytics

/** The list of analytics back ends an event goes to, under the name the wallpapers callbacks call. */
object AnalyticsTypes {
    /**
     * Returns a fixed-size view of the vararg array, so add or remove throws.
     */
    fun <T> listOf(vararg types: T): List<T> = types.asList()
}
