/*
 * Sets up the SQLite schema for the wallpaper data and plugs it into Room. createOpenHelper wires
 * a delegate that creates, drops, validates and opens five tables, then asks the configured
 * factory for the actual open helper. The five table names are repeated in clearAllTables, the
 * invalidation tracker, createAllTables, dropAllTables and onValidateSchema, so these lists must
 * stay in step. Lock state and favorites live in their own tables, keyed by category id and
 * wallpaper id, apart from the content tables. The DAO is built once, on first request, and shared
 * by all callers.
 */
package com.landetor.core.database.wallpapers;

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
 * Room database behind wallpapers_db, in the form of RingtonesDatabase_Impl. Its five tables are
 * the ones WallpapersCategoryDAO_Impl reads and writes; their columns follow the entities.
 */
public final class WallpapersDatabase_Impl extends WallpapersDatabase {
    /**
     * Created lazily by getCategoryDao. The volatile field lets the unlocked first read there see
     * a fully constructed DAO.
     */
    private volatile WallpapersCategoryDAO _wallpapersCategoryDAO;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since
        // clearing, checkpointing and vacuuming can be slow.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction, so either all tables are emptied or none is.
            // No foreign keys exist, so the order is free.
            super.beginTransaction();
            db.execSQL("DELETE FROM `category_table`");
            db.execSQL("DELETE FROM `category_names`");
            db.execSQL("DELETE FROM `wallpaper_table`");
            db.execSQL("DELETE FROM `category_lock_state`");
            db.execSQL("DELETE FROM `wallpaper_favorite_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after an exception. If setTransactionSuccessful was not reached, the
            // deletes are rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves the logged changes into the main file so that VACUUM
            // works on the current data. The returned cursor is closed immediately.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when an outer
            // transaction opened by the caller is still active.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views. Room notifies observers of
        // the five listed tables when they change.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "category_table", "category_names", "wallpaper_table", "category_lock_state", "wallpaper_favorite_table");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate declares schema version 1. Together with the hashes passed after the
        // delegate, RoomOpenHelper uses it to decide on an open whether to create, migrate or
        // reject the stored database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Categories are keyed by a TEXT id. lock_type, number_of_wallpapers and
                // sorting_order are INTEGER, and every column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_wallpapers` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Names are rows keyed by an autoincrementing id. catId and catName may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Because this index is unique, a category has at most one name row per language.
                // Under SQLite's default conflict handling, a second row with the same catId and
                // language is refused. Rows with a NULL catId are not treated as duplicates of
                // each other.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_names_catId_language` ON `category_names` (`catId`, `language`)");
                // Every wallpaper column is NOT NULL, including the licence and author fields. The
                // table has no index on categoryID, so filtering by category scans the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `preview_image_url` TEXT NOT NULL, `full_image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Holds one lock row per catId. isLocked is stored as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_lock_state` (`catId` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
                // Holds one row per wallpaperId. favorite is a nullable INTEGER, so a row can
                // exist with no favorite value set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_favorite_table` (`wallpaperId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`wallpaperId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash that later opens compare against. INSERT OR REPLACE
                // leaves a single row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de25d4d709715e1473a7a45be719d82c')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `category_table`");
                db.execSQL("DROP TABLE IF EXISTS `category_names`");
                db.execSQL("DROP TABLE IF EXISTS `wallpaper_table`");
                db.execSQL("DROP TABLE IF EXISTS `category_lock_state`");
                db.execSQL("DROP TABLE IF EXISTS `wallpaper_favorite_table`");
                // No callbacks registered means mCallbacks is null. Otherwise each callback is
                // told of the destructive migration after all five tables are dropped.
                if (WallpapersDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : WallpapersDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (WallpapersDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : WallpapersDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the database and initializing the invalidation tracker come before the
                // user callbacks, so onOpen callbacks can query and observe tables at once.
                WallpapersDatabase_Impl.this.mDatabase = db;
                WallpapersDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (WallpapersDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : WallpapersDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are removed before a migration runs. Nothing is restored in
                // onPostMigrate.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The first mismatching table ends the check, so later tables are not examined.
                // Each map mirrors its CREATE statement, and primaryKeyPosition 1 marks the single
                // key column.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("number_of_wallpapers", new TableInfo.Column("number_of_wallpapers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty index set is expected, so any index found on category_table fails the
                // check.
                RoomOpenHelper.ValidationResult result = check(db, "category_table", "WallpaperCategory", columns, new HashSet<TableInfo.Index>(0));
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(4);
                columns.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Expected as nullable because the autoincrement id is declared without NOT NULL.
                // This must agree with what TableInfo.read finds on disk.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.Index> indices = new HashSet<>(1);
                // The expected index must be unique and list catId before language, both
                // ascending, exactly as created above. A non-unique index with the same name would
                // not match.
                indices.add(new TableInfo.Index("index_category_names_catId_language", true, Arrays.asList("catId", "language"), Arrays.asList("ASC", "ASC")));
                result = check(db, "category_names", "WallpaperCategoryName", columns, indices);
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(10);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("preview_image_url", new TableInfo.Column("preview_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("full_image_url", new TableInfo.Column("full_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Wallpaper_table is checked with no indices, so the ten columns alone must match.
                result = check(db, "wallpaper_table", "Wallpaper", columns, new HashSet<TableInfo.Index>(0));
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(2);
                columns.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // isLocked is NOT NULL, so every lock row holds a value.
                columns.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                result = check(db, "category_lock_state", "WallpaperCategoryLockState", columns, new HashSet<TableInfo.Index>(0));
                if (result != null) {
                    return result;
                }

                columns = new HashMap<>(2);
                columns.put("wallpaperId", new TableInfo.Column("wallpaperId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // favorite is the only nullable column outside the name table's autoincrement id.
                columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                result = check(db, "wallpaper_favorite_table", "WallpaperFavorites", columns, new HashSet<TableInfo.Index>(0));
                if (result != null) {
                    return result;
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            /** Compares one table on disk with the expected one; null when they agree. */
            private RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, String entity,
                    HashMap<String, TableInfo.Column> columns, HashSet<TableInfo.Index> indices) {
                // No foreign keys are expected. For example, if the unique index on category_names
                // were missing on disk, the index sets would differ and the message would print
                // both table descriptions under the entity name.
                TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), indices);
                TableInfo found = TableInfo.read(db, table);
                if (expected.equals(found)) {
                    return null;
                }
                return new RoomOpenHelper.ValidationResult(false, table + "(com.landetor.core.database.wallpapers.entity." + entity + ").\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "de25d4d709715e1473a7a45be719d82c", "de25d4d709715e1473a7a45be719d82c");
        // Creating the helper needs a context. Without one this throws IllegalArgumentException
        // before any file is touched.
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        // The builder's factory supplies the concrete SQLite helper, which calls back into
        // RoomOpenHelper on create, upgrade and open.
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are defined, and the spec map is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.landetor.core.database.wallpapers.WallpapersDatabase
    public WallpapersCategoryDAO getCategoryDao() {
        // Skips the lock once the DAO exists. The repeated null check inside synchronized prevents
        // two threads from each constructing one.
        if (this._wallpapersCategoryDAO != null) {
            return this._wallpapersCategoryDAO;
        }
        synchronized (this) {
            if (this._wallpapersCategoryDAO == null) {
                this._wallpapersCategoryDAO = new WallpapersCategoryDAO_Impl(this);
            }
            return this._wallpapersCategoryDAO;
        }
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The empty set matches the empty auto-migration list.
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Reports, under the DAO interface, the type converter classes the DAO implementation
        // needs, so that Room can match them with those given to its builder.
        hashMap.put(WallpapersCategoryDAO.class, WallpapersCategoryDAO_Impl.getRequiredConverters());
        return hashMap;
    }
}
