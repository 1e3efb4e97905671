/*
 * Defines a Room database of five tables: music categories, their per-language names, songs,
 * unlocked category ids and song favorites. createOpenHelper gives the configured SQLite open
 * helper factory a delegate that creates, drops and validates schema version 1. That delegate's
 * onOpen stores the database and starts invalidation tracking for the tables named in
 * createInvalidationTracker. clearAllTables empties those same tables in one transaction, and
 * getCategoryDao lazily builds one DAO bound to this database.
 */
package com.landetor.core.database.classicalmusic;

import androidx.room.util.TableInfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassicalMusicDatabase_Impl extends ClassicalMusicDatabase {
  // Stays null until the first getCategoryDao call; volatile so that other threads see the DAO
  // once the locked block has published it.
  private volatile ClassicalMusicDAO _classicalMusicDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version. The first string after the delegate is the same hash that
    // createAllTables writes into room_master_table, so RoomOpenHelper can match the stored schema
    // against this code on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Categories are keyed by a text id, and every column is NOT NULL, so inserts must supply
        // all six values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table_cm` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_songs` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table with an integer AUTOINCREMENT key, so the same category name id
        // can appear once per language in separate rows; only language is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_names_cm` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `song_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `bio` TEXT NOT NULL, `compositor` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds only ids; the primary key means a category can be recorded as unlocked at most
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_categories_cm` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        // A song has at most one favorite row, and its favorite flag may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_favorite_table` (`songId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`songId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row with id 42, so rerunning
        // creation overwrites the hash instead of failing on the key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5b32ea43ff129625ddf389d8d4c8f15')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `category_table_cm`");
        _db.execSQL("DROP TABLE IF EXISTS `category_names_cm`");
        _db.execSQL("DROP TABLE IF EXISTS `song_table`");
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_categories_cm`");
        _db.execSQL("DROP TABLE IF EXISTS `song_favorite_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks get onCreate in list order, with the freshly created database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before any callback runs,
        // so tracking is ready when a callback touches the tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback) mCallbacks.get(_i);
            // Each registered callback is told once that the database is open.
            callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCategoryTableCm = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTableCm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategoryTableCm.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsCategoryTableCm.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, 1));
        _columnsCategoryTableCm.put("number_of_songs", new TableInfo.Column("number_of_songs", "INTEGER", true, 0, null, 1));
        _columnsCategoryTableCm.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, 1));
        _columnsCategoryTableCm.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are declared, so the live table must have none either for
        // equals to pass.
        final HashSet _foreignKeysCategoryTableCm = new HashSet(0);
        final HashSet _indicesCategoryTableCm = new HashSet(0);
        final TableInfo _infoCategoryTableCm = new TableInfo("category_table_cm", _columnsCategoryTableCm, _foreignKeysCategoryTableCm, _indicesCategoryTableCm);
        final TableInfo _existingCategoryTableCm = TableInfo.read(_db, "category_table_cm");
        if (!_infoCategoryTableCm.equals(_existingCategoryTableCm)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table_cm(com.landetor.core.database.classicalmusic.entity.SongCategory).\n"
                  + " Expected:\n" + _infoCategoryTableCm + "\n"
                  + " Found:\n" + _existingCategoryTableCm);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNamesCm = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNamesCm.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCategoryNamesCm.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, 1));
        _columnsCategoryNamesCm.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        // Expected as nullable with key position 1, which matches the CREATE statement: INTEGER
        // PRIMARY KEY AUTOINCREMENT there carries no NOT NULL.
        _columnsCategoryNamesCm.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysCategoryNamesCm = new HashSet(0);
        final HashSet _indicesCategoryNamesCm = new HashSet(0);
        final TableInfo _infoCategoryNamesCm = new TableInfo("category_names_cm", _columnsCategoryNamesCm, _foreignKeysCategoryNamesCm, _indicesCategoryNamesCm);
        final TableInfo _existingCategoryNamesCm = TableInfo.read(_db, "category_names_cm");
        if (!_infoCategoryNamesCm.equals(_existingCategoryNamesCm)) {
          return new RoomOpenHelper.ValidationResult(false, "category_names_cm(com.landetor.core.database.classicalmusic.entity.SongCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNamesCm + "\n"
                  + " Found:\n" + _existingCategoryNamesCm);
        }
        // Twelve columns with a text id as the only key; every column is NOT NULL, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSongTable = new HashMap<String, TableInfo.Column>(12);
        _columnsSongTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSongTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("song_url", new TableInfo.Column("song_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("compositor", new TableInfo.Column("compositor", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSongTable = new HashSet(0);
        final HashSet _indicesSongTable = new HashSet(0);
        final TableInfo _infoSongTable = new TableInfo("song_table", _columnsSongTable, _foreignKeysSongTable, _indicesSongTable);
        final TableInfo _existingSongTable = TableInfo.read(_db, "song_table");
        if (!_infoSongTable.equals(_existingSongTable)) {
          return new RoomOpenHelper.ValidationResult(false, "song_table(com.landetor.core.database.classicalmusic.entity.Song).\n"
                  + " Expected:\n" + _infoSongTable + "\n"
                  + " Found:\n" + _existingSongTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedCategoriesCm = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategoriesCm.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysUnlockedCategoriesCm = new HashSet(0);
        final HashSet _indicesUnlockedCategoriesCm = new HashSet(0);
        final TableInfo _infoUnlockedCategoriesCm = new TableInfo("unlocked_categories_cm", _columnsUnlockedCategoriesCm, _foreignKeysUnlockedCategoriesCm, _indicesUnlockedCategoriesCm);
        final TableInfo _existingUnlockedCategoriesCm = TableInfo.read(_db, "unlocked_categories_cm");
        if (!_infoUnlockedCategoriesCm.equals(_existingUnlockedCategoriesCm)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_categories_cm(com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategoriesCm + "\n"
                  + " Found:\n" + _existingUnlockedCategoriesCm);
        }
        final HashMap<String, TableInfo.Column> _columnsSongFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSongFavoriteTable.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
        // Not NULL-constrained, mirroring the nullable favorite column in the CREATE statement.
        _columnsSongFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSongFavoriteTable = new HashSet(0);
        final HashSet _indicesSongFavoriteTable = new HashSet(0);
        final TableInfo _infoSongFavoriteTable = new TableInfo("song_favorite_table", _columnsSongFavoriteTable, _foreignKeysSongFavoriteTable, _indicesSongFavoriteTable);
        final TableInfo _existingSongFavoriteTable = TableInfo.read(_db, "song_favorite_table");
        if (!_infoSongFavoriteTable.equals(_existingSongFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "song_favorite_table(com.landetor.core.database.classicalmusic.entity.SongFavorites).\n"
                  + " Expected:\n" + _infoSongFavoriteTable + "\n"
                  + " Found:\n" + _existingSongFavoriteTable);
        }
        // Reached only when all five tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5b32ea43ff129625ddf389d8d4c8f15", "a4cea9c941c56649b3bab327e4cfb31a");
    final Context _context = config.context;
    // A configuration without a context cannot build the SQLite configuration, so this fails early
    // with IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false arguments: no no-backup directory, and no data loss allowed on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The helper comes from the factory in the configuration, so which SQLite implementation backs
    // this database is decided by whoever built config.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, or writes to an unlisted table would notify no
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table_cm","category_names_cm","song_table","unlocked_categories_cm","song_favorite_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed, because the
    // deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table_cm`");
      _db.execSQL("DELETE FROM `category_names_cm`");
      _db.execSQL("DELETE FROM `song_table`");
      _db.execSQL("DELETE FROM `unlocked_categories_cm`");
      _db.execSQL("DELETE FROM `song_favorite_table`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls back whenever setTransactionSuccessful was not reached.
      super.endTransaction();
      // The full checkpoint moves WAL content into the main file. VACUUM then runs only outside
      // any enclosing transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ClassicalMusicDAO getCategoryDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second check under the
    // lock stops two threads from each building a DAO.
    if (_classicalMusicDAO != null) {
      return _classicalMusicDAO;
    } else {
      synchronized(this) {
        if(_classicalMusicDAO == null) {
          _classicalMusicDAO = new ClassicalMusicDAO_Impl(this);
        }
        return _classicalMusicDAO;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so the list is always empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration spec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records the converter classes that the DAO implementation reports it needs, keyed by the DAO
    // interface.
    _typeConvertersMap.put(ClassicalMusicDAO.class, ClassicalMusicDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
