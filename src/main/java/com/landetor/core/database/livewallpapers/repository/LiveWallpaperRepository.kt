/*
 * Wraps a live-wallpaper DAO and turns its database rows into UI items. Bulk inserts, deletes and
 * the featured, premium and rewarded updates pass straight through to the DAO. Favorites, the
 * category list and per-category wallpaper lists come back as LiveData, mapped again on each
 * emission. Search and single-category lookups build their items at once. Favorite and unlock
 * state is saved by inserting or deleting a row keyed by id, not by editing a flag on the
 * wallpaper or category.
 */
package com.landetor.core.database.livewallpapers.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.landetor.core.database.livewallpapers.LiveWallpaperDAO
import com.landetor.core.database.livewallpapers.entity.LiveWallpaper
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategory
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperCategoryName
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperFavorites
import com.landetor.core.database.livewallpapers.entity.LiveWallpaperUnlockedCategories
import com.landetor.core.ui.model.livewallpapers.data.CategoryLWItem
import com.landetor.core.ui.model.livewallpapers.data.LiveWallpaperItem

import java.util.ArrayList

import logging.Logger

import mappers.CategoryListMapper
import mappers.LiveWallpaperListMapper

import utils.toGridThumbUrl
import utils.toPreviewUrl
import utils.toVideoDownloadUrl
import utils.toVideoStreamUrl

class LiveWallpaperRepository(val context: Context, val liveWallpaperDAO: LiveWallpaperDAO) {

    init {
        Logger.tag(this@LiveWallpaperRepository::class.java.name)
    }

    suspend fun insertAllData(
        categoriesData: ArrayList<LiveWallpaperCategory>,
        categoriesNamesData: ArrayList<LiveWallpaperCategoryName>,
        wallpapersData: ArrayList<LiveWallpaper>
    ) {
        liveWallpaperDAO.insertAllData(categoriesData, categoriesNamesData, wallpapersData)
    }

    suspend fun deleteAllData() {
        liveWallpaperDAO.deleteAllData()
    }

    /**
     * Unlike most methods here, this and the next two are not suspend functions, so their
     * threading rules depend on the DAO method each one calls.
     */
    fun isCategoryLocked(categoryId: String) = liveWallpaperDAO.isCategoryLocked(categoryId)

    fun getCategoryLockType(categoryId: String) = liveWallpaperDAO.getCategoryLockType(categoryId)
    fun getCategoryNameInEnglish(categoryId: String) = liveWallpaperDAO.getCategoryNameInEnglish(categoryId)

    suspend fun getFirstCatIDForUnlockingOnVideo() = liveWallpaperDAO.getFirstCatIDForUnlockingOnVideo()

    /**
     * The LiveData map transform runs on every emission from the DAO, and each run creates a new
     * LiveWallpaperListMapper for that list.
     */
    suspend fun getFavorites(): LiveData<List<LiveWallpaperItem>> {
        return liveWallpaperDAO.getFavorites().map { LiveWallpaperListMapper().mapList(it) }
    }


    /**
     * True inserts a favorites row for the id; false deletes the row built from the same id and
     * flag.
     */
    suspend fun updateFavorite(_isFav: Boolean, _wallpaperID: String) {
        val data = LiveWallpaperFavorites(_wallpaperID, _isFav)
        if (_isFav) liveWallpaperDAO.insertFavoriteWallpaper(data)
        else liveWallpaperDAO.deleteFavoriteWallpaper(data)
    }

    suspend fun searchWallpapers(partialName: String): ArrayList<LiveWallpaperItem> {
        val result = arrayListOf<LiveWallpaperItem>()
        // The DAO returns joined results, so each one holds the wallpaper plus an optional
        // favorites row.
        liveWallpaperDAO.searchWallpapers(partialName).forEach {

            // Two URLs come from preview_image_url (the grid thumbnail and the preview) and two
            // from video_url (download and stream). Favorite stays null, not false, when no
            // favorites row was joined.
            val liveWallpaperItem = LiveWallpaperItem(
                it.liveWallpaper.id, it.liveWallpaper.categoryID,
                it.liveWallpaper.name,
                it.liveWallpaper.preview_image_url.toGridThumbUrl(),
                it.liveWallpaper.preview_image_url.toPreviewUrl(),
                it.liveWallpaper.video_url.toVideoDownloadUrl(),
                it.liveWallpaper.video_url.toVideoStreamUrl(),
                it.liveWallpaper.licence,
                it.liveWallpaper.licence_url,
                it.liveWallpaper.author,
                it.liveWallpaper.author_url,
                it.liveWallpaper.sorting_order,
                it.liveWallpaperFavorites?.favorite
            )
            result.add(liveWallpaperItem)
        }
        return result
    }

    suspend fun getAllCategories(languageCode: String): LiveData<List<CategoryLWItem>> {
        return liveWallpaperDAO.getAllCategories(languageCode).map { CategoryListMapper().mapList(it) }
    }

    /**
     * The category and its name for the given language are read in one call, so both must exist
     * for that language code.
     */
    suspend fun getCategoryById(categoryID: String, languageCode: String): CategoryLWItem {
        val data = liveWallpaperDAO.getCategoryById(categoryID, languageCode)
        val categoryItem = CategoryLWItem(
            data.catName.category.lock_type,
            data.catName.category.number_of_wallpapers,
            data.catName.category.sorting_order,
            data.catName.category.id,
            data.catName.category.image_url,
            data.catName.category.category_color,
            data.catName.catName.catName.toString(),
            data.unlockedCategory != null
        )
        return categoryItem
    }

    /**
     * This result and the next one are plain lists mapped once, not LiveData, so they will not
     * update when the tables change.
     */
    suspend fun searchCategoryNames(partialName: String, languageCode: String) =
        CategoryListMapper().mapList(liveWallpaperDAO.searchCategoryNames(partialName, languageCode))

    suspend fun getMPCategories(languageCode: String) =
        CategoryListMapper().mapList(liveWallpaperDAO.getMPCategories(languageCode))

    suspend fun getAllWallpapersById(categoryID: String): LiveData<List<LiveWallpaperItem>> {
        return liveWallpaperDAO.getAllWallpapersByCatId(categoryID).map { LiveWallpaperListMapper().mapList(it) }
    }


    /**
     * The flag is reversed against the row: _isFree true deletes the
     * LiveWallpaperUnlockedCategories row, and false inserts it.
     */
    suspend fun updateCategoryLockState(_categoryID: String, _isFree: Boolean) {
        val s = LiveWallpaperUnlockedCategories(_categoryID)
        if (_isFree) liveWallpaperDAO.deleteCategoryLockState(s)
        else liveWallpaperDAO.insertCategoryLockState(s)
    }

    suspend fun setCategoriesAsFeatured(listOfID: List<String>) {
        liveWallpaperDAO.setCategoriesAsFeatured(listOfID)
    }

    suspend fun setCategoriesAsPremium(listOfID: List<String>) {
        liveWallpaperDAO.setCategoriesAsPremium(listOfID)
    }

    /**
     * No ids are passed, so the DAO alone decides which premium categories become rewarded.
     */
    suspend fun setPremiumCatsCatsAsRewarded() {
        liveWallpaperDAO.setPremiumCatsCatsAsRewarded()
    }

}
