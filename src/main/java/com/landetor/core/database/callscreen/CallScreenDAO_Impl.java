/*
 * Stores and reads call-screen catalogue data in SQLite through Room: categories, their
 * per-language names, call screens, favourites, unlocked categories, and default and per-contact
 * call-screen selections. Writes go through insertion and deletion adapters or shared prepared
 * statements that the constructor builds once; reads build pooled RoomSQLiteQuery objects and map
 * cursor rows into entity objects by column name. Reads that return linked data make two passes
 * over the cursor: they collect the keys of the main query, fill them from the related table
 * through the private fetch*Relationship helpers, then assemble results, all inside one
 * transaction. Reactive reads return LiveData that re-runs when a listed table changes; the others
 * are suspend calls run through CoroutinesRoom.
 */
package com.landetor.core.database.callscreen;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.landetor.core.database.callscreen.entity.CallScreen;
import com.landetor.core.database.callscreen.entity.CallScreenCategory;
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName;
import com.landetor.core.database.callscreen.entity.CallScreenFavorites;
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories;
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection;
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection;
import com.landetor.core.database.callscreen.relations.CallScreenCategoryFullData;
import com.landetor.core.database.callscreen.relations.CallScreenFullData;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;


/**
 * All fifteen fields are final and assigned in the constructor from the same database. Each
 * adapter pairs an SQL string with a bind method that copies an entity's getters onto numbered
 * placeholders, so column order in createQuery and index order in bind must be changed together.
 * Read methods look columns up by name instead, so they do not depend on table column order.
 */
public final class CallScreenDAO_Impl implements CallScreenDAO {
  /**
   * Database that every adapter, shared statement, transaction and LiveData invalidation observer
   * in this class is bound to.
   */
  private final RoomDatabase __db;

  /**
   * Inserts category_table rows with INSERT OR IGNORE: on a key or constraint conflict the stored
   * row is kept and the new values are dropped without an exception, so re-inserting a known
   * category never updates it.
   */
  private final EntityInsertionAdapter<CallScreenCategory> __insertionAdapterOfCallScreenCategory;

  /**
   * Inserts category_names rows, also with INSERT OR IGNORE, so a conflicting name row is skipped
   * rather than replaced.
   */
  private final EntityInsertionAdapter<CallScreenCategoryName> __insertionAdapterOfCallScreenCategoryName;

  /**
   * Inserts call_screen_table rows with INSERT OR IGNORE; a call screen whose key already exists
   * keeps its old URLs and sorting order until the table is cleared by deleteAllCallScreens.
   */
  private final EntityInsertionAdapter<CallScreen> __insertionAdapterOfCallScreen;

  /**
   * Inserts into unlocked_categories with INSERT OR REPLACE, so unlocking a category that is
   * already unlocked leaves a single row instead of failing.
   */
  private final EntityInsertionAdapter<CallScreenUnlockedCategories> __insertionAdapterOfCallScreenUnlockedCategories;

  /**
   * Inserts favourites with INSERT OR REPLACE; marking the same call screen as favourite twice is
   * harmless.
   */
  private final EntityInsertionAdapter<CallScreenFavorites> __insertionAdapterOfCallScreenFavorites;

  /**
   * Upserts a default selection row; with OR REPLACE a conflicting row is removed and the new
   * isActive value takes its place.
   */
  private final EntityInsertionAdapter<DefaultCallScreenSelection> __insertionAdapterOfDefaultCallScreenSelection;

  /**
   * Upserts a per-contact selection row, replacing a conflicting one, which is how a contact's
   * chosen call screen gets changed.
   */
  private final EntityInsertionAdapter<ContactCallScreenSelection> __insertionAdapterOfContactCallScreenSelection;

  /**
   * Deletes the unlocked_categories row whose unlockedCatId equals the entity's; no other field of
   * the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<CallScreenUnlockedCategories> __deletionAdapterOfCallScreenUnlockedCategories;

  /**
   * Deletes the favourite row matching the entity's callScreenId; used by deleteFavorite.
   */
  private final EntityDeletionOrUpdateAdapter<CallScreenFavorites> __deletionAdapterOfCallScreenFavorites;

