package db

import androidx.room.Database
import androidx.room.RoomDatabase
import billing.PurchaseEntity
import purchases.PurchaseDao

/**
 * `purchases_db`: the purchases InAppHelper has handled. PurchasesDatabase_Impl is hand-written,
 * since Room's annotation processor is not run.
 */
@Database(entities = [PurchaseEntity::class], version = 1, exportSchema = false)
abstract class PurchasesDatabase : RoomDatabase() {
    /**
     * PurchasesDatabase_Impl creates one PurchaseDao on first use and returns that same instance
     * on every call.
     */
    abstract fun purchaseDao(): PurchaseDao
}
