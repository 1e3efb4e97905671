/*
 * Stores and reads a classical-music catalogue in a Room database: songs, categories, localized
 * category names, favorite flags and unlocked-category markers. Writes go through insertion
 * adapters, deletion adapters and shared statements built once in the constructor, and each write
 * runs inside a transaction. Reads that return composite objects walk the main cursor twice. The
 * first pass gathers keys into ArrayMaps, three private helpers fill those maps from the related
 * tables with batched IN queries, and the second pass assembles the results. Suspending methods
 * run through CoroutinesRoom, LiveData methods rerun their query when the watched tables change,
 * and the remaining methods block the calling thread.
 */
package com.landetor.core.database.classicalmusic;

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


import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories;
import com.landetor.core.database.classicalmusic.entity.Song;
import com.landetor.core.database.classicalmusic.entity.SongCategory;
import com.landetor.core.database.classicalmusic.entity.SongCategoryName;
import com.landetor.core.database.classicalmusic.entity.SongFavorites;
import com.landetor.core.database.classicalmusic.relations.CMCategoryWithName;
import com.landetor.core.database.classicalmusic.relations.CategoryFullData;
import com.landetor.core.database.classicalmusic.relations.SongFullData;



import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;





/**
 * Every member works through the one RoomDatabase passed to the constructor, and every adapter and
 * shared statement is bound to it, so an instance serves exactly one database.
 */
