package com.landetor.core.database.stickers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

@Dao
interface StickersDAO {

    @Insert
    suspend fun insertAllCategories(stickerPacks: ArrayList<StickerPack>)

    @Insert
    suspend fun insertAllStickers(stickers: ArrayList<Sticker>)

    @Insert
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<StickerCategoryName>)

    @Query("DELETE FROM sticker_categories")
    fun deleteAllCategories()

    @Query("DELETE FROM category_names")
    fun deleteAllCategoryNames()

    @Query("DELETE FROM stickers")
    fun deleteAllWallpapers()


    @Insert
    suspend fun insertAddedStickerPack(stickerPackAdded: StickerPackAdded)

    @Delete
    suspend fun deleteStickerPack(stickerPackAdded: StickerPackAdded)

    /**
     * Emits null while the pack has no row in added_sticker_packs.
     */
    @Query("SELECT * FROM added_sticker_packs where addedCatId is :packId ")
    fun isStickerPackAdded(packId: String): LiveData<StickerPackAdded?>


    /**
     * Lock type 1 marks featured categories; an empty id list matches no rows.
     */
    @Query("Update sticker_categories SET lock_type = 1 WHERE id in (:categoryId)")
    suspend fun setCategoriesAsFeatured(categoryId: List<String>)

    /**
     * Lock type 2 marks premium categories, which setPremiumCatsCatsAsRewarded later resets to 0.
     */
    @Query("Update sticker_categories SET lock_type = 2 WHERE id in (:categoryId)")
    suspend fun setCategoriesAsPremium(categoryId: List<String>)


    @Insert
    suspend fun insertCategoryLockState(stickerUnlockedCategories: StickerUnlockedCategories)

    @Delete
    suspend fun deleteCategoryLockState(stickerUnlockedCategory: StickerUnlockedCategories)

    @Query("Select lock_type from sticker_categories where id is :categoryId ")
    fun getCategoryLockType(categoryId: String): LiveData<Int>


    /**
     * Runs the three deletes in one transaction, so readers never see categories cleared while
     * names or stickers remain.
     */
    @androidx.room.Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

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


    @Query("select * from sticker_categories where id is :categoryId")
    fun isCategoryLocked(categoryId: String): LiveData<StickerPack?>


    @Query("Select * from sticker_categories")
    fun getAllCategories(categoryId: String): LiveData<List<StickerPack?>>

    /**
     * Only categories with at least one item, highest `order` first; the column is quoted because
     * ORDER is an SQL keyword.
     */
    @Transaction
    @Query("Select * from sticker_categories where number_of_items > 0 ORDER BY sticker_categories.`order` DESC ")
    suspend fun getMPCategories(categoryId: String): List<StickerPack?>

    @Query("SELECT * from stickers where categoryID is :categoryId")
    fun getAllStickersByCatId(categoryId: String): LiveData<List<Sticker?>>

    /**
     * Returns null through the LiveData when no English name exists for the id.
     */
    @Query("SELECT catName from category_names where catNameId is :categoryId and  language is 'en' Limit 1 ")
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String?>

    /**
     * Substring match on the name within one language; an empty searchText matches every name in
     * that language.
     */
    @Query("SELECT * from category_names where catName LIKE '%' || :searchText || '%' and language is :language")
    suspend fun searchCategoryNames(searchText: String, language: String): List<StickerCategoryName>


    /**
     * Turns every premium (2) category into lock type 0; featured (1) rows are left as they are.
     */
    @Transaction
    @Query("Update sticker_categories set lock_type = 0 where lock_type = 2")
    suspend fun setPremiumCatsCatsAsRewarded()

}
