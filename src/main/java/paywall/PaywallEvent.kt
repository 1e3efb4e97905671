package paywall

/** What the go-pro paywall asks its host: close it (back, continue with ads, close button, premium bought). */
enum class PaywallEvent {
    /**
     * Every close reason maps to this one value.
     */
    CLOSE
}
