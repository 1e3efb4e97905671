/*
 * Stores and reads wallpaper categories, their localized names, wallpapers, favorite flags and
 * per-category lock rows in SQLite through Room. Write calls bind entities through reusable
 * insertion or deletion adapters, or run a fixed or per-call compiled UPDATE or DELETE. Read calls
 * run a SELECT and turn cursor rows into entity objects. Suspending methods hand their work to
 * CoroutinesRoom.execute. LiveData methods register a Callable with the invalidation tracker,
 * which reruns it whenever a listed table changes, and the three delete-all methods block the
 * caller. Queries that return paired data read the main rows, collect their keys, fill those keys
 * through one of two private fetch helpers, then join by key, all inside one transaction.
 */
package com.landetor.core.database.wallpapers;

import androidx.room.util.StringUtil;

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

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import com.landetor.core.database.wallpapers.entity.Wallpaper;
import com.landetor.core.database.wallpapers.entity.WallpaperCategory;
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState;
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName;
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites;
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData;
import com.landetor.core.database.wallpapers.relations.WallpaperFullData;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabaseKt;

import androidx.collection.ArrayMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpapersCategoryDAO_Impl implements WallpapersCategoryDAO {
  // Database that every adapter, shared statement, transaction and invalidation-tracker
  // registration in this class goes through.
  private final RoomDatabase __db;

  // Writes category rows with INSERT OR IGNORE, so a row that clashes with one already stored is
  // skipped. The stored row keeps its values, including any lock_type or sorting_order changed by
  // the UPDATE methods below.
  private final EntityInsertionAdapter<WallpaperCategory> __insertionAdapterOfWallpaperCategory;

  // Writes localized name rows; a clashing row is skipped rather than overwritten, so an existing
  // name is not replaced by inserting it again.
  private final EntityInsertionAdapter<WallpaperCategoryName> __insertionAdapterOfWallpaperCategoryName;

  // Writes wallpaper rows with the same skip-on-clash rule as the category adapter.
  private final EntityInsertionAdapter<Wallpaper> __insertionAdapterOfWallpaper;

  // Favorite rows use INSERT OR REPLACE, so saving a wallpaper's flag a second time overwrites the
  // earlier row instead of being ignored.
  private final EntityInsertionAdapter<WallpaperFavorites> __insertionAdapterOfWallpaperFavorites;

  // Lock-state rows also use INSERT OR REPLACE, keyed by catId as the deletion adapter below
  // shows.
  private final EntityInsertionAdapter<WallpaperCategoryLockState> __insertionAdapterOfWallpaperCategoryLockState;

  // Deletes a favorite by wallpaperId alone; the favorite value of the passed object plays no
  // part.
  private final EntityDeletionOrUpdateAdapter<WallpaperFavorites> __deletionAdapterOfWallpaperFavorites;

  // Deletes a lock-state row by catId alone; the isLocked value of the passed object plays no
  // part.
  private final EntityDeletionOrUpdateAdapter<WallpaperCategoryLockState> __deletionAdapterOfWallpaperCategoryLockState;

  // Reusable statement for the fixed-text delete of every category; each use acquires it and
  // releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallpapers;

  // Holds the UPDATE that moves every category with lock_type 3 to lock_type 2.
  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  // Creates every adapter and shared statement up front so their SQL text is fixed once for the
  // life of this object; statements are compiled when first acquired.
  public WallpapersCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Category insert adapter; its bind fills the six placeholders of createQuery in column order.
    this.__insertionAdapterOfWallpaperCategory = new EntityInsertionAdapter<WallpaperCategory>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCategory value) {
        // Positions 1 to 6 follow the column list in createQuery. Nullable strings bind NULL when
        // absent, and the three int fields always bind as numbers.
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
        // lock_type, number_of_wallpapers and sorting_order are primitives, so these three columns
        // never receive NULL from this adapter.
        stmt.bindLong(3, value.getLock_type());
        stmt.bindLong(4, value.getNumber_of_wallpapers());
        if (value.getCategory_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_color());
        }
        stmt.bindLong(6, value.getSorting_order());
      }

      @Override
      public String createQuery() {
        // OR IGNORE lets a bulk insert skip a clashing row instead of failing the whole batch. For
        // a list of five categories where two clash with stored rows, three are written and the
        // two stored rows stay as they were.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Name insert adapter; column order is language, catId, catName, id.
    this.__insertionAdapterOfWallpaperCategoryName = new EntityInsertionAdapter<WallpaperCategoryName>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCategoryName value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        // A null id binds NULL; otherwise the Integer id widens to a long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catId`,`catName`,`id`) VALUES (?,?,?,?)";
      }
    };
    // Wallpaper insert adapter binding ten positions in the order of the wallpaper_table column
    // list.
    this.__insertionAdapterOfWallpaper = new EntityInsertionAdapter<Wallpaper>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Wallpaper value) {
        // Every string field may bind NULL, while sorting_order is a primitive and is always bound
        // as a number at position 10.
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
        if (value.getFull_image_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFull_image_url());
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

      @Override
      public String createQuery() {
        // Skip-on-clash, like the category adapter: re-inserting a known wallpaper leaves the
        // stored one unchanged.
        return "INSERT OR IGNORE INTO `wallpaper_table` (`id`,`categoryID`,`name`,`preview_image_url`,`full_image_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Favorite insert adapter, storing a wallpaperId and a nullable Boolean flag.
    this.__insertionAdapterOfWallpaperFavorites = new EntityInsertionAdapter<WallpaperFavorites>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperFavorites value) {
        if (value.getWallpaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWallpaperId());
        }
        // The nullable Boolean flag is stored as an integer: true becomes 1, false becomes 0 and
        // null stays NULL. fetchWallpaperFavoritesRelation reverses this mapping when reading.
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

      @Override
      public String createQuery() {
        // OR REPLACE means a later save of the same wallpaperId, for example with favorite false
        // after true, replaces the stored flag.
        return "INSERT OR REPLACE INTO `wallpaper_favorite_table` (`wallpaperId`,`favorite`) VALUES (?,?)";
      }
    };
    // Lock-state insert adapter, storing a catId and a boolean flag.
    this.__insertionAdapterOfWallpaperCategoryLockState = new EntityInsertionAdapter<WallpaperCategoryLockState>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCategoryLockState value) {
        if (value.getCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatId());
        }
        // isLocked is a primitive boolean, so the stored value is always 1 or 0, never NULL.
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }

      @Override
      public String createQuery() {
        // OR REPLACE lets a second save for the same catId overwrite the earlier row instead of
        // being dropped.
        return "INSERT OR REPLACE INTO `category_lock_state` (`catId`,`isLocked`) VALUES (?,?)";
      }
    };
    // Favorite deletion adapter; its DELETE names only the key column.
    this.__deletionAdapterOfWallpaperFavorites = new EntityDeletionOrUpdateAdapter<WallpaperFavorites>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperFavorites value) {
        // Only the key is bound, so any WallpaperFavorites carrying the same wallpaperId removes
        // the stored row whatever its favorite value.
        if (value.getWallpaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWallpaperId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `wallpaper_favorite_table` WHERE `wallpaperId` = ?";
      }
    };
    // Lock-state deletion adapter; its DELETE names only catId.
    this.__deletionAdapterOfWallpaperCategoryLockState = new EntityDeletionOrUpdateAdapter<WallpaperCategoryLockState>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCategoryLockState value) {
        // Only catId is bound; a null catId binds NULL, and `catId` = NULL matches no row, so
        // nothing is deleted.
        if (value.getCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `category_lock_state` WHERE `catId` = ?";
      }
    };
    // Shared statement for emptying the category table.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every category row. Names, wallpapers, favorites and lock-state rows are not
        // touched by this statement.
        final String _query = "DELETE FROM CATEGORY_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every localized name row; categories themselves stay.
        final String _query = "DELETE FROM CATEGORY_NAMES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWallpapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every wallpaper; favorite rows keyed by wallpaperId are left in place.
        final String _query = "DELETE FROM WALLPAPER_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites lock_type from 3 to 2 for all matching categories in one statement. Rows with
        // any other value are untouched, and running it twice changes nothing more.
        final String _query = "UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
  }

  // Suspends while the whole list is inserted in one transaction, so the non-clashing rows are
  // written together or, if a bind or insert throws, none are.
  @Override
  public Object insertAllCategories(final ArrayList<WallpaperCategory> listOfCategories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must come before the insert and endTransaction runs in finally. If
        // setTransactionSuccessful is not reached because the insert threw, endTransaction rolls
        // the batch back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallpaperCategory.insert(listOfCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all names in one transaction with the skip-on-clash rule; observers of CATEGORY_NAMES,
  // such as getAllCategories, are rerun after the commit.
  @Override
  public Object insertAllCategoryNames(final ArrayList<WallpaperCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallpaperCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all wallpapers in one transaction. Observers of WALLPAPER_TABLE, such as
  // getAllWallpapersByCatId and getFavorites, rerun after the commit.
  @Override
  public Object insertAllWallpapers(final ArrayList<Wallpaper> listOfWallpapers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallpaper.insert(listOfWallpapers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores one favorite row, replacing any earlier row for the same wallpaperId. getFavorites and
  // getAllWallpapersByCatId both watch wallpaper_favorite_table, so their LiveData recompute.
  @Override
  public Object insertFavoriteWallpaper(final WallpaperFavorites wallpaperFavorites,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallpaperFavorites.insert(wallpaperFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores a lock-state row for one category. Once it exists, setCategoriesAsPremium skips that
  // category and isCategoryLocked reports true for it.
  @Override
  public Object insertCategoryLockState(final WallpaperCategoryLockState wallpaperCategoryLockState,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallpaperCategoryLockState.insert(wallpaperCategoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes one favorite row by wallpaperId in a transaction; a wallpaperId with no stored row
  // deletes nothing and completes normally.
  @Override
  public Object deleteFavoriteWallpaper(final WallpaperFavorites wallpaperFavorites,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfWallpaperFavorites.handle(wallpaperFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removing the row makes isCategoryLocked report false again and lets a later
  // setCategoriesAsPremium update that category.
  @Override
  public Object deleteCategoryLockState(final WallpaperCategoryLockState wallpaperCategoryLockState,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfWallpaperCategoryLockState.handle(wallpaperCategoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending wrapper around the shared lock_type 3 to 2 UPDATE. Afterwards
  // getFirstCatIDForUnlockingOnVideo can return any category that was at 3.
  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after it ends.
        // That returns the compiled statement to its owner even when the update throws.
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
    }, $completion);
  }

  // Sets lock_type 3 on the listed categories, except those that have a row in
  // CATEGORY_LOCK_STATE. Ids not present in the table simply match nothing.
  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is built per call because its length follows the input. For two ids the SQL
        // reads: UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (?,?) AND ID NOT IN (SELECT
        // catID FROM CATEGORY_LOCK_STATE).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for each call rather than shared, since the number of placeholders
        // differs from call to call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Positions start at 1 and advance once per element, so the n-th id fills the n-th
        // placeholder. A null element binds NULL, which an IN comparison never matches.
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding is done before the transaction opens; only the execution itself is inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Assigns sorting_order -1000 to every listed category id. Unlike setCategoriesAsPremium there
  // is no lock-state filter, and unlisted categories keep their order.
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // For ids a, b and c the SQL becomes UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE
        // ID in (?,?,?), with a, b and c bound at positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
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
    }, $completion);
  }

  // Runs the interface's default body from WallpapersCategoryDAO.DefaultImpls inside one
  // suspending withTransaction block, so whatever that body writes commits or rolls back as one
  // unit.
  @Override
  public Object insertAllData(final ArrayList<WallpaperCategory> listOfCategories,
      final ArrayList<WallpaperCategoryName> listOfCategoryNames,
      final ArrayList<Wallpaper> listOfWallpapers, final Continuation<? super Unit> $completion) {
    // The lambda passes this DAO and the three lists to the default body along with the
    // transaction's continuation, so calls it makes on this DAO join the open transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WallpapersCategoryDAO.DefaultImpls.insertAllData(WallpapersCategoryDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfWallpapers, __cont), $completion);
  }

  // Same pattern as insertAllData: the default deleteAllData body runs inside one suspending
  // transaction, so its deletes are applied together.
  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WallpapersCategoryDAO.DefaultImpls.deleteAllData(WallpapersCategoryDAO_Impl.this, __cont), $completion);
  }

  // Blocking delete of every category row, run on the caller's thread unlike the suspending
  // methods; it fits inside deleteAllData's transaction as a nested one.
  @Override
  public void deleteAllCategories() {
    // Throws IllegalStateException when called from a coroutine context carried over from a
    // suspending transaction but off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      // The release in finally runs after endTransaction, so the shared statement goes back even
      // when the delete fails.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  // Blocking delete of every localized name; same acquire, transaction and release order as
  // deleteAllCategories.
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

  // Blocking delete of every wallpaper; same acquire, transaction and release order as
  // deleteAllCategories.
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

  // LiveData of name and category pairs in one chosen language. It is recomputed whenever
  // category_table or CATEGORY_NAMES changes.
  @Override
  public LiveData getAllCategories(String language) {
    // The inner SELECT picks a single language: the requested one or 'en', whichever sits on the
    // name row with the highest ID. If 'de' rows reach ID 500 and 'en' rows only 300, every row
    // returned is 'de'. If the requested language has no rows, 'en' is used, and if neither exists
    // the list is empty. GROUP BY catId then keeps one row per category.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    // Taken once from Room's query pool and kept for every rerun of the callable below; it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL, which matches no row inside IN, so only 'en' can be chosen.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The true argument makes each computation run inside a transaction, so the name query and the
    // category fetch see the same data.
    return __db.getInvalidationTracker().createLiveData(new String[] {"category_table","CATEGORY_NAMES"}, true, new Callable<List<WallpaperFullCategoryData>>() {
      @Override
      public List<WallpaperFullCategoryData> call() throws Exception {
        __db.beginTransaction();
        try {
          // The same cursor is walked twice: first to gather keys, then, after rewinding, to build
          // the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Keys map to null until fetchWallpaperCategoryRelation fills in the category for each
            // key it finds. The map also folds repeated catIds into one lookup.
            final ArrayMap _collectionCategory = new ArrayMap();
            while (_cursor.moveToNext()) {
              // Rows with a NULL catId add no key and later get a null category.
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            // moveToPosition(-1) rewinds to before the first row, so the next loop's first
            // moveToNext lands on row one again.
            _cursor.moveToPosition(-1);
            fetchWallpaperCategoryRelation(_collectionCategory);
            // Sized to the row count, since every cursor row yields exactly one pair.
            final List<WallpaperFullCategoryData> _result = new ArrayList<WallpaperFullCategoryData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WallpaperCategoryName _item;
              // The name object is null only when all four columns are NULL. Any single non-null
              // column is enough to build it, with the other fields left null.
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpCatId;
                if (_cursor.isNull(_cursorIndexOfCatId)) {
                  _tmpCatId = null;
                } else {
                  _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                }
                final String _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfCatName)) {
                  _tmpCatName = null;
                } else {
                  _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                }
                // id is set after construction because the three-argument constructor does not
                // take it.
                _item = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
              } else {
                _item = null;
              }
              final WallpaperCategory _tmpFCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                // A catId with no matching category_table row stays mapped to null, so the pair
                // carries a name but no category.
                _tmpFCategory = (WallpaperCategory) _collectionCategory.get(_tmpKey_1);
              } else {
                _tmpFCategory = null;
              }
              final WallpaperFullCategoryData _item_1;
              _item_1 = new WallpaperFullCategoryData(_item,_tmpFCategory);
              _result.add(_item_1);
            }
            // The transaction only wraps reads, so marking it successful just lets endTransaction
            // commit without a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query when the callable itself is collected. The same bound statement
      // must stay usable for every recomputation while the LiveData exists.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns the single best name row for one category, paired with its category row,
  // or null when no row matches.
  @Override
  public Object getCategoryById(String catId, String language,
      Continuation<? super WallpaperFullCategoryData> $completion) {
    // Matches the category in the requested language or 'en' and keeps the row with the highest
    // ID. With an 'en' row at ID 10 and an 'fr' row at ID 42, asking for 'fr' yields the 'fr' row.
    // Asking for 'it' with no 'it' rows yields the 'en' row.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // catId fills position 1 and language position 2, in the order the placeholders appear in the
    // SQL.
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Given to CoroutinesRoom.execute with the callable; the true before it makes the work run as
    // a transaction on Room's transaction executor.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<WallpaperFullCategoryData>() {
      @Override
      public WallpaperFullCategoryData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap _collectionCategory = new ArrayMap();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // Even with at most one row the relation goes through the shared helper, which returns
            // at once when catId was NULL and no key was collected.
            fetchWallpaperCategoryRelation(_collectionCategory);
            final WallpaperFullCategoryData _result;
            // moveToFirst fails on an empty cursor, which is what produces the null result.
            if(_cursor.moveToFirst()) {
              final WallpaperCategoryName _item;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpCatId;
                if (_cursor.isNull(_cursorIndexOfCatId)) {
                  _tmpCatId = null;
                } else {
                  _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                }
                final String _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfCatName)) {
                  _tmpCatName = null;
                } else {
                  _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                }
                _item = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
              } else {
                _item = null;
              }
              final WallpaperCategory _tmpFCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpFCategory = (WallpaperCategory) _collectionCategory.get(_tmpKey_1);
              } else {
                _tmpFCategory = null;
              }
              _result = new WallpaperFullCategoryData(_item,_tmpFCategory);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This query runs once, unlike the LiveData ones, so the pooled statement is released
            // right after the cursor closes.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // LiveData of every wallpaper in one category, ordered by sorting_order ascending, each paired
  // with its favorite row or null. It watches the favorite table too, so toggling a favorite
  // refreshes the list.
  @Override
  public LiveData getAllWallpapersByCatId(String categoryId) {
    final String _sql = "SELECT * FROM WALLPAPER_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, and categoryId = NULL matches no row, giving an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"wallpaper_favorite_table","WALLPAPER_TABLE"}, true, new Callable<List<WallpaperFullData>>() {
      @Override
      public List<WallpaperFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Keyed by wallpaper id; each key starts mapped to null and is filled only if a
            // favorite row with that wallpaperId exists.
            final ArrayMap _collectionWallpaperFavorites = new ArrayMap();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionWallpaperFavorites.put(_tmpKey, null);
            }
            // Rewind so the building loop starts from the first row again.
            _cursor.moveToPosition(-1);
            fetchWallpaperFavoritesRelation(_collectionWallpaperFavorites);
            final List<WallpaperFullData> _result = new ArrayList<WallpaperFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Wallpaper _item;
              // The Wallpaper is null only when all ten columns, sorting_order included, are NULL;
              // any other row builds one, with nullable string fields kept as null.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfFullImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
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
                final String _tmpFull_image_url;
                if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
                  _tmpFull_image_url = null;
                } else {
                  _tmpFull_image_url = _cursor.getString(_cursorIndexOfFullImageUrl);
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
                _item = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final WallpaperFavorites _tmpFavorites;
              // The favorite is looked up by the same id string used as the key in the first pass,
              // so a wallpaper with no favorite row gets null.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFavorites = (WallpaperFavorites) _collectionWallpaperFavorites.get(_tmpKey_1);
              final WallpaperFullData _item_1;
              _item_1 = new WallpaperFullData(_item,_tmpFavorites);
              _result.add(_item_1);
            }
            // Marks the read-only transaction successful so endTransaction commits rather than
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Keeps the pooled statement alive across reruns and returns it only when the callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending form of getAllCategories: same SQL, same single-language choice and same
  // pairing with category rows, but it returns the list once and then releases the query.
  @Override
  public Object getMPCategories(String language,
      Continuation<? super List<WallpaperFullCategoryData>> $completion) {
    // Identical text to getAllCategories, so the same language rule and one-row-per-catId grouping
    // apply.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true runs the callable inside a transaction, keeping the name rows and the category fetch
    // consistent with each other.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WallpaperFullCategoryData>>() {
      @Override
      public List<WallpaperFullCategoryData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Collects each non-null catId once so the category helper can look them all up in one
            // IN query per batch.
            final ArrayMap _collectionCategory = new ArrayMap();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            // Rewind before the second pass that builds the pairs.
            _cursor.moveToPosition(-1);
            fetchWallpaperCategoryRelation(_collectionCategory);
            final List<WallpaperFullCategoryData> _result = new ArrayList<WallpaperFullCategoryData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WallpaperCategoryName _item;
              // Same rule as the LiveData path: only an all-NULL row yields a null name object.
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpCatId;
                if (_cursor.isNull(_cursorIndexOfCatId)) {
                  _tmpCatId = null;
                } else {
                  _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                }
                final String _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfCatName)) {
                  _tmpCatName = null;
                } else {
                  _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                }
                _item = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
              } else {
                _item = null;
              }
              final WallpaperCategory _tmpFCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpFCategory = (WallpaperCategory) _collectionCategory.get(_tmpKey_1);
              } else {
                _tmpFCategory = null;
              }
              final WallpaperFullCategoryData _item_1;
              _item_1 = new WallpaperFullCategoryData(_item,_tmpFCategory);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released in finally so the pooled query returns even when reading a column throws.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // LiveData of favorited wallpapers: the join keeps only wallpapers that have a favorite row,
  // ordered by sorting_order ascending.
  @Override
  public LiveData getFavorites() {
    // The implicit join pairs each wallpaper with the favorite row whose wallpaperId equals its
    // id. A favorite row whose id has no wallpaper produces nothing, and a row stored with
    // favorite 0 still appears because the only filter is the join.
    final String _sql = "SELECT * FROM WALLPAPER_TABLE, WALLPAPER_FAVORITE_TABLE WHERE id = wallpaperId ORDER BY SORTING_ORDER ASC";
    // No placeholders, so the pooled query is acquired with zero arguments and needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both spellings of the favorite table are listed with WALLPAPER_TABLE, so a write to either
    // table triggers a recompute.
    return __db.getInvalidationTracker().createLiveData(new String[] {"wallpaper_favorite_table","WALLPAPER_TABLE","WALLPAPER_FAVORITE_TABLE"}, true, new Callable<List<WallpaperFullData>>() {
      @Override
      public List<WallpaperFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Columns are found by name in the joined row. The favorite columns present there are
            // not read directly; they are loaded again by key below.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final ArrayMap _collectionWallpaperFavorites = new ArrayMap();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionWallpaperFavorites.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Favorite rows are fetched by key so each result carries a WallpaperFavorites built
            // the same way as in the per-category list.
            fetchWallpaperFavoritesRelation(_collectionWallpaperFavorites);
            final List<WallpaperFullData> _result = new ArrayList<WallpaperFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Wallpaper _item;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfFullImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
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
                final String _tmpFull_image_url;
                if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
                  _tmpFull_image_url = null;
                } else {
                  _tmpFull_image_url = _cursor.getString(_cursorIndexOfFullImageUrl);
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
                _item = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final WallpaperFavorites _tmpFavorites;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Every row here came through the join, so each key has a favorite row and the
              // lookup returns a filled value.
              _tmpFavorites = (WallpaperFavorites) _collectionWallpaperFavorites.get(_tmpKey_1);
              final WallpaperFullData _item_1;
              _item_1 = new WallpaperFullData(_item,_tmpFavorites);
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

  // LiveData telling whether a lock-state row exists for the category. It recomputes only when
  // CATEGORY_LOCK_STATE changes, and the false flag runs it without a transaction.
  @Override
  public LiveData isCategoryLocked(String catId) {
    // EXISTS always yields exactly one row holding 0 or 1, so the result is false or true. The
    // null branches below are reached only if that row were missing or NULL.
    final String _sql = "SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_LOCK_STATE"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // A single query with no relation fetch, so no transaction is opened around it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any non-zero integer counts as true: 1 gives true, 0 gives false.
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
        // Released when the callable is collected, because every rerun binds nothing new and
        // reuses this statement.
        _statement.release();
      }
    });
  }

  // LiveData of the 'en' name for a category, or null when there is no such row. If several 'en'
  // rows exist for the catId, only the first returned row is used.
  @Override
  public LiveData getCategoryNameInEnglish(String catId) {
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Watches only CATEGORY_NAMES, since nothing else feeds this result.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_NAMES"}, true, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            // An empty cursor and a NULL catName both yield null, so an observer cannot tell the
            // two apart.
            if(_cursor.moveToFirst()) {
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns how many wallpaper rows have a non-null id.
  @Override
  public Object getWallpapersTotalNum(Continuation<? super Integer> $completion) {
    // COUNT(id) counts rows whose id is not NULL, and an aggregate always returns one row, so an
    // empty table gives 0 rather than null.
    final String _sql = "SELECT COUNT(id) FROM WALLPAPER_TABLE";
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
            if(_cursor.moveToFirst()) {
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released in finally after the cursor closes, since this count runs once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // LiveData of one category's lock_type, or null when no category has that id. It watches
  // CATEGORY_TABLE, so setCategoriesAsPremium, setPremiumCatsCatsAsRewarded and the bulk inserts
  // all trigger recomputation.
  @Override
  public LiveData getCategoryLockType(String categoryId) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // false skips the transaction; a single-column read needs no second query to stay consistent
    // with.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CATEGORY_TABLE"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns the id of some category with lock_type 2, or null when there is none.
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(Continuation<? super String> $completion) {
    // With LIMIT 1 and no ORDER BY, SQLite does not fix which of several matching rows is
    // returned.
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
            if(_cursor.moveToFirst()) {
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
    }, $completion);
  }

  // Loads one wallpaper by id without favorite data, returning null when absent.
  @Override
  public Object getSingleWallpaperById(String id,
      Continuation<? super Wallpaper> $completion) {
    final String _sql = "SELECT * FROM WALLPAPER_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false for the transaction flag means the query runs plainly, without beginTransaction,
    // because no second query has to see the same data.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Wallpaper>() {
      @Override
      public Wallpaper call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
          final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
          final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
          final Wallpaper _result;
          // Any found row becomes a Wallpaper here; there is no all-columns-NULL test as in the
          // paired queries.
          if(_cursor.moveToFirst()) {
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
            final String _tmpFull_image_url;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFull_image_url = null;
            } else {
              _tmpFull_image_url = _cursor.getString(_cursorIndexOfFullImageUrl);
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
            _result = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and pooled statement are both given back in finally, so a failed read does not
          // keep the statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending substring search over category names in the requested language or 'en', returning
  // one pair per matching catId.
  @Override
  public Object searchCategoryNames(String catName, String language,
      Continuation<? super List<WallpaperFullCategoryData>> $completion) {
    // '%' || ? || '%' wraps the search text so it matches anywhere in catName: 'sea' matches
    // 'Seascapes', and SQLite's default LIKE ignores ASCII case. A null catName makes the pattern
    // NULL, so nothing matches, while an empty string matches every name. The inner ORDER BY ID
    // DESC orders candidates before GROUP BY catId reduces them to one row per category.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catName);
    }
    // The search text fills position 1 and the language position 2, matching the order of the two
    // placeholders.
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true makes the search and the category fetch run in one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WallpaperFullCategoryData>>() {
      @Override
      public List<WallpaperFullCategoryData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap _collectionCategory = new ArrayMap();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // Attaches the category row for each distinct matched catId; categories missing from
            // category_table come back as null.
            fetchWallpaperCategoryRelation(_collectionCategory);
            final List<WallpaperFullCategoryData> _result = new ArrayList<WallpaperFullCategoryData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WallpaperCategoryName _item;
              // The all-NULL check mirrors the other name queries, so matched rows always carry a
              // name object here.
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpCatId;
                if (_cursor.isNull(_cursorIndexOfCatId)) {
                  _tmpCatId = null;
                } else {
                  _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                }
                final String _tmpCatName;
                if (_cursor.isNull(_cursorIndexOfCatName)) {
                  _tmpCatName = null;
                } else {
                  _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                }
                _item = new WallpaperCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
              } else {
                _item = null;
              }
              final WallpaperCategory _tmpFCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpFCategory = (WallpaperCategory) _collectionCategory.get(_tmpKey_1);
              } else {
                _tmpFCategory = null;
              }
              final WallpaperFullCategoryData _item_1;
              _item_1 = new WallpaperFullCategoryData(_item,_tmpFCategory);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query is released once the cursor is closed, because this search runs only once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending substring search on wallpaper name, ordered by sorting_order ascending, each result
  // paired with its favorite row or null.
  @Override
  public Object searchWallpapers(String name,
      Continuation<? super List<WallpaperFullData>> $completion) {
    // Same pattern rule as searchCategoryNames: null text matches nothing, empty text matches
    // every wallpaper, and a % or _ in the text acts as a wildcard.
    final String _sql = "SELECT * FROM WALLPAPER_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true wraps the search and the favorites fetch in one transaction so the pairing reflects a
    // single state of both tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WallpaperFullData>>() {
      @Override
      public List<WallpaperFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Collects each found wallpaper id as a key for one batched favorites lookup.
            final ArrayMap _collectionWallpaperFavorites = new ArrayMap();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionWallpaperFavorites.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Fills the favorites map before the second pass reads values out of it.
            fetchWallpaperFavoritesRelation(_collectionWallpaperFavorites);
            final List<WallpaperFullData> _result = new ArrayList<WallpaperFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Wallpaper _item;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfFullImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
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
                final String _tmpFull_image_url;
                if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
                  _tmpFull_image_url = null;
                } else {
                  _tmpFull_image_url = _cursor.getString(_cursorIndexOfFullImageUrl);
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
                _item = new Wallpaper(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpFull_image_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final WallpaperFavorites _tmpFavorites;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // A wallpaper with no favorite row keeps the null placed in the first pass.
              _tmpFavorites = (WallpaperFavorites) _collectionWallpaperFavorites.get(_tmpKey_1);
              final WallpaperFullData _item_1;
              _item_1 = new WallpaperFullData(_item,_tmpFavorites);
              _result.add(_item_1);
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
    }, $completion);
  }

  // Reports no type converters, since every column in this class maps to a string, an integer, or
  // a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the caller's map in place. For each catId key it finds the category_table row with that
  // id and stores the built WallpaperCategory as the value; keys with no row keep null. It opens
  // no transaction of its own and relies on the caller's.
  private void fetchWallpaperCategoryRelation(final ArrayMap _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to look up, which also avoids building an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied into a fresh inner map in chunks no larger than the limit. Each full chunk
      // is fetched recursively and its filled values copied back into the caller's map. With the
      // limit at 999 and 2,000 keys, that makes calls for 999, 999 and then 2 keys.
      ArrayMap _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put((String) _map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once, and a new empty map starts the next one.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchWallpaperCategoryRelation(_tmpInnerMap);
          // putAll copies the filled values back; keys not found stay null in both maps.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk, if any, after the loop ends.
      if (_tmpIndex > 0) {
        fetchWallpaperCategoryRelation(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects the six category columns in a fixed order, so the fixed indexes 0 to 5 below line up
    // with this list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_wallpapers`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per key; this query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the set's iteration order; the order does not matter because results are
    // matched back by id.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs without its own transaction; consistency comes from the transaction the caller already
    // holds.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the id column cannot be found, the map is left with all null values.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfWallpapers = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey skips rows whose id differs from every requested key. A key matched by
          // several rows ends up holding the last one read.
          if (_map.containsKey(_tmpKey)) {
            final WallpaperCategory _item_1;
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
            // lock_type, number_of_wallpapers and sorting_order are read as plain ints to match
            // the primitive constructor parameters.
            _item_1 = new WallpaperCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_wallpapers,_tmpCategory_color,_tmpSorting_order);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same in-place filling as the category helper, but keyed by wallpaperId against
  // wallpaper_favorite_table, producing WallpaperFavorites values.
  private void fetchWallpaperFavoritesRelation(final ArrayMap _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks the keys exactly as the category helper does, copying each chunk's filled values
      // back into the caller's map.
      ArrayMap _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put((String) _map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchWallpaperFavoritesRelation(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchWallpaperFavoritesRelation(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Two columns in a fixed order, matching the indexes 0 and 1 below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `wallpaperId`,`favorite` FROM `wallpaper_favorite_table` WHERE `wallpaperId` IN (");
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
    // Like the category helper, this runs inside the caller's transaction and opens none itself.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wallpaperId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfWallpaperId = 0;
      final int _cursorIndexOfFavorite = 1;
      while (_cursor.moveToNext()) {
        // Read as a string so it compares with the wallpaper ids the caller collected from the id
        // column.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final WallpaperFavorites _item_1;
          final String _tmpWallpaperId;
          if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpWallpaperId = null;
          } else {
            _tmpWallpaperId = _cursor.getString(_cursorIndexOfWallpaperId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          }
          // Reverses the storage mapping used on insert: NULL stays null, 0 becomes false and any
          // other integer becomes true.
          _tmpFavorite = _tmp == null ? null : _tmp != 0;
          _item_1 = new WallpaperFavorites(_tmpWallpaperId,_tmpFavorite);
          // Replaces the null placeholder for this key, so the caller's second pass finds the
          // favorite by the same id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
