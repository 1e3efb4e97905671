/*
 * Stores and reads unit converter data through Room in four SQLite tables: categories,
 * per-language category names, units and per-language unit names. The bulk writers insert whole
 * lists with INSERT OR IGNORE, and each bulk deleter empties one table; every writer runs inside a
 * transaction started by CoroutinesRoom. insertAllData and deleteAllData run the interface's
 * default bodies inside a single withTransaction block. Most readers query a name table for rows
 * in the requested language or English, collect the category or unit ids those rows point at, load
 * the matching parent rows with batched IN queries, and pair each name row with its parent.
 * LiveData readers keep their bound statement so they can run again on every table change, while
 * suspend and blocking readers release the statement after one run.
 */
package com.landetor.core.database.unitconverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetor.core.database.unitconverter.entity.UnitConverterCategory;
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName;
import com.landetor.core.database.unitconverter.entity.UnitEntity;
import com.landetor.core.database.unitconverter.entity.UnitNameEntity;
import com.landetor.core.database.unitconverter.relations.UnitConverterCategoryFullData;
import com.landetor.core.database.unitconverter.relations.UnitConverterUnitFullData;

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

import android.database.Cursor;
import android.os.CancellationSignal;

/**
 * Implements UnitConverterCategoryDAO on top of one RoomDatabase. The constructor builds the four
 * insertion adapters and four delete statements once, and every call on this instance reuses them.
 */
@SuppressWarnings("unchecked")
public final class UnitConverterCategoryDAO_Impl implements UnitConverterCategoryDAO {
  /**
   * Database that every statement runs against. It also supplies the transaction calls and the
   * invalidation tracker that the LiveData readers depend on.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT for category_table rows. In the code shown, only insertAllCategories uses it
   * directly.
   */
  private final EntityInsertionAdapter<UnitConverterCategory> __insertionAdapterOfUnitConverterCategory;

  /**
   * Compiled INSERT for category_names rows. In the code shown, only insertAllCategoryNames uses
   * it directly.
   */
  private final EntityInsertionAdapter<UnitConverterCategoryName> __insertionAdapterOfUnitConverterCategoryName;

  /**
   * Compiled INSERT for units_table rows. In the code shown, only insertAllUnits uses it directly.
   */
  private final EntityInsertionAdapter<UnitEntity> __insertionAdapterOfUnitEntity;

  /**
   * Compiled INSERT for unit_names_table rows. In the code shown, only insertAllUnitNames uses it
   * directly.
   */
  private final EntityInsertionAdapter<UnitNameEntity> __insertionAdapterOfUnitNameEntity;

