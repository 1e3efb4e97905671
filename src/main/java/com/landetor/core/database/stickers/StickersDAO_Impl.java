/*
 * Implements the sticker DAO on a Room database: five insert adapters, two delete adapters and
 * four fixed statements are built once in the constructor and reused by the methods below. Every
 * write runs in a transaction, either directly for the blocking bulk deletes or on Room's
 * transaction executor for suspend methods. Reads return either LiveData that re-runs its query
 * whenever a listed table changes, or a single result through a continuation. The three
 * category-list reads share one path: read name rows, collect their catNameId values, batch-load
 * matching pack and unlocked rows by those keys, then pair them per name row.
 */
package com.landetor.core.database.stickers;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetor.core.database.stickers.entity.Sticker;
import com.landetor.core.database.stickers.entity.StickerCategoryName;
import com.landetor.core.database.stickers.entity.StickerPack;
import com.landetor.core.database.stickers.entity.StickerPackAdded;
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories;
import com.landetor.core.database.stickers.relations.StickersCategoryFullData;
import com.landetor.core.database.stickers.relations.StickersCategoryWithName;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabaseKt;

import androidx.collection.ArrayMap;

import androidx.room.util.StringUtil;

/**
 * Every field is final and set in the constructor; methods keep no other state between calls, so
 * all per-call data lives in locals and cursors.
 */
