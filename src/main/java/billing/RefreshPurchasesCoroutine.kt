/*
 * Calls clearPurchaseState before loadPurchases, so the reload follows a cleared purchase state.
 */
package billing

internal suspend fun InAppHelper.refreshPurchasesCoroutine() {
    clearPurchaseState()
    loadPurchases()
}
