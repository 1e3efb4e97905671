package purchases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import billing.PurchaseEntity

/**
 * The purchases table of `purchases_db`; the hand-written PurchaseDao_Impl holds the SQL.
 */
@Dao
interface PurchaseDao {
    /**
     * With REPLACE, a conflicting row is dropped and the new one kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPurchase(purchase: PurchaseEntity)
}
