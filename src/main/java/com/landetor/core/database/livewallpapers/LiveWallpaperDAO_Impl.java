/*
 * Stores and reads live-wallpaper data in a Room SQLite database: categories, their per-language
 * names, wallpapers, favorite flags and unlocked category ids. Writes go through insertion
 * adapters, deletion adapters and shared statements that the constructor creates once and later
 * methods reuse. Reads either return LiveData that re-runs its query while observed whenever a
 * watched table changes, or suspend and run once through CoroutinesRoom. Queries that return
 * bundled results read the main rows, gather the join keys into an ArrayMap, fill that map with
 * one IN query per relation through the private fetch helpers, then rewind the cursor and assemble
 * the objects. The only instance state is the database handle and the reusable statements kept in
 * final fields.
 */
package com.landetor.core.database.livewallpapers;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.ArrayMap;
import kotlin.coroutines.Continuation;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;



import com.landetor.core.database.livewallpapers.entity.LiveWallpaper;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites;
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories;
import com.landetor.core.database.livewallpapers.relations.LWCategoryFullData;
import com.landetor.core.database.livewallpapers.relations.LWCategoryWithName;
import com.landetor.core.database.livewallpapers.relations.LiveWallpaperFullData;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;




/**
 * Implements LiveWallpaperDAO against the single RoomDatabase passed to the constructor; every
 * adapter, shared statement and LiveData query below is tied to that database.
 */
public final class LiveWallpaperDAO_Impl implements LiveWallpaperDAO {
  /**
   * Database handle used for every transaction, query, statement compilation and
   * invalidation-tracker subscription in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes favorite rows with INSERT OR REPLACE, so a row that conflicts with an existing key
   * replaces it instead of raising a constraint error; re-marking a wallpaper therefore overwrites
   * its stored flag.
   */
  private final EntityInsertionAdapter<LiveWallpaperFavorites> __insertionAdapterOfLiveWallpaperFavorites;

  /**
   * Writes categories with INSERT OR IGNORE: a row whose key already exists is skipped without
   * error, so inserting again does not refresh stored values; the rows have to be deleted first,
   * as deleteAllCategories does, for new values to land.
   */
  private final EntityInsertionAdapter<LiveWallpaperCategory> __insertionAdapterOfLiveWallpaperCategory;

  /**
   * Writes category names with INSERT OR IGNORE, so a conflicting name row is silently skipped and
   * the older row is kept.
   */
  private final EntityInsertionAdapter<LiveWallpaperCategoryName> __insertionAdapterOfLiveWallpaperCategoryName;

  /**
   * Writes wallpapers with INSERT OR IGNORE; as with categories, a conflicting row leaves the
   * stored one untouched rather than updating it.
   */
  private final EntityInsertionAdapter<LiveWallpaper> __insertionAdapterOfLiveWallpaper;

  /**
   * Writes unlocked category ids with INSERT OR REPLACE, so recording the same id twice replaces
   * the row rather than failing.
   */
  private final EntityInsertionAdapter<LiveWallpaperUnlockedCategories> __insertionAdapterOfLiveWallpaperUnlockedCategories;

  /**
   * Deletes one favorite row matched only on liveWallpaperId; the favorite flag of the object
   * passed in plays no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<LiveWallpaperFavorites> __deletionAdapterOfLiveWallpaperFavorites;

  /**
   * Deletes one unlocked-category row matched on unlockedCatId.
   */
  private final EntityDeletionOrUpdateAdapter<LiveWallpaperUnlockedCategories> __deletionAdapterOfLiveWallpaperUnlockedCategories;

