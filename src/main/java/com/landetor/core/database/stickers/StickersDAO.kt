/*
 * Provides Room queries over the sticker tables. They cover bulk catalogue inserts and deletes,
 * lock and featured updates per category, added-pack and unlock marker rows, and reads by language
 * or search text. Catalogue refresh goes through deleteAllData and insertAllData, each one
 * transaction. Because the bulk inserts ignore key conflicts, new values for an existing key only
 * land if the tables were cleared first. LiveData reads re-emit when the tables they read change,
 * while suspend reads return once.
 */
package com.landetor.core.database.stickers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories
import com.landetor.core.database.stickers.relations.StickersCategoryFullData

@Dao
interface StickersDAO {

    /**
     * A pack whose id already exists is skipped rather than updated, and the call does not fail on
     * it; insertAllStickers below behaves the same for sticker ids.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(stickerPacks: ArrayList<StickerPack>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllStickers(stickers: ArrayList<Sticker>)

    /**
     * A repeated (language, catNameId) pair is ignored, so a renamed category keeps its old name
     * unless the table was emptied first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<StickerCategoryName>)

    /**
     * These three clears are not suspend functions, so they run on the calling thread;
     * deleteAllData groups them.
     */
    @Query("DELETE FROM CATEGORY_TABLE_STICKERS")
    fun deleteAllCategories()

    @Query("DELETE FROM CATEGORY_NAMES_STICKERS")
    fun deleteAllCategoryNames()

    /**
     * Empties sticker_table, which holds the Sticker rows.
     */
    @Query("DELETE FROM STICKER_TABLE")
    fun deleteAllWallpapers()


    /**
     * REPLACE means adding the same pack twice still leaves a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddedStickerPack(stickerPackAdded: StickerPackAdded)

    /**
     * Room matches on the primary key addedCatId, so a StickerPackAdded built from the id alone
     * removes the marker.
     */
    @Delete
    suspend fun deleteStickerPack(stickerPackAdded: StickerPackAdded)

    /**
     * Emits false while the pack has no row in sticker_pack_added.
     */
    @Query("SELECT EXISTS(SELECT * FROM STICKER_PACK_ADDED WHERE addedCatId = :packId)")
    fun isStickerPackAdded(packId: String): LiveData<Boolean>


    /**
     * Featured categories get `order` -1000; an empty id list matches no rows.
     */
    @Query("UPDATE CATEGORY_TABLE_STICKERS SET `order` = -1000 WHERE id in (:categoryId)")
    suspend fun setCategoriesAsFeatured(categoryId: List<String>)

    /**
     * Lock type 3 marks premium categories (unlocked ones are skipped), which
     * setPremiumCatsCatsAsRewarded later turns to 2.
     */
    @Query("UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 3 WHERE id in (:categoryId) AND id NOT IN (SELECT unlockedCatId FROM UNLOCKED_CATEGORIES_STICKERS)")
    suspend fun setCategoriesAsPremium(categoryId: List<String>)


    /**
     * REPLACE keeps one row per category id. The row does not change lock_type by itself: a
     * category already set to 3 stays 3 until setPremiumCatsCatsAsRewarded runs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(stickerUnlockedCategories: StickerUnlockedCategories)

    /**
     * Removing the row lets a later setCategoriesAsPremium mark the category as 3 again; no
     * lock_type is restored here.
     */
    @Delete
    suspend fun deleteCategoryLockState(stickerUnlockedCategory: StickerUnlockedCategories)

    /**
     * Re-emits whenever category_table_stickers changes, for example after the premium or rewarded
     * updates.
     */
    @Query("SELECT lock_type from CATEGORY_TABLE_STICKERS WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>


    /**
     * The three clears commit together; if one throws, all are rolled back.
     */
    @androidx.room.Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

    /**
     * Runs as one transaction, so a failure in any of the three inserts rolls back all three
     * lists.
     */
    @Transaction
    suspend fun insertAllData(
        stickerPacks: ArrayList<StickerPack>,
        categoryNames: ArrayList<StickerCategoryName>,
        stickers: ArrayList<Sticker>
    ) {
        insertAllCategories(stickerPacks)
        insertAllCategoryNames(categoryNames)
        insertAllStickers(stickers)
    }


    /**
     * Emits true once the category has a row in unlocked_categories_stickers, which
     * insertCategoryLockState adds, and false again after deleteCategoryLockState.
     */
    @Query("SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_STICKERS WHERE unlockedCatId = :categoryId)")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>


    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    fun getAllCategories(language: String): LiveData<List<StickersCategoryFullData>>

    /**
     * One name row per category, all in one language: the requested one or 'en'.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES_STICKERS  where language in (SELECT language from CATEGORY_NAMES_STICKERS where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId")
    suspend fun getMPCategories(language: String): List<StickersCategoryFullData>

    /**
     * Ascending sorting_order: stickers stored with orders 2, 0, 1 are emitted as 0, 1, 2.
     */
    @Query("SELECT * FROM STICKER_TABLE WHERE categoryId = :categoryId ORDER BY SORTING_ORDER ASC")
    fun getAllStickersByCatId(categoryId: String): LiveData<List<Sticker>>

    /**
     * Emits null when the category has no 'en' name row.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES_STICKERS WHERE catNameId = :categoryId and language = 'en'")
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String?>

    /**
     * Substring match on the name in the requested language or 'en'; an empty searchText matches
     * every name.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES_STICKERS  where catName LIKE '%' || :searchText || '%' and language in(:language, 'en') ORDER BY ID DESC) GROUP BY catNameId")
    suspend fun searchCategoryNames(searchText: String, language: String): List<StickersCategoryFullData>


    /**
     * Turns every premium (3) category into lock type 2; other rows are left as they are.
     */
    @Transaction
    @Query("UPDATE CATEGORY_TABLE_STICKERS SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()

}
