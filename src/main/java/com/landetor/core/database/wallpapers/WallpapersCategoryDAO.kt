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
import java.util.ArrayList

/**
 * Room DAO over categories, localized names, wallpapers, favorites and per-category lock state;
 * suspend functions run off the main thread, LiveData queries re-emit when their tables change.
 */
@Dao
interface WallpapersCategoryDAO {

    /**
     * A category is listed only if it has a name row in the requested language; one without a
     * translation is left out.
     */
    @Query("SELECT * FROM COLORS_CATEGORY WHERE id IN (SELECT catId FROM CATEGORY_NAME WHERE language=:language) ORDER BY sorting_order ASC")
    fun getAllCategories(language: String): LiveData<MutableList<WallpaperCategory>>

    @Query("SELECT catId, catName FROM CATEGORY_NAME WHERE catId=:catId AND language=:language")
    suspend fun getCategoryById(catId: String, language: String): WallpaperCategoryName?

    @Query("SELECT * from WALLPAPERS WHERE category_ID=:catId ORDER By sorting_order ASC")
    fun getAllWallpapersByCatId(catId: String): LiveData<MutableList<Wallpaper>>

    /**
     * Compares the Int column lock_type with a String argument, relying on SQLite type affinity to
     * match values such as "1".
     */
    @Query("SELECT * FROM COLORS_CATEGORY WHERE lock_type=:type ORDER BY sorting_order ASC")
    suspend fun getMPCategories(type: String): MutableList<WallpaperCategory>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(categories: ArrayList<WallpaperCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategoryNames(categoryNames: ArrayList<WallpaperCategoryName>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllWallpapers(wallpapers: ArrayList<Wallpaper>)

    /**
     * lock_type 1 marks premium and 2 featured; an empty list updates no rows.
     */
    @Query("UPDATE COLORS_CATEGORY SET lock_type=1 WHERE id IN (:catIds)")
    suspend fun setCategoriesAsPremium(catIds: List<String>)

    @Query("UPDATE COLORS_CATEGORY SET lock_type=2 WHERE id IN (:catIds)")
    suspend fun setCategoriesAsFeatured(catIds: List<String>)

    /**
     * Only categories currently at lock_type 2 change: they become 0 and get sorting_order -2, so
     * they sort ahead of rows with non-negative orders.
     */
    @Query("UPDATE COLORS_CATEGORY SET lock_type=0, sorting_order=-2 WHERE lock_type=2")
    suspend fun setPremiumCatsCatsAsRewarded()


    /**
     * With several matches, only the first returned row's id is used; null when none has lock_type
     * 3.
     */
    @Query("SELECT id FROM COLORS_CATEGORY WHERE lock_type =3")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Query("SELECT lock_type FROM COLORS_CATEGORY WHERE id=:catId")
    fun getCategoryLockType(catId: String): LiveData<Int>

    /**
     * Counts every stored wallpaper across all categories.
     */
    @Query("SELECT COUNT(id) FROM WALLPAPERS")
    suspend fun getWallpapersTotalNum(): Int

    /**
     * The language is fixed to "en" regardless of the app language.
     */
    @Query("SELECT catId, catName FROM CATEGORY_NAME WHERE catId=:catId AND language='en'")
    fun getCategoryNameInEnglish(catId: String): LiveData<WallpaperCategoryName?>

    /**
     * query is wrapped in wildcards, so an empty query matches every name in that language; % and
     * _ typed by the user act as wildcards.
     */
    @Query("SELECT catId, catName FROM CATEGORY_NAME WHERE catName LIKE '%' || :query || '%' AND language=:language")
    suspend fun searchCategoryNames(query: String, language: String): MutableList<WallpaperCategoryName?>

    @Query("SELECT * FROM WALLPAPERS WHERE name LIKE '%' || :query || '%'")
    suspend fun searchWallpapers(query: String): MutableList<Wallpaper?>

    /**
     * IGNORE keeps an existing favorite row untouched instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFavoriteWallpaper(favorite: WallpaperFavorites)

    @Query("SELECT * FROM WALLPAPERS Where id IN (SELECT wallpaperId FROM FAVORITES)")
    fun getFavorites(): LiveData<MutableList<Wallpaper>>


    /**
     * A null emission means no lock-state row exists for that category.
     */
    @Query("SELECT * FROM CAT_LOCK_STATE WHERE catId=:catId")
    fun isCategoryLocked(catId: String): LiveData<WallpaperCategoryLockState?>

    @Query("SELECT * FROM WALLPAPERS Where id =:wallpaperId")
    suspend fun getSingleWallpaperById(wallpaperId: String): Wallpaper?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: WallpaperCategoryLockState)

    /**
     * Deletes by primary key wallpaperId; the other fields are not compared.
     */
    @Delete
    suspend fun deleteFavoriteWallpaper(favorite: WallpaperFavorites)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: WallpaperCategoryLockState)

    @Query("DELETE FROM COLORS_CATEGORY")
    fun deleteAllCategories()

    @Query("DELETE FROM WALLPAPERS")
    fun deleteAllWallpapers()

    @Query("DELETE FROM CATEGORY_NAME")
    fun deleteAllCategoryNames()

    /**
     * Runs the three inserts in one transaction, so a failure rolls back all of them and observers
     * see no half-written data.
     */
    @Transaction
    suspend fun insertAllData(categories: ArrayList<WallpaperCategory>, categoryNames: ArrayList<WallpaperCategoryName>, wallpapers: ArrayList<Wallpaper>) {
        insertAllCategories(categories)
        insertAllCategoryNames(categoryNames)
        insertAllWallpapers(wallpapers)
    }

    /**
     * Clears catalog tables in one transaction; favorites and lock states are kept.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllWallpapers()
    }

}
