package purchases

import android.content.Context
import billing.PurchaseEntity

/**
 * Stores the purchases InAppHelper has handled in `purchases_db`.
 */
class BillingRepository(val context: Context, private val purchaseDao: PurchaseDao) {
    /**
     * Suspends; a purchase with a conflicting key replaces the stored row.
     */
    suspend fun insertPurchase(purchase: PurchaseEntity) = purchaseDao.insertPurchase(purchase)
}
