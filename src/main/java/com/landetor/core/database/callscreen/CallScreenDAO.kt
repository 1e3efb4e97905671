/*
 * A Room DAO for call screen categories and their localized names, call screens, favorites,
 * per-contact and default selections, and unlocked categories. Reads that the UI observes return
 * LiveData, which emits again whenever the queried tables change. One-shot reads and writes are
 * suspend functions. Bulk catalog data enters through insertAllData and is cleared through
 * deleteAllData. Each of these wraps its three table operations in one transaction, so a failure
 * rolls back the whole group. Every insert uses REPLACE, so a row whose primary key already exists
 * is overwritten rather than rejected.
 */
package com.landetor.core.database.callscreen

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenFavorites
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection
import com.landetor.core.database.callscreen.relations.CallScreenCategoryFullData
import com.landetor.core.database.callscreen.relations.CallScreenFullData

@Dao
abstract interface CallScreenDAO {


    /**
     * Returns rows for the requested language together with rows tagged 'All', which apply to
     * every language.
     */
    @Query("SELECT * FROM callscreen_categories_table WHERE lang = :lang OR lang = 'All'")
    fun getAllCategories(lang: String): LiveData<List<CallScreenCategoryFullData>>

    @Query(
        "SELECT * FROM callscreen_categories_table WHERE lang = :lang OR lang = 'All' AND mpnAcceptable = 'All' OR mpnAcceptable = 'T'"
    )
    suspend fun getMPCategories(lang: String): List<CallScreenCategoryFullData>


    /**
     * Matches the id in the requested language or in 'All'. If both rows exist, LIMIT 1 without
     * ORDER BY leaves the choice of row to SQLite.
     */
    @Query(
        "SELECT * FROM callscreen_categories_table WHERE " +
                "cat_id = :id AND" +
                "(lang = :lang OR lang = 'All')" +
                " LIMIT 1"
    )
    suspend fun getCategoryById(id: String, lang: String): CallScreenCategoryFullData


    /**
     * Emits the lock_type of one matching category and emits again when the table changes.
     */
    @Query("SELECT lock_type FROM callscreen_categories_table WHERE cat_id = :catId LIMIT 1")
    fun getCategoryLockType(catId: String): LiveData<Int>


    /**
     * Rows with a null name_en are skipped, so a category that has no English name yields no
     * value.
     */
    @Query("SELECT name_en FROM callscreen_category_name_table WHERE cat_id = :catId AND name_en IS NOT NULL LIMIT 1")
    fun getCategoryNameInEnglish(catId: String): LiveData<String>

    /**
     * Insert names and call screens separately or inside insertAllData, which keeps the three
     * inserts in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(categories: ArrayList<CallScreenCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategoryNames(categories: ArrayList<CallScreenCategoryName>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCallScreens(callScreens: ArrayList<CallScreen>)


    /**
     * Call screens come newest first by date_time.
     */
    @Query("SELECT * FROM callscreen_table WHERE cat_id = :catId ORDER BY date_time DESC")
    fun getAllCallScreensByCatId(catId: String): LiveData<List<CallScreenFullData>>

    /**
     * The term reaches LIKE unchanged, so the caller supplies any wildcards, such as "%love%".
     * Only name rows in the given language are joined, only categories flagged for callScreen or
     * notificationBar are kept, and results are sorted by nameEn.
     */
    @Query(
        "SELECT call_screen_categories.cat_id," +
                " call_screen_categories.tags," +
                " call_screen_categories.lock_type," +
                "call_screen_categories.shownTimes," +
                "call_screen_categories.likes," +
                "call_screen_categories.shares," +
                "call_screen_categories.saves," +
                " call_screen_categories.isFeatured," +
                " call_screen_categories.premiumCat," +
                " call_screen_categories.wallScreen," +
                " call_screen_categories.searchVolume," +
                " call_screen_categories.callScreen," +
                " call_screen_categories.notificationBar," +
                " call_screen_categories.question," +
                " call_screen_categories.gallery_screen," +
                "call_screen_categories.isNew," +
                " call_screen_categories.genderTags," +
                " call_screen_categories.imageName," +
                " call_screen_categories.nameEn," +
                " callscreen_category_name_table.name," +
                " callscreen_category_name_table.lang," +
                " callscreen_category_name_table.language_name" +
                " FROM call_screen_categories INNER JOIN callscreen_category_name_table" +
                " ON call_screen_categories.cat_id = callscreen_category_name_table.cat_id" +
                " WHERE callscreen_category_name_table.name LIKE :term" +
                " AND callscreen_category_name_table.lang = :lang" +
                " AND (call_screen_categories.callScreen=1 OR call_screen_categories.notificationBar=1)" +
                " ORDER BY nameEn"
    )
    suspend fun searchCategoryNames(term: String, lang: String): List<CallScreenCategoryFullData>