public final class ClassicalMusicDAO_Impl implements ClassicalMusicDAO {
    /**
     * Database that every query, transaction and adapter in this class goes through; the three
     * relation helpers also query it directly, outside any adapter.
     */
    private final RoomDatabase __db;
    /**
     * Deletes the unlocked-category row whose unlockedCatId matches the passed object; only
     * deleteCategoryLockState uses it.
     */
    private final EntityDeletionOrUpdateAdapter<ClassicalMusicUnlockedCategories> __deletionAdapterOfClassicalMusicUnlockedCategories;
    /**
     * Deletes the favorite row whose songId matches the passed object; only deleteFavoriteSong
     * uses it.
     */
    private final EntityDeletionOrUpdateAdapter<SongFavorites> __deletionAdapterOfSongFavorites;
    /**
     * Writes one unlocked-category marker with INSERT OR REPLACE; used by insertCategoryLockState.
     */
    private final EntityInsertionAdapter<ClassicalMusicUnlockedCategories> __insertionAdapterOfClassicalMusicUnlockedCategories;
    /**
     * The song, category and category-name adapters use INSERT OR IGNORE, so a row that would
     * break a unique or primary-key constraint is skipped without error and the stored row keeps
     * its old values.
     */
    private final EntityInsertionAdapter<Song> __insertionAdapterOfSong;
    private final EntityInsertionAdapter<SongCategory> __insertionAdapterOfSongCategory;
    private final EntityInsertionAdapter<SongCategoryName> __insertionAdapterOfSongCategoryName;
    /**
     * Favorites use INSERT OR REPLACE: a row that conflicts on a unique constraint is removed
     * before the new one is written, so the latest favorite flag wins.
     */
    private final EntityInsertionAdapter<SongFavorites> __insertionAdapterOfSongFavorites;
    /**
     * The four shared statements take no arguments. Each one is acquired, executed inside a
     * transaction and released in a finally block, so the compiled statement can be reused by the
     * next call even after a failure.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSongs;
    /**
     * Moves every category from lock_type 3 to lock_type 2 in one statement; see
     * setPremiumCatsCatsAsRewarded.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

    /**
     * Builds every adapter and shared statement up front. Each anonymous class supplies its SQL
     * through createQuery, and the adapters also bind one entity's fields to the numbered
     * placeholders of that SQL.
     */
    public ClassicalMusicDAO_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSongCategory = new EntityInsertionAdapter<SongCategory>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SongCategory songCategory) {
                // Placeholders are 1-based and follow the column list in createQuery. Nullable
                // strings get an explicit bindNull branch because bindString does not accept null.
                if (songCategory.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, songCategory.getId());
                }
                if (songCategory.getImage_url() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, songCategory.getImage_url());
                }
                // lock_type, number_of_songs and sorting_order are bound with bindLong directly,
                // with no null branch, unlike the string columns around them.
                statement.bindLong(3, songCategory.getLock_type());
                statement.bindLong(4, songCategory.getNumber_of_songs());
                if (songCategory.getCategory_color() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, songCategory.getCategory_color());
                }
                statement.bindLong(6, songCategory.getSorting_order());
            }

            @Override
            public String createQuery() {
                // Re-inserting a category that conflicts on a key leaves the stored row as it was,
                // so a refreshed list does not overwrite lock_type or sorting_order already
                // changed by the update statements in this class.
                return "INSERT OR IGNORE INTO `category_table_cm` (`id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfSongCategoryName = new EntityInsertionAdapter<SongCategoryName>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SongCategoryName songCategoryName) {
                if (songCategoryName.getLanguage() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, songCategoryName.getLanguage());
                }
                if (songCategoryName.getCatNameId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, songCategoryName.getCatNameId());
                }
                if (songCategoryName.getCatName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, songCategoryName.getCatName());
                }
                // The numeric id is nullable: NULL is bound when it is absent, and otherwise its
                // int value is widened to the long that bindLong takes.
                if (songCategoryName.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, songCategoryName.getId().intValue());
                }
            }

            @Override
            public String createQuery() {
                // Column order here decides the bind indexes above: language is 1, catNameId 2,
                // catName 3 and id 4.
                return "INSERT OR IGNORE INTO `category_names_cm` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
            }
        };
        this.__insertionAdapterOfSong = new EntityInsertionAdapter<Song>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Song song) {
                // Twelve placeholders in the order of the column list in createQuery; eleven
                // string columns take NULL when absent, and only sorting_order, at index 12, is
                // bound without a null check.
                if (song.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, song.getId());
                }
                if (song.getCategoryID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, song.getCategoryID());
                }
                if (song.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, song.getName());
                }
                if (song.getSong_url() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, song.getSong_url());
                }
                if (song.getImage_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, song.getImage_url());
                }
                if (song.getLicence() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, song.getLicence());
                }
                if (song.getLicence_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, song.getLicence_url());
                }
                if (song.getAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, song.getAuthor());
                }
                if (song.getAuthor_url() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, song.getAuthor_url());
                }
                if (song.getBio() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, song.getBio());
                }
                if (song.getCompositor() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, song.getCompositor());
                }
                statement.bindLong(12, song.getSorting_order());
            }

            @Override
            public String createQuery() {
                // OR IGNORE means inserting a song list a second time neither fails nor duplicates
                // rows that conflict on a key; the earlier stored values remain.
                return "INSERT OR IGNORE INTO `song_table` (`id`,`categoryID`,`name`,`song_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`bio`,`compositor`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfSongFavorites = new EntityInsertionAdapter<SongFavorites>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SongFavorites songFavorites) {
                if (songFavorites.getSongId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, songFavorites.getSongId());
                }
                // favorite is a nullable Boolean stored as an integer. true binds 1, false binds 0
                // and null binds NULL; for example Boolean.FALSE makes favoriteFlag 0, so
                // placeholder 2 receives 0.
                Integer num = null;
                if (songFavorites.getFavorite() == null) {
                    statement.bindNull(2);
                } else {
                    int favoriteFlag = 1;
                    if (!songFavorites.getFavorite().booleanValue()) {
                        favoriteFlag = 0;
                    }
                    Integer flagValue = Integer.valueOf(favoriteFlag);
                    if (flagValue != null) {
                        num = Integer.valueOf(flagValue.intValue());
                    }
                    if (num == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindLong(2, num.intValue());
                    }
                }
            }

            @Override
            public String createQuery() {
                // Together with the REPLACE conflict rule, calling insertFavoriteSong again for
                // the same key replaces the earlier row instead of failing.
                return "INSERT OR REPLACE INTO `song_favorite_table` (`songId`,`favorite`) VALUES (?,?)";
            }
        };
        this.__insertionAdapterOfClassicalMusicUnlockedCategories = new EntityInsertionAdapter<ClassicalMusicUnlockedCategories>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ClassicalMusicUnlockedCategories classicalMusicUnlockedCategories) {
                if (classicalMusicUnlockedCategories.getUnlockedCatId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classicalMusicUnlockedCategories.getUnlockedCatId());
                }
            }

            @Override
            public String createQuery() {
                // The table has one column, so the marker is just the category id; REPLACE makes
                // repeating an unlock leave a single row per conflicting id.
                return "INSERT OR REPLACE INTO `unlocked_categories_cm` (`unlockedCatId`) VALUES (?)";
            }
        };
        // The delete binds only songId, so the favorite flag on the passed object has no effect on
        // which row is removed.
        this.__deletionAdapterOfSongFavorites = new EntityDeletionOrUpdateAdapter<SongFavorites>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SongFavorites songFavorites) {
                if (songFavorites.getSongId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, songFavorites.getSongId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `song_favorite_table` WHERE `songId` = ?";
            }
        };
        // Deletion is keyed on unlockedCatId alone; passing a marker whose id is not stored
        // deletes nothing.
        this.__deletionAdapterOfClassicalMusicUnlockedCategories = new EntityDeletionOrUpdateAdapter<ClassicalMusicUnlockedCategories>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ClassicalMusicUnlockedCategories classicalMusicUnlockedCategories) {
                if (classicalMusicUnlockedCategories.getUnlockedCatId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classicalMusicUnlockedCategories.getUnlockedCatId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `unlocked_categories_cm` WHERE `unlockedCatId` = ?";
            }
        };
        // DELETE without a WHERE clause clears the whole table, so the statement has no
        // placeholders to bind.
        this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM category_table_cm";
            }
        };
        this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so CATEGORY_NAMES_CM names the same
                // table as category_names_cm.
                return "DELETE FROM CATEGORY_NAMES_CM";
            }
        };
        this.__preparedStmtOfDeleteAllSongs = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SONG_TABLE";
            }
        };
        this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows with lock_type 3 change, all to 2; categories with any other lock_type
                // are left as they are.
                return "UPDATE category_table_cm SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
            }
        };
    }

    /**
     * Fills a map whose keys are category ids with the matching category_table_cm rows, and keys
     * with no matching row keep their null value. The callers key this map by catNameId, so a name
     * row is paired with the category row whose id equals its catNameId.
     */
    private void __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(final ArrayMap<String, SongCategory> map) {
        Set<String> keySet = map.keySet();
        // An empty key set returns before any SQL is built, so an empty IN list is never sent.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks of 999 keys
        if (map.size() > 999) {
            // Each chunk holds at most 999 keys, so the recursive call takes the direct query path
            // below; 999 keeps the IN list within SQLite's long-standing default cap on bound
            // parameters. With 2500 keys, two chunks of 999 are fetched inside the loop and the
            // last 502 after it.
            ArrayMap<String, SongCategory> chunk = new ArrayMap<>(999);
            int size = map.size();
            int index = 0;
            int chunkSize = 0;
            while (index < size) {
                // Keys are copied by position with a null value, and the recursive call overwrites
                // the value of each key it finds in the table.
                chunk.put(map.keyAt(index), null);
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(chunk);
                    // putAll copies the chunk's filled values back into the caller's map,
                    // replacing the null placeholders for those keys; the fresh chunk afterwards
                    // starts empty.
                    map.putAll((java.util.Map) chunk);
                    chunk = new ArrayMap<>(999);
                    chunkSize = 0;
                }
            }
            // Handles the leftover keys that did not fill a whole chunk; when the key count is an
            // exact multiple of 999, chunkSize is 0 here and no extra query runs.
            if (chunkSize > 0) {
                __fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(chunk);
                map.putAll((java.util.Map) chunk);
                return;
            }
            return;
        }
        // The SELECT names its columns in a fixed order, which lets the loop below read them by
        // position 0 to 5 instead of looking each one up by name.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order` FROM `category_table_cm` WHERE `id` IN (");
        int keyCount = keySet.size();
        // appendPlaceholders writes one question mark per key separated by commas, so three keys
        // give IN (?,?,?).
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        // The argument count equals the key count; binding starts at index 1 and advances once per
        // key in key-set order, matching the placeholders just written.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        Iterator iterator = keySet.iterator();
        int argIndex = 1;
        while (true) {
            Iterator mapIterator = iterator;
            if (!mapIterator.hasNext()) {
                break;
            }
            String key = (String) mapIterator.next();
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        // false because this cursor is read in a single pass and does not need to be copied.
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // If the result has no id column, the method returns with every value still null, and
            // the finally block still closes the cursor.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(keyIndex)) {
                    String key = cursor.getString(keyIndex);
                    // Rows whose id is not among the requested keys are skipped; a matching row
                    // replaces the null value with a fully built SongCategory.
                    if (map.containsKey(key)) {
                        String id = cursor.isNull(0) ? null : cursor.getString(0);
                        String imageUrl = cursor.isNull(1) ? null : cursor.getString(1);
                        int lockType = cursor.getInt(2);
                        int numberOfSongs = cursor.getInt(3);
                        String categoryColor = cursor.isNull(4) ? null : cursor.getString(4);
                        map.put(key, new SongCategory(id, imageUrl, lockType, numberOfSongs, categoryColor, cursor.getInt(5)));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same batched pattern as the category fetch, keyed by song id against
     * song_favorite_table.songId. Keys with no favorite row stay mapped to null, which is why song
     * results can carry a null favorite entry.
     */
    private void __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(final ArrayMap<String, SongFavorites> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks of 999 keys
        if (map.size() > 999) {
            ArrayMap<String, SongFavorites> chunk = new ArrayMap<>(999);
            int size = map.size();
            int index = 0;
            int chunkSize = 0;
            while (index < size) {
                chunk.put(map.keyAt(index), null);
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(chunk);
                    map.putAll((java.util.Map) chunk);
                    chunk = new ArrayMap<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(chunk);
                map.putAll((java.util.Map) chunk);
                return;
            }
            return;
        }
        // Only two columns are selected, so positions 0 and 1 below are songId and favorite.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `songId`,`favorite` FROM `song_favorite_table` WHERE `songId` IN (");
        int keyCount = keySet.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        Iterator iterator = keySet.iterator();
        int argIndex = 1;
        while (true) {
            Iterator mapIterator = iterator;
            if (!mapIterator.hasNext()) {
                break;
            }
            String key = (String) mapIterator.next();
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // A result without a songId column leaves every key mapped to null.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "songId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String songId = cursor.isNull(0) ? null : cursor.getString(0);
                    // Turns the stored integer back into a Boolean: 0 gives false, any other value
                    // true, and NULL gives null. A stored 1, for example, yields Boolean.TRUE.
                    Integer favoriteValue = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                    map.put(key, new SongFavorites(songId, favoriteValue == null ? null : Boolean.valueOf(favoriteValue.intValue() != 0)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Records which of the given category ids appear in unlocked_categories_cm. A key stays null
     * when no row exists, so a non-null value in the map means that id is present in the table.
     */
    private void __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(final ArrayMap<String, ClassicalMusicUnlockedCategories> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks of 999 keys
        if (map.size() > 999) {
            ArrayMap<String, ClassicalMusicUnlockedCategories> chunk = new ArrayMap<>(999);
            int size = map.size();
            int index = 0;
            int chunkSize = 0;
            while (index < size) {
                chunk.put(map.keyAt(index), null);
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(chunk);
                    map.putAll((java.util.Map) chunk);
                    chunk = new ArrayMap<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                __fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(chunk);
                map.putAll((java.util.Map) chunk);
                return;
            }
            return;
        }
        // The lookup column and the only selected column are the same, so a hit simply rebuilds
        // the marker from the id it was asked about.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `unlockedCatId` FROM `unlocked_categories_cm` WHERE `unlockedCatId` IN (");
        int keyCount = keySet.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        Iterator iterator = keySet.iterator();
        int argIndex = 1;
        while (true) {
            Iterator mapIterator = iterator;
            if (!mapIterator.hasNext()) {
                break;
            }
            String key = (String) mapIterator.next();
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "unlockedCatId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows with a NULL id are skipped before the key lookup, because a NULL column
                // cannot match a requested key.
                if (!cursor.isNull(keyIndex)) {
                    String key = cursor.getString(keyIndex);
                    if (map.containsKey(key)) {
                        // The table has a single column, so the object is built from column 0
                        // alone.
                        map.put(key, new ClassicalMusicUnlockedCategories(cursor.isNull(0) ? null : cursor.getString(0)));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Reports no type converters for this DAO; every column here binds as a plain string or
     * integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspends until category_table_cm is emptied. The true flag runs the block in Room's
     * transaction context, and the names, songs and markers tables are not named by this
     * statement.
     */
    @Override
    public Object deleteAllCategories(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction opens and released in
                // finally after it ends, so a failed delete still returns the statement for reuse.
                SupportSQLiteStatement statement = ClassicalMusicDAO_Impl.this.__preparedStmtOfDeleteAllCategories.acquire();
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only when executeUpdateDelete did not throw; without it,
                    // endTransaction rolls the delete back.
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                    ClassicalMusicDAO_Impl.this.__preparedStmtOfDeleteAllCategories.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Suspends until every row of category_names_cm is removed, using the same acquire,
     * transaction and release order as deleteAllCategories.
     */
    @Override
    public Object deleteAllCategoryNames(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ClassicalMusicDAO_Impl.this.__preparedStmtOfDeleteAllCategoryNames.acquire();
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                    ClassicalMusicDAO_Impl.this.__preparedStmtOfDeleteAllCategoryNames.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default deleteAllData body inside one suspending withTransaction block,
     * so whatever that body writes commits together or rolls back together if any part throws.
     */
    @Override
    public Object deleteAllData(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation, Object>() {
            @Override
            public Object invoke(Continuation innerContinuation) {
                return ClassicalMusicDAO.DefaultImpls.deleteAllData(ClassicalMusicDAO_Impl.this, innerContinuation);
            }
        }, continuation);
    }

    /**
     * Suspends until song_table is emptied; this statement names no other table.
     */
    @Override
    public Object deleteAllSongs(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ClassicalMusicDAO_Impl.this.__preparedStmtOfDeleteAllSongs.acquire();
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                    ClassicalMusicDAO_Impl.this.__preparedStmtOfDeleteAllSongs.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes one unlocked-category marker inside a transaction; if no row has its id, nothing
     * changes and no error is raised. Observers of isCategoryLocked and getAllCategories watch
     * this table and will refresh.
     */
    @Override
    public Object deleteCategoryLockState(final ClassicalMusicUnlockedCategories categoryLockState, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    ClassicalMusicDAO_Impl.this.__deletionAdapterOfClassicalMusicUnlockedCategories.handle(categoryLockState);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the favorite row for the passed object's songId; getFavorites and the per-song
     * LiveData queries watch this table and will re-emit.
     */
    @Override
    public Object deleteFavoriteSong(final SongFavorites songFavorites, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    ClassicalMusicDAO_Impl.this.__deletionAdapterOfSongFavorites.handle(songFavorites);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Observed list of every category name in one chosen language, each paired with its category
     * row and unlock marker. The subquery picks a single language: among name rows in the
     * requested language or 'en', the language of the row with the highest ID. With German names
     * at IDs 1 to 10 and English at 11 to 20, a request for 'de' still yields English because ID
     * 20 is English. A null language matches only 'en'.
     */
    @Override
    public LiveData getAllCategories(String language) {
        // GROUP BY catNameId reduces the chosen language's names to one row per catNameId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId", 1);
        if (language == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, language);
        }
        // The LiveData reruns the query whenever any listed table changes, so unlocking a category
        // or reloading names refreshes observers; true runs each refresh inside a transaction so
        // the three tables are read together.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"unlocked_categories_cm", "category_table_cm", "category_names_cm", "CATEGORY_NAMES_CM"}, true, new Callable<List<CategoryFullData>>() {
            // The statement is reused by every refresh and returned to Room only when this
            // callable is finalized.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<CategoryFullData> call() throws Exception {
                CMCategoryWithName categoryWithName;
                ClassicalMusicUnlockedCategories unlockedCategory;
                Integer nameId;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    // true permits Room to copy the cursor into memory, which suits the two passes
                    // made over the rows below.
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                        int catNameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catNameId");
                        int catNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catName");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        ArrayMap<String, ClassicalMusicUnlockedCategories> unlockedMap = new ArrayMap<>();
                        ArrayMap<String, SongCategory> categoryMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // The first pass only gathers keys. Both maps get the same catNameId
                            // keys, because a name row links to the category row and to the unlock
                            // marker that carry that same id.
                            if (!cursor.isNull(catNameIdIndex)) {
                                unlockedMap.put(cursor.getString(catNameIdIndex), null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                categoryMap.put(cursor.getString(catNameIdIndex), null);
                            }
                        }
                        // Rewinds to before the first row, so the second pass starts again at row
                        // 0.
                        cursor.moveToPosition(-1);
                        // The relation maps must be filled before the second pass reads them;
                        // running these calls after the loop would leave every related value null.
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(unlockedMap);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(categoryMap);
                        ArrayList<CategoryFullData> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A row with all four name columns NULL yields no name object.
                            // Otherwise the name is built from three columns and its numeric id is
                            // set afterwards, because the constructor takes only three values.
                            if (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) {
                                categoryWithName = null;
                            } else {
                                SongCategoryName categoryName = (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) ? null : new SongCategoryName(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex), cursor.isNull(catNameIdIndex) ? null : cursor.getString(catNameIdIndex), cursor.isNull(catNameIndex) ? null : cursor.getString(catNameIndex));
                                if (categoryName != null) {
                                    if (cursor.isNull(idIndex)) {
                                        nameId = null;
                                    } else {
                                        nameId = Integer.valueOf(cursor.getInt(idIndex));
                                    }
                                    categoryName.setId(nameId);
                                }
                                // The category row is looked up by catNameId; it is null when the
                                // catNameId is NULL or no category row has that id.
                                categoryWithName = new CMCategoryWithName(categoryName, !cursor.isNull(catNameIdIndex) ? categoryMap.get(cursor.getString(catNameIdIndex)) : null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                // unlockedCategory is non-null only when unlocked_categories_cm
                                // holds this catNameId.
                                unlockedCategory = unlockedMap.get(cursor.getString(catNameIdIndex));
                            } else {
                                unlockedCategory = null;
                            }
                            // One result per name row, in cursor order; the ArrayList was sized
                            // from the cursor count, so it does not grow while filling.
                            list.add(new CategoryFullData(categoryWithName, unlockedCategory));
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Blocking list of favorite songs: the join keeps song rows whose id equals some favorite
     * row's songId, sorted by sorting_order ascending. Each song is paired with its favorite row,
     * fetched again through the favorites helper.
     */
    @Override
    public List<SongFullData> getAllCurrentFavoritesList() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC", 0);
        // Fails fast when called inside a suspending withTransaction block, instead of opening a
        // blocking transaction there.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                // The first pass keys the map by each row's song id; a duplicate id collapses to
                // one key, so a single lookup serves every row with that id.
                ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    favoritesMap.put(cursor.getString(idIndex), null);
                }
                cursor.moveToPosition(-1);
                // After this call, each key maps to its favorite row, or to null when the helper
                // found none.
                __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                ArrayList<SongFullData> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Song song;
                    // A Song is built unless all twelve song columns are NULL; even then the list
                    // still gets an entry, just with a null song.
                    if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                        song = null;
                    } else {
                        song = new Song();
                        song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                        song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                        song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                        song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                        song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                        song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                        song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                        song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                        song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                        song.setSorting_order(cursor.getInt(sortingOrderIndex));
                    }
                    // The favorite is found through the row's song id; with no favorite row the
                    // lookup yields null.
                    list.add(new SongFullData(song, favoritesMap.get(cursor.getString(idIndex))));
                }
                this.__db.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
                // Released together with the cursor, because this one-shot call never runs the
                // statement again.
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Blocking list of the songs in one category, sorted by sorting_order ascending, each with its
     * favorite entry or null. A null category id binds NULL, and categoryId = NULL matches no row,
     * so the list comes back empty.
     */
    @Override
    public List<SongFullData> getAllCurrentSongsByCatId(String categoryId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The song columns are looked up by name, so the positions of columns in song_table do
            // not matter here.
            Cursor cursor = DBUtil.query(this.__db, statement, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                // Collects every song id first so that all favorites are loaded in one batched
                // query rather than one query per song.
                while (cursor.moveToNext()) {
                    favoritesMap.put(cursor.getString(idIndex), null);
                }
                cursor.moveToPosition(-1);
                __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                ArrayList<SongFullData> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Song song;
                    if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                        song = null;
                    } else {
                        song = new Song();
                        song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                        song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                        song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                        song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                        song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                        song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                        song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                        song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                        song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                        song.setSorting_order(cursor.getInt(sortingOrderIndex));
                    }
                    list.add(new SongFullData(song, favoritesMap.get(cursor.getString(idIndex))));
                }
                this.__db.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
                // The statement is released in finally along with the cursor, so an exception
                // while building songs still returns it.
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Observed form of getAllCurrentSongsByCatId. Watching song_favorite_table as well as
     * SONG_TABLE means toggling a favorite re-emits the list, even though the main query reads
     * only songs.
     */
    @Override
    public LiveData getAllSongsById(String categoryId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"song_favorite_table", "SONG_TABLE"}, true, new Callable<List<SongFullData>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<SongFullData> call() throws Exception {
                Song song;
                // Each refresh opens its own transaction, so the song rows and the favorites
                // loaded for them come from the same database state.
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                        int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                        int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                        int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                        int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                        ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            favoritesMap.put(cursor.getString(idIndex), null);
                        }
                        // Rewinds the cursor after the key pass so the build loop sees every row
                        // again.
                        cursor.moveToPosition(-1);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                        ArrayList<SongFullData> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                                song = null;
                            } else {
                                song = new Song();
                                song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                                song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                                song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                                song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                                song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                                song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                                song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                                song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                                song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                                song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                                song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                                song.setSorting_order(cursor.getInt(sortingOrderIndex));
                            }
                            list.add(new SongFullData(song, favoritesMap.get(cursor.getString(idIndex))));
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Suspending lookup of one category by catNameId, preferring the requested language over 'en'.
     * ORDER BY ID DESC LIMIT 1 keeps the matching row with the highest ID: if 'c1' has an 'en' row
     * at ID 4 and an 'fr' row at ID 9, asking for 'fr' returns ID 9, and a language with no row
     * falls back to 'en'. A null language matches only 'en'.
     */
    @Override
    public Object getCategoryById(String catNameId, String language, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CATEGORY_NAMES_CM  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1", 2);
        if (catNameId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, catNameId);
        }
        if (language == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, language);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Passing cancellationSignal lets cancelling the calling coroutine also abort the running
        // query.
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<CategoryFullData>() {
            @Override
            public CategoryFullData call() throws Exception {
                CategoryFullData categoryFullData;
                CMCategoryWithName categoryWithName;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                        int catNameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catNameId");
                        int catNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catName");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        ArrayMap<String, ClassicalMusicUnlockedCategories> unlockedMap = new ArrayMap<>();
                        ArrayMap<String, SongCategory> categoryMap = new ArrayMap<>();
                        // LIMIT 1 allows at most one row, so each map holds at most one key and
                        // each relation helper runs at most one small query.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(catNameIdIndex)) {
                                unlockedMap.put(cursor.getString(catNameIdIndex), null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                categoryMap.put(cursor.getString(catNameIdIndex), null);
                            }
                        }
                        cursor.moveToPosition(-1);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(unlockedMap);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(categoryMap);
                        // No matching row returns null instead of a wrapper with null parts.
                        if (cursor.moveToFirst()) {
                            if (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) {
                                categoryWithName = null;
                            } else {
                                SongCategoryName categoryName = (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) ? null : new SongCategoryName(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex), cursor.isNull(catNameIdIndex) ? null : cursor.getString(catNameIdIndex), cursor.isNull(catNameIndex) ? null : cursor.getString(catNameIndex));
                                if (categoryName != null) {
                                    categoryName.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                                }
                                categoryWithName = new CMCategoryWithName(categoryName, !cursor.isNull(catNameIdIndex) ? categoryMap.get(cursor.getString(catNameIdIndex)) : null);
                            }
                            // The unlock marker is attached only when the catNameId is non-NULL
                            // and present in unlocked_categories_cm; otherwise it is null.
                            categoryFullData = new CategoryFullData(categoryWithName, !cursor.isNull(catNameIdIndex) ? unlockedMap.get(cursor.getString(catNameIdIndex)) : null);
                        } else {
                            categoryFullData = null;
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return categoryFullData;
                    } finally {
                        cursor.close();
                        // This statement belongs to one suspending call, so it is released as soon
                        // as the cursor closes.
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the categoryID of the song with the given id, or null when no song matches or its
     * categoryID is NULL. The false flag runs this single read outside a transaction.
     */
    @Override
    public Object getCategoryBySongId(String songId, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT categoryID from SONG_TABLE WHERE  id = ?", 1);
        if (songId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, songId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                try {
                    // moveToFirst is false for an empty result, and the isNull check turns a
                    // stored NULL into null as well.
                    String categoryId = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                    return categoryId;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Observed lock_type of one category; it emits null when no category has that id. The false
     * flag means each refresh reads without opening a transaction.
     */
    @Override
    public LiveData getCategoryLockType(String categoryId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT lock_type from CATEGORY_TABLE_CM WHERE  id = ?", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        // Only CATEGORY_TABLE_CM is watched, so setCategoriesAsPremium and
        // setPremiumCatsCatsAsRewarded both push a new value to observers.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE_CM"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                try {
                    // Only the first row is read; the id comparison normally returns at most one
                    // row, and an empty result gives null.
                    Integer lockType = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return lockType;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Blocking lookup of the 'en' name for a catNameId. The query has no ORDER BY, so if several
     * 'en' rows share that catNameId, the name comes from whichever row the cursor returns first.
     */
    @Override
    public String getCategoryNameInEnglish(String catNameId) {
        String catName;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT catName FROM category_names_cm WHERE catNameId = ? and language = 'en'", 1);
        if (catNameId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, catNameId);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, false);
            try {
                // Both branches mark the transaction successful before returning, so a missing
                // name is not treated as a failure.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    catName = cursor.getString(0);
                    this.__db.setTransactionSuccessful();
                    return catName;
                }
                catName = null;
                this.__db.setTransactionSuccessful();
                return catName;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Observed form of getCategoryNameInEnglish: it re-emits when category_names_cm changes and
     * emits null when no English name exists.
     */
    @Override
    public LiveData getCategoryNameInEnglishLiveData(String catNameId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT catName FROM category_names_cm WHERE catNameId = ? and language = 'en'", 1);
        if (catNameId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, catNameId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"category_names_cm"}, true, new Callable<String>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public String call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                    try {
                        // Same first-row rule as the blocking version; the transaction is marked
                        // successful even when the result is null.
                        String catName = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return catName;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Blocking fetch of one song by id with its favorite entry; it returns null when no song has
     * that id.
     */
    @Override
    public SongFullData getCurrentSongById(String songId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE WHERE id = ?", 1);
        if (songId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, songId);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                // Any matching rows become keys before the favorites fetch, so the favorite for
                // the song is loaded in one query.
                while (cursor.moveToNext()) {
                    favoritesMap.put(cursor.getString(idIndex), null);
                }
                Song song = null;
                cursor.moveToPosition(-1);
                __fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                SongFullData songFullData = null;
                if (cursor.moveToFirst()) {
                    // The Song is built when at least one song column is non-NULL, which is the
                    // all-NULL test used elsewhere written the other way round.
                    if (!cursor.isNull(idIndex) || !cursor.isNull(categoryIdIndex) || !cursor.isNull(nameIndex) || !cursor.isNull(songUrlIndex) || !cursor.isNull(imageUrlIndex) || !cursor.isNull(licenceIndex) || !cursor.isNull(licenceUrlIndex) || !cursor.isNull(authorIndex) || !cursor.isNull(authorUrlIndex) || !cursor.isNull(bioIndex) || !cursor.isNull(compositorIndex) || !cursor.isNull(sortingOrderIndex)) {
                        song = new Song();
                        song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                        song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                        song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                        song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                        song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                        song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                        song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                        song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                        song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                        song.setSorting_order(cursor.getInt(sortingOrderIndex));
                    }
                    // If every column was NULL, the wrapper still exists and holds a null song.
                    songFullData = new SongFullData(song, favoritesMap.get(cursor.getString(idIndex)));
                }
                this.__db.setTransactionSuccessful();
                return songFullData;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Observed list of favorite songs, sorted by sorting_order ascending; deleting a favorite row
     * removes that song from the next emission because the join no longer keeps it.
     */
    @Override
    public LiveData getFavorites() {
        // SELECT * across both tables returns the song columns plus songId and favorite; only the
        // song columns are read by name here, and the favorite comes through the relation helper.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC", 0);
        // Both spellings of the favorites table are listed; either way, a change to favorites or
        // songs triggers a rerun.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"song_favorite_table", "SONG_TABLE", "SONG_FAVORITE_TABLE"}, true, new Callable<List<SongFullData>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<SongFullData> call() throws Exception {
                Song song;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                        int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                        int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                        int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                        int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                        ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            favoritesMap.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                        ArrayList<SongFullData> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Every row produced by the join is a real song row, but the all-NULL
                            // test is kept the same as in the other song readers.
                            if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                                song = null;
                            } else {
                                song = new Song();
                                song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                                song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                                song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                                song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                                song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                                song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                                song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                                song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                                song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                                song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                                song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                                song.setSorting_order(cursor.getInt(sortingOrderIndex));
                            }
                            list.add(new SongFullData(song, favoritesMap.get(cursor.getString(idIndex))));
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns the id of one category with lock_type 2, or null when none has it. There is no ORDER
     * BY, so the query does not fix which of several such categories is returned.
     */
    @Override
    public Object getFirstCatIDForUnlockingOnVideo(Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM CATEGORY_TABLE_CM WHERE lock_type = 2 LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                    try {
                        // The single column is read by position; an empty result or a NULL id both
                        // give null.
                        String categoryId = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return categoryId;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * One-shot suspending form of getAllCategories: it uses the same language choice, grouping and
     * relation loading, but releases the statement after its single run.
     */
    @Override
    public Object getMPCategories(String language, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId", 1);
        if (language == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, language);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<CategoryFullData>>() {
            @Override
            public List<CategoryFullData> call() throws Exception {
                CMCategoryWithName categoryWithName;
                ClassicalMusicUnlockedCategories unlockedCategory;
                Integer nameId;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                        int catNameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catNameId");
                        int catNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catName");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        ArrayMap<String, ClassicalMusicUnlockedCategories> unlockedMap = new ArrayMap<>();
                        ArrayMap<String, SongCategory> categoryMap = new ArrayMap<>();
                        // Keys are gathered only from rows with a non-NULL catNameId; a NULL key
                        // could not match either related table.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(catNameIdIndex)) {
                                unlockedMap.put(cursor.getString(catNameIdIndex), null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                categoryMap.put(cursor.getString(catNameIdIndex), null);
                            }
                        }
                        cursor.moveToPosition(-1);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(unlockedMap);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(categoryMap);
                        ArrayList<CategoryFullData> list = new ArrayList<>(cursor.getCount());
                        // Builds one CategoryFullData per grouped name row, attaching the category
                        // row and unlock marker looked up by catNameId.
                        while (cursor.moveToNext()) {
                            if (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) {
                                categoryWithName = null;
                            } else {
                                SongCategoryName categoryName = (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) ? null : new SongCategoryName(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex), cursor.isNull(catNameIdIndex) ? null : cursor.getString(catNameIdIndex), cursor.isNull(catNameIndex) ? null : cursor.getString(catNameIndex));
                                if (categoryName != null) {
                                    if (cursor.isNull(idIndex)) {
                                        nameId = null;
                                    } else {
                                        nameId = Integer.valueOf(cursor.getInt(idIndex));
                                    }
                                    categoryName.setId(nameId);
                                }
                                categoryWithName = new CMCategoryWithName(categoryName, !cursor.isNull(catNameIdIndex) ? categoryMap.get(cursor.getString(catNameIdIndex)) : null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                unlockedCategory = unlockedMap.get(cursor.getString(catNameIdIndex));
                            } else {
                                unlockedCategory = null;
                            }
                            list.add(new CategoryFullData(categoryWithName, unlockedCategory));
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Observed single song by id with its favorite entry; it emits null when no song has the id,
     * and re-emits when the song or favorites table changes.
     */
    @Override
    public LiveData getSingleSongById(String songId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE WHERE id = ?", 1);
        if (songId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, songId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"song_favorite_table", "SONG_TABLE"}, true, new Callable<SongFullData>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public SongFullData call() throws Exception {
                SongFullData songFullData;
                Song song;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                        int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                        int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                        int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                        int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                        ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            favoritesMap.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                        // Only the first row becomes the result, and an empty cursor gives null.
                        if (cursor.moveToFirst()) {
                            if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                                song = null;
                            } else {
                                song = new Song();
                                song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                                song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                                song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                                song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                                song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                                song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                                song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                                song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                                song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                                song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                                song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                                song.setSorting_order(cursor.getInt(sortingOrderIndex));
                            }
                            // The favorite is looked up by the row's song id, so a song with no
                            // favorite row gets a null favorite.
                            songFullData = new SongFullData(song, favoritesMap.get(cursor.getString(idIndex)));
                        } else {
                            songFullData = null;
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return songFullData;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Finds a song by exact song_url and turns only the first matching row into a result. It
     * returns null when nothing matches or when the url is null, because == NULL is never true in
     * SQL.
     */
    @Override
    public Object getSingleSongByUrl(String songUrl, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE WHERE song_url == ?", 1);
        if (songUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, songUrl);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<SongFullData>() {
            @Override
            public SongFullData call() throws Exception {
                SongFullData songFullData;
                Song song;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                        int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                        int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                        int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                        int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                        ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            favoritesMap.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                        // If several songs share the url, only the first row the cursor returns is
                        // used.
                        if (cursor.moveToFirst()) {
                            if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                                song = null;
                            } else {
                                song = new Song();
                                song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                                song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                                song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                                song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                                song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                                song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                                song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                                song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                                song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                                song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                                song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                                song.setSorting_order(cursor.getInt(sortingOrderIndex));
                            }
                            songFullData = new SongFullData(song, favoritesMap.get(cursor.getString(idIndex)));
                        } else {
                            songFullData = null;
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return songFullData;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * COUNT always yields exactly one row, so an empty table gives 0 rather than null; COUNT(id)
     * skips rows whose id is NULL.
     */
    @Override
    public Object getSongsTotalNum(Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM SONG_TABLE", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                    try {
                        // The null branch covers a missing row, which COUNT does not produce in
                        // practice.
                        Integer total = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return total;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction, so an exception from any row rolls all of them
     * back; rows that conflict on a key are skipped by OR IGNORE instead of failing.
     */
    @Override
    public Object insertAllCategories(final ArrayList<SongCategory> listOfCategories, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    // Inserting a list reuses the adapter's one compiled statement, binding and
                    // executing it once per element.
                    ClassicalMusicDAO_Impl.this.__insertionAdapterOfSongCategory.insert(listOfCategories);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all category names in one transaction under the same OR IGNORE rule, so names
     * already stored under a conflicting key keep their old text.
     */
    @Override
    public Object insertAllCategoryNames(final ArrayList<SongCategoryName> listOfCategoryNames, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    ClassicalMusicDAO_Impl.this.__insertionAdapterOfSongCategoryName.insert(listOfCategoryNames);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default insertAllData body with the three lists inside one
     * withTransaction block, so its writes commit or roll back as a unit.
     */
    @Override
    public Object insertAllData(final ArrayList<SongCategory> listOfCategories, final ArrayList<SongCategoryName> listOfCategoryNames, final ArrayList<Song> listOfSongs, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation, Object>() {
            @Override
            public Object invoke(Continuation innerContinuation) {
                return ClassicalMusicDAO.DefaultImpls.insertAllData(ClassicalMusicDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfSongs, innerContinuation);
            }
        }, continuation);
    }

    /**
     * Inserts songs in one transaction; a song that conflicts on a key is skipped, so updating an
     * existing song needs a delete first, such as deleteAllSongs.
     */
    @Override
    public Object insertAllSongs(final ArrayList<Song> listOfSongs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    ClassicalMusicDAO_Impl.this.__insertionAdapterOfSong.insert(listOfSongs);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Records a category id in unlocked_categories_cm. After this, the existence checks in this
     * class return true for that id, and getAllCategories attaches the marker.
     */
    @Override
    public Object insertCategoryLockState(final ClassicalMusicUnlockedCategories categoryLockState, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    ClassicalMusicDAO_Impl.this.__insertionAdapterOfClassicalMusicUnlockedCategories.insert(categoryLockState);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Stores a song's favorite flag; because of REPLACE, calling this for a song already stored
     * overwrites its flag rather than failing.
     */
    @Override
    public Object insertFavoriteSong(final SongFavorites songFavorites, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    ClassicalMusicDAO_Impl.this.__insertionAdapterOfSongFavorites.insert(songFavorites);
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking check that returns true when unlocked_categories_cm holds a row with this id, and
     * false otherwise, including for a null id. It opens no transaction because it is a single
     * read.
     */
    @Override
    public boolean isCategoryClickedLocked(String categoryId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        boolean exists = false;
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // EXISTS always returns one row holding 0 or 1; the moveToFirst guard keeps the
            // default false if no row arrives.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    exists = true;
                }
            }
            return exists;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Observed form of the same existence check: EXISTS yields 0 or 1, which becomes false or
     * true. Only UNLOCKED_CATEGORIES_CM is watched, so inserting or deleting a marker re-emits.
     */
    @Override
    public LiveData isCategoryLocked(String categoryId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"UNLOCKED_CATEGORIES_CM"}, false, new Callable<Boolean>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Boolean call() throws Exception {
                Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                try {
                    Boolean result = null;
                    // A NULL column or an empty cursor leaves the result null rather than false.
                    Integer existsValue = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                    if (existsValue != null) {
                        result = Boolean.valueOf(existsValue.intValue() != 0);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Blocking existence check with the same SQL and result as isCategoryClickedLocked: true only
     * when the id is stored in unlocked_categories_cm.
     */
    @Override
    public boolean isCategoryLockedSimpleBool(String categoryId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        boolean exists = false;
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    exists = true;
                }
            }
            return exists;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Suspending existence check. The join pairs every song row with every favorite row, so the
     * result is true whenever some favorite row has the given songId and song_table holds at least
     * one row. It runs outside a transaction because of the false flag.
     */
    @Override
    public Object isFavorite(String songId, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT* FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == ?)", 1);
        if (songId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, songId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, false);
                try {
                    Boolean result = null;
                    // EXISTS gives 0 or 1, so the Boolean is normally non-null; it would be null
                    // only if no row came back.
                    Integer existsValue = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                    if (existsValue != null) {
                        result = Boolean.valueOf(existsValue.intValue() != 0);
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches category names by substring in the requested language or 'en' and returns one
     * result per catNameId, each with its category row and unlock marker. A null search text makes
     * the concatenated pattern NULL, so LIKE matches nothing and the list is empty.
     */
    @Override
    public Object searchCategoryNames(String searchText, String language, Continuation continuation) {
        // The inner query filters and orders by ID DESC, and the outer GROUP BY then collapses the
        // matches to one row per catNameId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM (SELECT * FROM CATEGORY_NAMES_CM  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId", 2);
        if (searchText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchText);
        }
        if (language == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, language);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<CategoryFullData>>() {
            @Override
            public List<CategoryFullData> call() throws Exception {
                CMCategoryWithName categoryWithName;
                ClassicalMusicUnlockedCategories unlockedCategory;
                Integer nameId;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                        int catNameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catNameId");
                        int catNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catName");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        ArrayMap<String, ClassicalMusicUnlockedCategories> unlockedMap = new ArrayMap<>();
                        ArrayMap<String, SongCategory> categoryMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(catNameIdIndex)) {
                                unlockedMap.put(cursor.getString(catNameIdIndex), null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                categoryMap.put(cursor.getString(catNameIdIndex), null);
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Loads unlock markers and category rows for every matched catNameId
                        // before the build pass reads them.
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipunlockedCategoriesCmAscomBraCoreDatabaseClassicalmusicEntityClassicalMusicUnlockedCategories(unlockedMap);
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipcategoryTableCmAscomBraCoreDatabaseClassicalmusicEntitySongCategory(categoryMap);
                        ArrayList<CategoryFullData> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            if (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) {
                                categoryWithName = null;
                            } else {
                                SongCategoryName categoryName = (cursor.isNull(languageIndex) && cursor.isNull(catNameIdIndex) && cursor.isNull(catNameIndex) && cursor.isNull(idIndex)) ? null : new SongCategoryName(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex), cursor.isNull(catNameIdIndex) ? null : cursor.getString(catNameIdIndex), cursor.isNull(catNameIndex) ? null : cursor.getString(catNameIndex));
                                if (categoryName != null) {
                                    if (cursor.isNull(idIndex)) {
                                        nameId = null;
                                    } else {
                                        nameId = Integer.valueOf(cursor.getInt(idIndex));
                                    }
                                    categoryName.setId(nameId);
                                }
                                categoryWithName = new CMCategoryWithName(categoryName, !cursor.isNull(catNameIdIndex) ? categoryMap.get(cursor.getString(catNameIdIndex)) : null);
                            }
                            if (!cursor.isNull(catNameIdIndex)) {
                                unlockedCategory = unlockedMap.get(cursor.getString(catNameIdIndex));
                            } else {
                                unlockedCategory = null;
                            }
                            list.add(new CategoryFullData(categoryWithName, unlockedCategory));
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Finds songs whose name contains the search text, sorted by sorting_order ascending, each
     * with its favorite entry or null. For the text "ata" the pattern becomes %ata%; a null text
     * makes the pattern NULL and the list empty.
     */
    @Override
    public Object searchSongs(String searchText, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SONG_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC", 1);
        if (searchText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchText);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<SongFullData>>() {
            @Override
            public List<SongFullData> call() throws Exception {
                Song song;
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(ClassicalMusicDAO_Impl.this.__db, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int licenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence");
                        int licenceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licence_url");
                        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        int authorUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_url");
                        int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
                        int compositorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compositor");
                        int sortingOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_order");
                        ArrayMap<String, SongFavorites> favoritesMap = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            favoritesMap.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Favorites for all matched songs are fetched in one batch, or in chunks
                        // of 999 when there are more ids.
                        ClassicalMusicDAO_Impl.this.__fetchRelationshipsongFavoriteTableAscomBraCoreDatabaseClassicalmusicEntitySongFavorites(favoritesMap);
                        ArrayList<SongFullData> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            if (cursor.isNull(idIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(songUrlIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(licenceIndex) && cursor.isNull(licenceUrlIndex) && cursor.isNull(authorIndex) && cursor.isNull(authorUrlIndex) && cursor.isNull(bioIndex) && cursor.isNull(compositorIndex) && cursor.isNull(sortingOrderIndex)) {
                                song = null;
                            } else {
                                song = new Song();
                                song.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                                song.setCategoryID(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
                                song.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                                song.setSong_url(cursor.isNull(songUrlIndex) ? null : cursor.getString(songUrlIndex));
                                song.setImage_url(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                                song.setLicence(cursor.isNull(licenceIndex) ? null : cursor.getString(licenceIndex));
                                song.setLicence_url(cursor.isNull(licenceUrlIndex) ? null : cursor.getString(licenceUrlIndex));
                                song.setAuthor(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
                                song.setAuthor_url(cursor.isNull(authorUrlIndex) ? null : cursor.getString(authorUrlIndex));
                                song.setBio(cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex));
                                song.setCompositor(cursor.isNull(compositorIndex) ? null : cursor.getString(compositorIndex));
                                song.setSorting_order(cursor.getInt(sortingOrderIndex));
                            }
                            list.add(new SongFullData(song, favoritesMap.get(cursor.getString(idIndex))));
                        }
                        ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets sorting_order to -1000 for each listed category id, so an ascending sort on that column
     * puts them ahead of categories with larger values. The statement is compiled on each call
     * because its number of placeholders follows the list size.
     */
    @Override
    public Object setCategoriesAsFeatured(final List<String> categoryIDs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StringBuilder builder = StringUtil.newStringBuilder().append("UPDATE category_table_cm SET SORTING_ORDER = -1000 WHERE ID in (");
                StringUtil.appendPlaceholders(builder, categoryIDs.size());
                builder.append(")");
                SupportSQLiteStatement statement = ClassicalMusicDAO_Impl.this.__db.compileStatement(builder.toString());
                int argIndex = 1;
                // Ids are bound in list order starting at 1, matching the placeholders; a null id
                // binds NULL, and ID IN (NULL) matches nothing.
                for (String categoryId : categoryIDs) {
                    if (categoryId == null) {
                        statement.bindNull(argIndex);
                    } else {
                        statement.bindString(argIndex, categoryId);
                    }
                    argIndex++;
                }
                // Binding happens before the transaction opens; only the update itself runs inside
                // it.
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets lock_type to 3 for the listed ids, subject to the NOT IN subquery appended after the
     * placeholder list. With the ids a and b, the SQL becomes UPDATE ... WHERE ID in (?,?) AND ID
     * NOT IN (...), with a bound to placeholder 1 and b to placeholder 2.
     */
    @Override
    public Object setCategoriesAsPremium(final List<String> categoryIDs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StringBuilder builder = StringUtil.newStringBuilder().append("UPDATE category_table_cm SET LOCK_TYPE = 3 WHERE ID in (");
                StringUtil.appendPlaceholders(builder, categoryIDs.size());
                // The subquery clause is appended after the closing parenthesis, so the bound ids
                // fill only the IN list and the subquery takes no arguments.
                builder.append(") AND ID NOT IN (SELECT id FROM UNLOCKED_CATEGORIES_CM)");
                SupportSQLiteStatement statement = ClassicalMusicDAO_Impl.this.__db.compileStatement(builder.toString());
                int argIndex = 1;
                for (String categoryId : categoryIDs) {
                    if (categoryId == null) {
                        statement.bindNull(argIndex);
                    } else {
                        statement.bindString(argIndex, categoryId);
                    }
                    argIndex++;
                }
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Turns every category with lock_type 3 into lock_type 2 in one transaction. After
     * setCategoriesAsPremium marks categories with 3, this call moves them to 2, the value that
     * getFirstCatIDForUnlockingOnVideo selects.
     */
    @Override
    public Object setPremiumCatsCatsAsRewarded(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is released in finally after the transaction ends, so the
                // next call can reuse it even if the update throws.
                SupportSQLiteStatement statement = ClassicalMusicDAO_Impl.this.__preparedStmtOfSetPremiumCatsCatsAsRewarded.acquire();
                ClassicalMusicDAO_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClassicalMusicDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassicalMusicDAO_Impl.this.__db.endTransaction();
                    ClassicalMusicDAO_Impl.this.__preparedStmtOfSetPremiumCatsCatsAsRewarded.release(statement);
                }
            }
        }, continuation);
    }
}
