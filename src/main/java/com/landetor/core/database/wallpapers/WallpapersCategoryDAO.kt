/*
 * Runs Room queries over five tables: category rows, per-language category names, wallpapers,
 * per-category lock-state rows and favorite rows. Content is loaded with insertAllData and wiped
 * with deleteAllData, while lock-state and favorite rows sit outside both and survive a reload. A
 * category's lock_type goes to 3 through setCategoriesAsPremium, then to 2 through
 * setPremiumCatsCatsAsRewarded, and getFirstCatIDForUnlockingOnVideo picks a category at 2.
 * LiveData methods re-emit when their tables change; suspend methods return one result.
 */
package com.landetor.core.database.wallpapers

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import java.util.ArrayList

@Dao
interface WallpapersCategoryDAO {

    /**
     * One name row per category, all in one language: the requested one or 'en', whichever has
     * the newest name row.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    fun getAllCategories(language: String): LiveData<List<WallpaperFullCategoryData>>

    /**
     * Returns the newer of the requested-language and English name rows by ID; e.g. a 'de' row
     * with ID 40 beats an 'en' row with ID 12, and 'en' is used alone when no 'de' row exists.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  WHERE  catId = :catId AND language IN (:language,'en') ORDER BY ID DESC LIMIT 1")
    suspend fun getCategoryById(catId: String, language: String): WallpaperFullCategoryData

    /**
     * The LiveData re-queries whenever WALLPAPER_TABLE changes; rows come in ascending
     * SORTING_ORDER.
     */
    @Transaction
    @Query("SELECT * FROM WALLPAPER_TABLE WHERE categoryId = :categoryId ORDER BY SORTING_ORDER ASC")
    fun getAllWallpapersByCatId(categoryId: String): LiveData<List<WallpaperFullData>>

    /**
     * Same SQL as getAllCategories, but returns a single snapshot instead of an observed stream.
     */
    @Transaction
    @Query("SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(:language, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId")
    suspend fun getMPCategories(language: String): List<WallpaperFullCategoryData>

    /**
     * IGNORE skips a category whose id already exists, so a second load keeps the stored row,
     * including a lock_type already changed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategories(categories: ArrayList<WallpaperCategory>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<WallpaperCategoryName>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllWallpapers(wallpapers: ArrayList<Wallpaper>)

    /**
     * lock_type 3 marks premium, except for categories that have a lock-state row; an empty list
     * updates no rows.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (:catIds) AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)")
    suspend fun setCategoriesAsPremium(catIds: List<String>)

    /**
     * -1000 puts these categories ahead of any with a higher sorting_order in ascending order; an
     * empty list changes nothing.
     */
    @Query("UPDATE CATEGORY_TABLE SET SORTING_ORDER = -1000 WHERE ID in (:catIds)")
    suspend fun setCategoriesAsFeatured(catIds: List<String>)

    /**
     * Only categories currently at lock_type 3 change: they become 2.
     */
    @Query("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3")
    suspend fun setPremiumCatsCatsAsRewarded()


    /**
     * The first row with lock_type 2; null when there is none.
     */
    @Query("SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT lock_type from CATEGORY_TABLE WHERE  id = :categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    @Query("SELECT COUNT(id) FROM WALLPAPER_TABLE")
    suspend fun getWallpapersTotalNum(): Int

    /**
     * Emits null when the category has no 'en' row; the unique index allows at most one.
     */
    @Query("SELECT catName FROM CATEGORY_NAMES WHERE catId = :catId and language = 'en'")
    fun getCategoryNameInEnglish(catId: String): LiveData<String?>

    /**
     * sqlQuery is wrapped in wildcards, so an empty query matches every name; % and _ typed by
     * the user act as wildcards.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || :sqlQuery || '%' and language in(:appLocalization, 'en') ORDER BY ID DESC) GROUP BY catId")
    suspend fun searchCategoryNames(sqlQuery: String, appLocalization: String): List<WallpaperFullCategoryData>

    /**
     * Unlike category search, this is not limited to a category or language; a blank query returns
     * every wallpaper.
     */
    @Transaction
    @Query("SELECT * FROM WALLPAPER_TABLE WHERE name LIKE '%' || :query || '%' ORDER BY SORTING_ORDER ASC")
    suspend fun searchWallpapers(query: String): List<WallpaperFullData>

    /**
     * REPLACE overwrites an existing favorite row for the same wallpaper.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteWallpaper(favorite: WallpaperFavorites)

    /**
     * The implicit join keeps only wallpapers that have a favorite row, so deleting that row drops
     * the wallpaper from this list.
     */
    @Transaction
    @Query("SELECT * FROM WALLPAPER_TABLE, WALLPAPER_FAVORITE_TABLE WHERE id = wallpaperId ORDER BY SORTING_ORDER ASC")
    fun getFavorites(): LiveData<List<WallpaperFullData>>


    /**
     * True while a lock-state row exists for that category.
     */
    @Query("SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = :catId)")
    fun isCategoryLocked(catId: String): LiveData<Boolean>

    @Query("SELECT * FROM WALLPAPER_TABLE WHERE id = :wallpaperId")
    suspend fun getSingleWallpaperById(wallpaperId: String): Wallpaper?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: WallpaperCategoryLockState)

    /**
     * Room matches the row by its primary key wallpaperId only.
     */
    @Delete
    suspend fun deleteFavoriteWallpaper(favorite: WallpaperFavorites)

    /**
     * Matched by catId; afterwards isCategoryLocked emits false and setCategoriesAsPremium can
     * mark that category again.
     */
    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: WallpaperCategoryLockState)

    @Query("DELETE FROM CATEGORY_TABLE")
    fun deleteAllCategories()

    @Query("DELETE FROM WALLPAPER_TABLE")
    fun deleteAllWallpapers()

    @Query("DELETE FROM CATEGORY_NAMES")
    fun deleteAllCategoryNames()

    /**
     * Runs the three IGNORE inserts in one transaction, so a thrown error leaves none of the batch
     * stored, while duplicate ids are skipped rather than failing.
     */
    @Transaction
    suspend fun insertAllData(categories: ArrayList<WallpaperCategory>, categoryNames: ArrayList<WallpaperCategoryName>, wallpapers: ArrayList<Wallpaper>) {
        insertAllCategories(categories)
        insertAllCategoryNames(categoryNames)
        insertAllWallpapers(wallpapers)
    }

    /**
     * Clears categories, names and wallpapers together; lock-state and favorite rows are kept, so
     * they apply again when the same ids are reloaded.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

}
