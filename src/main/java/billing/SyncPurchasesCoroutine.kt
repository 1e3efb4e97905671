/*
 * Syncs purchases by calling loadPurchases directly, with no clearing step first.
 */
package billing

internal suspend fun InAppHelper.syncPurchasesCoroutine() {
    loadPurchases()
}
