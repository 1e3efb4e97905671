/*
 * Creates, opens and validates the SQLite schema of the one-table purchases database, and hands
 * out its DAO. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * checks the `purchases` table, then asks the configured factory for the real helper.
 * createInvalidationTracker watches that table for changes, and purchaseDao lazily makes a single
 * PurchaseDao_Impl bound to this database.
 */
package db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import purchases.PurchaseDao;
import purchases.PurchaseDao_Impl;

/**
 * Room database with one table, `purchases`; written in the form Room's annotation processor gives
 * (as RingtonesDatabase_Impl is), since that processor is not run here.
 */
public final class PurchasesDatabase_Impl extends PurchasesDatabase {
    /**
     * Volatile so that a DAO published by one thread in purchaseDao is seen fully built by others;
     * it stays null until first requested.
     */
    private volatile PurchaseDao _purchaseDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1, matching the @Database version. The two strings
        // after the delegate are the hashes Room compares with what room_master_table holds on
        // open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // sku is the primary key, so a second row with the same sku violates the key
                // instead of adding a row; all three columns are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`sku` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash in Room's bookkeeping row, replacing any
                // earlier one so that later opens can compare it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c1e4f3b7a2d5e8f0b6c3a1d4e7f2a90')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Runs on a destructive migration; callbacks are told only after the table is
                // gone.
                db.execSQL("DROP TABLE IF EXISTS `purchases`");
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database is stored and the tracker set up before callbacks run, so a
                // callback that queries finds both ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // The Column arguments are name, type, not-null, primary-key position and default.
                // sku has key position 1 and the others 0, meaning they are not part of the key.
                columns.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo expected = new TableInfo("purchases", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing = TableInfo.read(db, "purchases");
                // Any difference in columns, types, nullability, keys, foreign keys or indices
                // fails validation, and Room then fails the open with this message.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchases(billing.PurchaseEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9c1e4f3b7a2d5e8f0b6c3a1d4e7f2a90", "3d0a6b8e2f4c1a7e9b5d0c2f8a6e4b13");
        // Builds the real helper from the caller's factory and database name, with the
        // RoomOpenHelper as its callback so the delegate above runs on create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow or view tables, so observers registered on `purchases` are notified
        // when writes through this database touch it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "purchases");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete and
        // the vacuum block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `purchases`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction ends, so WAL content is checkpointed into the
            // main file even when the delete fails. VACUUM cannot run inside a transaction, hence
            // the check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Lists the type converter classes the DAO needs, so Room can check that they were
        // supplied to the builder.
        converters.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations at version 1, so this set and the list below are empty.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public PurchaseDao purchaseDao() {
        // Double-checked locking: the unsynchronised read serves the common case, and the second
        // check inside the lock stops two threads from each creating a DAO.
        if (_purchaseDao != null) {
            return _purchaseDao;
        } else {
            synchronized (this) {
                if (_purchaseDao == null) {
                    _purchaseDao = new PurchaseDao_Impl(this);
                }
                return _purchaseDao;
            }
        }
    }
}
