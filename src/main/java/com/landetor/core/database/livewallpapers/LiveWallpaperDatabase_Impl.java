/*
 * Implements the Room database for live wallpapers at schema version 1: createOpenHelper builds a
 * RoomOpenHelper whose delegate creates five tables plus the Room master table, drops them, runs
 * registered callbacks and validates the on-disk schema column by column. The resulting
 * SupportSQLiteOpenHelper comes from the configuration's factory. createInvalidationTracker
 * watches the same five tables, clearAllTables empties them in one transaction, and
 * getLiveWallpaperDao lazily builds one LiveWallpaperDAO_Impl shared by all callers. No
 * auto-migrations or auto-migration specs are declared, and the only type converters requested are
 * those the DAO implementation reports.
 */
package com.landetor.core.database.livewallpapers;

import androidx.room.util.TableInfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

public final class LiveWallpaperDatabase_Impl extends LiveWallpaperDatabase {
  /**
   * Written once under the lock in getLiveWallpaperDao; it is volatile so a thread reading it
   * outside the lock sees the fully built DAO.
   */
  private volatile LiveWallpaperDAO _liveWallpaperDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) states schema version 1; the first string after the delegate is the identity
    // hash, which must equal the one written into room_master_table in createAllTables, and the
    // second is a legacy hash, and Room compares the stored hash with these to decide whether the
    // file matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column definitions here must stay in step with the TableInfo entries in
        // onValidateSchema, or a freshly created database fails its own validation; IF NOT EXISTS
        // leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_wallpapers` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a null id lets
        // SQLite assign the next rowid; catNameId and catName may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_wallpaper_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `preview_image_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_wallpaper_favorite_table` (`liveWallpaperId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`liveWallpaperId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_categories` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        // room_master_table keeps one row with id 42 holding the identity hash; INSERT OR REPLACE
        // overwrites that row instead of adding a second.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5748e0b8e3d0f5b9909025dd6158d3ed')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the five entity tables; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_names`");
        db.execSQL("DROP TABLE IF EXISTS `live_wallpaper_table`");
        db.execSQL("DROP TABLE IF EXISTS `live_wallpaper_favorite_table`");
        db.execSQL("DROP TABLE IF EXISTS `unlocked_categories`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // onCreate fires after createAllTables on a brand-new database, and each registered
        // callback receives it in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before internalInitInvalidationTracker so the tracker is prepared on
        // this connection before any callback's onOpen can run queries.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
            // This runs once per registered callback, so with two callbacks onOpen is
            // called twice for the same db.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before migrations run; nothing is restored afterwards, since
        // onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked in creation order: an expected TableInfo is built from Column
        // entries (name, type, notNull, primary-key position, default, origin) and compared with
        // TableInfo.read of the live table; the first mismatch returns false with both
        // descriptions, and later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        // Primary-key position 1 marks id as the sole primary-key column; every other column here
        // uses 0.
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategoryTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsCategoryTable.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, 1));
        _columnsCategoryTable.put("number_of_wallpapers", new TableInfo.Column("number_of_wallpapers", "INTEGER", true, 0, null, 1));
        _columnsCategoryTable.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, 1));
        // The last column is put like the others; the foreign-key set is empty, as
        // none of these tables declare foreign keys.
        _columnsCategoryTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCategoryTable = new HashSet(0);
        final HashSet _indicesCategoryTable = new HashSet<>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(db, "category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory).\n Expected:\n" + _infoCategoryTable + "\n Found:\n" + _existingCategoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCategoryNames.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, 1));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        // Worked case: notNull is false and primary-key position is 1, matching the INTEGER
        // PRIMARY KEY AUTOINCREMENT id that createAllTables declares without NOT NULL.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysCategoryNames = new HashSet(0);
        final HashSet _indicesCategoryNames = new HashSet<>(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(db, "category_names");
        if (!_infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenHelper.ValidationResult(false, "category_names(com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName).\n Expected:\n" + _infoCategoryNames + "\n Found:\n" + _existingCategoryNames);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveWallpaperTable = new HashMap<String, TableInfo.Column>(10);
        _columnsLiveWallpaperTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLiveWallpaperTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("preview_image_url", new TableInfo.Column("preview_image_url", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, 1));
        _columnsLiveWallpaperTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLiveWallpaperTable = new HashSet(0);
        final HashSet _indicesLiveWallpaperTable = new HashSet<>(0);
        final TableInfo _infoLiveWallpaperTable = new TableInfo("live_wallpaper_table", _columnsLiveWallpaperTable, _foreignKeysLiveWallpaperTable, _indicesLiveWallpaperTable);
        final TableInfo _existingLiveWallpaperTable = TableInfo.read(db, "live_wallpaper_table");
        if (!_infoLiveWallpaperTable.equals(_existingLiveWallpaperTable)) {
          return new RoomOpenHelper.ValidationResult(false, "live_wallpaper_table(com.landetor.core.database.livewallpapers.entity.LiveWallpaper).\n Expected:\n" + _infoLiveWallpaperTable + "\n Found:\n" + _existingLiveWallpaperTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveWallpaperFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveWallpaperFavoriteTable.put("liveWallpaperId", new TableInfo.Column("liveWallpaperId", "TEXT", true, 1, null, 1));
        // favorite is the only column of this table allowed to be null, matching its INTEGER
        // column without NOT NULL.
        _columnsLiveWallpaperFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysLiveWallpaperFavoriteTable = new HashSet(0);
        final HashSet _indicesLiveWallpaperFavoriteTable = new HashSet<>(0);
        final TableInfo _infoLiveWallpaperFavoriteTable = new TableInfo("live_wallpaper_favorite_table", _columnsLiveWallpaperFavoriteTable, _foreignKeysLiveWallpaperFavoriteTable, _indicesLiveWallpaperFavoriteTable);
        final TableInfo _existingLiveWallpaperFavoriteTable = TableInfo.read(db, "live_wallpaper_favorite_table");
        if (!_infoLiveWallpaperFavoriteTable.equals(_existingLiveWallpaperFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "live_wallpaper_favorite_table(com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites).\n Expected:\n" + _infoLiveWallpaperFavoriteTable + "\n Found:\n" + _existingLiveWallpaperFavoriteTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedCategories = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategories.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysUnlockedCategories = new HashSet(0);
        final HashSet _indicesUnlockedCategories = new HashSet<>(0);
        final TableInfo _infoUnlockedCategories = new TableInfo("unlocked_categories", _columnsUnlockedCategories, _foreignKeysUnlockedCategories, _indicesUnlockedCategories);
        final TableInfo _existingUnlockedCategories = TableInfo.read(db, "unlocked_categories");
        if (!_infoUnlockedCategories.equals(_existingUnlockedCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_categories(com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories).\n Expected:\n" + _infoUnlockedCategories + "\n Found:\n" + _existingUnlockedCategories);
        }
        // Reached only when all five tables match, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5748e0b8e3d0f5b9909025dd6158d3ed", "a8030feeb63f0806e535f6ac7f1b543e");
    // The context check runs after the delegate is built but before the SQLite configuration,
    // whose builder needs a context.
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The database name and the callback wrapping the delegate above go into the configuration;
    // the factory from the DatabaseConfiguration decides which SQLite helper implementation is
    // returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist; only the five named tables
    // are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table","category_names","live_wallpaper_table","live_wallpaper_favorite_table","unlocked_categories");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `category_names`");
      _db.execSQL("DELETE FROM `live_wallpaper_table`");
      _db.execSQL("DELETE FROM `live_wallpaper_favorite_table`");
      _db.execSQL("DELETE FROM `unlocked_categories`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even on failure; the WAL checkpoint then copies
      // logged pages into the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when clearAllTables is called within an outer
      // transaction the file is not compacted and the deletes stay uncommitted until that outer
      // transaction ends.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, as the schema is at version 1 and no auto-migrations exist.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is the only class whose converter needs are reported; LiveWallpaperDAO_Impl supplies
    // its own list.
    _typeConvertersMap.put(LiveWallpaperDAO.class, LiveWallpaperDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LiveWallpaperDAO getLiveWallpaperDao() {
    // Double-checked locking: the fast path skips synchronization once the DAO exists, and the
    // second null test inside the lock stops two threads from each creating one.
    if (_liveWallpaperDAO != null) {
      return _liveWallpaperDAO;
    } else {
      synchronized(this) {
        if(_liveWallpaperDAO == null) {
          _liveWallpaperDAO = new LiveWallpaperDAO_Impl(this);
        }
        return _liveWallpaperDAO;
      }
    }
  }
}