public final class StickersDAO_Impl implements StickersDAO {
  /**
   * Database whose transactions, query helpers and invalidation tracker every method below goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters, one per entity; each pairs an INSERT statement with a bind method that maps
   * the entity's getters onto the statement's positional parameters in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStickerPack;

  private final EntityInsertionAdapter __insertionAdapterOfStickerCategoryName;

  private final EntityInsertionAdapter __insertionAdapterOfSticker;

  private final EntityInsertionAdapter __insertionAdapterOfStickerUnlockedCategories;

  private final EntityInsertionAdapter __insertionAdapterOfStickerPackAdded;

  /**
   * Delete adapters remove the row whose key column equals the entity's value; deleting an entity
   * with no matching row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStickerUnlockedCategories;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStickerPackAdded;

  /**
   * Parameterless statements compiled once and shared; each use must acquire and later release the
   * statement so the next caller can reuse the compiled form.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallpapers;

  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  public StickersDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE: when a row with the same key already exists, the new row is dropped and the
    // stored one kept, so its columns, including lock_type or order changed by the update methods
    // below, are not overwritten by a re-insert.
    this.__insertionAdapterOfStickerPack = new EntityInsertionAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_table_stickers` (`id`,`package_link`,`image_url`,`number_of_items`,`lock_type`,`order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPack value) {
        // Nullable strings are bound as SQL NULL; the three int fields are primitives and are
        // always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPackage_link() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_link());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_url());
        }
        stmt.bindLong(4, value.getNumber_of_items());
        stmt.bindLong(5, value.getLock_type());
        stmt.bindLong(6, value.getOrder());
      }
    };
    // Same ignore-on-conflict rule for localized names; the four values are bound in the INSERT's
    // column order, with id last.
    this.__insertionAdapterOfStickerCategoryName = new EntityInsertionAdapter<StickerCategoryName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_names_stickers` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerCategoryName value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getCatNameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatNameId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        // id is an Integer, so a missing value is bound as NULL instead of a number.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Stickers also use OR IGNORE, so an existing sticker row with the same key is left untouched
    // by a repeated insert.
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `sticker_table` (`id`,`categoryID`,`image_url`,`sorting_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryID());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_url());
        }
        stmt.bindLong(4, value.getSorting_order());
      }
    };
    // OR REPLACE: unlockedCatId is the column the delete adapter below matches on, so storing an
    // id that is already present replaces that row and the table still holds the id once.
    this.__insertionAdapterOfStickerUnlockedCategories = new EntityInsertionAdapter<StickerUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_categories_stickers` (`unlockedCatId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerUnlockedCategories value) {
        if (value.getUnlockedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnlockedCatId());
        }
      }
    };
    // Same replace-on-conflict rule for added packs, keyed by addedCatId.
    this.__insertionAdapterOfStickerPackAdded = new EntityInsertionAdapter<StickerPackAdded>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sticker_pack_added` (`addedCatId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPackAdded value) {
        if (value.getAddedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddedCatId());
        }
      }
    };
    // Deletes by unlockedCatId, the entity's only column; a null id binds NULL and, since `= NULL`
    // is never true in SQL, removes nothing.
    this.__deletionAdapterOfStickerUnlockedCategories = new EntityDeletionOrUpdateAdapter<StickerUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unlocked_categories_stickers` WHERE `unlockedCatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerUnlockedCategories value) {
        if (value.getUnlockedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnlockedCatId());
        }
      }
    };
    // Deletes the added-pack row with the entity's addedCatId; the same NULL rule applies.
    this.__deletionAdapterOfStickerPackAdded = new EntityDeletionOrUpdateAdapter<StickerPackAdded>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticker_pack_added` WHERE `addedCatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPackAdded value) {
        if (value.getAddedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddedCatId());
        }
      }
    };
    // Removes every pack row; SQLite matches table names without regard to case, so this
    // upper-case name targets the same table the insert adapter fills.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_TABLE_STICKERS";
        return _query;
      }
    };
    // Clears every localized name row in all languages.
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_NAMES_STICKERS";
        return _query;
      }
    };
    // Clears every row of the sticker table.
    this.__preparedStmtOfDeleteAllWallpapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM STICKER_TABLE";
        return _query;
      }
    };
    // Moves every pack whose lock_type is 3 to lock_type 2 and leaves all other values alone; e.g.
    // lock types [1, 3, 3, 2] become [1, 2, 2, 2]. SQLite accepts `==` as equality.
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
  }

  /**
   * Fills a map of pack ids to packs: callers put each wanted id with a null value, and this
   * method replaces that value with the loaded pack wherever a row with that id exists. Ids with
   * no row stay mapped to null, and the early returns leave every value null.
   */
  private void __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(
      final ArrayMap<String, StickerPack> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // No keys means no query; the map is left as given.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most MAX_BIND_PARAMETER_CNT keys, one bind slot per key; e.g. with
      // Room's limit of 999 and 2500 keys, recursive calls run for 999, 999 and finally 502 keys.
      // Exactly 999 keys skip this branch and use a single query.
      ArrayMap<String, StickerPack> _tmpInnerMap = new ArrayMap<String, StickerPack>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the ArrayMap by index, so keys enter chunks in the map's own order; values
        // start null so the recursive call can fill them.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The chunk is not above the limit, so the recursive call takes the single-query path;
          // putAll then copies the filled values back into the caller's map under the same keys.
          __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          // A fresh map per chunk keeps the next batch from re-querying keys already loaded.
          _tmpInnerMap = new ArrayMap<String, StickerPack>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the key count is an exact multiple of the limit this
      // is skipped because every chunk was already sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Builds `id IN (?,?,...)` with one placeholder per key, so the query text grows with the key
    // count while the key values themselves are bound, never spliced into the SQL.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`package_link`,`image_url`,`number_of_items`,`lock_type`,`order` FROM `category_table_stickers` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices are 1-based and follow the key set's iteration order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Callers reach this inside their own open transaction, so these reads see the same data as
    // the name rows that produced the keys.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent; the method then
      // returns with all values still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows with a NULL id cannot match a key and are skipped; containsKey guards against
        // writing ids the caller did not request.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final StickerPack _item_1;
            final String _tmpId;
            // Columns are read by fixed position 0 to 5, matching the SELECT list order above, not
            // by name.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpPackage_link;
            if (_cursor.isNull(1)) {
              _tmpPackage_link = null;
            } else {
              _tmpPackage_link = _cursor.getString(1);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(2)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(2);
            }
            final int _tmpNumber_of_items;
            // Numeric columns are primitives and are read without a null check.
            _tmpNumber_of_items = _cursor.getInt(3);
            final int _tmpLock_type;
            _tmpLock_type = _cursor.getInt(4);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(5);
            _item_1 = new StickerPack(_tmpId,_tmpPackage_link,_tmpImage_url,_tmpNumber_of_items,_tmpLock_type,_tmpOrder);
            // Replaces the null placeholder for this id with the loaded pack.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return above.
      _cursor.close();
    }
  }

  /**
   * Same fill-the-map scheme as the pack loader, but against the unlocked-categories table: a key
   * ends up mapped to a non-null entity only when that id is stored there, so a null value
   * afterwards means the id was not found.
   */
  private void __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(
      final ArrayMap<String, StickerUnlockedCategories> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the pack loader, keeping each query within the bind parameter limit.
      ArrayMap<String, StickerUnlockedCategories> _tmpInnerMap = new ArrayMap<String, StickerUnlockedCategories>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, StickerUnlockedCategories>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects only the key column, since it is the entity's sole field.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `unlockedCatId` FROM `unlocked_categories_stickers` WHERE `unlockedCatId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Missing column: return with every value left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final StickerUnlockedCategories _item_1;
            final String _tmpUnlockedCatId;
            if (_cursor.isNull(0)) {
              _tmpUnlockedCatId = null;
            } else {
              _tmpUnlockedCatId = _cursor.getString(0);
            }
            // The entity is rebuilt from the row's own id, which equals the map key it is stored
            // under.
            _item_1 = new StickerUnlockedCategories(_tmpUnlockedCatId);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Blocking bulk delete of every pack, run as its own transaction on the calling thread.
   */
  @Override
  public void deleteAllCategories() {
    // Room guard against calling this blocking method from a coroutine that inherited a suspending
    // transaction but is not running on its thread; it throws in that case.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    // The delete runs inside a transaction so setTransactionSuccessful commits it; any throw skips
    // that call and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, and both sit in finally so the statement's in-use flag
      // is cleared even on failure, letting later acquires reuse the compiled statement.
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  /**
   * Same blocking delete-in-transaction pattern as deleteAllCategories, clearing the names table.
   */
  @Override
  public void deleteAllCategoryNames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryNames.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategoryNames.release(_stmt);
    }
  }

  /**
   * Runs the interface's default deleteAllData body inside withTransaction, so every DAO call that
   * body makes joins one transaction and a failure in any of them rolls back all.
   */
  @Override
  public Object deleteAllData(Continuation<? super Unit> p0) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p0) {
        // DefaultImpls is how a Kotlin interface's default method body is reached from Java;
        // passing this routes the body's DAO calls back to this class.
        return StickersDAO.DefaultImpls.deleteAllData(StickersDAO_Impl.this, p0);
      }
    }, p0);
  }

  /**
   * Clears the sticker table with the same blocking delete-in-transaction pattern.
   */
  @Override
  public void deleteAllWallpapers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWallpapers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWallpapers.release(_stmt);
    }
  }

  /**
   * Suspending delete: CoroutinesRoom.execute with true runs the callable on Room's transaction
   * executor and resumes the caller with Unit once the transaction ends.
   */
  @Override
  public Object deleteCategoryLockState(final StickerUnlockedCategories stickerUnlockedCategories,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row whose unlockedCatId equals the entity's; the affected-row count that
          // handle returns is discarded.
          __deletionAdapterOfStickerUnlockedCategories.handle(stickerUnlockedCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Suspending delete of one added-pack row, matched by addedCatId, in its own transaction.
   */
  @Override
  public Object deleteStickerPack(final StickerPackAdded stickerPackAdded,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfStickerPackAdded.handle(stickerPackAdded);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * LiveData of categories in one language: the inner query picks a single language, that of the
   * row with the largest ID among rows tagged with the given language or 'en', and the outer query
   * returns that language's names, one row per catNameId. E.g. with 'de' rows of ID 10 to 20 and
   * 'en' rows of ID 1 to 9, passing 'de' picks 'de'; with no 'de' rows it picks 'en'. Each name
   * row is paired with the pack and unlocked row sharing its catNameId.
   */
  @Override
  public LiveData<List<StickersCategoryFullData>> getAllCategories(String language) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL, which matches nothing in `in(?, 'en')`, so only 'en' rows can be
    // chosen.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The query re-runs whenever any of the three listed tables is invalidated, because the result
    // combines names, packs and unlocked ids; the true flag runs it on Room's transaction
    // executor, matching the transaction the callable opens.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unlocked_categories_stickers","category_table_stickers","CATEGORY_NAMES_STICKERS"}, true, new Callable<List<StickersCategoryFullData>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<StickersCategoryFullData> call() throws Exception {
        // Names and related rows are read in one transaction so the two batch loads see the same
        // data as the name rows.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the result into an in-memory cursor; this method reads
          // the cursor twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Columns are looked up by name because of SELECT *; a missing column throws instead
            // of returning -1.
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Two maps, both keyed by catNameId, one for unlocked rows and one for packs; null
            // values are placeholders the loaders fill.
            final ArrayMap<String, StickerUnlockedCategories> _collectionCatsCategories = new ArrayMap<String, StickerUnlockedCategories>();
            final ArrayMap<String, StickerPack> _collectionCategory = new ArrayMap<String, StickerPack>();
            // First pass only gathers keys; a repeated catNameId maps to one entry, so each id is
            // queried once.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCatsCategories.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0;
            // without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Both loaders run before any result is built, replacing placeholders with loaded
            // entities or leaving null when no row exists.
            __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_collectionCatsCategories);
            __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_collectionCategory);
            // Sized from the cursor's row count: one result per name row.
            final List<StickersCategoryFullData> _result = new ArrayList<StickersCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickersCategoryWithName _tmpCategory;
              // A row whose four columns are all NULL yields a null category; otherwise the name
              // and its pack are wrapped together.
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _tmpCategory = null;
              } else {
                final StickerCategoryName _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCatName = null;
                } else {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName_1;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName_1 = null;
                  } else {
                    _tmpCatName_1 = _cursor.getString(_cursorIndexOfCatName);
                  }
                  // The name is built from three columns and its id is set afterwards through
                  // setId.
                  _tmpCatName = new StickerCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName_1);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCatName.setId(_tmpId);
                }
                final StickerPack _tmpCategory_1;
                // The pack is looked up by this row's catNameId, so a name pairs with the pack
                // whose id equals it; null when no such pack exists.
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategory_1 = _collectionCategory.get(_cursor.getString(_cursorIndexOfCatNameId));
                } else {
                  _tmpCategory_1 = null;
                }
                _tmpCategory = new StickersCategoryWithName(_tmpCatName,_tmpCategory_1);
              }
              final StickerUnlockedCategories _tmpCatsUnLocked;
              // Non-null only when catNameId is stored among unlocked ids, so a null here means
              // the id is not in that table.
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCatsUnLocked = _collectionCatsCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              } else {
                _tmpCatsUnLocked = null;
              }
              final StickersCategoryFullData _item = new StickersCategoryFullData(_tmpCategory,_tmpCatsUnLocked);
              _result.add(_item);
            }
            // Commits the read transaction; the finally blocks close the cursor first and then end
            // the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * LiveData of stickers in one category, ascending by sorting_order, re-queried whenever the
   * sticker table changes. A null categoryId binds NULL, and since `= NULL` is never true the list
   * is then empty.
   */
  @Override
  public LiveData<List<Sticker>> getAllStickersByCatId(final String categoryId) {
    final String _sql = "SELECT * FROM STICKER_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"STICKER_TABLE"}, true, new Callable<List<Sticker>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Sticker> call() throws Exception {
        // Wraps the read in a transaction, as the true flag above selects Room's transaction
        // executor.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Sticker _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCategoryID;
              if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                _tmpCategoryID = null;
              } else {
                _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
              }
              final String _tmpImage_url;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImage_url = null;
              } else {
                _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final int _tmpSorting_order;
              // sorting_order is a primitive int read without a null check.
              _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
              _item = new Sticker(_tmpId,_tmpCategoryID,_tmpImage_url,_tmpSorting_order);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * LiveData of one pack's lock_type: null when no pack has the id or its lock_type is NULL,
   * otherwise the number. Re-queried when the pack table changes; the false flag means no
   * transaction is involved.
   */
  @Override
  public LiveData<Integer> getCategoryLockType(String id) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE_STICKERS WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE_STICKERS"}, false, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        // Reads directly without opening a transaction, consistent with the false flag above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * LiveData of the 'en' catName for one catNameId, or null when none exists; only the first
   * matching row is used, and only the names table is watched.
   */
  @Override
  public LiveData<String> getCategoryNameInEnglish(String catNameId) {
    final String _sql = "SELECT catName FROM CATEGORY_NAMES_STICKERS WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catNameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catNameId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_NAMES_STICKERS"}, true, new Callable<String>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              final String _tmpCatName;
              if (_cursor.isNull(0)) {
                _tmpCatName = null;
              } else {
                _tmpCatName = _cursor.getString(0);
              }
              _result = _tmpCatName;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * One-shot suspending form of getAllCategories: same query and same two-pass pairing, but the
   * list is delivered once through the continuation instead of as LiveData.
   */
  @Override
  public Object getMPCategories(String language,
      Continuation<? super List<StickersCategoryFullData>> p1) {
    final String _sql = "SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Created per call and handed to CoroutinesRoom.execute with the callable, which ties it to
    // the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,new Callable<List<StickersCategoryFullData>>() {
      @Override
      public List<StickersCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same two-pass read as getAllCategories: gather keys, batch-load packs and unlocked
          // rows, rewind, then build one result per name row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, StickerUnlockedCategories> _collectionCatsCategories = new ArrayMap<String, StickerUnlockedCategories>();
            final ArrayMap<String, StickerPack> _collectionCategory = new ArrayMap<String, StickerPack>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCatsCategories.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_collectionCatsCategories);
            __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_collectionCategory);
            final List<StickersCategoryFullData> _result = new ArrayList<StickersCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickersCategoryWithName _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _tmpCategory = null;
              } else {
                final StickerCategoryName _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCatName = null;
                } else {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName_1;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName_1 = null;
                  } else {
                    _tmpCatName_1 = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCatName = new StickerCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName_1);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCatName.setId(_tmpId);
                }
                final StickerPack _tmpCategory_1;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategory_1 = _collectionCategory.get(_cursor.getString(_cursorIndexOfCatNameId));
                } else {
                  _tmpCategory_1 = null;
                }
                _tmpCategory = new StickersCategoryWithName(_tmpCatName,_tmpCategory_1);
              }
              final StickerUnlockedCategories _tmpCatsUnLocked;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCatsUnLocked = _collectionCatsCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              } else {
                _tmpCatsUnLocked = null;
              }
              final StickersCategoryFullData _item = new StickersCategoryFullData(_tmpCategory,_tmpCatsUnLocked);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement serves a single run here, so it is released right after the cursor
            // closes rather than when the callable is collected.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Records an added pack; OR REPLACE means adding an id already present still leaves one row for
   * it.
   */
  @Override
  public Object insertAddedStickerPack(final StickerPackAdded stickerPackAdded,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStickerPackAdded.insert(stickerPackAdded);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Bulk insert of packs in one transaction; the adapter runs the insert once per list element,
   * skipping conflicting rows under OR IGNORE, and a throw rolls back the whole list.
   */
  @Override
  public Object insertAllCategories(final ArrayList<StickerPack> listOfCategories,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStickerPack.insert(listOfCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Bulk insert of localized names in one transaction, with the same skip-on-conflict rule.
   */
  @Override
  public Object insertAllCategoryNames(final ArrayList<StickerCategoryName> listOfCategoryNames,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStickerCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Runs the interface's default insertAllData body in one withTransaction block, so whatever it
   * writes from the three lists is committed together or not at all.
   */
  @Override
  public Object insertAllData(final ArrayList<StickerPack> listOfCategories,
      final ArrayList<StickerCategoryName> listOfCategoryNames,
      final ArrayList<Sticker> listOfWallpapers, Continuation<? super Unit> p1) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return StickersDAO.DefaultImpls.insertAllData(StickersDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfWallpapers, p1);
      }
    }, p1);
  }

  /**
   * Inserts the given stickers in one transaction, skipping those that conflict with stored rows.
   */
  @Override
  public Object insertAllStickers(final ArrayList<Sticker> listOfWallpapers,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSticker.insert(listOfWallpapers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Stores one id in unlocked_categories_stickers, replacing any existing row with that key.
   */
  @Override
  public Object insertCategoryLockState(final StickerUnlockedCategories stickerUnlockedCategories,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStickerUnlockedCategories.insert(stickerUnlockedCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * LiveData of whether categoryId appears in unlocked_categories_stickers; EXISTS always yields
   * one row holding 0 or 1, so a null id gives false rather than null.
   */
  @Override
  public LiveData<Boolean> isCategoryLocked(final String categoryId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_STICKERS WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Only the unlocked table is watched, so changes to packs or names do not trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UNLOCKED_CATEGORIES_STICKERS"}, false, new Callable<Boolean>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps 1 to true and 0 to false; the null branches cover a missing row or value.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same EXISTS pattern against sticker_pack_added: true when addedCatId is stored there, false
   * otherwise.
   */
  @Override
  public LiveData<Boolean> isStickerPackAdded(final String addedCatId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM STICKER_PACK_ADDED WHERE addedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addedCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addedCatId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"STICKER_PACK_ADDED"}, false, new Callable<Boolean>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Suspending search: the inner query keeps names containing catName in the given language or
   * 'en', ordered by ID descending, and the outer query reduces them to one row per catNameId, so
   * a result may mix both languages. Rows are paired with packs and unlocked rows exactly as in
   * getAllCategories.
   */
  @Override
  public Object searchCategoryNames(String catName, String language,
      Continuation<? super List<StickersCategoryFullData>> p2) {
    // '%' || ? || '%' builds a contains-pattern around the bound text, e.g. 'cat' becomes '%cat%';
    // % or _ in the term act as wildcards too, and SQLite's LIKE ignores case for ASCII letters by
    // default. A null term makes the pattern NULL and nothing matches.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES_STICKERS  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catName);
    }
    // The second placeholder is the language, bound at index 2 after the search text.
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,new Callable<List<StickersCategoryFullData>>() {
      @Override
      public List<StickersCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, StickerUnlockedCategories> _collectionCatsCategories = new ArrayMap<String, StickerUnlockedCategories>();
            final ArrayMap<String, StickerPack> _collectionCategory = new ArrayMap<String, StickerPack>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCatsCategories.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            // Rewind so the result pass starts again at the first matching row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesStickersAscomBraCoreDatabaseStickersEntityStickerUnlockedCategories(_collectionCatsCategories);
            __fetchRelationshipcategoryTableStickersAscomBraCoreDatabaseStickersEntityStickerPack(_collectionCategory);
            final List<StickersCategoryFullData> _result = new ArrayList<StickersCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickersCategoryWithName _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _tmpCategory = null;
              } else {
                final StickerCategoryName _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCatName = null;
                } else {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName_1;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName_1 = null;
                  } else {
                    _tmpCatName_1 = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCatName = new StickerCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName_1);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCatName.setId(_tmpId);
                }
                final StickerPack _tmpCategory_1;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategory_1 = _collectionCategory.get(_cursor.getString(_cursorIndexOfCatNameId));
                } else {
                  _tmpCategory_1 = null;
                }
                _tmpCategory = new StickersCategoryWithName(_tmpCatName,_tmpCategory_1);
              }
              final StickerUnlockedCategories _tmpCatsUnLocked;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCatsUnLocked = _collectionCatsCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              } else {
                _tmpCatsUnLocked = null;
              }
              final StickersCategoryFullData _item = new StickersCategoryFullData(_tmpCategory,_tmpCatsUnLocked);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after its single use, as in getMPCategories.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  /**
   * Sets `order` to -1000 for every pack whose id is listed; listed ids with no pack are ignored.
   * The statement is compiled per call because its placeholder count depends on the list size.
   */
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `order` is quoted because ORDER is an SQL keyword.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE_STICKERS SET `order` = -1000 WHERE id in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled before the transaction opens; binding follows, one parameter per list element
        // in list order.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // One UPDATE covers all listed ids inside the transaction; the changed-row count is
          // discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Sets lock_type to 3 for listed packs whose id is not stored in unlocked_categories_stickers.
   * E.g. ids [a, b, c] with b unlocked updates only a and c.
   */
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 3 WHERE id in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // Appended after the IN list's closing parenthesis, so the exclusion applies as a second
        // condition to every listed id.
        _stringBuilder.append(" AND id NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES_STICKERS)");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Runs the shared statement that turns lock_type 3 into 2 for all packs, within a transaction on
   * Room's transaction executor.
   */
  @Override
  public Object setPremiumCatsCatsAsRewarded(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPremiumCatsCatsAsRewarded.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, the same order as the blocking bulk deletes.
          __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
        }
      }
    }, p0);
  }

  /**
   * This DAO binds and reads only strings and numbers directly, so it needs no type converters and
   * the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
