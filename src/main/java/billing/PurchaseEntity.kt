package billing

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored purchase row of `purchases_db`: the sku, the store's purchase time and its
 * Purchase.PurchaseState; a later purchase of the same sku replaces the row.
 */
@Entity(tableName = "purchases")
data class PurchaseEntity(
    @PrimaryKey val sku: String,
    val purchaseTime: Long,
    val purchaseState: Int
)
