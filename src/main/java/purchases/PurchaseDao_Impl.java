/*
 * Implements the purchase insert for Room. The constructor prepares one insertion adapter holding
 * the SQL and the column binding, and insertPurchase runs that adapter inside a transaction on
 * Room's coroutine path. If an insert conflicts with an existing row, it replaces that row.
 */
package purchases;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import billing.PurchaseEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written in the form Room's annotation processor gives, since that processor is not run here.
 */
public final class PurchaseDao_Impl implements PurchaseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

    public PurchaseDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPurchaseEntity = new EntityInsertionAdapter<PurchaseEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here must match the bind indices below: sku is 1, purchaseTime
                // is 2 and purchaseState is 3. SQLite placeholders count from 1.
                return "INSERT OR REPLACE INTO `purchases` (`sku`,`purchaseTime`,`purchaseState`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull PurchaseEntity entity) {
                statement.bindString(1, entity.getSku());
                statement.bindLong(2, entity.getPurchaseTime());
                statement.bindLong(3, entity.getPurchaseState());
            }
        };
    }

    @Override
    public Object insertPurchase(final PurchaseEntity purchase, final Continuation<? super Unit> continuation) {
        // The true flag marks the work as a transaction, so CoroutinesRoom runs it on Room's
        // transaction executor and suspends the caller until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. If insert throws, the write is rolled back and the exception reaches
                // the suspended caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPurchaseEntity.insert(purchase);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // An empty list means no type converters are needed, because all three columns bind
        // directly as a string or a long.
        return Collections.emptyList();
    }
}
