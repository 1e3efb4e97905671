/*
 * Implements CategoryDAO on one RoomDatabase held in __db. Writes use insertion and deletion
 * adapters and shared statements built once in the constructor. Reads build a RoomSQLiteQuery,
 * bind arguments and map cursor rows into Category, CategoryName and Ringtone objects. Suspending
 * methods pass a Callable to CoroutinesRoom.execute; observable reads wrap it in LiveData from the
 * invalidation tracker, which reruns it when a listed table changes. Reads that return
 * CategoryFullData or RingtoneFullData go over the cursor twice: they collect keys into an
 * ArrayMap, a private fetch method fills that map in batches of at most 999 keys, and the second
 * pass pairs each row with its map entry.
 */
package com.landetor.core.database.ringtones;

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

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetor.core.database.ringtones.entity.Category;
import com.landetor.core.database.ringtones.entity.CategoryLockState;
import com.landetor.core.database.ringtones.entity.CategoryName;
import com.landetor.core.database.ringtones.entity.PlayedRingtone;
import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.entity.RingtoneFavorites;
import com.landetor.core.database.ringtones.relations.CategoryFullData;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabaseKt;

import java.util.Set;
import androidx.collection.ArrayMap;

/**
 * Each instance wraps the database passed to its constructor. All adapters and shared statements
 * are built against that same database, so a call on any of them runs on the connection and
 * transaction state this DAO uses.
 */
public final class CategoryDAO_Impl implements CategoryDAO {
    /**
     * Every query, transaction and adapter in this class goes through this database. The static
     * accessor getDatabase hands it out unchanged.
     */
    private final RoomDatabase __db;

    /**
     * Reused by insertAllCategories. Each insert binds one Category after another into the same
     * INSERT OR IGNORE statement.
     */
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

    /**
     * Backs insertAllCategoryNames. Rows whose key already exists are skipped, not overwritten,
     * because the statement uses OR IGNORE.
     */
    private final EntityInsertionAdapter<CategoryName> __insertionAdapterOfCategoryName;

    /**
     * Backs insertAllRingtones with INSERT OR IGNORE, so re-inserting a ringtone that is already
     * stored leaves the stored row as it was.
     */
    private final EntityInsertionAdapter<Ringtone> __insertionAdapterOfRingtone;

    /**
     * Unlike the three adapters above, this one and the next two use INSERT OR REPLACE, so writing
     * the same key a second time replaces the row instead of being skipped.
     */
    private final EntityInsertionAdapter<PlayedRingtone> __insertionAdapterOfPlayedRingtone;

    private final EntityInsertionAdapter<RingtoneFavorites> __insertionAdapterOfRingtoneFavorites;

    private final EntityInsertionAdapter<CategoryLockState> __insertionAdapterOfCategoryLockState;