    /**
     * Matches category tags with LIKE; the caller supplies the wildcards. Unlike
     * searchCategoryNames, this query has no language filter. It keeps only call screens whose
     * category is flagged for callScreen or notificationBar.
     */
    @Query(
        "SELECT callscreen_table.calls_screen_id," +
                " callscreen_table.cat_id," +
                " callscreen_table.url," +
                " callscreen_table.status," +
                " callscreen_table.date_time," +
                " callscreen_table.videoUrl," +
                " call_screen_categories.cat_id," +
                " call_screen_categories.tags," +
                " call_screen_categories.lock_type," +
                " call_screen_categories.isFeatured," +
                " call_screen_categories.premiumCat," +
                " call_screen_categories.wallScreen," +
                " call_screen_categories.searchVolume," +
                " call_screen_categories.callScreen," +
                " call_screen_categories.notificationBar," +
                " call_screen_categories.question," +
                " call_screen_categories.gallery_screen," +
                " call_screen_categories.isNew," +
                " call_screen_categories.genderTags," +
                " call_screen_categories.imageName" +
                " FROM callscreen_table" +
                " INNER JOIN call_screen_categories ON callscreen_table.cat_id=call_screen_categories.cat_id" +
                " WHERE tags LIKE :query" +
                " AND (callScreen=1 OR notificationBar=1)"
    )
    suspend fun searchCallScreens(query: String): List<CallScreenFullData>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(favoriteEntity: CallScreenFavorites)

    /**
     * Favorite rows are read straight into CallScreenFullData, and the list emits again whenever
     * favorite_table changes.
     */
    @Query("SELECT * FROM favorite_table")
    fun getFavorites(): LiveData<List<CallScreenFullData>>


    @Delete
    suspend fun deleteFavorite(callScreenFavoriteModel: CallScreenFavorites)


    /**
     * REPLACE means saving again for the same primary key overwrites the earlier selection.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContactCallScreenSelection(contactCallScreenEntity: ContactCallScreenSelection)


    /**
     * Returns null when the contact has no saved selection.
     */
    @Query("SELECT * FROM contact_call_screen_table WHERE contact_id = :contactId")
    suspend fun getContactCallScreenSelection(contactId: String): ContactCallScreenSelection?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnlockedCategory(catId: CallScreenUnlockedCategories)


    /**
     * EXISTS yields 1 when an unlock row for catId is present, and Room maps that to true. So true
     * means the category appears in unlocked_categories_table.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM unlocked_categories_table WHERE cat_id = :catId LIMIT 1)")
    fun isCategoryLocked(catId: String): LiveData<Boolean>

    /**
     * Removes the unlock row, which makes isCategoryLocked emit false for that id.
     */
    @Delete
    suspend fun deleteUnlockedCategory(
        catId: CallScreenUnlockedCategories
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefaultCallScreenSelection(defaultCallScreenEntity: DefaultCallScreenSelection)


    /**
     * Takes one row without filtering on isDeleted or ordering, so rows marked inactive can also
     * be returned.
     */
    @Query("SELECT * FROM default_call_screen_table LIMIT 1")
    suspend fun getDefaultCallScreenSelection(): DefaultCallScreenSelection?


    @Query("DELETE FROM callscreen_categories_table")
    fun deleteAllCategories()

    /**
     * This and the other two delete queries are plain blocking calls; deleteAllData runs all three
     * together inside one transaction.
     */
    @Query("DELETE FROM callscreen_category_name_table")
    fun deleteAllCategoryNames()

    @Query("DELETE FROM callscreen_table")
    fun deleteAllCallScreens()


    /**
     * Rows are kept, and only isDeleted flips from 0 to 1 on the active ones.
     */
    @Query("UPDATE default_call_screen_table SET isDeleted = 1 WHERE isDeleted = 0")
    suspend fun setAllDefaultCallScreensAsInactive()


    /**
     * Picks the lowest cat_id among premium categories and returns null when none are premium.
     */
    @Query("SELECT cat_id FROM callscreen_categories_table WHERE  premiumCat = 1 ORDER BY cat_id ASC LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?


    @Query("UPDATE callscreen_categories_table SET isFeatured = 1 WHERE cat_id IN (:ids)")
    suspend fun setCategoriesAsFeatured(ids: List<String>)

    /**
     * Clears premiumCat on every category; setCategoriesAsPremium can then mark a chosen set
     * again.
     */
    @Query("UPDATE callscreen_categories_table SET premiumCat = 0")
    suspend fun setPremiumCatsCatsAsRewarded()

    /**
     * Ids not present in the table are ignored, because the update touches only matching rows.
     */
    @Query("UPDATE callscreen_categories_table SET premiumCat = 1 WHERE cat_id IN (:ids)")
    suspend fun setCategoriesAsPremium(ids: List<String>)

    @Transaction
    suspend fun insertAllData(
        categories: ArrayList<CallScreenCategory>,
        categoryNames: ArrayList<CallScreenCategoryName>,
        callScreens: ArrayList<CallScreen>
    ) {
        // Categories, then names, then call screens, all committed together or not at all.
        insertAllCategories(categories)
        insertAllCategoryNames(categoryNames)
        insertAllCallScreens(callScreens)
    }

    @Transaction
    suspend fun deleteAllData() {
        // All three tables are emptied in one transaction; favorites, selections and unlocked
        // categories are left untouched.
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllCallScreens()
    }

}