  /**
   * A SharedSQLiteStatement keeps one compiled statement that methods borrow with acquire() and
   * hand back with release() in a finally block; this one empties category_table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  /**
   * Empties category_names; borrowed by deleteAllCategoryNames.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  /**
   * Empties call_screen_table; borrowed by deleteAllCallScreens.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCallScreens;

  /**
   * Rewrites lock_type from 3 to 2 across category_table; borrowed by
   * setPremiumCatsCatsAsRewarded.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  /**
   * Clears isActive on every default selection row; borrowed by
   * setAllDefaultCallScreensAsInactive.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllDefaultCallScreensAsInactive;

  /**
   * Builds every adapter and shared statement up front against the given database; none of them
   * touches SQLite until a method calls insert, handle or acquire.
   */
  public CallScreenDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallScreenCategory = new EntityInsertionAdapter<CallScreenCategory>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here defines bind indices 1 to 6 below: id, image_url, lock_type,
        // number_of_callscreens, category_color, sorting_order.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_callscreens`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreenCategory entity) {
        // Android's bindString does not accept null, so each nullable String column takes the
        // bindNull branch instead and is stored as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage_url());
        }
        // lock_type and number_of_callscreens are bound with bindLong and no null branch; the
        // reading side in fetchCategoryRelationship reads them back with getInt.
        statement.bindLong(3, entity.getLock_type());
        statement.bindLong(4, entity.getNumber_of_callscreens());
        if (entity.getCategory_color() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory_color());
        }
        // sorting_order also goes in without a null check, matching the int read in
        // fetchCategoryRelationship.
        statement.bindLong(6, entity.getSorting_order());
      }
    };
    this.__insertionAdapterOfCallScreenCategoryName = new EntityInsertionAdapter<CallScreenCategoryName>(__db) {
      @Override
      public String createQuery() {
        // id comes last here, at index 4, after language, catNameId and catName; the read paths
        // set it separately through setId after the three-argument constructor.
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreenCategoryName entity) {
        if (entity.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLanguage());
        }
        if (entity.getCatNameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCatNameId());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCatName());
        }
        // A null id is bound as SQL NULL, otherwise the numeric value is bound with bindLong;
        // reads later bring it back as an Integer.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
    this.__insertionAdapterOfCallScreen = new EntityInsertionAdapter<CallScreen>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns, so bind indices run 1 to 17 in exactly this order; adding a column
        // means updating the SQL, the bind method and all CallScreen read paths together.
        return "INSERT OR IGNORE INTO `call_screen_table` (`id`,`categoryID`,`name`,`preview_image_url`,`video_url`,`frame_mask_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`,`accept_icon_url`,`decline_icon_url`,`frame_icon_url`,`frame_preview_url`,`fake_call_name`,`fake_phone_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreen entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCategoryID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryID());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPreview_image_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPreview_image_url());
        }
        if (entity.getVideo_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVideo_url());
        }
        if (entity.getFrame_mask_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFrame_mask_url());
        }
        if (entity.getLicence() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLicence());
        }
        if (entity.getLicence_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLicence_url());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthor());
        }
        if (entity.getAuthor_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAuthor_url());
        }
        // sorting_order sits at index 11 between author_url and accept_icon_url and is the only
        // non-string column of this entity.
        statement.bindLong(11, entity.getSorting_order());
        if (entity.getAccept_icon_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAccept_icon_url());
        }
        if (entity.getDecline_icon_url() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDecline_icon_url());
        }
        if (entity.getFrame_icon_url() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFrame_icon_url());
        }
        if (entity.getFrame_preview_url() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getFrame_preview_url());
        }
        if (entity.getFake_call_name() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFake_call_name());
        }
        if (entity.getFake_phone_number() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFake_phone_number());
        }
      }
    };
    this.__insertionAdapterOfCallScreenUnlockedCategories = new EntityInsertionAdapter<CallScreenUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        // One-column table; OR REPLACE means the same unlockedCatId inserted twice still leaves
        // one row, so isCategoryLocked and setCategoriesAsPremium see it once.
        return "INSERT OR REPLACE INTO `unlocked_categories` (`unlockedCatId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreenUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUnlockedCatId());
        }
      }
    };
    this.__insertionAdapterOfCallScreenFavorites = new EntityInsertionAdapter<CallScreenFavorites>(__db) {
      @Override
      public String createQuery() {
        // Favourites are stored as bare call screen ids; presence of a row is what makes a call
        // screen a favourite in the CallScreenFullData results.
        return "INSERT OR REPLACE INTO `call_screen_favorite_table` (`callScreenId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreenFavorites entity) {
        if (entity.getCallScreenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCallScreenId());
        }
      }
    };
    this.__insertionAdapterOfDefaultCallScreenSelection = new EntityInsertionAdapter<DefaultCallScreenSelection>(__db) {
      @Override
      public String createQuery() {
        // Two columns: callScreenID and the isActive flag.
        return "INSERT OR REPLACE INTO `default_call_screen_selection_table` (`callScreenID`,`isActive`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DefaultCallScreenSelection entity) {
        if (entity.getCallScreenID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCallScreenID());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths turn
        // it back with value != 0 and getDefaultCallScreenSelection filters on isActive == 1.
        _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfContactCallScreenSelection = new EntityInsertionAdapter<ContactCallScreenSelection>(__db) {
      @Override
      public String createQuery() {
        // Three columns keyed per contact: contactId, callScreenId and the isActive flag.
        return "INSERT OR REPLACE INTO `contact_call_screen_selection_table` (`contactId`,`callScreenId`,`isActive`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContactCallScreenSelection entity) {
        if (entity.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContactId());
        }
        if (entity.getCallScreenId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCallScreenId());
        }
        final int _tmp;
        _tmp = entity.isActive() ? 1 : 0;
        // Same 1/0 encoding as the default selection; getContactCallScreenSelection decodes it
        // back with != 0.
        statement.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfCallScreenUnlockedCategories = new EntityDeletionOrUpdateAdapter<CallScreenUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key alone, so a CallScreenUnlockedCategories built from just an id is
        // enough to delete the row.
        return "DELETE FROM `unlocked_categories` WHERE `unlockedCatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreenUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUnlockedCatId());
        }
      }
    };
    this.__deletionAdapterOfCallScreenFavorites = new EntityDeletionOrUpdateAdapter<CallScreenFavorites>(__db) {
      @Override
      public String createQuery() {
        // Deletes by callScreenId only; if no row matches, handle() deletes nothing and does not
        // fail.
        return "DELETE FROM `call_screen_favorite_table` WHERE `callScreenId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallScreenFavorites entity) {
        if (entity.getCallScreenId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCallScreenId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so CATEGORY_TABLE here names the same table as
        // `category_table` in the insertion SQL.
        final String _query = "DELETE FROM CATEGORY_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every category name row in all languages.
        final String _query = "DELETE FROM CATEGORY_NAMES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCallScreens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every call screen row; favourites and selections live in other tables and are
        // not touched by this statement.
        final String _query = "DELETE FROM CALL_SCREEN_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose LOCK_TYPE equals 3 change, and they become 2; rows with any other value
        // stay as they are. In SQLite == is the same comparison as =.
        final String _query = "UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllDefaultCallScreensAsInactive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isActive to 0 on every row without deleting any, so getDefaultCallScreenSelection
        // returns null until some row is written back with isActive true.
        final String _query = "UPDATE DEFAULT_CALL_SCREEN_SELECTION_TABLE SET isActive = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllCategories(final ArrayList<CallScreenCategory> listOfCategories,
      final Continuation<? super Unit> arg1) {
    // CoroutinesRoom.execute suspends the caller while the Callable runs on Room's background
    // executor, then resumes it with the Callable's return value or exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every inserted row back.
        __db.beginTransaction();
        try {
          // Iterates the list, rebinding the one compiled INSERT OR IGNORE per element;
          // conflicting rows are skipped, not reported. An empty list runs no insert and commits
          // an empty transaction.
          __insertionAdapterOfCallScreenCategory.insert(listOfCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful ran; it sits in finally so
          // the transaction is closed on both success and exception.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAllCategoryNames(final ArrayList<CallScreenCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> arg1) {
    // Same pattern as insertAllCategories: one transaction around the batch insert of name rows,
    // rolled back as a whole on failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallScreenCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAllCallScreens(final ArrayList<CallScreen> listOfCallScreens,
      final Continuation<? super Unit> arg1) {
    // Batch insert of call screens; conflicting rows are ignored as set by the adapter's INSERT OR
    // IGNORE.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallScreen.insert(listOfCallScreens);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertUnlockedCategory(final CallScreenUnlockedCategories unlockedCallScreenCategory,
      final Continuation<? super Unit> arg1) {
    // Unlocks one category; isCategoryLocked LiveData and category lists observing
    // unlocked_categories re-run after this commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallScreenUnlockedCategories.insert(unlockedCallScreenCategory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertFavorite(final CallScreenFavorites callScreenFavorites,
      final Continuation<? super Unit> arg1) {
    // Adds one favourite; LiveData from getFavorites and getAllCallScreensByCatId watch
    // call_screen_favorite_table and refresh after the commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallScreenFavorites.insert(callScreenFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertDefaultCallScreenSelection(
      final DefaultCallScreenSelection defaultCallScreenSelection,
      final Continuation<? super Unit> arg1) {
    // Writes one default selection; replacing on conflict lets the same call screen's isActive
    // flag be flipped by inserting it again.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDefaultCallScreenSelection.insert(defaultCallScreenSelection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertContactCallScreenSelection(
      final ContactCallScreenSelection contactCallScreenSelection,
      final Continuation<? super Unit> arg1) {
    // Writes one per-contact selection, replacing any conflicting row for that key.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactCallScreenSelection.insert(contactCallScreenSelection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteUnlockedCategory(
      final CallScreenUnlockedCategories unlockedCallScreenCategory,
      final Continuation<? super Unit> arg1) {
    // handle() binds the entity's key into the DELETE and runs it; deleting an id that is not
    // unlocked leaves the table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCallScreenUnlockedCategories.handle(unlockedCallScreenCategory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteFavorite(final CallScreenFavorites callScreenFavorites,
      final Continuation<? super Unit> arg1) {
    // Removes one favourite inside a transaction so observers see the change only after commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCallScreenFavorites.handle(callScreenFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Unlike the other writers this method is not suspend; it blocks the calling thread for the
   * duration of the delete.
   */
  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; it must be released in finally so later callers can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and inside finally, so the statement goes back even
      // if the delete throws.
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public void deleteAllCategoryNames() {
    // Blocking delete of all name rows, using the same acquire, transaction, release order as
    // deleteAllCategories.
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

  @Override
  public void deleteAllCallScreens() {
    // Blocking delete of all call screens, same structure as the other two bulk deletes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCallScreens.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCallScreens.release(_stmt);
    }
  }

  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> arg1) {
    // Writes the fixed SORTING_ORDER value -1000 to each category whose id is listed; categories
    // not listed keep their value.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size, so it cannot be a shared statement.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        // Appends one placeholder per id, for example three ids give "IN (?,?,?)"; an empty list
        // gives "IN ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiles the statement before the transaction starts; only the execution below is
        // wrapped.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind indices are 1-based and follow list order, so the first id fills the first
        // placeholder; a null element binds NULL, which matches no ID under IN.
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
          // Runs the UPDATE once for all listed ids; ids with no matching category are simply not
          // updated.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> arg1) {
    // Sets LOCK_TYPE 3 on the listed categories except those already present in
    // unlocked_categories.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Built per call like setCategoriesAsFeatured, since the IN list size varies.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The extra NOT IN filter skips unlocked categories: with ids [a, b] and b already
        // unlocked through insertUnlockedCategory, only a gets LOCK_TYPE 3.
        _stringBuilder.append(") AND ID NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES)");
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
    }, arg1);
  }

  @Override
  public Object setAllDefaultCallScreensAsInactive(final Continuation<? super Unit> arg0) {
    // Runs the shared UPDATE that clears every isActive flag; if it is followed by inserting a
    // selection with isActive true, that row is the only active one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the Callable so it is taken on the executor thread and released in the
        // same finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllDefaultCallScreensAsInactive.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAllDefaultCallScreensAsInactive.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> arg0) {
    // Runs the shared UPDATE that turns LOCK_TYPE 3 into 2; afterwards
    // getFirstCatIDForUnlockingOnVideo, which looks for lock_type 2, can find those categories.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed and released around one execution so concurrent callers do not share a
        // half-used statement.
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
    }, arg0);
  }

  @Override
  public LiveData<List<CallScreenFullData>> getFavorites() {
    // Implicit join: a call screen appears once per matching favourite row, filtered by id =
    // callScreenId, ordered by sorting_order, lowest first.
    final String _sql = "SELECT * FROM CALL_SCREEN_TABLE, CALL_SCREEN_FAVORITE_TABLE WHERE id = callScreenId ORDER BY SORTING_ORDER ASC";
    // The query has no arguments, so the pooled statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names register invalidation observers, and the flag asks Room to run the Callable
    // in a transaction; any commit touching these tables re-runs call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"call_screen_favorite_table",
      "CALL_SCREEN_TABLE","CALL_SCREEN_FAVORITE_TABLE"}, true, new Callable<List<CallScreenFullData>>() {
      // The same bound statement is re-executed on each invalidation, so it is only returned to
      // the pool when this Callable object is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CallScreenFullData> call() throws Exception {
        // The main query and the favourites lookup in fetchFavoritesRelationship run in one
        // transaction so both read the same state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Columns are found by name; if one is missing from the result, getColumnIndexOrThrow
            // throws instead of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfFrameMaskUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_mask_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final int _cursorIndexOfAcceptIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_icon_url");
            final int _cursorIndexOfDeclineIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "decline_icon_url");
            final int _cursorIndexOfFrameIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_icon_url");
            final int _cursorIndexOfFramePreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_preview_url");
            final int _cursorIndexOfFakeCallName = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_call_name");
            final int _cursorIndexOfFakePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_phone_number");
            // Maps each call screen id to its favourite row; values start as null and are filled
            // by fetchFavoritesRelationship.
            final ArrayMap<String, CallScreenFavorites> _collectionCallScreenFavorites = new ArrayMap<String, CallScreenFavorites>();
            // First pass only gathers ids; duplicate ids collapse into one map key, so each id is
            // looked up once.
            while (_cursor.moveToNext()) {
              _collectionCallScreenFavorites.put(_cursor.getString(_cursorIndexOfId), null);
            }
            // Rewinds to before the first row so the second pass below starts again at row 0.
            _cursor.moveToPosition(-1);
            // Runs one extra query for all gathered ids and stores found rows into the map; ids
            // without a favourite row keep null.
            CallScreenDAO_Impl.this.fetchFavoritesRelationship(_collectionCallScreenFavorites);
            // Capacity equals the row count since one CallScreenFullData is produced per cursor
            // row.
            final List<CallScreenFullData> _result = new ArrayList<CallScreenFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CallScreen _tmp;
              // When every column of the row is NULL, the embedded CallScreen is null rather than
              // an object full of nulls.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfFrameMaskUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder) && _cursor.isNull(_cursorIndexOfAcceptIconUrl) && _cursor.isNull(_cursorIndexOfDeclineIconUrl) && _cursor.isNull(_cursorIndexOfFrameIconUrl) && _cursor.isNull(_cursorIndexOfFramePreviewUrl) && _cursor.isNull(_cursorIndexOfFakeCallName) && _cursor.isNull(_cursorIndexOfFakePhoneNumber)) {
                _tmp = null;
              }
              else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                }
                else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                }
                else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                }
                else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPreview_image_url;
                if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
                  _tmpPreview_image_url = null;
                }
                else {
                  _tmpPreview_image_url = _cursor.getString(_cursorIndexOfPreviewImageUrl);
                }
                final String _tmpVideo_url;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                  _tmpVideo_url = null;
                }
                else {
                  _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpFrame_mask_url;
                if (_cursor.isNull(_cursorIndexOfFrameMaskUrl)) {
                  _tmpFrame_mask_url = null;
                }
                else {
                  _tmpFrame_mask_url = _cursor.getString(_cursorIndexOfFrameMaskUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                }
                else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                }
                else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                }
                else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                }
                else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                // sorting_order is read with getInt and no null branch, matching the int field on
                // CallScreen.
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                final String _tmpAccept_icon_url;
                if (_cursor.isNull(_cursorIndexOfAcceptIconUrl)) {
                  _tmpAccept_icon_url = null;
                }
                else {
                  _tmpAccept_icon_url = _cursor.getString(_cursorIndexOfAcceptIconUrl);
                }
                final String _tmpDecline_icon_url;
                if (_cursor.isNull(_cursorIndexOfDeclineIconUrl)) {
                  _tmpDecline_icon_url = null;
                }
                else {
                  _tmpDecline_icon_url = _cursor.getString(_cursorIndexOfDeclineIconUrl);
                }
                final String _tmpFrame_icon_url;
                if (_cursor.isNull(_cursorIndexOfFrameIconUrl)) {
                  _tmpFrame_icon_url = null;
                }
                else {
                  _tmpFrame_icon_url = _cursor.getString(_cursorIndexOfFrameIconUrl);
                }
                final String _tmpFrame_preview_url;
                if (_cursor.isNull(_cursorIndexOfFramePreviewUrl)) {
                  _tmpFrame_preview_url = null;
                }
                else {
                  _tmpFrame_preview_url = _cursor.getString(_cursorIndexOfFramePreviewUrl);
                }
                final String _tmpFake_call_name;
                if (_cursor.isNull(_cursorIndexOfFakeCallName)) {
                  _tmpFake_call_name = null;
                }
                else {
                  _tmpFake_call_name = _cursor.getString(_cursorIndexOfFakeCallName);
                }
                final String _tmpFake_phone_number;
                if (_cursor.isNull(_cursorIndexOfFakePhoneNumber)) {
                  _tmpFake_phone_number = null;
                }
                else {
                  _tmpFake_phone_number = _cursor.getString(_cursorIndexOfFakePhoneNumber);
                }
                // Constructor arguments follow the table's column order; a change in CallScreen's
                // constructor must be mirrored in all three readers in this class.
                _tmp = new CallScreen(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpFrame_mask_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order,_tmpAccept_icon_url,_tmpDecline_icon_url,_tmpFrame_icon_url,_tmpFrame_preview_url,_tmpFake_call_name,_tmpFake_phone_number);
              }
              // Null here means the call screen has no favourite row.
              final CallScreenFavorites _tmpCallScreenFavorites = _collectionCallScreenFavorites.get(_cursor.getString(_cursorIndexOfId));
              // Pairs the call screen with its favourite state; the pair is what the UI layer
              // receives.
              final CallScreenFullData _item = new CallScreenFullData(_tmp,_tmpCallScreenFavorites);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so endTransaction commits rather than
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends; the pooled statement is not
            // released here because the LiveData reuses it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<CallScreenFullData>> getAllCallScreensByCatId(String catID) {
    // SQLite column names are case-insensitive, so categoryId matches the categoryID column; a
    // null catID binds NULL, and = NULL matches no row, giving an empty list.
    final String _sql = "SELECT * FROM CALL_SCREEN_TABLE WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (catID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catID);
    }
    // call_screen_favorite_table is watched as well because each row carries favourite state, so
    // adding or removing a favourite re-emits this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"call_screen_favorite_table",
      "CALL_SCREEN_TABLE"}, true, new Callable<List<CallScreenFullData>>() {
      // Same lifetime rule as in getFavorites: the bound query is kept for re-runs and freed only
      // when the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CallScreenFullData> call() throws Exception {
        // Transaction keeps the category query and the favourites lookup consistent with each
        // other.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfFrameMaskUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_mask_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final int _cursorIndexOfAcceptIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_icon_url");
            final int _cursorIndexOfDeclineIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "decline_icon_url");
            final int _cursorIndexOfFrameIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_icon_url");
            final int _cursorIndexOfFramePreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_preview_url");
            final int _cursorIndexOfFakeCallName = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_call_name");
            final int _cursorIndexOfFakePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_phone_number");
            // Keyed by call screen id, filled by the favourites helper after the first pass.
            final ArrayMap<String, CallScreenFavorites> _collectionCallScreenFavorites = new ArrayMap<String, CallScreenFavorites>();
            while (_cursor.moveToNext()) {
              _collectionCallScreenFavorites.put(_cursor.getString(_cursorIndexOfId), null);
            }
            // Rewind before the second pass that builds results.
            _cursor.moveToPosition(-1);
            CallScreenDAO_Impl.this.fetchFavoritesRelationship(_collectionCallScreenFavorites);
            final List<CallScreenFullData> _result = new ArrayList<CallScreenFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CallScreen _tmp;
              // An all-NULL row yields a null CallScreen, the same rule as in getFavorites.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfFrameMaskUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder) && _cursor.isNull(_cursorIndexOfAcceptIconUrl) && _cursor.isNull(_cursorIndexOfDeclineIconUrl) && _cursor.isNull(_cursorIndexOfFrameIconUrl) && _cursor.isNull(_cursorIndexOfFramePreviewUrl) && _cursor.isNull(_cursorIndexOfFakeCallName) && _cursor.isNull(_cursorIndexOfFakePhoneNumber)) {
                _tmp = null;
              }
              else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                }
                else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                }
                else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                }
                else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPreview_image_url;
                if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
                  _tmpPreview_image_url = null;
                }
                else {
                  _tmpPreview_image_url = _cursor.getString(_cursorIndexOfPreviewImageUrl);
                }
                final String _tmpVideo_url;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                  _tmpVideo_url = null;
                }
                else {
                  _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpFrame_mask_url;
                if (_cursor.isNull(_cursorIndexOfFrameMaskUrl)) {
                  _tmpFrame_mask_url = null;
                }
                else {
                  _tmpFrame_mask_url = _cursor.getString(_cursorIndexOfFrameMaskUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                }
                else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                }
                else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                }
                else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                }
                else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                final String _tmpAccept_icon_url;
                if (_cursor.isNull(_cursorIndexOfAcceptIconUrl)) {
                  _tmpAccept_icon_url = null;
                }
                else {
                  _tmpAccept_icon_url = _cursor.getString(_cursorIndexOfAcceptIconUrl);
                }
                final String _tmpDecline_icon_url;
                if (_cursor.isNull(_cursorIndexOfDeclineIconUrl)) {
                  _tmpDecline_icon_url = null;
                }
                else {
                  _tmpDecline_icon_url = _cursor.getString(_cursorIndexOfDeclineIconUrl);
                }
                final String _tmpFrame_icon_url;
                if (_cursor.isNull(_cursorIndexOfFrameIconUrl)) {
                  _tmpFrame_icon_url = null;
                }
                else {
                  _tmpFrame_icon_url = _cursor.getString(_cursorIndexOfFrameIconUrl);
                }
                final String _tmpFrame_preview_url;
                if (_cursor.isNull(_cursorIndexOfFramePreviewUrl)) {
                  _tmpFrame_preview_url = null;
                }
                else {
                  _tmpFrame_preview_url = _cursor.getString(_cursorIndexOfFramePreviewUrl);
                }
                final String _tmpFake_call_name;
                if (_cursor.isNull(_cursorIndexOfFakeCallName)) {
                  _tmpFake_call_name = null;
                }
                else {
                  _tmpFake_call_name = _cursor.getString(_cursorIndexOfFakeCallName);
                }
                final String _tmpFake_phone_number;
                if (_cursor.isNull(_cursorIndexOfFakePhoneNumber)) {
                  _tmpFake_phone_number = null;
                }
                else {
                  _tmpFake_phone_number = _cursor.getString(_cursorIndexOfFakePhoneNumber);
                }
                // Same 17-argument constructor order as in the other CallScreen readers.
                _tmp = new CallScreen(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpFrame_mask_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order,_tmpAccept_icon_url,_tmpDecline_icon_url,_tmpFrame_icon_url,_tmpFrame_preview_url,_tmpFake_call_name,_tmpFake_phone_number);
              }
              // Null when this call screen is not a favourite.
              final CallScreenFavorites _tmpCallScreenFavorites = _collectionCallScreenFavorites.get(_cursor.getString(_cursorIndexOfId));
              final CallScreenFullData _item = new CallScreenFullData(_tmp,_tmpCallScreenFavorites);
              _result.add(_item);
            }
            // Commits the read transaction; the list is returned to the LiveData, which delivers
            // it to observers.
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

  @Override
  public Object getContactCallScreenSelection(final String contactID,
      final Continuation<? super ContactCallScreenSelection> arg1) {
    // LIKE treats % and _ inside contactID as wildcards and, in SQLite, compares ASCII letters
    // case-insensitively, so more than one row can match; only the first is returned.
    final String _sql = "SELECT * FROM CONTACT_CALL_SCREEN_SELECTION_TABLE  where contactId LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (contactID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, contactID);
    }
    // The signal lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The Callable also opens its own transaction, so the read runs inside one transaction
    // throughout.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ContactCallScreenSelection>() {
      @Override
      public ContactCallScreenSelection call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfCallScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "callScreenId");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final ContactCallScreenSelection _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
              final String _tmpContactId;
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              }
              else {
                _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
              }
              final String _tmpCallScreenId;
              if (_cursor.isNull(_cursorIndexOfCallScreenId)) {
                _tmpCallScreenId = null;
              }
              else {
                _tmpCallScreenId = _cursor.getString(_cursorIndexOfCallScreenId);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Stored 1 or 0 becomes true or false; any non-zero value counts as true.
              _tmpIsActive = _tmp != 0;
              _result = new ContactCallScreenSelection(_tmpContactId,_tmpCallScreenId,_tmpIsActive);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // A one-shot query, so the pooled statement is released right after its single use, in
            // finally so it happens on exceptions too.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public LiveData<String> getCategoryNameInEnglish(String catNameId) {
    // Language is fixed to 'en' in the SQL; only catNameId is bound.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (catNameId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catNameId);
    }
    // Only CATEGORY_NAMES is observed, so the name refreshes after inserts or deletes of name
    // rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_NAMES"}, true, new Callable<String>() {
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
            // Reads column 0 since the query selects catName alone; no row or a NULL catName both
            // give a null value.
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
    });
  }

  @Override
  public LiveData<List<CallScreenCategoryFullData>> getAllCategories(String languageIsoWithFallback) {
    // The subquery picks the language of the highest-ID name row among rows in the requested
    // language or 'en'. Example: 'en' rows up to ID 40 and 'de' rows with IDs 41 to 60 give 'de';
    // with no 'de' rows it gives 'en'. GROUP BY then keeps one row per catNameId.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null language binds NULL; IN (NULL, 'en') can only be true for 'en', so the query falls
    // back to English rows.
    if (languageIsoWithFallback == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, languageIsoWithFallback);
    }
    // Watches the three tables the result is built from, so unlocking a category, changing a
    // category row or adding names each re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unlocked_categories",
      "category_table","CATEGORY_NAMES"}, true, new Callable<List<CallScreenCategoryFullData>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CallScreenCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction requested above and opened here, so the names query and
          // both relation queries see one state.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Category name rows are linked through catNameId: this map looks it up as
            // unlockedCatId in unlocked_categories.
            final ArrayMap<String, CallScreenUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
            // The same catNameId is used as the id of category_table, so category_table.id and
            // category_names.catNameId must hold the same values for a name to find its category.
            final ArrayMap<String, CallScreenCategory> _collectionCategoryTable = new ArrayMap<String, CallScreenCategory>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
              }
              // Rows with a NULL catNameId have nothing to match, so they are left out of both
              // lookup maps.
              if (_tmpKey != null) {
                _collectionUnlockedCategories.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategoryTable.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
            }
            // Rewind so the result pass below reads the rows from the start again.
            _cursor.moveToPosition(-1);
            // Unlocked lookup first, then category rows; the two helpers are independent, so the
            // order between them does not affect the result.
            CallScreenDAO_Impl.this.fetchUnlockedCategoriesRelationship(_collectionUnlockedCategories);
            CallScreenDAO_Impl.this.fetchCategoryRelationship(_collectionCategoryTable);
            // One result per name row returned by the grouped query.
            final List<CallScreenCategoryFullData> _result = new ArrayList<CallScreenCategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CallScreenCategoryFullData.CallScreenCategoryWithName _item;
              // An all-NULL row gives a null CallScreenCategoryWithName, which is still added to
              // the list wrapped in CallScreenCategoryFullData.
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _item = null;
              }
              else {
                final CallScreenCategoryName _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCategory = null;
                }
                else {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  }
                  else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  }
                  else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  }
                  else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  // The name entity is built from three columns; id is applied afterwards through
                  // setId.
                  _tmpCategory = new CallScreenCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  }
                  else {
                    // id is read as an Integer so a NULL column stays null rather than becoming a
                    // number.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategory.setId(_tmpId);
                }
                final CallScreenCategory _tmpCatTable;
                // Null when catNameId is NULL or when category_table has no row with that id.
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCatTable = _collectionCategoryTable.get(_cursor.getString(_cursorIndexOfCatNameId));
                }
                else {
                  _tmpCatTable = null;
                }
                _item = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCategory,_tmpCatTable);
              }
              final CallScreenUnlockedCategories _tmpUnlockedCategory;
              // Non-null only when the category appears in unlocked_categories; this is how
              // callers can tell unlocked categories apart.
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpUnlockedCategory = _collectionUnlockedCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              }
              else {
                _tmpUnlockedCategory = null;
              }
              // Joins the named category with its unlocked state into the element type of the
              // list.
              final CallScreenCategoryFullData _item_1 = new CallScreenCategoryFullData(_item,_tmpUnlockedCategory);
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
    });
  }

  @Override
  public Object getDefaultCallScreenSelection(
      final Continuation<? super DefaultCallScreenSelection> arg0) {
    // LIMIT 1 returns a single row even if several rows have isActive = 1;
    // setAllDefaultCallScreensAsInactive is what clears the others.
    final String _sql = "SELECT * FROM DEFAULT_CALL_SCREEN_SELECTION_TABLE  where isActive == 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DefaultCallScreenSelection>() {
      @Override
      public DefaultCallScreenSelection call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfCallScreenID = CursorUtil.getColumnIndexOrThrow(_cursor, "callScreenID");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final DefaultCallScreenSelection _result;
            if (_cursor.moveToFirst()) {
              final String _tmpCallScreenID;
              if (_cursor.isNull(_cursorIndexOfCallScreenID)) {
                _tmpCallScreenID = null;
              }
              else {
                _tmpCallScreenID = _cursor.getString(_cursorIndexOfCallScreenID);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              // Decodes the stored flag; given the WHERE clause it reads 1 here.
              _tmpIsActive = _tmp != 0;
              _result = new DefaultCallScreenSelection(_tmpCallScreenID,_tmpIsActive);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // One-shot query, so the pooled statement is released after this single execution.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg0);
  }

  @Override
  public Object getFirstCatIDForUnlockingOnVideo(final Continuation<? super String> arg0) {
    // Has no ORDER BY, so when several categories have lock_type 2, which one comes back is left
    // to SQLite's scan order.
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
            if (_cursor.moveToFirst()) {
              // Column 0 is the only selected column, id; a NULL id and an empty result both
              // return null.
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
    }, arg0);
  }

  @Override
  public Object getCategoryById(String catID, String languageIsoWithFallback,
      Continuation<? super CallScreenCategoryFullData> arg2) {
    // ORDER BY ID DESC LIMIT 1 picks the newer name row: with an 'en' row of ID 5 and a 'de' row
    // of ID 12 for the same catNameId, asking for 'de' returns the 'de' row; if no 'de' row
    // exists, the 'en' one.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    // Two arguments: catNameId first, then the language, matching the placeholder order in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (catID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catID);
    }
    if (languageIsoWithFallback == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, languageIsoWithFallback);
    }
    // Cancellation of the suspend call is passed on to the query through this signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CallScreenCategoryFullData>() {
      @Override
      public CallScreenCategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          // The helper queries below need the same transaction as this query so the category found
          // and its relations match.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, CallScreenUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
            final ArrayMap<String, CallScreenCategory> _collectionCategoryTable = new ArrayMap<String, CallScreenCategory>();
            // At most one row is returned, so each map gets at most one key.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey != null) {
                _collectionUnlockedCategories.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategoryTable.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
            }
            // Rewind, then moveToFirst below reads that single row.
            _cursor.moveToPosition(-1);
            CallScreenDAO_Impl.this.fetchUnlockedCategoriesRelationship(_collectionUnlockedCategories);
            CallScreenDAO_Impl.this.fetchCategoryRelationship(_collectionCategoryTable);
            final CallScreenCategoryFullData _result;
            // No row means no name matched the id in either language, and the method returns null.
            if (_cursor.moveToFirst()) {
              final CallScreenCategoryFullData.CallScreenCategoryWithName _item;
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _item = null;
              }
              else {
                final CallScreenCategoryName _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCategory = null;
                }
                else {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  }
                  else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  }
                  else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  }
                  else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategory = new CallScreenCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  }
                  else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategory.setId(_tmpId);
                }
                final CallScreenCategory _tmpCatTable;
                // Category row looked up by the name's catNameId; null when category_table lacks
                // it.
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCatTable = _collectionCategoryTable.get(_cursor.getString(_cursorIndexOfCatNameId));
                }
                else {
                  _tmpCatTable = null;
                }
                _item = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCategory,_tmpCatTable);
              }
              final CallScreenUnlockedCategories _tmpUnlockedCategory;
              // Null unless the category is in unlocked_categories.
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpUnlockedCategory = _collectionUnlockedCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              }
              else {
                _tmpUnlockedCategory = null;
              }
              _result = new CallScreenCategoryFullData(_item,_tmpUnlockedCategory);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released in finally because this statement is used exactly once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  @Override
  public LiveData<Integer> getCategoryLockType(String catID) {
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (catID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catID);
    }
    // The false flag runs this single query without a transaction; only CATEGORY_TABLE is watched,
    // so updates from setCategoriesAsPremium or setPremiumCatsCatsAsRewarded re-emit it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE"}, false, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        // No transaction is opened here, unlike the multi-query readers, because only one query
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Boxed Integer, so callers must handle null for a missing category.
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
    });
  }

  @Override
  public LiveData<Boolean> isCategoryLocked(String catID) {
    // EXISTS yields 1 or 0, so a result row is always present; a null catID binds NULL, which
    // matches no row and gives 0, so false.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (catID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catID);
    }
    // Watching UNLOCKED_CATEGORIES makes the value change as soon as insertUnlockedCategory or
    // deleteUnlockedCategory commits.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UNLOCKED_CATEGORIES"}, false, new Callable<Boolean>() {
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
            if (_tmp != null) {
              // 1 becomes true and 0 becomes false; the null branches are not reached for an
              // EXISTS query.
              _result = _tmp != 0;
            } else {
              _result = null;
            }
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

  @Override
  public Object getMPCategories(String languageIsoWithFallback,
      Continuation<? super List<CallScreenCategoryFullData>> arg2) {
    // Same language choice as getAllCategories: the language of the highest-ID row among the
    // requested language and 'en', one row per catNameId.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (languageIsoWithFallback == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, languageIsoWithFallback);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CallScreenCategoryFullData>>() {
      @Override
      public List<CallScreenCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Inside the transaction so the category and unlocked lookups match this result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, CallScreenUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
            final ArrayMap<String, CallScreenCategory> _collectionCategoryTable = new ArrayMap<String, CallScreenCategory>();
            // Collects non-null catNameId values as keys for both relation maps.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey != null) {
                _collectionUnlockedCategories.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategoryTable.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
            }
            // Rewind before building results from the same rows.
            _cursor.moveToPosition(-1);
            // Fills unlocked state, then category rows, for every collected key.
            CallScreenDAO_Impl.this.fetchUnlockedCategoriesRelationship(_collectionUnlockedCategories);
            CallScreenDAO_Impl.this.fetchCategoryRelationship(_collectionCategoryTable);
            final List<CallScreenCategoryFullData> _result = new ArrayList<CallScreenCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CallScreenCategoryFullData.CallScreenCategoryWithName _item;
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _item = null;
              } else {
                final CallScreenCategoryName _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCategory = null;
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
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategory = new CallScreenCategoryName(_tmpLanguage, _tmpCatNameId, _tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategory.setId(_tmpId);
                }
                final CallScreenCategory _tmpCatTable;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCatTable = _collectionCategoryTable.get(_cursor.getString(_cursorIndexOfCatNameId));
                } else {
                  _tmpCatTable = null;
                }
                _item = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCategory,_tmpCatTable);
              }
              final CallScreenUnlockedCategories _tmpUnlockedCategory;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                // Null when the category is not unlocked.
                _tmpUnlockedCategory = _collectionUnlockedCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              } else {
                _tmpUnlockedCategory = null;
              }
              final CallScreenCategoryFullData _item_1 = new CallScreenCategoryFullData(_item,_tmpUnlockedCategory);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after its single run since no LiveData will re-execute it.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  @Override
  public Object searchCategoryNames(String query, String languageIsoWithFallback,
      Continuation<? super List<CallScreenCategoryFullData>> arg2) {
    // '%' || ? || '%' builds a substring pattern: query "spo" becomes '%spo%'. A null query makes
    // the pattern NULL, so nothing matches; an empty query becomes '%%' and matches every non-null
    // name.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    // The search text fills the first placeholder and the language the second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    if (languageIsoWithFallback == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, languageIsoWithFallback);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CallScreenCategoryFullData>>() {
      @Override
      public List<CallScreenCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs in the transaction so matched names and their category and unlocked rows come
          // from one state.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, CallScreenUnlockedCategories> _collectionUnlockedCategories = new ArrayMap<String, CallScreenUnlockedCategories>();
            final ArrayMap<String, CallScreenCategory> _collectionCategoryTable = new ArrayMap<String, CallScreenCategory>();
            // Gathers the catNameId of every match as lookup keys.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey != null) {
                _collectionUnlockedCategories.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategoryTable.put(_cursor.getString(_cursorIndexOfCatNameId), null);
              }
            }
            // Rewind before assembling results.
            _cursor.moveToPosition(-1);
            // One query per relation table for all matched categories instead of one per row.
            CallScreenDAO_Impl.this.fetchUnlockedCategoriesRelationship(_collectionUnlockedCategories);
            CallScreenDAO_Impl.this.fetchCategoryRelationship(_collectionCategoryTable);
            final List<CallScreenCategoryFullData> _result = new ArrayList<CallScreenCategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CallScreenCategoryFullData.CallScreenCategoryWithName _item;
              if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                _item = null;
              } else {
                final CallScreenCategoryName _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                  _tmpCategory = null;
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
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategory = new CallScreenCategoryName(_tmpLanguage, _tmpCatNameId, _tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategory.setId(_tmpId);
                }
                final CallScreenCategory _tmpCatTable;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCatTable = _collectionCategoryTable.get(_cursor.getString(_cursorIndexOfCatNameId));
                } else {
                  _tmpCatTable = null;
                }
                _item = new CallScreenCategoryFullData.CallScreenCategoryWithName(_tmpCategory,_tmpCatTable);
              }
              final CallScreenUnlockedCategories _tmpUnlockedCategory;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                // Null when the matched category is not in unlocked_categories.
                _tmpUnlockedCategory = _collectionUnlockedCategories.get(_cursor.getString(_cursorIndexOfCatNameId));
              } else {
                _tmpUnlockedCategory = null;
              }
              final CallScreenCategoryFullData _item_1 = new CallScreenCategoryFullData(_item,_tmpUnlockedCategory);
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
    }, arg2);
  }

  @Override
  public Object searchCallScreens(String query,
      Continuation<? super List<CallScreenFullData>> arg1) {
    // Substring match on name, built the same way as in searchCategoryNames; a null query matches
    // nothing.
    final String _sql = "SELECT * FROM CALL_SCREEN_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CallScreenFullData>>() {
      @Override
      public List<CallScreenFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Transaction spans this query and the favourites lookup so the favourite flags match
          // the returned rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfFrameMaskUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_mask_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final int _cursorIndexOfAcceptIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_icon_url");
            final int _cursorIndexOfDeclineIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "decline_icon_url");
            final int _cursorIndexOfFrameIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_icon_url");
            final int _cursorIndexOfFramePreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_preview_url");
            final int _cursorIndexOfFakeCallName = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_call_name");
            final int _cursorIndexOfFakePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_phone_number");
            // Favourite lookup keyed by call screen id, filled after the first pass.
            final ArrayMap<String, CallScreenFavorites> _collectionCallScreenFavorites = new ArrayMap<String, CallScreenFavorites>();
            while (_cursor.moveToNext()) {
              _collectionCallScreenFavorites.put(_cursor.getString(_cursorIndexOfId), null);
            }
            // Rewind for the result-building pass.
            _cursor.moveToPosition(-1);
            CallScreenDAO_Impl.this.fetchFavoritesRelationship(_collectionCallScreenFavorites);
            final List<CallScreenFullData> _result = new ArrayList<CallScreenFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CallScreen _tmp;
              // All-NULL row yields a null CallScreen, as in the other readers.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreviewImageUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfFrameMaskUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder) && _cursor.isNull(_cursorIndexOfAcceptIconUrl) && _cursor.isNull(_cursorIndexOfDeclineIconUrl) && _cursor.isNull(_cursorIndexOfFrameIconUrl) && _cursor.isNull(_cursorIndexOfFramePreviewUrl) && _cursor.isNull(_cursorIndexOfFakeCallName) && _cursor.isNull(_cursorIndexOfFakePhoneNumber)) {
                _tmp = null;
              }
              else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                }
                else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                }
                else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                }
                else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPreview_image_url;
                if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
                  _tmpPreview_image_url = null;
                }
                else {
                  _tmpPreview_image_url = _cursor.getString(_cursorIndexOfPreviewImageUrl);
                }
                final String _tmpVideo_url;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                  _tmpVideo_url = null;
                }
                else {
                  _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpFrame_mask_url;
                if (_cursor.isNull(_cursorIndexOfFrameMaskUrl)) {
                  _tmpFrame_mask_url = null;
                }
                else {
                  _tmpFrame_mask_url = _cursor.getString(_cursorIndexOfFrameMaskUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                }
                else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                }
                else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                }
                else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                }
                else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                final String _tmpAccept_icon_url;
                if (_cursor.isNull(_cursorIndexOfAcceptIconUrl)) {
                  _tmpAccept_icon_url = null;
                }
                else {
                  _tmpAccept_icon_url = _cursor.getString(_cursorIndexOfAcceptIconUrl);
                }
                final String _tmpDecline_icon_url;
                if (_cursor.isNull(_cursorIndexOfDeclineIconUrl)) {
                  _tmpDecline_icon_url = null;
                }
                else {
                  _tmpDecline_icon_url = _cursor.getString(_cursorIndexOfDeclineIconUrl);
                }
                final String _tmpFrame_icon_url;
                if (_cursor.isNull(_cursorIndexOfFrameIconUrl)) {
                  _tmpFrame_icon_url = null;
                }
                else {
                  _tmpFrame_icon_url = _cursor.getString(_cursorIndexOfFrameIconUrl);
                }
                final String _tmpFrame_preview_url;
                if (_cursor.isNull(_cursorIndexOfFramePreviewUrl)) {
                  _tmpFrame_preview_url = null;
                }
                else {
                  _tmpFrame_preview_url = _cursor.getString(_cursorIndexOfFramePreviewUrl);
                }
                final String _tmpFake_call_name;
                if (_cursor.isNull(_cursorIndexOfFakeCallName)) {
                  _tmpFake_call_name = null;
                }
                else {
                  _tmpFake_call_name = _cursor.getString(_cursorIndexOfFakeCallName);
                }
                final String _tmpFake_phone_number;
                if (_cursor.isNull(_cursorIndexOfFakePhoneNumber)) {
                  _tmpFake_phone_number = null;
                }
                else {
                  _tmpFake_phone_number = _cursor.getString(_cursorIndexOfFakePhoneNumber);
                }
                _tmp = new CallScreen(_tmpId,_tmpCategoryID,_tmpName,_tmpPreview_image_url,_tmpVideo_url,_tmpFrame_mask_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order,_tmpAccept_icon_url,_tmpDecline_icon_url,_tmpFrame_icon_url,_tmpFrame_preview_url,_tmpFake_call_name,_tmpFake_phone_number);
              }
              // Null means the call screen is not a favourite.
              final CallScreenFavorites _tmpCallScreenFavorites = _collectionCallScreenFavorites.get(_cursor.getString(_cursorIndexOfId));
              final CallScreenFullData _item = new CallScreenFullData(_tmp,_tmpCallScreenFavorites);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after use since this is a one-shot suspend query.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAllData(final ArrayList<CallScreenCategory> listOfCategories,
      final ArrayList<CallScreenCategoryName> listOfCategoryNames,
      final ArrayList<CallScreen> listOfCallScreens, final Continuation<? super Unit> arg3) {
    // withTransaction keeps every DAO call made inside the block on the transaction's connection
    // and commits only if the block completes without throwing.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return CallScreenDAO.DefaultImpls.insertAllData(CallScreenDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfCallScreens, p1);
      }
    }, arg3);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> arg0) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return CallScreenDAO.DefaultImpls.deleteAllData(CallScreenDAO_Impl.this, p1);
      }
    }, arg0);
  }

  /**
   * Replaces each key's null value in _map with a CallScreenFavorites when a favourite row with
   * that id exists; keys without one stay null. The map is changed in place, which is how results
   * reach the caller.
   */
  private void fetchFavoritesRelationship(final ArrayMap<String, CallScreenFavorites> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and no SQL with an empty IN list is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 bind arguments.
    if(_map.size() > 999) {
      // Each batch is a fresh map of up to 999 keys, within SQLite's default limit of 999 bound
      // parameters per statement.
      ArrayMap<String, CallScreenFavorites> _tmpInnerMap = new ArrayMap<String, CallScreenFavorites>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the map by index, so every key of _map lands in exactly one batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Example: 2500 keys give batches of 999, 999 and a final 502 handled after the loop.
        if (_tmpIndex == 999) {
          // The recursive call sees 999 keys or fewer, so it takes the single-query path below.
          fetchFavoritesRelationship(_tmpInnerMap);
          // Copies the batch's filled values back into the caller's map, overwriting the null
          // placeholders for those keys.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CallScreenFavorites>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder batch smaller than 999, or nothing when the key count is an exact
      // multiple.
      if (_tmpIndex > 0) {
        fetchFavoritesRelationship(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      // Return so the single query below is not also run with more placeholders than the limit.
      return;
    }
    // Selects only callScreenId, so the key column and the entity's only field are the same
    // column.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `callScreenId` FROM `call_screen_favorite_table` WHERE `callScreenId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, with no fixed arguments before them.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; a null key binds NULL, which matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This runs inside the caller's transaction; the helper opens none of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "callScreenId");
      // If the key column is missing from the result, nothing can be matched, so every value stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Index 0 because callScreenId is the single selected column.
      final int _cursorIndexOfCallScreenId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were asked for are filled.
        if (_map.containsKey(_tmpKey)) {
          final String _tmpCallScreenId;
          if (_cursor.isNull(_cursorIndexOfCallScreenId)) {
            _tmpCallScreenId = null;
          } else {
            _tmpCallScreenId = _cursor.getString(_cursorIndexOfCallScreenId);
          }
          final CallScreenFavorites _item_1 = new CallScreenFavorites(_tmpCallScreenId);
          // Replaces the null placeholder for this id with the fetched favourite.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each category id key of _map with its CallScreenCategory row from category_table; ids
   * without a row keep null. Used by every category reader through catNameId keys.
   */
  private void fetchCategoryRelationship(
      final ArrayMap<String, CallScreenCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no names were found, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 bind arguments.
    if(_map.size() > 999) {
      // Batches of at most 999 keys, merged back with putAll like the favourites helper.
      ArrayMap<String, CallScreenCategory> _tmpInnerMap = new ArrayMap<String, CallScreenCategory>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each recursive call has at most 999 keys and so runs one query.
          fetchCategoryRelationship(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CallScreenCategory>(999);
          _tmpIndex = 0;
        }
      }
      // Remainder batch; for 1000 keys the loop sends 999 and this sends 1.
      if (_tmpIndex > 0) {
        fetchCategoryRelationship(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects the six columns in a fixed order, which is why the column indexes below are the
    // constants 0 to 5.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_callscreens`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only key placeholders are bound, one per id.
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
      // The id column doubles as the key used to match rows back to map entries.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfCallscreens = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while(_cursor.moveToNext()) {
        // Rows with a NULL id cannot match any key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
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
            // lock_type and number_of_callscreens are read with getInt, as they were bound with
            // bindLong on insert.
            _tmpLock_type = _cursor.getInt(_cursorIndexOfLockType);
            final int _tmpNumber_of_callscreens;
            _tmpNumber_of_callscreens = _cursor.getInt(_cursorIndexOfNumberOfCallscreens);
            final String _tmpCategory_color;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategory_color = null;
            } else {
              _tmpCategory_color = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            final int _tmpSorting_order;
            _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
            // Built with the same six values in the order the insertion adapter binds them.
            final CallScreenCategory _item_1 = new CallScreenCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_callscreens,_tmpCategory_color,_tmpSorting_order);
            // Stores the row under its id, replacing the null placeholder set by the caller.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each category id key of _map with a CallScreenUnlockedCategories when
   * unlocked_categories holds that id; keys without a row stay null, which is how callers tell
   * locked from unlocked.
   */
  private void fetchUnlockedCategoriesRelationship(
      final ArrayMap<String, CallScreenUnlockedCategories> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 bind arguments.
    if(_map.size() > 999) {
      // Splits large key sets into batches of at most 999 and merges each batch's results back
      // into _map.
      ArrayMap<String, CallScreenUnlockedCategories> _tmpInnerMap = new ArrayMap<String, CallScreenUnlockedCategories>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Recursive call for a full batch; it reaches the single-query path because its size is
          // 999.
          fetchUnlockedCategoriesRelationship(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CallScreenUnlockedCategories>(999);
          _tmpIndex = 0;
        }
      }
      // Last partial batch, if any keys are left over.
      if (_tmpIndex > 0) {
        fetchUnlockedCategoriesRelationship(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects the single key column; a found id becomes the whole CallScreenUnlockedCategories
    // value.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `unlockedCatId` FROM `unlocked_categories` WHERE `unlockedCatId` IN (");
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
      // Missing key column means the results cannot be matched, so the method leaves all values
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The key column is the only selected column, at index 0.
      final int _cursorIndexOfUnlockedCatId = 0;
      while(_cursor.moveToNext()) {
        // NULL ids in the result are skipped since they cannot be map keys that were requested.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final String _tmpUnlockedCatId;
            if (_cursor.isNull(_cursorIndexOfUnlockedCatId)) {
              _tmpUnlockedCatId = null;
            } else {
              _tmpUnlockedCatId = _cursor.getString(_cursorIndexOfUnlockedCatId);
            }
            final CallScreenUnlockedCategories _item_1 = new CallScreenUnlockedCategories(_tmpUnlockedCatId);
            // Marks this category as unlocked in the caller's map.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: every column in this class maps directly to String, int, Integer or
   * boolean, so no type converter classes are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
