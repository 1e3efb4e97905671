/*
 * Defines the Room queries for the live wallpaper catalogue: categories, their per-language names,
 * the wallpapers in each category, favorites and the set of unlocked category ids. The catalogue
 * tables are bulk-filled by insertAllData and emptied by deleteAllData, each in a single
 * transaction. Unlocked and favorite rows are written one at a time and are left in place by a
 * clear. Reads that feed the UI return LiveData, which Room re-emits when the queried tables
 * change.
 */
package com.landetor.core.database.livewallpapers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories
import com.landetor.core.database.livewallpapers.relations.LWCategoryFullData
import com.landetor.core.database.livewallpapers.relations.LiveWallpaperFullData

@Dao
interface LiveWallpaperDAO {

    /*
           Categories
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(categories: ArrayList<LiveWallpaperCategory>)

    @Query("delete from livewallpaper_categories")
    fun deleteAllCategories()

    @Transaction
    @Query("select * from livewallpaper_categories where is_premium_category=0 order by category_sorting_order")
    suspend fun getMPCategories(language: String): List<LWCategoryFullData>

    @Query("select * from livewallpaper_categories order by category_sorting_order")
    fun getAllCategories(language: String): LiveData<List<LWCategoryFullData>>

    @Transaction
    @Query("select * from livewallpaper_categories where id=:catId limit 1")
    suspend fun getCategoryById(catId: String, language: String): LWCategoryFullData

    /**
     * Emits the lock_type of the matching category and emits again whenever the categories table
     * changes; when no row has that id, null is emitted.
     */
    @Query("select livewallpaper_categories.lock_type from livewallpaper_categories where id=:catId limit 1")
    fun getCategoryLockType(catId: String): LiveData<Int>

    @Query("select livewallpaper_category_names.cat_name from livewallpaper_category_names where cat_name_id=:catId and language='en'")
    fun getCategoryNameInEnglish(catId: String): LiveData<String>

    @Query("select count(id) from live_wallpapers")
    suspend fun getWallpapersTotalNum(): Int

    /**
     * Each id in the list that has a row is updated, ids with no row are skipped, and an empty
     * list updates nothing.
     */
    @Query("update livewallpaper_categories set is_premium_category = 1 where id IN(:categoryIds)")
    suspend fun setCategoriesAsPremium(categoryIds: List<String>)

    @Query("update livewallpaper_categories set is_premium_category = 0 where id IN(:categoryIds)")
    suspend fun setCategoriesAsFeatured(categoryIds: List<String>)

    /**
     * Every category with lock_type 4 gets is_premium_category 1, so getMPCategories stops
     * returning it.
     */
    @Query("update livewallpaper_categories set is_premium_category = 1 where lock_type = 4")
    suspend fun setPremiumCatsCatsAsRewarded()

    /*
           Unlocked categories
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(category: LiveWallpaperUnlockedCategories)

    /**
     * Matches by unlocked_cat_id, the primary key, so deleting an id that is not stored changes
     * nothing.
     */
    @Delete
    suspend fun deleteCategoryLockState(category: LiveWallpaperUnlockedCategories)

    @Query("select * from unlocked_livewallpaper_categories where unlocked_cat_id=:catId")
    fun isCategoryLocked(catId: String): LiveData<Boolean>

    /*
           Category names
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<LiveWallpaperCategoryName>)

    @Query("delete from livewallpaper_category_names")
    fun deleteAllCategoryNames()

    /**
     * The caller supplies the LIKE wildcards, e.g. "%sea%" matches any name containing sea, while
     * a bare "sea" matches only that exact name; rows with language 'en' are never matched.
     */
    @Query("select * from livewallpaper_category_names where cat_name LIKE :query and language !='en'")
    suspend fun searchCategoryNames(query: String, language: String): List<LWCategoryFullData>

    /*
           Wallpapers
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllWallpapers(wallpapers: ArrayList<LiveWallpaper>)

    @Query("delete from live_wallpapers")
    fun deleteAllWallpapers()

    @Query("select * from live_Wallpapers where category_id=:catId")
    fun getAllWallpapersByCatId(catId: String): LiveData<List<LiveWallpaperFullData>>

    @Query("select * from live_wallpapers where name LIKE :query")
    suspend fun searchWallpapers(query: String): List<LiveWallpaperFullData>

    /**
     * Returns the unlocked_cat_id of the row stored under '-2', or null when the table has no such
     * row.
     */
    @Query("select * from unlocked_livewallpaper_categories where unlocked_cat_id = '-2'")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    /*
         Cleaning
     */
    @Transaction
    suspend fun insertAllData(
        categories: ArrayList<LiveWallpaperCategory>,
        categoryNames: ArrayList<LiveWallpaperCategoryName>,
        wallpapers: ArrayList<LiveWallpaper>
    ) {
        // The three bulk inserts are committed together or not at all; with IGNORE, a row whose
        // primary key already exists keeps its stored values.
        insertAllCategories(categories)
        insertAllCategoryNames(categoryNames)
        insertAllWallpapers(wallpapers)
    }

    @Transaction
    suspend fun deleteAllData() {
        // Categories are removed before the names they reference through their foreign key, so no
        // category row is left pointing at a deleted name.
        deleteAllCategories()
        // do not delete unlocked categories
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

    /*
           Favorite Wallpapers
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFavoriteWallpaper(favorites: LiveWallpaperFavorites)

    @Query("select * from live_wallpaper_favorites")
    fun getFavorites(): LiveData<List<LiveWallpaperFullData>>

    /**
     * Deletes by live_wallpaper_id, the primary key, and the favorite flag is not compared.
     */
    @Delete
    suspend fun deleteFavoriteWallpaper(wallpaper: LiveWallpaperFavorites)
}
