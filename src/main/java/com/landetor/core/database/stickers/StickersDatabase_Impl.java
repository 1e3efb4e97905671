package com.landetor.core.database.stickers;

import a2.b_2;
import a2.f_2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.l0_2;

import c2.a_2;
import c2.c_2;
import c2.e_2;

import callback.DatabaseCallback;

import util.SchemaUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for sticker packs, their localized names, stickers and the per-category unlocked
 * and added markers, at schema version 1.
 */
public final class StickersDatabase_Impl extends StickersDatabase {
  /**
   * Volatile so the unsynchronized first read in getStickersDao sees a fully built DAO published
   * by another thread.
   */
  private volatile StickersDAO _stickersDAO;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table the DAO can observe must be listed here, or queries on an unlisted table will
    // never be notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table_stickers","category_names_stickers","sticker_table","unlocked_categories_stickers","sticker_pack_added");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so calling this from the main thread is rejected.
    super.assertNotMainThread();
    final a_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.A("DELETE FROM `category_table_stickers`");
      _db.A("DELETE FROM `category_names_stickers`");
      _db.A("DELETE FROM `sticker_table`");
      _db.A("DELETE FROM `unlocked_categories_stickers`");
      _db.A("DELETE FROM `sticker_pack_added`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the checkpoint and VACUUM, because VACUUM cannot run
      // inside a transaction.
      super.endTransaction();
      // The checkpoint folds the write-ahead log back into the main file so the VACUUM below can
      // reclaim the freed pages.
      _db.O("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while a transaction is still open on this connection, where it would
      // fail.
      if (!_db.Z()) {
        _db.A("VACUUM");
      }
    }
  }

  @Override
  public e_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here must change with any schema change, or an existing install keeps the
    // old tables and fails validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(a_2 _db) {
        _db.A("CREATE TABLE IF NOT EXISTS `category_table_stickers` (`id` TEXT NOT NULL, `package_link` TEXT NOT NULL, `image_url` TEXT NOT NULL, `number_of_items` INTEGER NOT NULL, `lock_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `category_names_stickers` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.A("CREATE TABLE IF NOT EXISTS `sticker_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `image_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `unlocked_categories_stickers` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        _db.A("CREATE TABLE IF NOT EXISTS `sticker_pack_added` (`addedCatId` TEXT NOT NULL, PRIMARY KEY(`addedCatId`))");
        _db.A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is checked on open against the one passed below; a mismatch means the schema
        // changed without a version bump.
        _db.A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59baf2be383666c07170eefbd04f7215')");
      }

