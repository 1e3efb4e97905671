package billing

/**
 * Where one sku stands with the store: set by InAppHelper.setSkuState from the purchases the store
 * reports; a sku counts as bought in the last two states.
 */
enum class SkuState {
    SKU_STATE_UNPURCHASED,
    SKU_STATE_PENDING,
    /**
     * Bought but not yet acknowledged; this already counts as premium.
     */
    SKU_STATE_PURCHASED,
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
}
