/*
 * Sets up the SQLite schema for the unit converter data and hands it to Room. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops, validates and opens the four tables, then
 * wraps it in the open helper factory taken from the configuration. The same four table names
 * appear in clearAllTables, the invalidation tracker, createAllTables, dropAllTables and
 * onValidateSchema, so a table added to one list must be added to all of them. The single DAO is
 * built on first request and shared by every caller of this database instance.
 */
package com.landetor.core.database.unitconverter;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database behind unit_converter_db, in the form of RingtonesDatabase_Impl. Its four tables are
 * the ones UnitConverterCategoryDAO_Impl reads and writes; their columns and indices follow the
 * entities.
 */
public final class UnitConverterDatabase_Impl extends UnitConverterDatabase {
    /**
     * Built lazily. It is volatile so that the unlocked read in getCategoryDao sees a fully
     * constructed instance published by another thread.
     */
    private volatile UnitConverterCategoryDAO _unitConverterCategoryDAO;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes, checkpoint and VACUUM below can block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction, so a failure in any of them leaves every
            // table as it was. Their order does not matter, because no table declares a foreign
            // key.
            super.beginTransaction();
            db.execSQL("DELETE FROM `category_table`");
            db.execSQL("DELETE FROM `category_names`");
            db.execSQL("DELETE FROM `units_table`");
            db.execSQL("DELETE FROM `unit_names_table`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended in finally whether or not it was marked successful. An
            // exception thrown before setTransactionSuccessful rolls the deletes back.
            super.endTransaction();
            // A full WAL checkpoint writes the logged changes back into the main database file
            // before VACUUM rebuilds it. The cursor is closed at once because only the side effect
            // is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so the step is skipped when a
            // caller's own transaction is still open around this call.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Observers of any of the
        // four named tables are notified when Room writes to them.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "category_table", "category_names", "units_table", "unit_names_table");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate declares schema version 1. RoomOpenHelper compares that version and the two
        // hashes passed below with the stored database to decide whether to create, migrate or
        // reject it.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Category ids are TEXT primary keys, so inserting an id that already exists
                // conflicts under SQLite's default rules. Every column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `number_of_units` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Names are stored per language and keyed by an autoincrementing id, so nothing
                // stops the same catId and language from appearing twice. catId and catName may be
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // A non-unique index that speeds up name lookups by category id.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_names_catId` ON `category_names` (`catId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `units_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `unit_sign` TEXT NOT NULL, `primary_unit` INTEGER NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // A non-unique index for finding a category's units by categoryID.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_units_table_categoryID` ON `units_table` (`categoryID`)");
                // Unit names carry both unit_id and catId, but no index is created, so a lookup by
                // either column scans the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `unit_names_table` (`language` TEXT NOT NULL, `unit_id` TEXT NOT NULL, `unit_name` TEXT, `catId` TEXT, `name_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper checks on later opens. INSERT OR
                // REPLACE keeps one row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7dd9809ab2f0af5259cd15733443d17e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `category_table`");
                db.execSQL("DROP TABLE IF EXISTS `category_names`");
                db.execSQL("DROP TABLE IF EXISTS `units_table`");
                db.execSQL("DROP TABLE IF EXISTS `unit_names_table`");
                // mCallbacks is null when the builder registered no callbacks. Each callback hears
                // of the destructive migration only after all four tables are gone.
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : UnitConverterDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : UnitConverterDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference and the invalidation tracker are set before the user
                // callbacks run, so a callback that queries or observes tables finds both ready.
                UnitConverterDatabase_Impl.this.mDatabase = db;
                UnitConverterDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (UnitConverterDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : UnitConverterDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before a migration runs. onPostMigrate restores
                // nothing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Tables are checked in turn and the first mismatch is returned, so tables after a
                // failing one are not examined. Each column map mirrors its CREATE statement, and
                // primaryKeyPosition 1 marks the single key column.
                HashMap<String, TableInfo.Column> columns;
                HashSet<TableInfo.Index> indices;
                RoomOpenHelper.ValidationResult result;

                columns = new HashMap<>(5);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("number_of_units", new TableInfo.Column("number_of_units", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                indices = new HashSet<>(0);
                // The entity name only labels the error message. It plays no part in the
                // comparison.
                result = check(db, "category_table", "UnitConverterCategory", columns, indices);
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(4);
                columns.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The id column is expected to be nullable because the CREATE statement declares
                // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. This flag must match what
                // TableInfo.read reports from disk.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                indices = new HashSet<>(1);
                // Matches the index that createAllTables makes: not unique, on catId in ascending
                // order.
                indices.add(new TableInfo.Index("index_category_names_catId", false, Arrays.asList("catId"), Arrays.asList("ASC")));
                result = check(db, "category_names", "UnitConverterCategoryName", columns, indices);
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(5);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("unit_sign", new TableInfo.Column("unit_sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("primary_unit", new TableInfo.Column("primary_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                indices = new HashSet<>(1);
                // The expected counterpart of index_units_table_categoryID: not unique, on
                // categoryID in ascending order.
                indices.add(new TableInfo.Index("index_units_table_categoryID", false, Arrays.asList("categoryID"), Arrays.asList("ASC")));
                result = check(db, "units_table", "UnitEntity", columns, indices);
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(5);
                columns.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("unit_id", new TableInfo.Column("unit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name_id", new TableInfo.Column("name_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty index set means unit_names_table must have no indices on disk either.
                // An extra index would fail the check.
                indices = new HashSet<>(0);
                result = check(db, "unit_names_table", "UnitNameEntity", columns, indices);
                if (result != null) {
                    return result;
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            /** Compares one table on disk with the expected one; null when they agree. */
            private RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, String entity,
                    HashMap<String, TableInfo.Column> columns, HashSet<TableInfo.Index> indices) {
                // No table is expected to have foreign keys. For example, if category_names on
                // disk lacked its catId index, the two index sets would differ, equals would fail,
                // and the message would list both table descriptions.
                TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), indices);
                TableInfo found = TableInfo.read(db, table);
                if (expected.equals(found)) {
                    return null;
                }
                return new RoomOpenHelper.ValidationResult(false, table + "(com.landetor.core.database.unitconverter.entity." + entity + ").\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "7dd9809ab2f0af5259cd15733443d17e", "7dd9809ab2f0af5259cd15733443d17e");
        // A configuration without a context fails here with IllegalArgumentException, before any
        // database file is opened.
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        // The factory supplied by the builder decides which SQLite helper is used. RoomOpenHelper
        // acts as its callback for create, upgrade and open.
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // There are no automatic migrations, and the spec map argument is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.landetor.core.database.unitconverter.UnitConverterDatabase
    public UnitConverterCategoryDAO getCategoryDao() {
        // The fast path takes no lock once the DAO exists. The second null check inside the lock
        // stops two racing threads from each building a DAO.
        if (this._unitConverterCategoryDAO != null) {
            return this._unitConverterCategoryDAO;
        }
        synchronized (this) {
            if (this._unitConverterCategoryDAO == null) {
                this._unitConverterCategoryDAO = new UnitConverterCategoryDAO_Impl(this);
            }
            return this._unitConverterCategoryDAO;
        }
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, which matches the empty list from getAutoMigrations.
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Tells Room which type converter classes the DAO needs, keyed by the DAO interface.
        hashMap.put(UnitConverterCategoryDAO.class, UnitConverterCategoryDAO_Impl.getRequiredConverters());
        return hashMap;
    }
}