      @Override
      public void dropAllTables(a_2 _db) {
        _db.A("DROP TABLE IF EXISTS `category_table_stickers`");
        _db.A("DROP TABLE IF EXISTS `category_names_stickers`");
        _db.A("DROP TABLE IF EXISTS `sticker_table`");
        _db.A("DROP TABLE IF EXISTS `unlocked_categories_stickers`");
        _db.A("DROP TABLE IF EXISTS `sticker_pack_added`");
        // Callbacks are cast here, so every registered callback must be a DatabaseCallback or
        // opening throws ClassCastException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // the callback does no work here; only its presence is checked
            ((DatabaseCallback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(a_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // the callback does no work here; only its presence is checked
            ((DatabaseCallback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(a_2 _db) {
        // The connection is stored before the tracker and callbacks run, since both may query
        // through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((DatabaseCallback) mCallbacks.get(_i)).getClass();
            // Runs once per registered callback, so with two callbacks the open hook is applied
            // twice.
            DatabaseCallback.applyOnOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(a_2 _db) {
        // Runs before any migration step on the raw connection.
        l0_2.p(_db);
      }

      @Override
      public void onPostMigrate(a_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(a_2 _db) {
        // Expected schema per table; a type, nullability or primary key position differing from
        // the live table fails validation.
        final HashMap<String, b_2> _columnsCategoryTableStickers = new HashMap<String, b_2>(6);
        _columnsCategoryTableStickers.put("id", new b_2(1, "id", "TEXT", null, true, 1));
        _columnsCategoryTableStickers.put("package_link", new b_2(0, "package_link", "TEXT", null, true, 1));
        _columnsCategoryTableStickers.put("image_url", new b_2(0, "image_url", "TEXT", null, true, 1));
        _columnsCategoryTableStickers.put("number_of_items", new b_2(0, "number_of_items", "INTEGER", null, true, 1));
        _columnsCategoryTableStickers.put("lock_type", new b_2(0, "lock_type", "INTEGER", null, true, 1));
        // The sixth column is added here and the returned empty set serves as this table's foreign
        // keys, so none are expected.
        final HashSet _foreignKeysCategoryTableStickers = SchemaUtils.putAndNewSet(_columnsCategoryTableStickers, "order", new b_2(0, "order", "INTEGER", null, true, 1), 0);
        final HashSet _indicesCategoryTableStickers = new HashSet<>(0);
        final f_2 _infoCategoryTableStickers = new f_2("category_table_stickers", _columnsCategoryTableStickers, _foreignKeysCategoryTableStickers, _indicesCategoryTableStickers);
        final f_2 _existingCategoryTableStickers = f_2.a(_db, "category_table_stickers");
        if (!_infoCategoryTableStickers.equals(_existingCategoryTableStickers)) {
          return new RoomOpenHelper.ValidationResult(false, SchemaUtils.concat("category_table_stickers(com.landetor.core.database.stickers.entity.StickerPack).\n Expected:\n",
                  _infoCategoryTableStickers, "\n Found:\n", _existingCategoryTableStickers));
        }
        final HashMap<String, b_2> _columnsCategoryNamesStickers = new HashMap<String, b_2>(4);
        _columnsCategoryNamesStickers.put("language", new b_2(0, "language", "TEXT", null, true, 1));
        _columnsCategoryNamesStickers.put("catNameId", new b_2(0, "catNameId", "TEXT", null, false, 1));
        _columnsCategoryNamesStickers.put("catName", new b_2(0, "catName", "TEXT", null, false, 1));
        // id is the autoincrement key and, unlike the NOT NULL text columns above, is declared
        // nullable.
        final HashSet _foreignKeysCategoryNamesStickers = SchemaUtils.putAndNewSet(_columnsCategoryNamesStickers, "id", new b_2(1, "id", "INTEGER", null, false, 1), 0);
        final HashSet _indicesCategoryNamesStickers = new HashSet<>(0);
        final f_2 _infoCategoryNamesStickers = new f_2("category_names_stickers", _columnsCategoryNamesStickers, _foreignKeysCategoryNamesStickers, _indicesCategoryNamesStickers);
        final f_2 _existingCategoryNamesStickers = f_2.a(_db, "category_names_stickers");
        if (!_infoCategoryNamesStickers.equals(_existingCategoryNamesStickers)) {
          return new RoomOpenHelper.ValidationResult(false, SchemaUtils.concat("category_names_stickers(com.landetor.core.database.stickers.entity.StickerCategoryName).\n Expected:\n",
                  _infoCategoryNamesStickers, "\n Found:\n", _existingCategoryNamesStickers));
        }
        final HashMap<String, b_2> _columnsStickerTable = new HashMap<String, b_2>(4);
        _columnsStickerTable.put("id", new b_2(1, "id", "TEXT", null, true, 1));
        _columnsStickerTable.put("categoryID", new b_2(0, "categoryID", "TEXT", null, true, 1));
        _columnsStickerTable.put("image_url", new b_2(0, "image_url", "TEXT", null, true, 1));
        final HashSet _foreignKeysStickerTable = SchemaUtils.putAndNewSet(_columnsStickerTable, "sorting_order", new b_2(0, "sorting_order", "INTEGER", null, true, 1), 0);
        final HashSet _indicesStickerTable = new HashSet<>(0);
        final f_2 _infoStickerTable = new f_2("sticker_table", _columnsStickerTable, _foreignKeysStickerTable, _indicesStickerTable);
        final f_2 _existingStickerTable = f_2.a(_db, "sticker_table");
        if (!_infoStickerTable.equals(_existingStickerTable)) {
          return new RoomOpenHelper.ValidationResult(false, SchemaUtils.concat("sticker_table(com.landetor.core.database.stickers.entity.Sticker).\n Expected:\n",
                  _infoStickerTable, "\n Found:\n", _existingStickerTable));
        }
        final HashMap<String, b_2> _columnsUnlockedCategoriesStickers = new HashMap<String, b_2>(1);
        // Single column table: the id is both the only column and the primary key, so a category
        // can be marked unlocked at most once.
        final HashSet _foreignKeysUnlockedCategoriesStickers = SchemaUtils.putAndNewSet(_columnsUnlockedCategoriesStickers, "unlockedCatId", new b_2(1, "unlockedCatId", "TEXT", null, true, 1), 0);
        final HashSet _indicesUnlockedCategoriesStickers = new HashSet<>(0);
        final f_2 _infoUnlockedCategoriesStickers = new f_2("unlocked_categories_stickers", _columnsUnlockedCategoriesStickers, _foreignKeysUnlockedCategoriesStickers, _indicesUnlockedCategoriesStickers);
        final f_2 _existingUnlockedCategoriesStickers = f_2.a(_db, "unlocked_categories_stickers");
        if (!_infoUnlockedCategoriesStickers.equals(_existingUnlockedCategoriesStickers)) {
          return new RoomOpenHelper.ValidationResult(false, SchemaUtils.concat("unlocked_categories_stickers(com.landetor.core.database.stickers.entity.StickerUnlockedCategories).\n Expected:\n",
                  _infoUnlockedCategoriesStickers, "\n Found:\n", _existingUnlockedCategoriesStickers));
        }
        final HashMap<String, b_2> _columnsStickerPackAdded = new HashMap<String, b_2>(1);
        // Same pattern as the unlocked table: each added pack id is stored once.
        final HashSet _foreignKeysStickerPackAdded = SchemaUtils.putAndNewSet(_columnsStickerPackAdded, "addedCatId", new b_2(1, "addedCatId", "TEXT", null, true, 1), 0);
        final HashSet _indicesStickerPackAdded = new HashSet<>(0);
        final f_2 _infoStickerPackAdded = new f_2("sticker_pack_added", _columnsStickerPackAdded, _foreignKeysStickerPackAdded, _indicesStickerPackAdded);
        final f_2 _existingStickerPackAdded = f_2.a(_db, "sticker_pack_added");
        if (!_infoStickerPackAdded.equals(_existingStickerPackAdded)) {
          return new RoomOpenHelper.ValidationResult(false, SchemaUtils.concat("sticker_pack_added(com.landetor.core.database.stickers.entity.StickerPackAdded).\n Expected:\n",
                  _infoStickerPackAdded, "\n Found:\n", _existingStickerPackAdded));
        }
        // Reached only when all five tables match; the first mismatch returns early with expected
        // and found for that one table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59baf2be383666c07170eefbd04f7215", "ba1c0380f495b04e826ac9873c6e631d");
    final Context _context = configuration.b;
    // The open helper needs a context to locate the database file, so a configuration without one
    // is refused here.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2 _sqliteConfig = new c_2(_context, configuration.c, _openCallback, false);
    final e_2 _helper = configuration.a.d(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<z1.a_2> getAutoMigrations(
      @NonNull Map<Class<Object>, Object> autoMigrationSpecs) {
    // No auto migrations, which matches the single version 1 schema.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares any type converters it needs; they must be supplied at build time or Room
    // fails when creating the database.
    _typeConvertersMap.put(StickersDAO.class, StickersDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StickersDAO getStickersDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside stops two threads from each building one.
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
