/*
 * Sets purchaseStateFlow back to false, marking the purchase state as cleared.
 */
package billing

internal suspend fun InAppHelper.clearPurchaseStateCoroutine() {
    purchaseStateFlow.value = false
}
