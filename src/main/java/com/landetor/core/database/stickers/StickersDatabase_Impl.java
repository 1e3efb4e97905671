/*
 * Implements the sticker database on top of Room over five tables. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the tables, runs registered callbacks, and checks an
 * existing file's schema against the expected columns. The invalidation tracker watches the same
 * five tables so queries can be told when rows change. getStickersDao hands out one lazily built
 * DAO per database instance. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.landetor.core.database.stickers;

import androidx.room.util.TableInfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;



import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StickersDatabase_Impl extends StickersDatabase {
  /**
   * Volatile so the unlocked first read in getStickersDao never sees a partly built DAO published
   * by another thread.
   */
  private volatile StickersDAO _stickersDAO;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables, or changes to a table would
    // not reach observers. There are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table_stickers","category_names_stickers","sticker_table","unlocked_categories_stickers","sticker_pack_added");
  }

  @Override
  public void clearAllTables() {
    // Room's check rejects this call on the main thread unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure on any of them leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table_stickers`");
      _db.execSQL("DELETE FROM `category_names_stickers`");
      _db.execSQL("DELETE FROM `sticker_table`");
      _db.execSQL("DELETE FROM `unlocked_categories_stickers`");
      _db.execSQL("DELETE FROM `sticker_pack_added`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even when a delete throws. The FULL checkpoint moves the
      // write-ahead log into the main file first, so VACUUM can reclaim the freed pages. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The two hash strings after the delegate are
    // compared with the hash stored in room_master_table when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `order` is an SQL keyword, so the backticks around every name keep this statement valid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table_stickers` (`id` TEXT NOT NULL, `package_link` TEXT NOT NULL, `image_url` TEXT NOT NULL, `number_of_items` INTEGER NOT NULL, `lock_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only this table uses an integer key that SQLite assigns itself. catNameId and catName
        // are the only columns that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_names_stickers` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `image_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_categories_stickers` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_pack_added` (`addedCatId` TEXT NOT NULL, PRIMARY KEY(`addedCatId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row written here stores the identity hash that later opens compare against the
        // expected hash to detect a schema that no longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59baf2be383666c07170eefbd04f7215')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category_table_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `category_names_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_table`");
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_categories_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_pack_added`");
        // Callbacks are cast here, so every registered callback must be a RoomDatabase.Callback or
        // opening throws ClassCastException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // the callback does no work here; only its presence is checked
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback receives onCreate once.
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored and the invalidation tracker is set up before any callback
        // runs, so callbacks already see a fully initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
            // Each registered callback receives onOpen once.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column holds the name, the type, whether it is NOT NULL, its position in the
        // primary key (0 means not part of the key), a default of null, and where the definition
        // came from. For example, id is TEXT NOT NULL at key position 1.
        final HashMap<String, TableInfo.Column> _columnsCategoryTableStickers = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTableStickers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategoryTableStickers.put("package_link", new TableInfo.Column("package_link", "TEXT", true, 0, null, 1));
        _columnsCategoryTableStickers.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsCategoryTableStickers.put("number_of_items", new TableInfo.Column("number_of_items", "INTEGER", true, 0, null, 1));
        _columnsCategoryTableStickers.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, 1));
        // The sixth column; no foreign keys are expected.
        _columnsCategoryTableStickers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the table definition declares no foreign keys or indices.
        // Adding either to the DDL without adding it here makes validation fail.
        final HashSet _foreignKeysCategoryTableStickers = new HashSet(0);
        final HashSet _indicesCategoryTableStickers = new HashSet<>(0);
        final TableInfo _infoCategoryTableStickers = new TableInfo("category_table_stickers", _columnsCategoryTableStickers, _foreignKeysCategoryTableStickers, _indicesCategoryTableStickers);
        final TableInfo _existingCategoryTableStickers = TableInfo.read(_db, "category_table_stickers");
        // TableInfo.read describes the table as it exists in the file. The first table that
        // differs ends validation, with both descriptions in the message, and the tables after it
        // are not checked.
        if (!_infoCategoryTableStickers.equals(_existingCategoryTableStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table_stickers(com.landetor.core.database.stickers.entity.StickerPack).\n Expected:\n" + _infoCategoryTableStickers + "\n Found:\n" + _existingCategoryTableStickers);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNamesStickers = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNamesStickers.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCategoryNamesStickers.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, 1));
        _columnsCategoryNamesStickers.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        // This column is marked nullable because the INTEGER PRIMARY KEY AUTOINCREMENT definition
        // carries no NOT NULL. It must keep matching that CREATE statement or validation fails.
        _columnsCategoryNamesStickers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysCategoryNamesStickers = new HashSet(0);
        final HashSet _indicesCategoryNamesStickers = new HashSet<>(0);
        final TableInfo _infoCategoryNamesStickers = new TableInfo("category_names_stickers", _columnsCategoryNamesStickers, _foreignKeysCategoryNamesStickers, _indicesCategoryNamesStickers);
        final TableInfo _existingCategoryNamesStickers = TableInfo.read(_db, "category_names_stickers");
        if (!_infoCategoryNamesStickers.equals(_existingCategoryNamesStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "category_names_stickers(com.landetor.core.database.stickers.entity.StickerCategoryName).\n Expected:\n" + _infoCategoryNamesStickers + "\n Found:\n" + _existingCategoryNamesStickers);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsStickerTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStickerTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, 1));
        _columnsStickerTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsStickerTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStickerTable = new HashSet(0);
        final HashSet _indicesStickerTable = new HashSet<>(0);
        final TableInfo _infoStickerTable = new TableInfo("sticker_table", _columnsStickerTable, _foreignKeysStickerTable, _indicesStickerTable);
        final TableInfo _existingStickerTable = TableInfo.read(_db, "sticker_table");
        if (!_infoStickerTable.equals(_existingStickerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_table(com.landetor.core.database.stickers.entity.Sticker).\n Expected:\n" + _infoStickerTable + "\n Found:\n" + _existingStickerTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedCategoriesStickers = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategoriesStickers.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysUnlockedCategoriesStickers = new HashSet(0);
        final HashSet _indicesUnlockedCategoriesStickers = new HashSet<>(0);
        final TableInfo _infoUnlockedCategoriesStickers = new TableInfo("unlocked_categories_stickers", _columnsUnlockedCategoriesStickers, _foreignKeysUnlockedCategoriesStickers, _indicesUnlockedCategoriesStickers);
        final TableInfo _existingUnlockedCategoriesStickers = TableInfo.read(_db, "unlocked_categories_stickers");
        if (!_infoUnlockedCategoriesStickers.equals(_existingUnlockedCategoriesStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_categories_stickers(com.landetor.core.database.stickers.entity.StickerUnlockedCategories).\n Expected:\n" + _infoUnlockedCategoriesStickers + "\n Found:\n" + _existingUnlockedCategoriesStickers);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerPackAdded = new HashMap<String, TableInfo.Column>(1);
        _columnsStickerPackAdded.put("addedCatId", new TableInfo.Column("addedCatId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysStickerPackAdded = new HashSet(0);
        final HashSet _indicesStickerPackAdded = new HashSet<>(0);
        final TableInfo _infoStickerPackAdded = new TableInfo("sticker_pack_added", _columnsStickerPackAdded, _foreignKeysStickerPackAdded, _indicesStickerPackAdded);
        final TableInfo _existingStickerPackAdded = TableInfo.read(_db, "sticker_pack_added");
        if (!_infoStickerPackAdded.equals(_existingStickerPackAdded)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_pack_added(com.landetor.core.database.stickers.entity.StickerPackAdded).\n Expected:\n" + _infoStickerPackAdded + "\n Found:\n" + _existingStickerPackAdded);
        }
        // Reached only when all five tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59baf2be383666c07170eefbd04f7215", "ba1c0380f495b04e826ac9873c6e631d");
    final Context _context = configuration.context;
    // A context is required because the SQLite helper needs it to locate the database file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags turn off the no-backup directory and turn off allowing data loss during
    // recovery. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    // The factory taken from the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty and the spec set below is empty
    // too.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's required converter classes are reported here so Room can check that the builder
    // supplied them.
    _typeConvertersMap.put(StickersDAO.class, StickersDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StickersDAO getStickersDao() {
    // This is double-checked locking: the fast path skips the lock once the DAO exists. The second
    // null check inside the lock makes two racing threads share a single StickersDAO_Impl.
    if (_stickersDAO != null) {
      return _stickersDAO;
    } else {
      synchronized(this) {
        if(_stickersDAO == null) {
          _stickersDAO = new StickersDAO_Impl(this);
        }
        return _stickersDAO;
      }
    }
  }
}
