package com.landetor.core.database.ringtones

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

@Dao
interface CategoryDAO {

    /**
     * The subquery picks a single language, taken from the newest name row in either :language or
     * 'en'. All categories are then listed in that one language. For example, if the newest
     * matching row is 'de', only categories that have a 'de' name appear, one row per catId.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(language: String): LiveData<List<CategoryFullData>>

    /**
     * Ringtones of one category in ascending sorting_order. The list is emitted again whenever the
     * ringtone table changes.
     */
    @Transaction
    @Query("SELECT * FROM RINGTONE_TABLE WHERE categoryId = :categoryId  ORDER BY SORTING_ORDER ASC")
    fun getAllRingtonesById(categoryId: String): LiveData<List<RingtoneFullData>>

    @Transaction
    @Query("SELECT * FROM RINGTONE_TABLE WHERE id = :id")
    fun getSingleRingtoneById(id: String): LiveData<RingtoneFullData>

    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :catId AND language IN (:language,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(catId: String, language: String): CategoryFullData

    /**
     * LIKE with % on both sides matches the query anywhere in the name. SQLite compares ASCII
     * letters without regard to case, and a % or _ typed in the query acts as a wildcard.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :query || '%' and language in(:language, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(query: String, language: String): List<CategoryFullData>

    @Transaction
    @Query("SELECT * FROM RINGTONE_TABLE WHERE name LIKE '%' || :query || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchRingtones(query: String): List<RingtoneFullData>

    /**
     * In SQLite, == is the same as =, so this is an exact match on the URL.
     */
    @Transaction
    @Query("SELECT * FROM RINGTONE_TABLE WHERE ringtone_url == :url")
    suspend fun getSingleRingtoneByUrl(url: String): RingtoneFullData

    /**
     * Returns null when no ringtone has this id.
     */
    @Query("SELECT categoryID from RINGTONE_TABLE WHERE  id = :id")
    suspend fun getCategoryByRingtoneId(id: String): String?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllRingtones(items: ArrayList<Ringtone>)

    /**
     * With IGNORE, a category whose id is already stored is skipped, and the rest of the list is
     * still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(items: ArrayList<Category>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(items: ArrayList<CategoryName>)

    /**
     * The WHERE clause joins the two tables, so only ringtones that have a favorites row are
     * returned.
     */
    @Transaction
    @Query("SELECT * FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == id ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<RingtoneFullData>>

    /**
     * REPLACE means marking the same ringtone twice leaves a single favorites row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteRingtone(ringtone: RingtoneFavorites)

    /**
     * Room deletes the row whose primary key equals that of the given object.
     */
    @Delete
    suspend fun deleteFavoriteRingtone(ringtone: RingtoneFavorites)

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS (SELECT* FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == :ringtoneId)")
    suspend fun isFavorite(ringtoneId: String): Boolean

    /**
     * ringtoneId is the primary key of the played table, so at most one row can match.
     */
    @Query("SELECT EXISTS(SELECT * FROM played_ringtones_table WHERE ringtoneId == :ringtoneId)")
    suspend fun wasRingtonePlayed(ringtoneId: String): Boolean

    /**
     * Playing a ringtone again replaces its row instead of failing on the duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedRingtone(playedRingtone: PlayedRingtone)

    @Query("DELETE FROM CATEGORY_TABLE")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM RINGTONE_TABLE")
    suspend fun deleteAllRingtones()

    /**
     * The three deletes commit together or not at all. The favorites, played and lock-state tables
     * are not cleared.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllRingtones()
    }

    /**
     * The inserts run in one transaction. Categories, names and ringtones are inserted with
     * IGNORE, so a row whose primary key is already stored keeps its stored values.
     */
    @Transaction
    suspend fun insertAllData(
        categoriesList: ArrayList<Category>,
        categoryNames: ArrayList<CategoryName>,
        ringtones: ArrayList<Ringtone>
    ) {
        insertAllCategories(categoriesList)
        insertAllCategoryNames(categoryNames)
        insertAllRingtones(ringtones)
    }

    /**
     * This is neither suspend nor LiveData, so it blocks the calling thread. Room rejects such
     * queries on the main thread unless that was allowed when the database was built. Returns null
     * when no English name exists.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :catId and language = 'en'")
    fun getCategoryNameInEnglish(catId: String): String?

    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :catId and language = 'en'")
    fun getCategoryNameInEnglishLiveData(catId: String): LiveData<String?>

    /**
     * Reads the category's lock_type column. Room emits again when category_table changes.
     */
    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    /**
     * Locked means a row exists for catId. The row's isLocked column is not read here.
     */
    @Query("SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = :catId)")
    fun isCategoryLocked(catId: String): LiveData<Boolean>

    /**
     * REPLACE overwrites an existing lock row for the same catId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: CategoryLockState)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * There is no ORDER BY, so with several lock_type 2 categories any one of them may be
     * returned; with none the result is null.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(language: String): List<CategoryFullData>


    /**
     * COUNT(id) counts every ringtone row whose id is not null.
     */
    @Query("SELECT COUNT(id) FROM RINGTONE_TABLE")
    suspend fun getRingtonesTotalNum(): Int


    /**
     * Ids that match no category are ignored, and an empty list updates nothing.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsPremium(categoryIDs: List<String>)

    /**
     * Because lists are sorted by ascending sorting_order, -1000 places these categories ahead of
     * any with a larger value.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (:categoryIDs)")
    suspend fun setCategoriesAsFeatured(categoryIDs: List<String>)

    /**
     * Rows with lock_type 3 become 2. Other lock types are left as they are.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()
}