  /**
   * Holds a DELETE that is shared across calls. acquire lends the compiled statement and release
   * returns it, so every delete method pairs the two inside try/finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  /**
   * Shared DELETE that empties the category names table. It follows the same acquire/release rule
   * as the field above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  /**
   * Shared DELETE that empties the units table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnits;

  /**
   * Shared DELETE that empties the unit names table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnitNames;

  public UnitConverterCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in this INSERT must stay in the same order as the bind indexes 1 to 5 below.
    // OR IGNORE means a row whose key already exists is skipped and the stored row is kept, not
    // replaced.
    this.__insertionAdapterOfUnitConverterCategory = new EntityInsertionAdapter<UnitConverterCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`number_of_units`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitConverterCategory value) {
        // A null id is bound as SQL NULL on its own branch, because bindString rejects a null
        // value. Every other nullable string below follows the same pattern.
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
        // number_of_units is a primitive int, so it is bound as a long with no null branch. The
        // same holds for sorting_order at index 5.
        stmt.bindLong(3, value.getNumber_of_units());
        if (value.getCategory_color() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_color());
        }
        stmt.bindLong(5, value.getSorting_order());
      }
    };
    // Writes localized category names. The bind order is language, catId, catName, then the
    // nullable Integer id as the fourth placeholder.
    this.__insertionAdapterOfUnitConverterCategoryName = new EntityInsertionAdapter<UnitConverterCategoryName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitConverterCategoryName value) {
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
        // catName may be null. It is then stored as NULL, and the readers turn it back into a null
        // name string.
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        // A null id is stored as NULL. A set id is bound through bindLong, which widens the
        // Integer to a long.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Writes units. The primary_unit flag at index 4 is the only non-string, non-int column in
    // this table.
    this.__insertionAdapterOfUnitEntity = new EntityInsertionAdapter<UnitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `units_table` (`id`,`categoryID`,`unit_sign`,`primary_unit`,`sorting_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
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
        if (value.getUnit_sign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit_sign());
        }
        // SQLite has no boolean type, so primary_unit is stored as 1 for true and 0 for false. The
        // units relation loader reads it back with a != 0 test.
        final int _tmp;
        _tmp = value.getPrimary_unit() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // sorting_order is a primitive int and needs no null branch.
        stmt.bindLong(5, value.getSorting_order());
      }
    };
    // Writes localized unit names. catId is stored with each name, which lets getAllUnitsByCatId
    // filter names by category without joining units_table.
    this.__insertionAdapterOfUnitNameEntity = new EntityInsertionAdapter<UnitNameEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `unit_names_table` (`language`,`unit_id`,`unit_name`,`catId`,`name_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitNameEntity value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnit_id());
        }
        if (value.getUnit_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit_name());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatId());
        }
        // name_id is a nullable Integer. It is bound last and widened to a long when it is
        // present.
        if (value.getName_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getName_id());
        }
      }
    };
    // Empties category_table. The statement has no bound arguments, so the shared instance can be
    // reused on every call without clearing bindings.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_TABLE";
        return _query;
      }
    };
    // Empties the category names table. Statements are separate per table so each one can be
    // acquired independently.
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_NAMES";
        return _query;
      }
    };
    // Empties the units table.
    this.__preparedStmtOfDeleteAllUnits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UNITS_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUnitNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition WHERE 1 is true for every row, so this statement removes all rows, just
        // like the other three deletes.
        final String _query = "DELETE  FROM UNIT_NAMES_TABLE where 1";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllCategories(final ArrayList<UnitConverterCategory> listOfCategories,
      Continuation<? super Unit> continuation) {
    // Runs on Room's coroutine executor with inTransaction set to true. The explicit transaction
    // inside means a failure partway through the list rolls back every row already written by this
    // call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes the same compiled statement once for each list element.
          // An empty list still opens a transaction and commits it with no changes.
          __insertionAdapterOfUnitConverterCategory.insert(listOfCategories);
          __db.setTransactionSuccessful();
          // The suspend signature expects the Kotlin Unit value as the callable's result.
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. If insert throws,
          // that call is skipped, and this finally rolls the transaction back before the exception
          // propagates.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllCategoryNames(final ArrayList<UnitConverterCategoryName> listOfCategoryNames,
      Continuation<? super Unit> continuation) {
    // Same transactional pattern as insertAllCategories, applied to category name rows. Duplicate
    // keys are skipped, not overwritten.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole name list is written inside the one transaction opened above.
          __insertionAdapterOfUnitConverterCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllUnits(final ArrayList<UnitEntity> listOfUnits,
      Continuation<? super Unit> continuation) {
    // Same pattern for unit rows. A failure rolls back every unit already inserted by this call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each UnitEntity's primary_unit flag is converted to 1 or 0 by the adapter's bind
          // method.
          __insertionAdapterOfUnitEntity.insert(listOfUnits);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllUnitNames(final ArrayList<UnitNameEntity> listOfUnits,
      Continuation<? super Unit> continuation) {
    // Same pattern for unit name rows. The parameter is named listOfUnits, but it carries
    // UnitNameEntity values.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts through the unit-name adapter, which binds five columns, name_id last.
          __insertionAdapterOfUnitNameEntity.insert(listOfUnits);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllData(final ArrayList<UnitConverterCategory> listOfCategories,
      final ArrayList<UnitConverterCategoryName> listOfCategoryNames, final ArrayList<UnitEntity> listOfUnits,
      final ArrayList<UnitNameEntity> listOfUnitNames, Continuation<? super Unit> continuation) {
    // Runs the interface's default insertAllData body inside one withTransaction block. Everything
    // that body does against this database therefore commits or rolls back as a single unit.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {
      @Override
      public Object invoke(Continuation __cont) {
        // Passes this DAO instance as the receiver the default body runs on. It also passes
        // __cont, the continuation supplied by withTransaction, so the body resumes inside that
        // transaction.
        return UnitConverterCategoryDAO.DefaultImpls.insertAllData(UnitConverterCategoryDAO_Impl.this,
            listOfCategories, listOfCategoryNames, listOfUnits, listOfUnitNames, __cont);
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCategories(Continuation<? super Unit> continuation) {
    // A delete runs on Room's executor, inside a transaction, with the shared statement borrowed
    // for the whole call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends.
        // Because the release sits in finally, a failing delete still returns the statement for
        // the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of removed rows, which is discarded here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction, so the statement is never handed to another
          // caller while this transaction is still open.
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCategoryNames(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release sequence, applied to the category names table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryNames.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategoryNames.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllUnits(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same sequence for the units table. Unit name rows are not touched by this method.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnits.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUnits.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllUnitNames(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same sequence for the unit names table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnitNames.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUnitNames.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllData(Continuation<? super Unit> continuation) {
    // Runs the default deleteAllData body in one transaction. If any step inside it throws, the
    // whole wipe is rolled back.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {
      @Override
      public Object invoke(Continuation __cont) {
        // Hands the default body this instance and the transaction-bound continuation, as
        // insertAllData does.
        return UnitConverterCategoryDAO.DefaultImpls.deleteAllData(UnitConverterCategoryDAO_Impl.this, __cont);
      }
    }, continuation);
  }

  @Override
  public LiveData<List<UnitConverterCategoryFullData>> getAllCategories(String lang) {
    // The subquery picks one language: among category name rows in lang or 'en', the row with the
    // highest ID decides. For example, with English rows at ids 1 to 10 and German rows at 11 to
    // 20, lang 'de' picks 'de', and with no German rows it picks 'en'. If the English rows held
    // the higher ids, 'en' would be chosen even though German names exist. The outer query then
    // returns that language's rows, one per catId. A null lang matches only 'en', because NULL
    // equals nothing inside IN.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    // Takes a pooled statement sized for one argument. It is bound once here and reused on every
    // refresh of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The LiveData re-runs the callable whenever category_table or CATEGORY_NAMES is invalidated.
    // The true flag makes each run execute inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_table","CATEGORY_NAMES"}, true, new Callable<List<UnitConverterCategoryFullData>>() {
      @Override
      public List<UnitConverterCategoryFullData> call() throws Exception {
        // The explicit transaction keeps the name query and the category lookup on the same
        // database state, so a write between them cannot pair a name with a changed category.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the result into memory when it does not fit in one
          // cursor window. That supports the two passes over the cursor below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Each column index is looked up by name once per run. The lookup throws if SELECT *
            // stops yielding a column with that name.
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Maps each catId seen in the result to its category. Every key starts as null; the
            // loader replaces the null with the matching category_table row, and keys without a
            // match stay null.
            final ArrayMap<String, UnitConverterCategory> _collectionLink = new ArrayMap<String, UnitConverterCategory>();
            // The first pass only collects keys. ArrayMap drops duplicates, so fifty name rows
            // that share ten catIds produce ten keys.
            while(_cursor.moveToNext()) {
              // A NULL catId is skipped, since it cannot match any category_table id.
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionLink.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // A single batched IN query fills the whole map, replacing what would otherwise be one
            // query per name row.
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_collectionLink);
            // The list is sized to the row count, because every row yields exactly one result
            // item.
            final ArrayList<UnitConverterCategoryFullData> _result = new ArrayList<UnitConverterCategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UnitConverterCategoryFullData _item;
              final UnitConverterCategoryName _tmpCategoryName;
              // A name object is built unless all four columns are NULL. In that case the item
              // carries a null name but may still carry a category.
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
                // id is not a constructor argument, so it is applied afterwards through setId.
                _tmpCategoryName = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  // getInt reads id as a 32-bit value before boxing. A NULL id stays null instead
                  // of becoming 0.
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpCategoryName.setId(_tmpId);
              }  else  {
                _tmpCategoryName = null;
              }
              final UnitConverterCategory _tmpUnitConverterCategory;
              // The parent lookup reuses the filled map. A row with a NULL catId, or with no
              // matching category_table row, gets a null category.
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpUnitConverterCategory = _collectionLink.get(_tmpKey_1);
              }  else  {
                _tmpUnitConverterCategory = null;
              }
              _item = new UnitConverterCategoryFullData(_tmpCategoryName,_tmpUnitConverterCategory);
              _result.add(_item);
            }
            // Marks the read-only transaction successful, so endTransaction commits it instead of
            // rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed after every run, but _statement is not, because it must stay
            // bound for the next refresh.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled statement only once the callable is garbage-collected, because the
      // LiveData may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UnitConverterUnitFullData>> getAllUnitsByCatId(String lang, String catId) {
    // Uses the same language pick as getAllCategories, but over UNIT_NAMES_TABLE ordered by
    // name_id. The language is chosen across the whole table, not only among catId's rows. The
    // outer query has no grouping, so it returns every unit name of that category in the chosen
    // language.
    final String _sql = "SELECT * FROM UNIT_NAMES_TABLE where catId = ? and language in (SELECT language from UNIT_NAMES_TABLE where language in(?, 'en')  ORDER BY name_id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // catId fills placeholder 1 and lang fills placeholder 2, matching their order in the SQL
    // rather than the order of the method's parameters.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Refreshes whenever units_table or UNIT_NAMES_TABLE changes, with each run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"units_table","UNIT_NAMES_TABLE"}, true, new Callable<List<UnitConverterUnitFullData>>() {
      @Override
      public List<UnitConverterUnitFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            // Maps each distinct unit_id to its units_table row. Every key starts as null until
            // the units relation loader fills it.
            final ArrayMap<String, UnitEntity> _collectionLink = new ArrayMap<String, UnitEntity>();
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUnitId);
              _collectionLink.put(_tmpKey, null);
            }
            // Rewinds the cursor so the name rows can be read again after the batch load.
            _cursor.moveToPosition(-1);
            __fetchRelationshipunitsTableAscomBraCoreDatabaseUnitconverterEntityUnitEntity(_collectionLink);
            final ArrayList<UnitConverterUnitFullData> _result = new ArrayList<UnitConverterUnitFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UnitConverterUnitFullData _item;
              final UnitNameEntity _tmpUnitNameEntity;
              // A name object is built unless all five columns are NULL; otherwise the item's name
              // is null.
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfUnitName) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfNameId))) {
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpUnit_id;
                if (_cursor.isNull(_cursorIndexOfUnitId)) {
                  _tmpUnit_id = null;
                } else {
                  _tmpUnit_id = _cursor.getString(_cursorIndexOfUnitId);
                }
                final String _tmpUnit_name;
                if (_cursor.isNull(_cursorIndexOfUnitName)) {
                  _tmpUnit_name = null;
                } else {
                  _tmpUnit_name = _cursor.getString(_cursorIndexOfUnitName);
                }
                final String _tmpCatId;
                if (_cursor.isNull(_cursorIndexOfCatId)) {
                  _tmpCatId = null;
                } else {
                  _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                }
                // name_id is not a constructor argument, so it is applied after construction
                // through setName_id.
                _tmpUnitNameEntity = new UnitNameEntity(_tmpLanguage,_tmpUnit_id,_tmpUnit_name,_tmpCatId);
                final Integer _tmpName_id;
                if (_cursor.isNull(_cursorIndexOfNameId)) {
                  _tmpName_id = null;
                } else {
                  // A stored name_id becomes an Integer. A NULL name_id stays null.
                  _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                }
                _tmpUnitNameEntity.setName_id(_tmpName_id);
              }  else  {
                _tmpUnitNameEntity = null;
              }
              // Pairs each name with the units_table row whose id equals its unit_id, or with null
              // when no such row exists.
              final UnitEntity _tmpUnitEntity;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUnitId);
              _tmpUnitEntity = _collectionLink.get(_tmpKey_1);
              _item = new UnitConverterUnitFullData(_tmpUnitNameEntity,_tmpUnitEntity);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoryById(String catId, String lang,
      Continuation<? super UnitConverterCategoryFullData> continuation) {
    // Returns at most one row: the catId's name in lang or 'en' with the highest ID. For example,
    // with an 'en' row at ID 3 and an 'fr' row at ID 40 for catId c1, lang 'fr' yields the 'fr'
    // row. With lang 'de' and no German row, the query falls back to the 'en' row.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the LiveData readers, this runs once and suspends until the result is ready.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UnitConverterCategoryFullData>() {
      @Override
      public UnitConverterCategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Even for a single row, the map and batch loader are used, which amounts to an IN
            // query with one key.
            final ArrayMap<String, UnitConverterCategory> _collectionLink = new ArrayMap<String, UnitConverterCategory>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionLink.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // Loads the category row for the catId found, if one exists.
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_collectionLink);
            final UnitConverterCategoryFullData _result;
            // moveToFirst returns false on an empty result, so no match produces null instead of
            // an exception.
            if(_cursor.moveToFirst()) {
              final UnitConverterCategoryName _tmpCategoryName;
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
                _tmpCategoryName = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpCategoryName.setId(_tmpId);
              }  else  {
                _tmpCategoryName = null;
              }
              final UnitConverterCategory _tmpUnitConverterCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                // The category comes from the batch lookup. It is null when category_table has no
                // row with this id.
                _tmpUnitConverterCategory = _collectionLink.get(_tmpKey_1);
              }  else  {
                _tmpUnitConverterCategory = null;
              }
              _result = new UnitConverterCategoryFullData(_tmpCategoryName,_tmpUnitConverterCategory);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // A suspend reader runs once, so the statement is released as soon as the cursor
            // closes.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<UnitConverterCategoryFullData> getSingleCategoryById(String catId, String lang) {
    // This query has no ORDER BY or LIMIT. Both the lang row and the 'en' row can match, and the
    // result is built from whichever row the cursor yields first.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Refreshes on changes to category_table or CATEGORY_NAMES, the two tables the result is built
    // from.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_table","CATEGORY_NAMES"}, true, new Callable<UnitConverterCategoryFullData>() {
      @Override
      public UnitConverterCategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, UnitConverterCategory> _collectionLink = new ArrayMap<String, UnitConverterCategory>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionLink.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // Every catId in the result is passed to the loader, although all matching rows share
            // the bound catId.
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_collectionLink);
            final UnitConverterCategoryFullData _result;
            // Only the first row becomes the result; any later rows are ignored. An empty result
            // emits null.
            if(_cursor.moveToFirst()) {
              final UnitConverterCategoryName _tmpCategoryName;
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
                _tmpCategoryName = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpCategoryName.setId(_tmpId);
              }  else  {
                _tmpCategoryName = null;
              }
              final UnitConverterCategory _tmpUnitConverterCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpUnitConverterCategory = _collectionLink.get(_tmpKey_1);
              }  else  {
                _tmpUnitConverterCategory = null;
              }
              _result = new UnitConverterCategoryFullData(_tmpCategoryName,_tmpUnitConverterCategory);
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
      protected void finalize() {
        // Releases the bound statement back to the pool when this callable is collected, as in the
        // other LiveData readers.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(String catId) {
    // Reads only the English row. A catId with no English name yields null.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Only CATEGORY_NAMES is watched, because category_table is never read here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_NAMES"}, true, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          // Passes false because the single-column result is read in one forward step and needs no
          // copy.
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if(_cursor.moveToFirst()) {
              // Column 0 is catName, the only selected column. A NULL name and a missing row both
              // produce null.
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getCategoryNameInEnglish(String catId) {
    // This is the blocking form of the query above and runs on the caller's thread. Room's own
    // checks reject main-thread calls unless the database allows them.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Rejects the call while a suspending withTransaction block is active, because this blocking
    // transaction must not be opened inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final String _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Reads only the first row. If several English rows share the catId, the rest are ignored.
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
        // Released in finally, because this statement serves a single run.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getMPCategories(String lang,
      Continuation<? super List<UnitConverterCategoryFullData>> continuation) {
    // Same SQL and language pick as getAllCategories. It returns one snapshot as a suspend result
    // instead of a refreshing LiveData.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Cancelling the caller's coroutine cancels this query through the signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UnitConverterCategoryFullData>>() {
      @Override
      public List<UnitConverterCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, UnitConverterCategory> _collectionLink = new ArrayMap<String, UnitConverterCategory>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionLink.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // One batched lookup fills the categories for every catId in the snapshot.
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_collectionLink);
            final ArrayList<UnitConverterCategoryFullData> _result = new ArrayList<UnitConverterCategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UnitConverterCategoryFullData _item;
              final UnitConverterCategoryName _tmpCategoryName;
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
                _tmpCategoryName = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpCategoryName.setId(_tmpId);
              }  else  {
                _tmpCategoryName = null;
              }
              final UnitConverterCategory _tmpUnitConverterCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpUnitConverterCategory = _collectionLink.get(_tmpKey_1);
              }  else  {
                _tmpUnitConverterCategory = null;
              }
              _item = new UnitConverterCategoryFullData(_tmpCategoryName,_tmpUnitConverterCategory);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released after the single run, together with the cursor.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object searchCategoryNames(String term, String lang,
      Continuation<? super List<UnitConverterCategoryFullData>> continuation) {
    // Matches catName containing term anywhere, in lang or 'en', then collapses the matches to one
    // row per catId, so a category named in both languages appears once. A null term makes the
    // LIKE pattern NULL, which matches no row. Because term is not escaped, any % or _ inside it
    // acts as a LIKE wildcard.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // term fills placeholder 1 and lang fills placeholder 2, in SQL order.
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UnitConverterCategoryFullData>>() {
      @Override
      public List<UnitConverterCategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Collects the distinct catIds among the matches so their categories can be loaded in
            // one batch.
            final ArrayMap<String, UnitConverterCategory> _collectionLink = new ArrayMap<String, UnitConverterCategory>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionLink.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_collectionLink);
            final ArrayList<UnitConverterCategoryFullData> _result = new ArrayList<UnitConverterCategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UnitConverterCategoryFullData _item;
              final UnitConverterCategoryName _tmpCategoryName;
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
                _tmpCategoryName = new UnitConverterCategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpCategoryName.setId(_tmpId);
              }  else  {
                _tmpCategoryName = null;
              }
              final UnitConverterCategory _tmpUnitConverterCategory;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _tmpUnitConverterCategory = _collectionLink.get(_tmpKey_1);
              }  else  {
                _tmpUnitConverterCategory = null;
              }
              // Each search hit is paired with its category, or with null when category_table has
              // no matching row.
              _item = new UnitConverterCategoryFullData(_tmpCategoryName,_tmpUnitConverterCategory);
              _result.add(_item);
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

  @Override
  public Object searchUnitNames(String term, String lang,
      Continuation<? super List<UnitConverterUnitFullData>> continuation) {
    // Same approach as searchCategoryNames, applied to unit_name and grouped by unit_id, so each
    // matching unit appears once even when it has names in both languages.
    final String _sql = "SELECT * FROM (SELECT * FROM UNIT_NAMES_TABLE WHERE unit_name LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY name_id DESC) GROUP BY unit_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UnitConverterUnitFullData>>() {
      @Override
      public List<UnitConverterUnitFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            // Maps each matched unit_id to its units_table row, filled by the units relation
            // loader.
            final ArrayMap<String, UnitEntity> _collectionLink = new ArrayMap<String, UnitEntity>();
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfUnitId);
              _collectionLink.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Loads the units for all matched names in one batch of at most 999 ids per query.
            __fetchRelationshipunitsTableAscomBraCoreDatabaseUnitconverterEntityUnitEntity(_collectionLink);
            final ArrayList<UnitConverterUnitFullData> _result = new ArrayList<UnitConverterUnitFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UnitConverterUnitFullData _item;
              final UnitNameEntity _tmpUnitNameEntity;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfUnitName) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfNameId))) {
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpUnit_id;
                if (_cursor.isNull(_cursorIndexOfUnitId)) {
                  _tmpUnit_id = null;
                } else {
                  _tmpUnit_id = _cursor.getString(_cursorIndexOfUnitId);
                }
                final String _tmpUnit_name;
                if (_cursor.isNull(_cursorIndexOfUnitName)) {
                  _tmpUnit_name = null;
                } else {
                  _tmpUnit_name = _cursor.getString(_cursorIndexOfUnitName);
                }
                final String _tmpCatId;
                if (_cursor.isNull(_cursorIndexOfCatId)) {
                  _tmpCatId = null;
                } else {
                  _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                }
                _tmpUnitNameEntity = new UnitNameEntity(_tmpLanguage,_tmpUnit_id,_tmpUnit_name,_tmpCatId);
                final Integer _tmpName_id;
                if (_cursor.isNull(_cursorIndexOfNameId)) {
                  _tmpName_id = null;
                } else {
                  _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                }
                _tmpUnitNameEntity.setName_id(_tmpName_id);
              }  else  {
                _tmpUnitNameEntity = null;
              }
              final UnitEntity _tmpUnitEntity;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUnitId);
              // Each hit gets the unit row found for its unit_id, or null if the units table has
              // none.
              _tmpUnitEntity = _collectionLink.get(_tmpKey_1);
              _item = new UnitConverterUnitFullData(_tmpUnitNameEntity,_tmpUnitEntity);
              _result.add(_item);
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
   * Fills _map, keyed by category_table id, with the matching rows; keys with no matching row stay
   * null. The callers own the map and read it after this returns. An empty map returns immediately
   * without running any query.
   */
  private void __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(
      final ArrayMap<String, UnitConverterCategory> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999.
    if (_map.size() > 999) {
      // Each batch is a fresh sub-map filled to 999 keys. A recursive call loads it through the
      // small-map path, and the results are copied back into _map. For example, 2500 keys run as
      // batches of 999, 999 and 502, for three queries.
      ArrayMap<String, UnitConverterCategory> _tmpInnerMap = new ArrayMap<String, UnitConverterCategory>(999);
      int _tmpIndexMapKey = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // keyAt walks the outer map by index, so the keys are taken in the map's own order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndexMapKey++;
        if (_tmpIndexMapKey == 999) {
          __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_tmpInnerMap);
          // putAll overwrites the outer map's null placeholders with the rows this batch found.
          // Keys the batch did not match stay null.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, UnitConverterCategory>(999);
          _tmpIndexMapKey = 0;
        }
      }
      // Loads any remaining keys when the key count is not a multiple of 999.
      if (_tmpIndexMapKey > 0) {
        __fetchRelationshipcategoryTableAscomBraCoreDatabaseUnitconverterEntityUnitConverterCategory(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Builds a single IN list with one ? per key; three keys give IN (?,?,?). The keys are then
    // bound in key-set order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`number_of_units`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The zero is the count of fixed arguments, since every argument here comes from the key set.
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
    // Passes false because the cursor is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemIdIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, no row can be matched, so the map keeps its nulls.
      if (_itemIdIndex == -1) {
        return;
      }
      // The explicit SELECT list fixes the column positions, so indexes 0 to 4 need no lookup by
      // name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfNumberOfUnits = 2;
      final int _cursorIndexOfCategoryColor = 3;
      final int _cursorIndexOfSortingOrder = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemIdIndex)) {
          final String _tmpKey = _cursor.getString(_itemIdIndex);
          // Only rows whose id was requested are stored, so _map gains values only for keys it
          // already had.
          if (_map.containsKey(_tmpKey)) {
            final UnitConverterCategory _item_1;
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
            final int _tmpNumber_of_units;
            // number_of_units and sorting_order are read as ints. A NULL stored in either column
            // is read as 0 rather than null.
            _tmpNumber_of_units = _cursor.getInt(_cursorIndexOfNumberOfUnits);
            final String _tmpCategory_color;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategory_color = null;
            } else {
              _tmpCategory_color = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            final int _tmpSorting_order;
            _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
            // Builds the category from all five selected columns and stores it under its own id.
            _item_1 = new UnitConverterCategory(_tmpId,_tmpImage_url,_tmpNumber_of_units,_tmpCategory_color,_tmpSorting_order);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and lookup as the category loader, for units_table rows keyed by unit id. It
   * serves getAllUnitsByCatId and searchUnitNames.
   */
  private void __fetchRelationshipunitsTableAscomBraCoreDatabaseUnitconverterEntityUnitEntity(
      final ArrayMap<String, UnitEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999.
    if (_map.size() > 999) {
      // Splits more than 999 unit ids into sub-maps of 999. For example, 1000 ids run as one batch
      // of 999 and a final batch of one.
      ArrayMap<String, UnitEntity> _tmpInnerMap = new ArrayMap<String, UnitEntity>(999);
      int _tmpIndexMapKey = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndexMapKey++;
        if (_tmpIndexMapKey == 999) {
          __fetchRelationshipunitsTableAscomBraCoreDatabaseUnitconverterEntityUnitEntity(_tmpInnerMap);
          // Copies each batch's loaded units back into the caller's map.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, UnitEntity>(999);
          _tmpIndexMapKey = 0;
        }
      }
      if (_tmpIndexMapKey > 0) {
        __fetchRelationshipunitsTableAscomBraCoreDatabaseUnitconverterEntityUnitEntity(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // One ? placeholder per unit id. The explicit column list fixes the column positions that are
    // used below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`categoryID`,`unit_sign`,`primary_unit`,`sorting_order` FROM `units_table` WHERE `id` IN (");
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
      final int _itemIdIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemIdIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCategoryID = 1;
      final int _cursorIndexOfUnitSign = 2;
      final int _cursorIndexOfPrimaryUnit = 3;
      final int _cursorIndexOfSortingOrder = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemIdIndex);
        // Only requested unit ids are turned into UnitEntity objects and written back into the
        // map.
        if (_map.containsKey(_tmpKey)) {
          final UnitEntity _item_1;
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
          final String _tmpUnit_sign;
          if (_cursor.isNull(_cursorIndexOfUnitSign)) {
            _tmpUnit_sign = null;
          } else {
            _tmpUnit_sign = _cursor.getString(_cursorIndexOfUnitSign);
          }
          final boolean _tmpPrimary_unit;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPrimaryUnit);
          // Any non-zero stored value reads back as true, which matches the 1 and 0 that the unit
          // insertion adapter writes.
          _tmpPrimary_unit = _tmp != 0;
          final int _tmpSorting_order;
          _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
          _item_1 = new UnitEntity(_tmpId,_tmpCategoryID,_tmpUnit_sign,_tmpPrimary_unit,_tmpSorting_order);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * directly to a String, int, Integer or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