    /**
     * The two deletion adapters build their WHERE clause from a single key column. Only that
     * column of the passed object affects which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<RingtoneFavorites> __deletionAdapterOfRingtoneFavorites;

    private final EntityDeletionOrUpdateAdapter<CategoryLockState> __deletionAdapterOfCategoryLockState;

    /**
     * Each of the four SharedSQLiteStatement fields holds one fixed SQL string with no arguments.
     * Callers must acquire the compiled statement and release it after use so it can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRingtones;

    private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

    /**
     * Only builds the adapter and statement objects and stores the database. Values are bound
     * later, on each insert, delete or execute call.
     */
    public CategoryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that clashes with an existing key is dropped silently and
                // the stored row is kept. A refresh that re-inserts the same category therefore
                // does not update its image_url, lock_type or other fields.
                return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_ringtones`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Category value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getImage_url() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImage_url());
                }
                // lock_type, number_of_ringtones and sorting_order are primitive ints, so they are
                // bound directly with no NULL branch.
                statement.bindLong(3, value.getLock_type());
                statement.bindLong(4, value.getNumber_of_ringtones());
                if (value.getCategory_color() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCategory_color());
                }
                statement.bindLong(6, value.getSorting_order());
            }
        };
        this.__insertionAdapterOfCategoryName = new EntityInsertionAdapter<CategoryName>(__db) {
            @Override
            public String createQuery() {
                // The id column comes last here, so it takes position 4 in the bind below.
                return "INSERT OR IGNORE INTO `category_names` (`language`,`catId`,`catName`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryName value) {
                if (value.getLanguage() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLanguage());
                }
                if (value.getCatId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCatId());
                }
                if (value.getCatName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCatName());
                }
                // A null id is bound as SQL NULL. A non-null value is the boxed Integer unboxed
                // into bindLong.
                if (value.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getId());
                }
            }
        };
        this.__insertionAdapterOfRingtone = new EntityInsertionAdapter<Ringtone>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns in this order. The bind method below fills positions 1 to 11 to
                // match.
                return "INSERT OR IGNORE INTO `ringtone_table` (`id`,`categoryID`,`name`,`ringtone_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`duration`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Ringtone value) {
                // Each nullable String field gets the same treatment: bindNull when absent,
                // bindString otherwise. This keeps a Java null a SQL NULL instead of the text
                // "null".
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getCategoryID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryID());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getRingtone_url() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getRingtone_url());
                }
                if (value.getImage_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImage_url());
                }
                if (value.getLicence() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getLicence());
                }
                if (value.getLicence_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLicence_url());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAuthor());
                }
                if (value.getAuthor_url() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getAuthor_url());
                }
                if (value.getDuration() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDuration());
                }
                // sorting_order is the only primitive in Ringtone, so position 11 is always bound
                // as a number.
                statement.bindLong(11, value.getSorting_order());
            }
        };
        this.__insertionAdapterOfPlayedRingtone = new EntityInsertionAdapter<PlayedRingtone>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets the same ringtoneId be recorded again without failing on a key
                // clash. The single column means a replace leaves the table unchanged in content.
                return "INSERT OR REPLACE INTO `played_ringtones_table` (`ringtoneId`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayedRingtone value) {
                // A null ringtoneId is bound as NULL and not turned into an empty string.
                if (value.getRingtoneId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRingtoneId());
                }
            }
        };
        this.__insertionAdapterOfRingtoneFavorites = new EntityInsertionAdapter<RingtoneFavorites>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a second write for a ringtoneId overwrite its favorite flag.
                return "INSERT OR REPLACE INTO `ringtone_favorite_table` (`ringtoneId`,`favorite`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RingtoneFavorites value) {
                if (value.getRingtoneId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRingtoneId());
                }
                // The nullable Boolean becomes a nullable Integer before binding. TRUE is stored
                // as 1, FALSE as 0, and null as SQL NULL, which fetchRingtoneFavoritesRelationship
                // reads back as null.
                final Integer _tmp;
                if (value.getFavorite() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getFavorite() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
            }
        };
        this.__insertionAdapterOfCategoryLockState = new EntityInsertionAdapter<CategoryLockState>(__db) {
            @Override
            public String createQuery() {
                // Writing a catId that is already stored replaces its isLocked value instead of
                // adding a second row.
                return "INSERT OR REPLACE INTO `category_lock_state` (`catId`,`isLocked`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryLockState value) {
                if (value.getCatId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCatId());
                }
                // isLocked is a primitive boolean here, so it is always bound as 1 or 0 and never
                // NULL.
                statement.bindLong(2, value.isLocked() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfRingtoneFavorites = new EntityDeletionOrUpdateAdapter<RingtoneFavorites>(__db) {
            @Override
            public String createQuery() {
                // Only ringtoneId is bound. Two RingtoneFavorites objects with the same id but
                // different favorite values delete the same row.
                return "DELETE FROM `ringtone_favorite_table` WHERE `ringtoneId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RingtoneFavorites value) {
                if (value.getRingtoneId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRingtoneId());
                }
            }
        };
        this.__deletionAdapterOfCategoryLockState = new EntityDeletionOrUpdateAdapter<CategoryLockState>(__db) {
            @Override
            public String createQuery() {
                // Matches on catId alone. The isLocked field of the passed object plays no part in
                // the delete.
                return "DELETE FROM `category_lock_state` WHERE `catId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryLockState value) {
                if (value.getCatId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCatId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every category row is removed. Category names, ringtones and
                // lock states live in other tables and are untouched.
                return "DELETE FROM CATEGORY_TABLE";
            }
        };
        this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties the whole category_names table in one statement.
                return "DELETE FROM CATEGORY_NAMES";
            }
        };
        this.__preparedStmtOfDeleteAllRingtones = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every ringtone row. Favorites and played entries are stored elsewhere
                // and stay.
                return "DELETE FROM RINGTONE_TABLE";
            }
        };
        this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rewrites lock_type 3 to 2 on every row that has 3 and leaves all other values
                // alone. For example, rows with lock_type 1, 3, 3 and 0 become 1, 2, 2 and 0.
                return "UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
            }
        };
    }

    /**
     * Fills a caller-built map from category id to Category. On entry every value is null; on
     * return each key that matched a category_table row maps to a new Category, and the rest stay
     * null. Callers read the map afterwards with get.
     */
    private void fetchCategoryRelationship(
            final ArrayMap _map) {
        final Set __mapKeySet = _map.keySet();
        // With no keys there is nothing to look up, and an IN () list is never built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            // For example, 2500 keys are split into three calls of 999, 999 and 502 keys. Each
            // inner call takes the small-map path below.
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // keyAt walks the outer map by position. This works only because the putAll below
                // updates values of keys already present and never adds a key, so positions do not
                // shift.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchCategoryRelationship(_tmpInnerMap);
                    // Copies the looked-up Category values back into the outer map. Keys with no
                    // match carry their null back unchanged.
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the final partial batch, for example the last 502 of 2500 keys. When the
            // size is an exact multiple of 999, _tmpIndex is 0 here and nothing more runs.
            if (_tmpIndex > 0) {
                fetchCategoryRelationship(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            // The return keeps the full key set from also reaching the single-query code below.
            return;
        }
        // The fixed SELECT order is what lets the loop read columns by position 0 to 5 instead of
        // looking each one up by name.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_ringtones`,`category_color`,`sorting_order` FROM `category_table` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one "?" per key, separated by commas. With three keys the SQL ends in IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key. The 0 term adds no other arguments.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound in key-set order. IN matching does not depend on that order, so any
        // iteration order yields the same rows.
        for (Object _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, (String) _item);
            }
            _argIndex++;
        }
        // The cursor is read once, front to back, so no copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // If the id column cannot be found, the method returns early and every value stays
            // null.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows with a NULL id cannot match a String key, so they are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Only rows whose id was asked for are stored. Rows for other ids are ignored
                    // rather than added as new keys.
                    if (_map.containsKey(_tmpKey)) {
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpImage_url;
                        if (_cursor.isNull(1)) {
                            _tmpImage_url = null;
                        } else {
                            _tmpImage_url = _cursor.getString(1);
                        }
                        final int _tmpLock_type;
                        _tmpLock_type = _cursor.getInt(2);
                        final int _tmpNumber_of_ringtones;
                        _tmpNumber_of_ringtones = _cursor.getInt(3);
                        final String _tmpCategory_color;
                        if (_cursor.isNull(4)) {
                            _tmpCategory_color = null;
                        } else {
                            _tmpCategory_color = _cursor.getString(4);
                        }
                        final int _tmpSorting_order;
                        _tmpSorting_order = _cursor.getInt(5);
                        final Category _item_1;
                        // Builds the Category through its six-argument constructor in column
                        // order. No setter is used for this entity.
                        _item_1 = new Category(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_ringtones,_tmpCategory_color,_tmpSorting_order);
                        // Replaces the null placeholder for this key. If two rows share an id, the
                        // later one wins.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor on every exit, including the early return and any exception. The
            // RoomSQLiteQuery itself is not released here.
            _cursor.close();
        }
    }

    /**
     * Same batching and IN-list lookup as fetchCategoryRelationship, but for
     * ringtone_favorite_table. It maps each ringtoneId key to a RingtoneFavorites, and keys with
     * no favorite row keep a null value.
     */
    private void fetchRingtoneFavoritesRelationship(
            final ArrayMap _map) {
        final Set __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (_map.size() > 999) {
            // A second map takes up to 999 keys at a time, so each recursive call binds at most
            // 999 arguments. For example, 1000 keys become calls of 999 and 1.
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRingtoneFavoritesRelationship(_tmpInnerMap);
                    // Writes the batch results back over the existing keys. The outer map's size
                    // and key positions stay the same, so _mapIndex remains valid.
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRingtoneFavoritesRelationship(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            return;
        }
        // Selecting only ringtoneId and favorite fixes them at positions 0 and 1, which the loop
        // reads directly.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `ringtoneId`,`favorite` FROM `ringtone_favorite_table` WHERE `ringtoneId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Object _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, (String) _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // Looks up the key column by name. -1 means it is absent, and the method returns with
            // every value still null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ringtoneId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // The key is read without a NULL check. Since SQL IN never matches NULL, rows
                // returned here carry one of the bound ringtone ids.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpRingtoneId;
                    if (_cursor.isNull(0)) {
                        _tmpRingtoneId = null;
                    } else {
                        _tmpRingtoneId = _cursor.getString(0);
                    }
                    final Boolean _tmpFavorite;
                    final Integer _tmp;
                    // favorite is read as a nullable Integer first so a NULL column can stay null
                    // instead of becoming false.
                    if (_cursor.isNull(1)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(1);
                    }
                    if (_tmp == null) {
                        _tmpFavorite = null;
                    } else {
                        // Any nonzero stored value maps to true. For example, 1 becomes true and 0
                        // becomes false, matching the 1/0 encoding used by the insertion adapter.
                        _tmpFavorite = _tmp != 0;
                    }
                    final RingtoneFavorites _item_1;
                    _item_1 = new RingtoneFavorites(_tmpRingtoneId,_tmpFavorite);
                    // Stores the decoded row under its ringtone id, replacing the null placeholder
                    // the caller put there.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Static accessors from here on return the given instance's private fields or call its private
     * fetch methods. They hold no logic and simply expose the same objects, so any use through
     * them shares state with this DAO.
     */
    public static RoomDatabase getDatabase(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__db;
    }

    /**
     * Returns the same adapter deleteCategoryLockState uses, not a copy.
     */
    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfCategoryLockState(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__deletionAdapterOfCategoryLockState;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfRingtoneFavorites(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__deletionAdapterOfRingtoneFavorites;
    }

    /**
     * Gives out the category adapter, which binds with INSERT OR IGNORE.
     */
    public static EntityInsertionAdapter getInsertionAdapterOfCategory(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__insertionAdapterOfCategory;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfCategoryLockState(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__insertionAdapterOfCategoryLockState;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfCategoryName(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__insertionAdapterOfCategoryName;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfPlayedRingtone(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__insertionAdapterOfPlayedRingtone;
    }

    /**
     * Reports no converter classes. Every column in this DAO is bound and read as a plain string,
     * integer or 0/1 flag.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public static EntityInsertionAdapter getInsertionAdapterOfRingtone(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__insertionAdapterOfRingtone;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfRingtoneFavorites(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__insertionAdapterOfRingtoneFavorites;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllCategories(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__preparedStmtOfDeleteAllCategories;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllCategoryNames(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__preparedStmtOfDeleteAllCategoryNames;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllRingtones(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__preparedStmtOfDeleteAllRingtones;
    }

    /**
     * Hands out the shared UPDATE statement. Anyone who acquires from it must release it again, as
     * setPremiumCatsCatsAsRewarded does.
     */
    public static SharedSQLiteStatement getPreparedStmtOfSetPremiumCatsCatsAsRewarded(
            CategoryDAO_Impl categoryDAO_Impl) {
        return categoryDAO_Impl.__preparedStmtOfSetPremiumCatsCatsAsRewarded;
    }

    /**
     * Static wrapper so code holding an instance can run the batched Category lookup on a key map
     * it built itself.
     */
    public static void fetchCategoryRelationshipFor(CategoryDAO_Impl categoryDAO_Impl,
            ArrayMap map) {
        categoryDAO_Impl.fetchCategoryRelationship(map);
    }

    /**
     * Static wrapper for the batched RingtoneFavorites lookup. It has the same contract: keys in,
     * matched values written back into the same map.
     */
    public static void fetchRingtoneFavoritesRelationshipFor(CategoryDAO_Impl categoryDAO_Impl,
            ArrayMap map) {
        categoryDAO_Impl.fetchRingtoneFavoritesRelationship(map);
    }

    /**
     * Runs the shared DELETE on Room's coroutine executor with inTransaction true. The returned
     * Object is the suspending call's result, Unit on success.
     */
    @Override
    public Object deleteAllCategories(Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled statement is taken from the shared holder before the transaction
                // starts. It must go back to the holder on every path, which is why release sits
                // in the finally block.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
                __db.beginTransaction();
                try {
                    // Without setTransactionSuccessful before endTransaction, the delete would be
                    // rolled back. If executeUpdateDelete throws, that line is skipped and the
                    // delete is undone.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction so the statement goes back to the holder
                    // only once the database is done with it.
                    __preparedStmtOfDeleteAllCategories.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same acquire, transaction and release sequence as deleteAllCategories, applied to the
     * category_names statement.
     */
    @Override
    public Object deleteAllCategoryNames(Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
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

    /**
     * Delegates to CategoryDAO's default body and wraps the whole call in withTransaction. Every
     * DAO call that body makes then commits or rolls back as one unit.
     */
    @Override
    public Object deleteAllData(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {
            @Override
            public Object invoke(Continuation obj) {
                return CategoryDAO.DefaultImpls.deleteAllData(CategoryDAO_Impl.this, obj);
            }
        }, continuation);
    }

    /**
     * Same pattern as the other delete-all methods, using the ringtone statement.
     */
    @Override
    public Object deleteAllRingtones(Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRingtones.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllRingtones.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes by catId through the deletion adapter inside its own transaction. A catId with no
     * stored row deletes nothing and does not fail.
     */
    @Override
    public Object deleteCategoryLockState(final CategoryLockState categoryLockState,
            Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the object's catId and runs the DELETE once for this single
                    // object.
                    __deletionAdapterOfCategoryLockState.handle(categoryLockState);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the favorite row that matches the object's ringtoneId. The favorite flag carried by
     * the argument is not consulted.
     */
    @Override
    public Object deleteFavoriteRingtone(final RingtoneFavorites ringtoneFavorites,
            Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfRingtoneFavorites.handle(ringtoneFavorites);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns observable data and no direct result. The LiveData reruns the query whenever
     * category_table or CATEGORY_NAMES changes while it is observed, and each run yields one
     * CategoryFullData per listed category name.
     */
    @Override
    public LiveData<List<CategoryFullData>> getAllCategories(String language) {
        // The subquery picks one language, taken from the row with the highest ID whose language
        // is the argument or 'en'. The outer query keeps only names in that language, one row per
        // catId. Example: rows (1,en,c1), (2,en,c2), (3,de,c1) with "de" give language de and a
        // single row for c1. With "fr" there is no fr row, so the rows with id 1 and 2 (language
        // en) are used.
        final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, \'en\') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null language is bound as NULL. NULL never equals a stored value in IN, but 'en' still
        // matches, so a null argument falls back to English names.
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        // The second argument, true, makes the callable run inside a transaction. This matters
        // because it issues a second query through fetchCategoryRelationship.
        return __db.getInvalidationTracker().createLiveData(new String[]{"category_table","CATEGORY_NAMES"}, true, new Callable<List<CategoryFullData>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<CategoryFullData> call() throws Exception {
                // The name query and the category lookup run in one transaction, so both read the
                // same state of the tables.
                __db.beginTransaction();
                try {
                    // Passing true lets Room copy the cursor into memory if needed, because this
                    // cursor is rewound and read a second time.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
                        final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        // Keys are catIds and values start as null. The map collapses duplicate
                        // catIds, so each one is looked up once.
                        final ArrayMap _collectionCategoryData = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                                _collectionCategoryData.put(_tmpKey, null);
                            }
                        }
                        // Rewinds to before the first row so the loop below sees every row again
                        // after the key-collection pass.
                        _cursor.moveToPosition(-1);
                        fetchCategoryRelationship(_collectionCategoryData);
                        // The result list is sized to the row count, since the loop adds exactly
                        // one item per row.
                        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CategoryName _tmpCategoryName;
                            // Only when all four name columns are NULL is the CategoryName itself
                            // null. Any single non-null column produces an object.
                            if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                                _tmpCategoryName = null;
                            } else {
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
                                // The constructor takes language, catId and catName. The id is set
                                // afterwards because the constructor does not take it.
                                _tmpCategoryName = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                                final Integer _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                                }
                                _tmpCategoryName.setId(_tmpId);
                            }
                            final Category _tmpCategoryDataCollection;
                            final String _tmpKey_1;
                            // A row with a NULL catId was never put in the map, so its Category is
                            // set to null without a lookup.
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                                // The value is null when category_table has no row with this id,
                                // so a name can be paired with a null Category.
                                _tmpCategoryDataCollection = (Category) _collectionCategoryData.get(_tmpKey_1);
                            } else {
                                _tmpCategoryDataCollection = null;
                            }
                            final CategoryFullData _item = new CategoryFullData(_tmpCategoryName,_tmpCategoryDataCollection);
                            _result.add(_item);
                        }
                        // Marks the read transaction successful so endTransaction commits instead
                        // of rolling back. Nothing here writes, so the outcome only affects
                        // transaction bookkeeping.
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
     * Observable list of ringtones in one category, ordered by sorting_order ascending, each
     * paired with its favorite row if one exists. It updates when RINGTONE_TABLE or
     * ringtone_favorite_table changes.
     */
    @Override
    public LiveData<List<RingtoneFullData>> getAllRingtonesById(String categoryId) {
        // A null categoryId becomes "categoryId = NULL", which is never true in SQL, so the list
        // is empty.
        final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        // The favorite table is watched too, so toggling a favorite reruns this query even though
        // the main SELECT reads only ringtones.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ringtone_favorite_table","RINGTONE_TABLE"}, true, new Callable<List<RingtoneFullData>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<RingtoneFullData> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
                        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
                        // Map from ringtone id to RingtoneFavorites. It is filled in the first
                        // pass and read in the second.
                        final ArrayMap _collectionRingtoneFavorites = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            // Ids are read without a NULL check.
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            _collectionRingtoneFavorites.put(_tmpKey, null);
                        }
                        // Rewinds so the second loop starts again from the first ringtone.
                        _cursor.moveToPosition(-1);
                        fetchRingtoneFavoritesRelationship(_collectionRingtoneFavorites);
                        final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Ringtone _tmpRingtone;
                            // The Ringtone is null only when all eleven columns are NULL.
                            // Otherwise every field is copied through its setter, NULL columns
                            // included.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSortingOrder)) {
                                _tmpRingtone = null;
                            } else {
                                // Ringtone is built with a no-argument constructor followed by
                                // setters, unlike Category, which takes all its fields in the
                                // constructor.
                                _tmpRingtone = new Ringtone();
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpRingtone.setId(_tmpId);
                                final String _tmpCategoryID;
                                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                                    _tmpCategoryID = null;
                                } else {
                                    _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                                }
                                _tmpRingtone.setCategoryID(_tmpCategoryID);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpRingtone.setName(_tmpName);
                                final String _tmpRingtone_url;
                                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                                    _tmpRingtone_url = null;
                                } else {
                                    _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                                }
                                _tmpRingtone.setRingtone_url(_tmpRingtone_url);
                                final String _tmpImage_url;
                                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                    _tmpImage_url = null;
                                } else {
                                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                                }
                                _tmpRingtone.setImage_url(_tmpImage_url);
                                final String _tmpLicence;
                                if (_cursor.isNull(_cursorIndexOfLicence)) {
                                    _tmpLicence = null;
                                } else {
                                    _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                                }
                                _tmpRingtone.setLicence(_tmpLicence);
                                final String _tmpLicence_url;
                                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                                    _tmpLicence_url = null;
                                } else {
                                    _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                                }
                                _tmpRingtone.setLicence_url(_tmpLicence_url);
                                final String _tmpAuthor;
                                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                                    _tmpAuthor = null;
                                } else {
                                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                                }
                                _tmpRingtone.setAuthor(_tmpAuthor);
                                final String _tmpAuthor_url;
                                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                                    _tmpAuthor_url = null;
                                } else {
                                    _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                                }
                                _tmpRingtone.setAuthor_url(_tmpAuthor_url);
                                final String _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                                }
                                _tmpRingtone.setDuration(_tmpDuration);
                                final int _tmpSorting_order;
                                // sorting_order is read as a primitive int with no NULL check,
                                // matching the int field it is stored in.
                                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                                _tmpRingtone.setSorting_order(_tmpSorting_order);
                            }
                            final RingtoneFavorites _tmpRingtoneFavoritesCollection;
                            final String _tmpKey_1;
                            // Looks up the favorite by ringtone id. A ringtone that was never
                            // favorited gets null, while one stored with favorite 0 gets an object
                            // whose flag is false.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpRingtoneFavoritesCollection = (RingtoneFavorites) _collectionRingtoneFavorites.get(_tmpKey_1);
                            final RingtoneFullData _item = new RingtoneFullData(_tmpRingtone,_tmpRingtoneFavoritesCollection);
                            _result.add(_item);
                        }
                        // The transaction is committed before returning so the connection is free
                        // for the next run.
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
     * One-shot lookup of a single category name with its Category. It prefers whichever row, the
     * requested language or 'en', was stored with the higher ID.
     */
    @Override
    public Object getCategoryById(String catId, String language, Continuation continuation) {
        // Example for catId "c1" with an en row of id 4 and a de row of id 9: language "de"
        // returns the de row, and language "fr" finds no fr row and returns the en row.
        final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,\'en\') ORDER BY ID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (catId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, catId);
        }
        _argIndex = 2;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        // The CancellationSignal is passed to CoroutinesRoom.execute along with the callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs in a transaction because a second query, fetchCategoryRelationship, is issued from
        // inside the callable.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CategoryFullData>() {
            @Override
            public CategoryFullData call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
                        final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final ArrayMap _collectionCategoryData = new ArrayMap();
                        // This pass can collect at most one key, because LIMIT 1 allows only one
                        // row. The general loop is still used.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                                _collectionCategoryData.put(_tmpKey, null);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        fetchCategoryRelationship(_collectionCategoryData);
                        final CategoryFullData _result;
                        // Uses only the first row. An empty result makes the method return null,
                        // not an empty object.
                        if (_cursor.moveToFirst()) {
                            final CategoryName _tmpCategoryName;
                            if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                                _tmpCategoryName = null;
                            } else {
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
                                _tmpCategoryName = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                                final Integer _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                                }
                                _tmpCategoryName.setId(_tmpId);
                            }
                            final Category _tmpCategoryDataCollection;
                            final String _tmpKey_1;
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                                _tmpCategoryDataCollection = (Category) _collectionCategoryData.get(_tmpKey_1);
                            } else {
                                _tmpCategoryDataCollection = null;
                            }
                            _result = new CategoryFullData(_tmpCategoryName,_tmpCategoryDataCollection);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The query runs only once, so the statement goes back to Room's pool
                        // right after use. Compare the LiveData readers, which release theirs in
                        // finalize.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the categoryID of the ringtone with the given id, or null.
     */
    @Override
    public Object getCategoryByRingtoneId(String id, Continuation continuation) {
        final String _sql = "SELECT categoryID from RINGTONE_TABLE WHERE  id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // inTransaction is false because this is a single read with no follow-up query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final String _result;
                    // A missing ringtone and a ringtone whose categoryID is NULL both yield null,
                    // and the caller cannot tell the two apart.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released in finally so the pooled statement is returned even if reading the
                    // cursor throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Observable lock_type for one category. It updates whenever CATEGORY_TABLE changes and is
     * null while no row has that id.
     */
    @Override
    public LiveData<Integer> getCategoryLockType(String categoryId) {
        final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        // No transaction is opened, because the callable runs one query and reads one column.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // The value is passed through as stored. This method does not
                            // interpret what each number means.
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

    /**
     * Blocking call that runs on the caller's thread. It returns the English catName for a catId,
     * or null when there is no English row.
     */
    @Override
    public String getCategoryNameInEnglish(String catId) {
        final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = \'en\'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (catId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, catId);
        }
        // Room throws here if the call comes from a context tied to a suspending transaction,
        // where a blocking database call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final String _result;
                // If several English rows exist for one catId, the first row the cursor returns is
                // used.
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
                // The statement is used once and then released. The surrounding finally then ends
                // the transaction.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * LiveData form of getCategoryNameInEnglish. It reruns when CATEGORY_NAMES changes, so the
     * name stays current after category names are inserted or deleted.
     */
    @Override
    public LiveData<String> getCategoryNameInEnglishLiveData(String catId) {
        final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = \'en\'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (catId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, catId);
        }
        // Runs inside a transaction (true) even though it issues a single query. The callable
        // below opens and commits that transaction itself.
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

    /**
     * Observable list of every ringtone that has a row in the favorite table, ordered by
     * sorting_order. Each ringtone is paired again with its RingtoneFavorites via the batched
     * lookup.
     */
    @Override
    public LiveData<List<RingtoneFullData>> getFavorites() {
        // The join keeps a ringtone only when a favorite row with the same id exists. A favorite
        // row whose favorite value is 0 still matches, because the flag itself is not filtered on.
        final String _sql = "SELECT * FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == id ORDER BY SORTING_ORDER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The favorite table appears under both spellings. Invalidation is keyed by name, and each
        // form is registered here.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ringtone_favorite_table","RINGTONE_TABLE","RINGTONE_FAVORITE_TABLE"}, true, new Callable<List<RingtoneFullData>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<RingtoneFullData> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        // SELECT * over both tables brings in ringtoneId and favorite as extra
                        // columns. Lookups by name still find the ringtone fields.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
                        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
                        // The favorites map is filled again here even though the join already
                        // limits rows to favorites. This keeps the output in the same
                        // RingtoneFullData shape as the other ringtone queries.
                        final ArrayMap _collectionRingtoneFavorites = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            _collectionRingtoneFavorites.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        fetchRingtoneFavoritesRelationship(_collectionRingtoneFavorites);
                        final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Ringtone _tmpRingtone;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSortingOrder)) {
                                _tmpRingtone = null;
                            } else {
                                _tmpRingtone = new Ringtone();
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpRingtone.setId(_tmpId);
                                final String _tmpCategoryID;
                                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                                    _tmpCategoryID = null;
                                } else {
                                    _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                                }
                                _tmpRingtone.setCategoryID(_tmpCategoryID);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpRingtone.setName(_tmpName);
                                final String _tmpRingtone_url;
                                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                                    _tmpRingtone_url = null;
                                } else {
                                    _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                                }
                                _tmpRingtone.setRingtone_url(_tmpRingtone_url);
                                final String _tmpImage_url;
                                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                    _tmpImage_url = null;
                                } else {
                                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                                }
                                _tmpRingtone.setImage_url(_tmpImage_url);
                                final String _tmpLicence;
                                if (_cursor.isNull(_cursorIndexOfLicence)) {
                                    _tmpLicence = null;
                                } else {
                                    _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                                }
                                _tmpRingtone.setLicence(_tmpLicence);
                                final String _tmpLicence_url;
                                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                                    _tmpLicence_url = null;
                                } else {
                                    _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                                }
                                _tmpRingtone.setLicence_url(_tmpLicence_url);
                                final String _tmpAuthor;
                                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                                    _tmpAuthor = null;
                                } else {
                                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                                }
                                _tmpRingtone.setAuthor(_tmpAuthor);
                                final String _tmpAuthor_url;
                                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                                    _tmpAuthor_url = null;
                                } else {
                                    _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                                }
                                _tmpRingtone.setAuthor_url(_tmpAuthor_url);
                                final String _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                                }
                                _tmpRingtone.setDuration(_tmpDuration);
                                final int _tmpSorting_order;
                                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                                _tmpRingtone.setSorting_order(_tmpSorting_order);
                            }
                            final RingtoneFavorites _tmpRingtoneFavoritesCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            // Each ringtone joined to a favorite row should find its entry here.
                            // The favorite object comes from this lookup, not from the joined
                            // columns.
                            _tmpRingtoneFavoritesCollection = (RingtoneFavorites) _collectionRingtoneFavorites.get(_tmpKey_1);
                            final RingtoneFullData _item = new RingtoneFullData(_tmpRingtone,_tmpRingtoneFavoritesCollection);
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
     * One-shot read of a single category id whose lock_type is 2. It returns null when none has
     * that value.
     */
    @Override
    public Object getFirstCatIDForUnlockingOnVideo(Continuation continuation) {
        // LIMIT 1 without ORDER BY picks any one matching row, so which id comes back when several
        // match is not fixed by this query.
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
                        // Released after the single run, before endTransaction in the outer
                        // finally.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * One-shot version of getAllCategories. It uses the same SQL and mapping but returns a list
     * through the continuation and does not observe tables.
     */
    @Override
    public Object getMPCategories(String language,
            Continuation continuation) {
        // Same language choice as getAllCategories. The highest-ID row among the argument and 'en'
        // decides which language all returned names use.
        final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, \'en\') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The transaction covers both the name query and fetchCategoryRelationship, so names and
        // categories come from one snapshot.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
            @Override
            public List<CategoryFullData> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
                        final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final ArrayMap _collectionCategoryData = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                                _collectionCategoryData.put(_tmpKey, null);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // After this call each catId key holds its Category, or null when
                        // category_table has no such id.
                        fetchCategoryRelationship(_collectionCategoryData);
                        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CategoryName _tmpCategoryName;
                            if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                                _tmpCategoryName = null;
                            } else {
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
                                _tmpCategoryName = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                                final Integer _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                                }
                                _tmpCategoryName.setId(_tmpId);
                            }
                            final Category _tmpCategoryDataCollection;
                            final String _tmpKey_1;
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                                _tmpCategoryDataCollection = (Category) _collectionCategoryData.get(_tmpKey_1);
                            } else {
                                _tmpCategoryDataCollection = null;
                            }
                            // Each name row produces one list item, even when its Category is
                            // null.
                            final CategoryFullData _item = new CategoryFullData(_tmpCategoryName,_tmpCategoryDataCollection);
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
     * Returns the number of ringtone rows as an Integer through the continuation.
     */
    @Override
    public Object getRingtonesTotalNum(Continuation continuation) {
        // COUNT(id) counts only rows with a non-null id and always returns one row. With an empty
        // table the result is 0, not null.
        final String _sql = "SELECT COUNT(id) FROM RINGTONE_TABLE";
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
                        // The null branches cannot be reached for COUNT, which always produces a
                        // number, but they are kept in the shared result-reading pattern.
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null;
                            } else {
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
     * Observable single ringtone with its favorite entry. It reruns when either the ringtone table
     * or the favorite table changes.
     */
    @Override
    public LiveData<RingtoneFullData> getSingleRingtoneById(String id) {
        // A null id compares as "id = NULL", which matches nothing, so the LiveData emits null.
        final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"ringtone_favorite_table","RINGTONE_TABLE"}, true, new Callable<RingtoneFullData>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public RingtoneFullData call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
                        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
                        final ArrayMap _collectionRingtoneFavorites = new ArrayMap();
                        // With a primary-key lookup this loop normally collects one key, but the
                        // code handles any number of rows.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            _collectionRingtoneFavorites.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        fetchRingtoneFavoritesRelationship(_collectionRingtoneFavorites);
                        final RingtoneFullData _result;
                        // Only the first row becomes the result, and no row means a null result.
                        if (_cursor.moveToFirst()) {
                            final Ringtone _tmpRingtone;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSortingOrder)) {
                                _tmpRingtone = null;
                            } else {
                                _tmpRingtone = new Ringtone();
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpRingtone.setId(_tmpId);
                                final String _tmpCategoryID;
                                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                                    _tmpCategoryID = null;
                                } else {
                                    _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                                }
                                _tmpRingtone.setCategoryID(_tmpCategoryID);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpRingtone.setName(_tmpName);
                                final String _tmpRingtone_url;
                                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                                    _tmpRingtone_url = null;
                                } else {
                                    _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                                }
                                _tmpRingtone.setRingtone_url(_tmpRingtone_url);
                                final String _tmpImage_url;
                                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                    _tmpImage_url = null;
                                } else {
                                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                                }
                                _tmpRingtone.setImage_url(_tmpImage_url);
                                final String _tmpLicence;
                                if (_cursor.isNull(_cursorIndexOfLicence)) {
                                    _tmpLicence = null;
                                } else {
                                    _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                                }
                                _tmpRingtone.setLicence(_tmpLicence);
                                final String _tmpLicence_url;
                                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                                    _tmpLicence_url = null;
                                } else {
                                    _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                                }
                                _tmpRingtone.setLicence_url(_tmpLicence_url);
                                final String _tmpAuthor;
                                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                                    _tmpAuthor = null;
                                } else {
                                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                                }
                                _tmpRingtone.setAuthor(_tmpAuthor);
                                final String _tmpAuthor_url;
                                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                                    _tmpAuthor_url = null;
                                } else {
                                    _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                                }
                                _tmpRingtone.setAuthor_url(_tmpAuthor_url);
                                final String _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                                }
                                _tmpRingtone.setDuration(_tmpDuration);
                                final int _tmpSorting_order;
                                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                                _tmpRingtone.setSorting_order(_tmpSorting_order);
                            }
                            final RingtoneFavorites _tmpRingtoneFavoritesCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            // The favorite entry is null for a ringtone that has never been
                            // marked, which lets observers tell "not stored" apart from "stored as
                            // false".
                            _tmpRingtoneFavoritesCollection = (RingtoneFavorites) _collectionRingtoneFavorites.get(_tmpKey_1);
                            _result = new RingtoneFullData(_tmpRingtone,_tmpRingtoneFavoritesCollection);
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
     * One-shot lookup of the ringtone whose ringtone_url equals the argument, paired with its
     * favorite row.
     */
    @Override
    public Object getSingleRingtoneByUrl(String url, Continuation continuation) {
        // In SQLite, == is the same as =, so this is an exact, case-sensitive text match on the
        // URL.
        final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE ringtone_url == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RingtoneFullData>() {
            @Override
            public RingtoneFullData call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
                        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
                        final ArrayMap _collectionRingtoneFavorites = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            _collectionRingtoneFavorites.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        fetchRingtoneFavoritesRelationship(_collectionRingtoneFavorites);
                        final RingtoneFullData _result;
                        // If several ringtones share the URL, the first row returned is used and
                        // the rest are ignored.
                        if (_cursor.moveToFirst()) {
                            final Ringtone _tmpRingtone;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSortingOrder)) {
                                _tmpRingtone = null;
                            } else {
                                _tmpRingtone = new Ringtone();
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpRingtone.setId(_tmpId);
                                final String _tmpCategoryID;
                                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                                    _tmpCategoryID = null;
                                } else {
                                    _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                                }
                                _tmpRingtone.setCategoryID(_tmpCategoryID);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpRingtone.setName(_tmpName);
                                final String _tmpRingtone_url;
                                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                                    _tmpRingtone_url = null;
                                } else {
                                    _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                                }
                                _tmpRingtone.setRingtone_url(_tmpRingtone_url);
                                final String _tmpImage_url;
                                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                    _tmpImage_url = null;
                                } else {
                                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                                }
                                _tmpRingtone.setImage_url(_tmpImage_url);
                                final String _tmpLicence;
                                if (_cursor.isNull(_cursorIndexOfLicence)) {
                                    _tmpLicence = null;
                                } else {
                                    _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                                }
                                _tmpRingtone.setLicence(_tmpLicence);
                                final String _tmpLicence_url;
                                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                                    _tmpLicence_url = null;
                                } else {
                                    _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                                }
                                _tmpRingtone.setLicence_url(_tmpLicence_url);
                                final String _tmpAuthor;
                                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                                    _tmpAuthor = null;
                                } else {
                                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                                }
                                _tmpRingtone.setAuthor(_tmpAuthor);
                                final String _tmpAuthor_url;
                                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                                    _tmpAuthor_url = null;
                                } else {
                                    _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                                }
                                _tmpRingtone.setAuthor_url(_tmpAuthor_url);
                                final String _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                                }
                                _tmpRingtone.setDuration(_tmpDuration);
                                final int _tmpSorting_order;
                                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                                _tmpRingtone.setSorting_order(_tmpSorting_order);
                            }
                            final RingtoneFavorites _tmpRingtoneFavoritesCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpRingtoneFavoritesCollection = (RingtoneFavorites) _collectionRingtoneFavorites.get(_tmpKey_1);
                            _result = new RingtoneFullData(_tmpRingtone,_tmpRingtoneFavoritesCollection);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The statement is released in finally because this callable runs only
                        // once.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list inside one transaction. Either all non-conflicting rows are written
     * or, on an exception, none are.
     */
    @Override
    public Object insertAllCategories(final ArrayList<Category> listOfCategories,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert loops over the list with the same compiled statement. Rows that clash
                    // with a stored key are skipped by OR IGNORE and do not raise.
                    __insertionAdapterOfCategory.insert(listOfCategories);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Bulk insert of category names with the same transaction and OR IGNORE behavior as
     * insertAllCategories.
     */
    @Override
    public Object insertAllCategoryNames(final ArrayList<CategoryName> listOfCategoryNames,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCategoryName.insert(listOfCategoryNames);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs CategoryDAO's default insertAllData body inside withTransaction. A failure in any of
     * the three lists rolls back the DAO calls made within it.
     */
    @Override
    public Object insertAllData(final ArrayList<Category> listOfCategories,
            final ArrayList<CategoryName> listOfCategoryNames,
            final ArrayList<Ringtone> listOfRingtones, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {
            @Override
            public Object invoke(Continuation obj) {
                return CategoryDAO.DefaultImpls.insertAllData(CategoryDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfRingtones, obj);
            }
        }, continuation);
    }

    /**
     * Bulk ringtone insert. Existing ringtone keys are kept unchanged because of OR IGNORE.
     */
    @Override
    public Object insertAllRingtones(final ArrayList<Ringtone> listOfRingtones,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRingtone.insert(listOfRingtones);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Stores the lock state with INSERT OR REPLACE, so a catId already present ends up with the
     * new isLocked value.
     */
    @Override
    public Object insertCategoryLockState(final CategoryLockState categoryLockState,
            Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCategoryLockState.insert(categoryLockState);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Records a favorite with OR REPLACE. Calling it twice with the same ringtoneId leaves the
     * value from the second call.
     */
    @Override
    public Object insertFavoriteRingtone(final RingtoneFavorites ringtoneFavorites,
            Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRingtoneFavorites.insert(ringtoneFavorites);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Marks a ringtone as played. Repeating it for the same id replaces the row instead of
     * failing.
     */
    @Override
    public Object insertPlayedRingtone(final PlayedRingtone playedRingtone,
            Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPlayedRingtone.insert(playedRingtone);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Observable flag telling whether CATEGORY_LOCK_STATE has any row for the catId. The isLocked
     * column is not consulted.
     */
    @Override
    public LiveData<Boolean> isCategoryLocked(String catId) {
        // EXISTS always yields exactly one row holding 0 or 1. A catId with a stored row whose
        // isLocked is 0 still reports true.
        final String _sql = "SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (catId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, catId);
        }
        // Watches only CATEGORY_LOCK_STATE, so inserts or deletes of lock states push a new value
        // to observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_LOCK_STATE"}, false, new Callable<Boolean>() {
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
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            // Converts 1 to true and 0 to false. The null branches are kept for
                            // the shared reading pattern, although EXISTS returns a number.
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
        });
    }

    /**
     * Returns the 0/1 result of the EXISTS query as a Boolean through the continuation.
     */
    @Override
    public Object isFavorite(String ringtoneId, Continuation continuation) {
        // The subquery reads from both tables with one condition on ringtoneId. Its result depends
        // on both the favorite row and whether RINGTONE_TABLE has rows.
        final String _sql = "SELECT EXISTS (SELECT* FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ringtoneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ringtoneId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // No transaction is needed for this single read, so inTransaction is false.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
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
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * One-shot search for category names containing the text, limited to the given language or
     * 'en', with one row per catId and each paired with its Category.
     */
    @Override
    public Object searchCategoryNames(String query, String language,
            Continuation continuation) {
        // The text is wrapped in % wildcards, so "roc" matches "Rock" or "Baroque" by substring. A
        // null query makes the LIKE pattern NULL and returns no rows.
        final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE \'%\' || ? || \'%\' and language in(?, \'en\') ORDER BY ID DESC) GROUP BY catId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs in a transaction because the callable also calls fetchCategoryRelationship.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
            @Override
            public List<CategoryFullData> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
                        final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final ArrayMap _collectionCategoryData = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                                _collectionCategoryData.put(_tmpKey, null);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Only the catIds that matched the search are looked up, not every
                        // category.
                        fetchCategoryRelationship(_collectionCategoryData);
                        final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CategoryName _tmpCategoryName;
                            if (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId)) {
                                _tmpCategoryName = null;
                            } else {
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
                                _tmpCategoryName = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                                final Integer _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                                }
                                _tmpCategoryName.setId(_tmpId);
                            }
                            final Category _tmpCategoryDataCollection;
                            final String _tmpKey_1;
                            if (!_cursor.isNull(_cursorIndexOfCatId)) {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                                _tmpCategoryDataCollection = (Category) _collectionCategoryData.get(_tmpKey_1);
                            } else {
                                _tmpCategoryDataCollection = null;
                            }
                            // Names whose category row is missing still appear, with a null
                            // Category.
                            final CategoryFullData _item = new CategoryFullData(_tmpCategoryName,_tmpCategoryDataCollection);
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
     * One-shot substring search over ringtone names, ordered by sorting_order, each result paired
     * with its favorite entry.
     */
    @Override
    public Object searchRingtones(String query, Continuation continuation) {
        // The pattern is '%' || query || '%'. For example, "bell" matches "Bells" and "Doorbell".
        // In SQLite, LIKE ignores case for ASCII letters by default, and a null query matches
        // nothing.
        final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE name LIKE \'%\' || ? || \'%\' ORDER BY SORTING_ORDER ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RingtoneFullData>>() {
            @Override
            public List<RingtoneFullData> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
                        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
                        final ArrayMap _collectionRingtoneFavorites = new ArrayMap();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            _collectionRingtoneFavorites.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        // Favorites are fetched only for the ringtones this search returned.
                        fetchRingtoneFavoritesRelationship(_collectionRingtoneFavorites);
                        final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Ringtone _tmpRingtone;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSortingOrder)) {
                                _tmpRingtone = null;
                            } else {
                                _tmpRingtone = new Ringtone();
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpRingtone.setId(_tmpId);
                                final String _tmpCategoryID;
                                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                                    _tmpCategoryID = null;
                                } else {
                                    _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                                }
                                _tmpRingtone.setCategoryID(_tmpCategoryID);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpRingtone.setName(_tmpName);
                                final String _tmpRingtone_url;
                                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                                    _tmpRingtone_url = null;
                                } else {
                                    _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                                }
                                _tmpRingtone.setRingtone_url(_tmpRingtone_url);
                                final String _tmpImage_url;
                                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                    _tmpImage_url = null;
                                } else {
                                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                                }
                                _tmpRingtone.setImage_url(_tmpImage_url);
                                final String _tmpLicence;
                                if (_cursor.isNull(_cursorIndexOfLicence)) {
                                    _tmpLicence = null;
                                } else {
                                    _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                                }
                                _tmpRingtone.setLicence(_tmpLicence);
                                final String _tmpLicence_url;
                                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                                    _tmpLicence_url = null;
                                } else {
                                    _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                                }
                                _tmpRingtone.setLicence_url(_tmpLicence_url);
                                final String _tmpAuthor;
                                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                                    _tmpAuthor = null;
                                } else {
                                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                                }
                                _tmpRingtone.setAuthor(_tmpAuthor);
                                final String _tmpAuthor_url;
                                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                                    _tmpAuthor_url = null;
                                } else {
                                    _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                                }
                                _tmpRingtone.setAuthor_url(_tmpAuthor_url);
                                final String _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                                }
                                _tmpRingtone.setDuration(_tmpDuration);
                                final int _tmpSorting_order;
                                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                                _tmpRingtone.setSorting_order(_tmpSorting_order);
                            }
                            final RingtoneFavorites _tmpRingtoneFavoritesCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpRingtoneFavoritesCollection = (RingtoneFavorites) _collectionRingtoneFavorites.get(_tmpKey_1);
                            final RingtoneFullData _item = new RingtoneFullData(_tmpRingtone,_tmpRingtoneFavoritesCollection);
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
     * Sets sorting_order to -1000 for each listed category id in one UPDATE, run in its own
     * transaction.
     */
    @Override
    public Object setCategoriesAsFeatured(final List<String> categoryIDs,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built on each call because the number of placeholders depends on the
                // list. Two ids give "... WHERE ID in (?,?)".
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (");
                StringUtil.appendPlaceholders(_stringBuilder, categoryIDs.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled directly from the database instead of a shared holder, since the text
                // varies with the list size.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Ids are bound in list order starting at position 1. A null entry is bound as
                // NULL and matches no row.
                for (String _item : categoryIDs) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction begins. Only its
                // execution runs inside the transaction.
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
     * Sets lock_type to 3 for the listed ids, except those that already have an entry in
     * CATEGORY_LOCK_STATE.
     */
    @Override
    public Object setCategoriesAsPremium(final List<String> categoryIDs,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
                StringUtil.appendPlaceholders(_stringBuilder, categoryIDs.size());
                // The NOT IN subquery skips categories that have a lock-state row. For example,
                // ids c1 and c2 with only c2 in CATEGORY_LOCK_STATE update c1 alone.
                _stringBuilder.append(") AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)");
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
                    // executeUpdateDelete returns the number of changed rows, but the method
                    // discards it and returns Unit.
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
     * Runs the shared lock_type 3-to-2 UPDATE once inside a transaction and returns the statement
     * to its holder afterwards.
     */
    @Override
    public Object setPremiumCatsCatsAsRewarded(Continuation continuation) {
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
                    // Released after endTransaction so the shared statement can be acquired again
                    // by the next call.
                    __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns whether played_ringtones_table has a row for the id, as a Boolean through the
     * continuation.
     */
    @Override
    public Object wasRingtonePlayed(String ringtoneId, Continuation continuation) {
        // EXISTS yields a single 0 or 1. A null id compares as "== NULL", matches nothing, and
        // gives false.
        final String _sql = "SELECT EXISTS(SELECT * FROM played_ringtones_table WHERE ringtoneId == ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ringtoneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ringtoneId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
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
                            // 1 becomes true and 0 becomes false. Since EXISTS always returns a
                            // number, the null branches do not apply to this query.
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The pooled statement is released once this single read is done, even if
                    // reading the cursor throws.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