  /**
   * Reusable statement that empties the category table; Room hands out the same compiled statement
   * on acquire as long as the previous caller released it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  /**
   * Reusable statement that empties the category-name table in one DELETE with no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  /**
   * Reusable statement that empties the wallpaper table in one DELETE with no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallpapers;

  /**
   * Reusable UPDATE that changes every category with lock_type 3 to lock_type 2 and leaves all
   * other rows as they are.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  /**
   * Creates each adapter and shared statement once; SQL is not compiled here, because a
   * SharedSQLiteStatement asks createQuery for its text only when a statement is first acquired.
   */
  public LiveWallpaperDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveWallpaperFavorites = new EntityInsertionAdapter<LiveWallpaperFavorites>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `live_wallpaper_favorite_table` (`liveWallpaperId`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaperFavorites value) {
        if (value.getLiveWallpaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLiveWallpaperId());
        }
        final Integer _tmp;
        if (value.getFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLiveWallpaperCategory = new EntityInsertionAdapter<LiveWallpaperCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaperCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage_url());
        }
        stmt.bindLong(3, value.getLock_type());
        stmt.bindLong(4, value.getNumber_of_wallpapers());
        if (value.getCategory_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_color());
        }
        stmt.bindLong(6, value.getSorting_order());
      }
    };
    this.__insertionAdapterOfLiveWallpaperCategoryName = new EntityInsertionAdapter<LiveWallpaperCategoryName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaperCategoryName value) {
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
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfLiveWallpaper = new EntityInsertionAdapter<LiveWallpaper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `live_wallpaper_table` (`id`,`categoryID`,`name`,`preview_image_url`,`video_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaper value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPreview_image_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreview_image_url());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideo_url());
        }
        if (value.getLicence() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicence());
        }
        if (value.getLicence_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicence_url());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getAuthor_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor_url());
        }
        stmt.bindLong(10, value.getSorting_order());
      }
    };
    this.__insertionAdapterOfLiveWallpaperUnlockedCategories = new EntityInsertionAdapter<LiveWallpaperUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_categories` (`unlockedCatId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaperUnlockedCategories value) {
        if (value.getUnlockedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnlockedCatId());
        }
      }
    };
    this.__deletionAdapterOfLiveWallpaperFavorites = new EntityDeletionOrUpdateAdapter<LiveWallpaperFavorites>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `live_wallpaper_favorite_table` WHERE `liveWallpaperId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaperFavorites value) {
        if (value.getLiveWallpaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLiveWallpaperId());
        }
      }
    };
    this.__deletionAdapterOfLiveWallpaperUnlockedCategories = new EntityDeletionOrUpdateAdapter<LiveWallpaperUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unlocked_categories` WHERE `unlockedCatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaperUnlockedCategories value) {
        if (value.getUnlockedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnlockedCatId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Table names in SQLite are case-insensitive, so this upper-case name addresses the same
        // table the insertion adapter writes as category_table.
        final String _query = "DELETE FROM CATEGORY_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every stored name in every language at once.
        final String _query = "DELETE FROM CATEGORY_NAMES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWallpapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every wallpaper row; favorites live in a separate table and this statement leaves
        // them in place.
        final String _query = "DELETE FROM LIVE_WALLPAPER_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite accepts == as equality, so only rows holding exactly 3 are changed; for example
        // rows with lock types 1, 3, 3 become 1, 2, 2.
        final String _query = "UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
  }

  /**
   * Suspends until the favorite row is written; passing true to CoroutinesRoom.execute runs the
   * callable on Room's transaction executor, and the explicit transaction inside makes the single
   * insert all-or-nothing.
   */
  @Override
  public Object insertFavoriteWallpaper(final LiveWallpaperFavorites liveWallpaperFavorites,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveWallpaperFavorites.insert(liveWallpaperFavorites);
          // The success mark is reached only if the insert did not throw; endTransaction in the
          // finally block then commits, or rolls back when an exception skipped this line.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list inside one transaction, so an exception part way through rolls back the
   * rows already written; an empty list simply commits an empty transaction.
   */
  @Override
  public Object insertAllCategories(final ArrayList<LiveWallpaperCategory> listOfCategories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveWallpaperCategory.insert(listOfCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts all name rows in one transaction; rows that conflict are skipped by OR IGNORE, and the
   * rest commit together.
   */
  @Override
  public Object insertAllCategoryNames(final ArrayList<LiveWallpaperCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveWallpaperCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts all wallpapers in one transaction; a failure on any row rolls back the whole batch,
   * while rows that merely conflict are ignored.
   */
  @Override
  public Object insertAllWallpapers(final ArrayList<LiveWallpaper> listOfWallpapers,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveWallpaper.insert(listOfWallpapers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Records one category id as unlocked; because the adapter uses OR REPLACE, repeating the call
   * for the same id does not fail.
   */
  @Override
  public Object insertCategoryLockState(final LiveWallpaperUnlockedCategories wallpaperCategoryLockState,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveWallpaperUnlockedCategories.insert(wallpaperCategoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes a favorite by its wallpaper id; deleting an id that has no row changes nothing and
   * does not throw.
   */
  @Override
  public Object deleteFavoriteWallpaper(final LiveWallpaperFavorites liveWallpaperFavorites,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLiveWallpaperFavorites.handle(liveWallpaperFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes one id from the unlocked list; once gone, setCategoriesAsPremium can again change that
   * category's lock type.
   */
  @Override
  public Object deleteCategoryLockState(final LiveWallpaperUnlockedCategories wallpaperCategoryLockState,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLiveWallpaperUnlockedCategories.handle(wallpaperCategoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking, non-suspending delete: it runs on the caller's thread, and Room's beginTransaction
   * rejects the main thread unless the database was built to allow main-thread queries.
   */
  @Override
  public void deleteAllCategories() {
    // Room throws here when a suspending transaction is open and this thread is not the one
    // running it, which prevents a blocking write from deadlocking against that coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block; if it were never
    // released, later acquires would compile fresh statements instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      // Executes the argument-free DELETE; the affected-row count it returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public void deleteAllCategoryNames() {
    // Same guard as in deleteAllCategories: blocking writes must not interleave with a coroutine
    // transaction running on another thread.
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed for the duration of this call and handed back in the
    // finally block below.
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

  @Override
  public void deleteAllWallpapers() {
    // Same thread and transaction guard as the other blocking deletes.
    __db.assertNotSuspendingTransaction();
    // Borrowed shared statement; release after endTransaction lets the next call reuse it.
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
   * Suspending version of a shared-statement write: the statement is acquired inside the callable,
   * so acquire, execute and release all happen on the executor thread, and release in finally runs
   * even when the update throws.
   */
  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> continuation) {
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
          __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData list of category bundles for one language, each holding its name row, the
   * matching category row and the unlocked entry if one exists; the list refreshes while observed
   * whenever any of the three watched tables changes.
   */
  @Override
  public LiveData<List<LWCategoryFullData>> getAllCategories(String language) {
    // The subquery takes the language of the highest-id name row whose language is the requested
    // one or 'en'; the outer query keeps only rows in that one language and returns one row per
    // catNameId. A null language matches only 'en' rows, since NULL equals nothing; no match at
    // all yields an empty list.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // One bind slot for the single placeholder; the statement is kept for the whole life of the
    // LiveData, so it is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Watches the two relation tables as well as the name table, so unlocking a category or
    // changing a category row refreshes the list; true runs the callable on Room's transaction
    // executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unlocked_categories","category_table","CATEGORY_NAMES"}, true, new Callable<List<LWCategoryFullData>>() {
      @Override
      public List<LWCategoryFullData> call() throws Exception {
        // The transaction keeps the name query and both relation queries on one consistent
        // snapshot; a write cannot land between them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Two maps keyed by catNameId: one collects unlocked entries, the other category rows.
            // Keys are entered with null values first, and the fetch helpers replace the nulls
            // with rows they find.
            final ArrayMap<String, LiveWallpaperUnlockedCategories> _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
            final ArrayMap<String, LiveWallpaperCategory> _liveWallpaperCategoryCollectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
            // First pass over the cursor only collects keys; rows with a null catNameId are
            // skipped, so they never take part in either relation.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperCategoryCollectionCategoryTable.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second loop below starts again at row one;
            // without this the second moveToNext would return false at once.
            _cursor.moveToPosition(-1);
            // After these two calls each key maps to its fetched row or is still null when no
            // matching row exists, which later shows up as a null relation in the result.
            __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(_liveWallpaperUnlockedCategoriesCollectionUnlockedCategories);
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(_liveWallpaperCategoryCollectionCategoryTable);
            // Capacity equals the row count because exactly one result object is added per cursor
            // row.
            final List<LWCategoryFullData> _result = new ArrayList<LWCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LWCategoryWithName _item;
              // A row with all four columns NULL yields a null name-and-category wrapper, though
              // the full-data object is still added for that row.
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final LiveWallpaperCategoryName _tmpCategories;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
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
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  // The constructor takes three values and the id is set afterwards, so the id is
                  // not part of how the entity is built.
                  _tmpCategories = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategories.setId(_tmpId);
                } else {
                  _tmpCategories = null;
                }
                final LiveWallpaperCategory _tmpCategoryTable;
                // The category row is looked up with the name row's catNameId, which the helper
                // matched against category_table ids; a missing category leaves this field null.
                final String _tmpKey_2;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpKey_2 = null;
                } else {
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                }
                if (_tmpKey_2 != null) {
                  _tmpCategoryTable = _liveWallpaperCategoryCollectionCategoryTable.get(_tmpKey_2);
                } else {
                  _tmpCategoryTable = null;
                }
                _item = new LWCategoryWithName(_tmpCategories,_tmpCategoryTable);
              } else {
                _item = null;
              }
              final LiveWallpaperUnlockedCategories _tmpUnlockedCategories;
              // The unlocked entry is non-null only when this catNameId appears in
              // unlocked_categories; otherwise the bundle carries null here.
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_3 != null) {
                _tmpUnlockedCategories = _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.get(_tmpKey_3);
              } else {
                _tmpUnlockedCategories = null;
              }
              final LWCategoryFullData _item_1 = new LWCategoryFullData(_item,_tmpUnlockedCategories);
              _result.add(_item_1);
            }
            // Marks the read-only transaction successful so endTransaction commits rather than
            // rolls back; nothing is written either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the bound query only when the callable object is garbage collected, because the
      // LiveData reuses the same statement every time it re-runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData with the lock_type of one category, refreshing when CATEGORY_TABLE changes;
   * false means it runs on the regular query executor without a transaction.
   */
  @Override
  public LiveData<Integer> getCategoryLockType(String id) {
    // A null id makes the comparison id = NULL, which matches no row, so the LiveData then emits
    // null.
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Only the first row is read; the result is null when no category has that id or when
          // the stored value is NULL, otherwise the integer lock type.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData list of wallpapers in one category in ascending sorting_order, each paired
   * with its favorite row when there is one.
   */
  @Override
  public LiveData<List<LiveWallpaperFullData>> getAllWallpapersByCatId(String catId) {
    // A null catId compares against NULL and matches nothing, giving an empty list; equal
    // sorting_order values come back in an order the query does not fix.
    final String _sql = "SELECT * FROM LIVE_WALLPAPER_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Watches the favorites table as well, so toggling a favorite re-runs this query even though
    // no wallpaper row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"live_wallpaper_favorite_table","LIVE_WALLPAPER_TABLE"}, true, new Callable<List<LiveWallpaperFullData>>() {
      @Override
      public List<LiveWallpaperFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Map from wallpaper id to favorite row, filled by the favorites helper after the
            // first pass collects every id on the cursor.
            final ArrayMap<String, LiveWallpaperFavorites> _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable = new ArrayMap<String, LiveWallpaperFavorites>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable.put(_tmpKey, null);
            }
            // Rewind before the second pass; the favorites map has to be complete before any
            // result object is built.
            _cursor.moveToPosition(-1);
            __fetchRelationshipliveWallpaperFavoriteTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperFavorites(_liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable);
            final List<LiveWallpaperFullData> _result = new ArrayList<LiveWallpaperFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LiveWallpaper _item;
              // A row with all ten columns NULL gives a null wallpaper, but the pair is still
              // appended so the list length matches the row count.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPreview_image_url;
                if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
                  _tmpPreview_image_url = null;
                } else {
                  _tmpPreview_image_url = _cursor.getString(_cursorIndexOfPreviewImageUrl);
                }
                final String _tmpVideo_url;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                  _tmpVideo_url = null;
                } else {
                  _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                // The constructor takes all ten columns in table order; reordering the arguments
                // would silently swap fields of the same type.
                _item = new LiveWallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final LiveWallpaperFavorites _tmpLiveWallpaperFavoritesCollection;
              final String _tmpKey_1;
              // The favorite is looked up by the same id string used as the map key; a wallpaper
              // with no favorite row gets null here.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLiveWallpaperFavoritesCollection = _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable.get(_tmpKey_1);
              final LiveWallpaperFullData _item_1 = new LiveWallpaperFullData(_item,_tmpLiveWallpaperFavoritesCollection);
              _result.add(_item_1);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData list of wallpapers that have a row in the favorites table, in ascending
   * sorting_order, each with its favorite row attached.
   */
  @Override
  public LiveData<List<LiveWallpaperFullData>> getFavorites() {
    // An implicit inner join on id = liveWallpaperId: a wallpaper appears only when it has a
    // favorites row, whatever that row's flag holds, and a favorites row pointing at a missing
    // wallpaper gives no result.
    final String _sql = "SELECT * FROM LIVE_WALLPAPER_TABLE, LIVE_WALLPAPER_FAVORITE_TABLE WHERE id = liveWallpaperId ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both spellings of the favorites table are listed; either way a change to favorites or
    // wallpapers re-runs the query while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"live_wallpaper_favorite_table","LIVE_WALLPAPER_TABLE","LIVE_WALLPAPER_FAVORITE_TABLE"}, true, new Callable<List<LiveWallpaperFullData>>() {
      @Override
      public List<LiveWallpaperFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Favorite rows are fetched again through the relation helper by wallpaper id, so each
            // result carries a full favorites entity rather than the joined columns.
            final ArrayMap<String, LiveWallpaperFavorites> _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable = new ArrayMap<String, LiveWallpaperFavorites>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable.put(_tmpKey, null);
            }
            // Rewind so the second pass sees the joined rows again from the first one.
            _cursor.moveToPosition(-1);
            __fetchRelationshipliveWallpaperFavoriteTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperFavorites(_liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable);
            final List<LiveWallpaperFullData> _result = new ArrayList<LiveWallpaperFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LiveWallpaper _item;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPreview_image_url;
                if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
                  _tmpPreview_image_url = null;
                } else {
                  _tmpPreview_image_url = _cursor.getString(_cursorIndexOfPreviewImageUrl);
                }
                final String _tmpVideo_url;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                  _tmpVideo_url = null;
                } else {
                  _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                // Only wallpaper columns are read into the entity; the joined favorites columns
                // remain on the cursor and are not used here.
                _item = new LiveWallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final LiveWallpaperFavorites _tmpLiveWallpaperFavoritesCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLiveWallpaperFavoritesCollection = _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable.get(_tmpKey_1);
              final LiveWallpaperFullData _item_1 = new LiveWallpaperFullData(_item,_tmpLiveWallpaperFavoritesCollection);
              _result.add(_item_1);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets lock_type to 3 for the given ids, skipping any id already present in UNLOCKED_CATEGORIES,
   * in one suspended transaction.
   */
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list; for
        // ids [a, b, c] the text reads ID in (?,?,?) AND ID NOT IN (SELECT ...).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The NOT IN clause keeps unlocked categories at their current lock type; for example with
        // ids [a, b] and b unlocked only a changes.
        _stringBuilder.append(") AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES)");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each time because the placeholder count varies, so no shared statement
        // can hold it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids to placeholders 1..n in list order; a null entry binds NULL, which matches no
        // ID in the IN test.
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction covers only the execution; building and binding happen before it starts.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Sets sorting_order to -1000 for every category whose id is in the list, regardless of lock
   * type or unlock state.
   */
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholders are appended per call as in setCategoriesAsPremium; two ids give ID in
        // (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call because the text changes with the list size.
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
    }, continuation);
  }

  /**
   * Suspends and returns one category bundle for a catNameId, preferring the name row with the
   * highest id among the requested language and English, or null when neither exists.
   */
  @Override
  public Object getCategoryById(String catNameId, String language,
      Continuation<? super LWCategoryFullData> continuation) {
    // Example: a 'fr' row with id 40 and an 'en' row with id 12 for the same catNameId return the
    // 'fr' row; a null language matches only 'en'.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    // Two bind slots: slot 1 takes catNameId and slot 2 the language.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catNameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catNameId);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Handed to CoroutinesRoom.execute, which cancels the signal when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LWCategoryFullData>() {
      @Override
      public LWCategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The relation maps are built exactly as in the list queries, though LIMIT 1 means
            // they hold at most one key.
            final ArrayMap<String, LiveWallpaperUnlockedCategories> _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
            final ArrayMap<String, LiveWallpaperCategory> _liveWallpaperCategoryCollectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperCategoryCollectionCategoryTable.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(_liveWallpaperUnlockedCategoriesCollectionUnlockedCategories);
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(_liveWallpaperCategoryCollectionCategoryTable);
            final LWCategoryFullData _result;
            // Only the first row is turned into a bundle; an empty cursor returns null instead of
            // a bundle with null fields.
            if(_cursor.moveToFirst()) {
              final LWCategoryWithName _item;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final LiveWallpaperCategoryName _tmpCategories;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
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
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategories = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategories.setId(_tmpId);
                } else {
                  _tmpCategories = null;
                }
                final LiveWallpaperCategory _tmpCategoryTable;
                final String _tmpKey_2;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpKey_2 = null;
                } else {
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                }
                if (_tmpKey_2 != null) {
                  _tmpCategoryTable = _liveWallpaperCategoryCollectionCategoryTable.get(_tmpKey_2);
                } else {
                  _tmpCategoryTable = null;
                }
                _item = new LWCategoryWithName(_tmpCategories,_tmpCategoryTable);
              } else {
                _item = null;
              }
              final LiveWallpaperUnlockedCategories _tmpUnlockedCategories;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_3 != null) {
                _tmpUnlockedCategories = _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.get(_tmpKey_3);
              } else {
                _tmpUnlockedCategories = null;
              }
              _result = new LWCategoryFullData(_item,_tmpUnlockedCategories);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released in finally because this query runs once; the statement is not used after
            // the call returns.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends and returns the id of a category whose lock_type is 2, or null when there is none;
   * without ORDER BY the query text does not fix which one is returned when several qualify.
   */
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(Continuation<? super String> continuation) {
    final String _sql = "SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            // Reads column 0 of the first row only; a NULL id gives null just like an empty
            // result.
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * One-shot, suspending form of getAllCategories: the same SQL, the same relation fetch and the
   * same null rules, but the result is returned once and the statement is released when the call
   * ends.
   */
  @Override
  public Object getMPCategories(String language,
      Continuation<? super List<LWCategoryFullData>> continuation) {
    // Same language choice as getAllCategories: the highest-id row among the requested language
    // and 'en' decides the single language for the whole list.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LWCategoryFullData>>() {
      @Override
      public List<LWCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Queried inside the transaction so the two relation helpers read the same state as the
          // name rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, LiveWallpaperUnlockedCategories> _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
            final ArrayMap<String, LiveWallpaperCategory> _liveWallpaperCategoryCollectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperCategoryCollectionCategoryTable.put(_tmpKey_1, null);
              }
            }
            // Rewind after key collection so assembly starts at the first name row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(_liveWallpaperUnlockedCategoriesCollectionUnlockedCategories);
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(_liveWallpaperCategoryCollectionCategoryTable);
            // One bundle per grouped name row, each built the same way as in the LiveData variant.
            final List<LWCategoryFullData> _result = new ArrayList<LWCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LWCategoryWithName _item;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final LiveWallpaperCategoryName _tmpCategories;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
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
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategories = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategories.setId(_tmpId);
                } else {
                  _tmpCategories = null;
                }
                final LiveWallpaperCategory _tmpCategoryTable;
                final String _tmpKey_2;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpKey_2 = null;
                } else {
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                }
                if (_tmpKey_2 != null) {
                  _tmpCategoryTable = _liveWallpaperCategoryCollectionCategoryTable.get(_tmpKey_2);
                } else {
                  _tmpCategoryTable = null;
                }
                _item = new LWCategoryWithName(_tmpCategories,_tmpCategoryTable);
              } else {
                _item = null;
              }
              final LiveWallpaperUnlockedCategories _tmpUnlockedCategories;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_3 != null) {
                _tmpUnlockedCategories = _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.get(_tmpKey_3);
              } else {
                _tmpUnlockedCategories = null;
              }
              final LWCategoryFullData _item_1 = new LWCategoryFullData(_item,_tmpUnlockedCategories);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor closes; the statement is acquired per call so there is
            // nothing to reuse.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends and returns the number of wallpaper rows with a non-null id.
   */
  @Override
  public Object getWallpapersTotalNum(Continuation<? super Integer> continuation) {
    // COUNT always yields exactly one row, so an empty table gives 0 rather than null.
    final String _sql = "SELECT COUNT(id) FROM live_wallpaper_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                // Reads the count as int from column 0 of that single row.
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData that is true when the id is present in UNLOCKED_CATEGORIES and false when
   * it is absent, refreshing whenever that table changes.
   */
  @Override
  public LiveData<Boolean> isCategoryLocked(String unlockedCatId) {
    // EXISTS evaluates to 1 or 0; a null id makes the inner comparison never true, so the value is
    // 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unlockedCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unlockedCatId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"UNLOCKED_CATEGORIES"}, false, new Callable<Boolean>() {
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
            if (_tmp == null) {
              _result = null;
            } else {
              // Any nonzero value maps to true, so the 1 from EXISTS becomes true and 0 becomes
              // false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns wallpapers whose name contains the given text, in ascending
   * sorting_order, each with its favorite row attached when present.
   */
  @Override
  public Object searchWallpapers(String name,
      Continuation<? super List<LiveWallpaperFullData>> continuation) {
    // The text is wrapped as '%' || ? || '%'; SQLite LIKE ignores case for ASCII letters by
    // default, % and _ typed by the user still act as wildcards, and a null name makes the pattern
    // NULL so nothing matches.
    final String _sql = "SELECT * FROM LIVE_WALLPAPER_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LiveWallpaperFullData>>() {
      @Override
      public List<LiveWallpaperFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Searched inside a transaction so the favorites lookup below sees the same rows as the
          // search.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Favorites are keyed by wallpaper id, as in getAllWallpapersByCatId, and the helper
            // fills them with one IN query per chunk.
            final ArrayMap<String, LiveWallpaperFavorites> _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable = new ArrayMap<String, LiveWallpaperFavorites>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable.put(_tmpKey, null);
            }
            // Rewind before assembling so every matched wallpaper gets its favorite attached.
            _cursor.moveToPosition(-1);
            __fetchRelationshipliveWallpaperFavoriteTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperFavorites(_liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable);
            final List<LiveWallpaperFullData> _result = new ArrayList<LiveWallpaperFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LiveWallpaper _item;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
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
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPreview_image_url;
                if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
                  _tmpPreview_image_url = null;
                } else {
                  _tmpPreview_image_url = _cursor.getString(_cursorIndexOfPreviewImageUrl);
                }
                final String _tmpVideo_url;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                  _tmpVideo_url = null;
                } else {
                  _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                _item = new LiveWallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final LiveWallpaperFavorites _tmpLiveWallpaperFavoritesCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLiveWallpaperFavoritesCollection = _liveWallpaperFavoritesCollectionLiveWallpaperFavoriteTable.get(_tmpKey_1);
              final LiveWallpaperFullData _item_1 = new LiveWallpaperFullData(_item,_tmpLiveWallpaperFavoritesCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released here because the search runs once per call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends and returns category bundles whose name contains the given text in the requested
   * language or English, one bundle per catNameId.
   */
  @Override
  public Object searchCategoryNames(String catName, String language,
      Continuation<? super List<LWCategoryFullData>> continuation) {
    // The inner query filters by substring and language and orders by id descending, then GROUP BY
    // keeps one row per catNameId; the query text does not itself fix which row of a group SQLite
    // keeps. A null search text matches nothing.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    // Two bind slots: 1 for the search text and 2 for the language.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catName);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LWCategoryFullData>>() {
      @Override
      public List<LWCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Relation maps keyed by catNameId, filled the same way as in getAllCategories.
            final ArrayMap<String, LiveWallpaperUnlockedCategories> _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories = new ArrayMap<String, LiveWallpaperUnlockedCategories>();
            final ArrayMap<String, LiveWallpaperCategory> _liveWallpaperCategoryCollectionCategoryTable = new ArrayMap<String, LiveWallpaperCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _liveWallpaperCategoryCollectionCategoryTable.put(_tmpKey_1, null);
              }
            }
            // Rewind so assembly starts from the first grouped row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(_liveWallpaperUnlockedCategoriesCollectionUnlockedCategories);
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(_liveWallpaperCategoryCollectionCategoryTable);
            final List<LWCategoryFullData> _result = new ArrayList<LWCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LWCategoryWithName _item;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final LiveWallpaperCategoryName _tmpCategories;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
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
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategories = new LiveWallpaperCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategories.setId(_tmpId);
                } else {
                  _tmpCategories = null;
                }
                final LiveWallpaperCategory _tmpCategoryTable;
                final String _tmpKey_2;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpKey_2 = null;
                } else {
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                }
                if (_tmpKey_2 != null) {
                  _tmpCategoryTable = _liveWallpaperCategoryCollectionCategoryTable.get(_tmpKey_2);
                } else {
                  _tmpCategoryTable = null;
                }
                _item = new LWCategoryWithName(_tmpCategories,_tmpCategoryTable);
              } else {
                _item = null;
              }
              final LiveWallpaperUnlockedCategories _tmpUnlockedCategories;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_3 != null) {
                _tmpUnlockedCategories = _liveWallpaperUnlockedCategoriesCollectionUnlockedCategories.get(_tmpKey_3);
              } else {
                _tmpUnlockedCategories = null;
              }
              final LWCategoryFullData _item_1 = new LWCategoryFullData(_item,_tmpUnlockedCategories);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor is closed, ending this one-shot query.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData with the English name of one category, or null when no English row exists;
   * it refreshes whenever the names table changes.
   */
  @Override
  public LiveData<String> getCategoryNameInEnglish(String catNameId) {
    // Language is fixed to 'en' in the SQL, so only one argument is bound; when several English
    // rows share the catNameId, only the first one the cursor returns is used.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catNameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catNameId);
    }
    // true routes the callable to the transaction executor, and the callable also opens its own
    // transaction around the single query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_NAMES"}, true, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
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

      // Released when the callable is collected, because the LiveData re-runs the same bound
      // statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the interface's default insertAllData body inside one Room transaction, so the DAO calls
   * it makes on this instance commit together or roll back together.
   */
  @Override
  public Object insertAllData(final ArrayList<LiveWallpaperCategory> listOfCategories,
      final ArrayList<LiveWallpaperCategoryName> listOfCategoryNames,
      final ArrayList<LiveWallpaper> listOfWallpapers,
      final Continuation<? super Unit> continuation) {
    // withTransaction suspends until the block finishes; an exception in the block rolls back
    // everything it wrote.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        // The interface's default body receives this instance and the transaction's continuation,
        // so its calls to this DAO join the open transaction.
        return LiveWallpaperDAO.DefaultImpls.insertAllData(LiveWallpaperDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfWallpapers, transactionContinuation);
      }
    }, continuation);
  }

  /**
   * Runs the interface's default deleteAllData body inside one Room transaction, so its DAO calls
   * on this instance are committed as a unit.
   */
  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        // The default body receives the transaction continuation, keeping its work inside the
        // transaction opened above.
        return LiveWallpaperDAO.DefaultImpls.deleteAllData(LiveWallpaperDAO_Impl.this, transactionContinuation);
      }
    }, continuation);
  }

  /**
   * Fills the given map in place: each key is a wallpaper id, and its value becomes the matching
   * favorites row or stays null when none exists. An empty map returns at once without a query.
   */
  private void __fetchRelationshipliveWallpaperFavoriteTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperFavorites(
      final ArrayMap<String, LiveWallpaperFavorites> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large maps are split so no single IN list binds more than MAX_BIND_PARAMETER_CNT values;
    // with a limit of 999, 2100 keys run as chunks of 999, 999 and 102.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so that no single query binds more parameters than allowed
      ArrayMap<String, LiveWallpaperFavorites> _tmpInnerMap = new ArrayMap<String, LiveWallpaperFavorites>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Keys are copied in index order into the chunk map with null values, which the recursive
        // call then fills.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipliveWallpaperFavoriteTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperFavorites(_tmpInnerMap);
          // Copies the fetched values back; the keys already exist in the outer map, so its size
          // and the loop limit stay unchanged.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, LiveWallpaperFavorites>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk, which holds fewer than the limit and was not flushed
      // inside the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipliveWallpaperFavoriteTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperFavorites(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // The IN list gets one placeholder per key; three keys give liveWallpaperId IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `liveWallpaperId`,`favorite` FROM `live_wallpaper_favorite_table` WHERE `liveWallpaperId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the number of keys because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order; IN does not depend on order, so any order finds the
    // same rows.
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the key column were missing from the result, the map is left unchanged and every value
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "liveWallpaperId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid because the SELECT names its two columns explicitly in this
      // order.
      final int _cursorIndexOfLiveWallpaperId = 0;
      final int _cursorIndexOfFavorite = 1;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were asked for receive a value; a row whose id is not in the map is
        // ignored.
        if (_map.containsKey(_tmpKey)) {
          final LiveWallpaperFavorites _item_1;
          final String _tmpLiveWallpaperId;
          if (_cursor.isNull(_cursorIndexOfLiveWallpaperId)) {
            _tmpLiveWallpaperId = null;
          } else {
            _tmpLiveWallpaperId = _cursor.getString(_cursorIndexOfLiveWallpaperId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          }
          if (_tmp == null) {
            _tmpFavorite = null;
          } else {
            // Any nonzero stored value becomes true, 0 becomes false and NULL stays null,
            // mirroring how the insertion adapter binds the flag.
            _tmpFavorite = _tmp != 0;
          }
          _item_1 = new LiveWallpaperFavorites(_tmpLiveWallpaperId,_tmpFavorite);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the map in place with category rows: keys are the catNameId values collected by the name
   * queries, matched here against category_table ids, and a key without a row stays null.
   */
  private void __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(
      final ArrayMap<String, LiveWallpaperCategory> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as in the favorites helper, keeping each IN query within the bind limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so that no single query binds more parameters than allowed
      ArrayMap<String, LiveWallpaperCategory> _tmpInnerMap = new ArrayMap<String, LiveWallpaperCategory>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, LiveWallpaperCategory>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperCategory(_tmpInnerMap);
        // Merges the final partial chunk's results back into the caller's map.
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Lists all six columns explicitly so the fixed indexes below line up with the SELECT order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Returns early with all values still null if the id column cannot be found in the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfWallpapers = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while(_cursor.moveToNext()) {
        // A NULL id cannot match any key because keys with null catNameId were never collected, so
        // such rows are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final LiveWallpaperCategory _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpLock_type;
            // The three numeric columns are read as int directly, without a NULL check.
            _tmpLock_type = _cursor.getInt(_cursorIndexOfLockType);
            final int _tmpNumber_of_wallpapers;
            _tmpNumber_of_wallpapers = _cursor.getInt(_cursorIndexOfNumberOfWallpapers);
            final String _tmpCategory_color;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategory_color = null;
            } else {
              _tmpCategory_color = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            final int _tmpSorting_order;
            _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
            _item_1 = new LiveWallpaperCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_wallpapers,_tmpCategory_color,_tmpSorting_order);
            // The value for the key is replaced with the freshly built category; duplicates of an
            // id would leave the last row read.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the map in place with unlocked entries; the entity holds only the id, so a non-null
   * value simply means the key is in unlocked_categories.
   */
  private void __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(
      final ArrayMap<String, LiveWallpaperUnlockedCategories> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking rule, splitting keys beyond MAX_BIND_PARAMETER_CNT into separate IN queries.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so that no single query binds more parameters than allowed
      ArrayMap<String, LiveWallpaperUnlockedCategories> _tmpInnerMap = new ArrayMap<String, LiveWallpaperUnlockedCategories>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, LiveWallpaperUnlockedCategories>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipunlockedCategoriesAscomBraCoreDatabaseLivewallpapersEntityLiveWallpaperUnlockedCategories(_tmpInnerMap);
        // Merges results of the last partial chunk into the caller's map.
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects only the id column, since presence of the row is the only information needed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `unlockedCatId` FROM `unlocked_categories` WHERE `unlockedCatId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Returns early, leaving every value null, when the id column is absent from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUnlockedCatId = 0;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final LiveWallpaperUnlockedCategories _item_1;
            final String _tmpUnlockedCatId;
            if (_cursor.isNull(_cursorIndexOfUnlockedCatId)) {
              _tmpUnlockedCatId = null;
            } else {
              _tmpUnlockedCatId = _cursor.getString(_cursorIndexOfUnlockedCatId);
            }
            // Builds the entity from the stored id; for a matched key this equals the key itself.
            _item_1 = new LiveWallpaperUnlockedCategories(_tmpUnlockedCatId);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: no column in these queries needs a type converter, since booleans are
   * handled as integers by hand above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
