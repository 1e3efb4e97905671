/*
 * Implements a Room database over six ringtone-related tables. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the schema and relays lifecycle events
 * to registered callbacks, then hands the result to the configured SQLite helper factory. The
 * invalidation tracker watches the same six tables, and clearAllTables empties them.
 * getCategoryDao lazily hands out one shared DAO bound to this database. No auto-migrations or
 * migration specs are declared.
 */
package com.landetor.core.database.ringtones;

import androidx.room.util.TableInfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;



import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

public final class RingtonesDatabase_Impl extends RingtonesDatabase {
    /**
     * Cached DAO created on the first getCategoryDao call; volatile so a thread that reads it
     * outside the lock sees a fully published instance.
     */
    private volatile CategoryDAO _categoryDAO;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room forbids this bulk delete on the main thread; the check throws there before any
        // write happens.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so a failure in any of them rolls back the
            // rest and leaves every table as it was.
            super.beginTransaction();
            db.execSQL("DELETE FROM `category_table`");
            db.execSQL("DELETE FROM `category_names`");
            db.execSQL("DELETE FROM `ringtone_table`");
            db.execSQL("DELETE FROM `category_lock_state`");
            db.execSQL("DELETE FROM `ringtone_favorite_table`");
            db.execSQL("DELETE FROM `played_ringtones_table`");
            // Only reached when every DELETE succeeded; without it, endTransaction in the finally
            // block would roll the deletes back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deleted pages reach the main
            // database file before VACUUM compacts it; the cursor is closed at once because its
            // rows are not needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this call runs nested in a
            // caller's still-open transaction the compaction is skipped and only the deletes and
            // checkpoint take effect.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked; the tracker observes
        // exactly the six entity tables, so observers of them are notified after writes such as
        // the deletes in clearAllTables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "category_table", "category_names", "ringtone_table", "category_lock_state", "ringtone_favorite_table", "played_ringtones_table");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate carries schema version 5; RoomOpenHelper compares the identity hash passed
        // after the delegate with the one stored in room_master_table to decide between opening,
        // migrating or failing.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Called when the file has no schema yet or after a destructive rebuild; IF NOT
                // EXISTS means a table that already exists is left as it is.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_ringtones` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // category_names is the only table with a generated integer key; AUTOINCREMENT
                // keeps SQLite from reusing the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `ringtone_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `duration` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_lock_state` (`catId` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_favorite_table` (`ringtoneId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`ringtoneId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `played_ringtones_table` (`ringtoneId` TEXT NOT NULL, PRIMARY KEY(`ringtoneId`))");
                // Stores the schema identity hash under a fixed row id so later opens can compare
                // it with the expected hash; INSERT OR REPLACE keeps a single row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b539405c9de862fd2e561f42438b76f')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops every entity table but leaves room_master_table, whose row createAllTables
                // overwrites when the schema is rebuilt.
                db.execSQL("DROP TABLE IF EXISTS `category_table`");
                db.execSQL("DROP TABLE IF EXISTS `category_names`");
                db.execSQL("DROP TABLE IF EXISTS `ringtone_table`");
                db.execSQL("DROP TABLE IF EXISTS `category_lock_state`");
                db.execSQL("DROP TABLE IF EXISTS `ringtone_favorite_table`");
                db.execSQL("DROP TABLE IF EXISTS `played_ringtones_table`");
                if (RingtonesDatabase_Impl.this.mCallbacks != null) {
                    int size = RingtonesDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RingtonesDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Callbacks run after the tables exist, in registration order, and only when a new
                // database file was created.
                if (RingtonesDatabase_Impl.this.mCallbacks != null) {
                    int size = RingtonesDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RingtonesDatabase_Impl.this.mCallbacks.get(i)).getClass();
                        RingtonesDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The open handle is stored before the tracker is initialised and before callbacks
                // run, so both can already issue queries through this database.
                RingtonesDatabase_Impl.this.mDatabase = db;
                RingtonesDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RingtonesDatabase_Impl.this.mCallbacks != null) {
                    int size = RingtonesDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RingtonesDatabase_Impl.this.mCallbacks.get(i)).getClass();
                        // Each registered callback receives onOpen once.
                        RingtonesDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run so a migration can alter tables
                // without stale triggers firing; this schema has no FTS tables of its own.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected column set for each table in turn and compares it with what
                // TableInfo.read finds in the file; the first mismatch returns a failure naming
                // the entity with both descriptions, and later tables are not checked.
                HashMap hashMap = new HashMap(6);
                // A fourth argument of 1 marks the primary key column; the third argument is the
                // NOT NULL flag.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                hashMap.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, 1));
                hashMap.put("number_of_ringtones", new TableInfo.Column("number_of_ringtones", "INTEGER", true, 0, null, 1));
                hashMap.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, 1));
                hashMap.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
                // Empty sets: the entity declares neither foreign keys nor indices.
                HashSet foreignKeys = new HashSet(0);
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("category_table", hashMap, foreignKeys, hashSet);
                TableInfo foundTableInfo = TableInfo.read(db, "category_table");
                if (!tableInfo.equals(foundTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_table(com.landetor.core.database.ringtones.entity.Category).\n Expected:\n" + tableInfo + "\n Found:\n" + foundTableInfo);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                hashMap2.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, 1));
                hashMap2.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
                // id is expected nullable because the CREATE statement gives this INTEGER PRIMARY
                // KEY no NOT NULL, unlike the TEXT keys of the other tables; changing either side
                // alone breaks validation.
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet foreignKeys2 = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("category_names", hashMap2, foreignKeys2, hashSet2);
                TableInfo foundTableInfo2 = TableInfo.read(db, "category_names");
                if (!tableInfo2.equals(foundTableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_names(com.landetor.core.database.ringtones.entity.CategoryName).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTableInfo2);
                }
                // Initial capacity matches the column count, 11 here, as the other maps do with 6,
                // 4, 2, 2 and 1.
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("ringtone_url", new TableInfo.Column("ringtone_url", "TEXT", true, 0, null, 1));
                hashMap3.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                hashMap3.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, 1));
                hashMap3.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, 1));
                hashMap3.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                hashMap3.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, 1));
                hashMap3.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                hashMap3.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys3 = new HashSet(0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("ringtone_table", hashMap3, foreignKeys3, hashSet3);
                TableInfo foundTableInfo3 = TableInfo.read(db, "ringtone_table");
                if (!tableInfo3.equals(foundTableInfo3)) {
                    return new RoomOpenHelper.ValidationResult(false, "ringtone_table(com.landetor.core.database.ringtones.entity.Ringtone).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundTableInfo3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, 1));
                hashMap4.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys4 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("category_lock_state", hashMap4, foreignKeys4, hashSet4);
                TableInfo foundTableInfo4 = TableInfo.read(db, "category_lock_state");
                if (!tableInfo4.equals(foundTableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_lock_state(com.landetor.core.database.ringtones.entity.CategoryLockState).\n Expected:\n" + tableInfo4 + "\n Found:\n" + foundTableInfo4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("ringtoneId", new TableInfo.Column("ringtoneId", "TEXT", true, 1, null, 1));
                // favorite is the one nullable column outside category_names, matching the CREATE
                // statement that omits NOT NULL for it.
                hashMap5.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys5 = new HashSet(0);
                HashSet hashSet5 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("ringtone_favorite_table", hashMap5, foreignKeys5, hashSet5);
                TableInfo foundTableInfo5 = TableInfo.read(db, "ringtone_favorite_table");
                if (!tableInfo5.equals(foundTableInfo5)) {
                    return new RoomOpenHelper.ValidationResult(false, "ringtone_favorite_table(com.landetor.core.database.ringtones.entity.RingtoneFavorites).\n Expected:\n" + tableInfo5 + "\n Found:\n" + foundTableInfo5);
                }
                HashMap hashMap6 = new HashMap(1);
                hashMap6.put("ringtoneId", new TableInfo.Column("ringtoneId", "TEXT", true, 1, null, 1));
                HashSet foreignKeys6 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("played_ringtones_table", hashMap6, foreignKeys6, hashSet6);
                TableInfo foundTableInfo6 = TableInfo.read(db, "played_ringtones_table");
                // The last check is written the other way round: a match here means all six tables
                // passed, so success is returned with no message.
                if (tableInfo6.equals(foundTableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "played_ringtones_table(com.landetor.core.database.ringtones.entity.PlayedRingtone).\n Expected:\n" + tableInfo6 + "\n Found:\n" + foundTableInfo6);
            }
        }, "5b539405c9de862fd2e561f42438b76f", "afdc751dded6ade5ce455e269c5e62eb");
        Context context = databaseConfiguration.context;
        // The support helper needs a context to locate the database file, so a configuration
        // without one is rejected before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Wraps the RoomOpenHelper as the callback of the configured SQLite helper factory, so its
        // create, upgrade and open hooks drive the delegate above.
        SupportSQLiteOpenHelper.Configuration supportConfig = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(supportConfig);
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns an empty list: the schema declares no auto-migrations, so the spec map is
        // ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.landetor.core.database.ringtones.RingtonesDatabase
    public CategoryDAO getCategoryDao() {
        CategoryDAO categoryDAO;
        // Fast path with no locking once the DAO exists; the volatile read sees the instance
        // written inside the lock.
        if (this._categoryDAO != null) {
            return this._categoryDAO;
        }
        // The second check inside the lock stops two threads that both saw null from creating two
        // DAOs; the value is read into a local while the lock is held.
        synchronized (this) {
            if (this._categoryDAO == null) {
                this._categoryDAO = new CategoryDAO_Impl(this);
            }
            categoryDAO = this._categoryDAO;
        }
        return categoryDAO;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, matching the empty list of auto-migrations.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Declares which type converters CategoryDAO_Impl needs so Room can check they were
        // supplied when the database is built.
        hashMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
        return hashMap;
    }
}
