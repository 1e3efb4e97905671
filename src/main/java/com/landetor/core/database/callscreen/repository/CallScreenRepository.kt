/*
 * Wraps CallScreenDAO so callers get UI models for call screens and categories instead of database
 * rows. Observable reads return LiveData whose joined rows are re-mapped into CallScreenItem or
 * CallScreenCategoryItem on every emission, while one-shot reads go through the mapper classes.
 * Writes are forwarded unchanged. Favorites and unlocked categories are stored as the presence of
 * rows in their own tables: updateFavorite and updateCategoryLockState add or remove those rows,
 * and the read mappings turn a row's presence into a boolean.
 */
package com.landetor.core.database.callscreen.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.landetor.core.database.callscreen.CallScreenDAO
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenFavorites
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection
import com.landetor.core.ui.model.callscreen.CallScreenCategoryItem
import com.landetor.core.ui.model.callscreen.CallScreenItem

import logging.Logger

import mappers.CallScreenCategoryListMapper
import mappers.CallScreenCategoryMapper
import mappers.CallScreenListMapper

import utils.StringUtils

/**
 * Every method delegates to callScreenDAO, so suspend members must be called from a coroutine, and
 * the non-suspend getters hand back the DAO's LiveData untouched.
 */
class CallScreenRepository(val context: Context, val callScreenDAO: CallScreenDAO) {
    init {
        Logger.tag(CallScreenRepository::class.java.name)
    }
    suspend fun deleteAllData() {
        callScreenDAO.deleteAllData()
    }

    /**
     * Each DAO row pairs a call screen with an optional favorites row. The item is marked favorite
     * exactly when that row exists. For example, after updateFavorite(true, "42"), call screen
     * "42" in this category comes out flagged true. preview_image_url and video_url are each
     * passed to two StringUtils helpers, one giving a remote URL and one giving a local path. The
     * arguments are positional, so they must follow CallScreenItem's parameter order.
     */
    suspend fun getAllCallScreensById(categoryId: String): LiveData<List<CallScreenItem>> {
        val callScreens = callScreenDAO.getAllCallScreensByCatId(categoryId)
        // LiveData.map reruns this lambda whenever the DAO emits, building a fresh list each time;
        // the inner map is the plain List.map.
        return callScreens.map { list ->
            list.map { data ->
                CallScreenItem(
                    data.callScreen.id,
                    data.callScreen.categoryID,
                    data.callScreen.name,
                    StringUtils.previewImageUrl(data.callScreen.preview_image_url),
                    StringUtils.previewImageLocalPath(data.callScreen.preview_image_url),
                    StringUtils.videoUrl(data.callScreen.video_url),
                    StringUtils.videoLocalPath(data.callScreen.video_url),
                    data.callScreen.frame_mask_url,
                    data.callScreen.licence,
                    data.callScreen.licence_url,
                    data.callScreen.author,
                    data.callScreen.author_url,
                    data.callScreen.sorting_order,
                    data.callScreenFavorites != null,
                    data.callScreen.accept_icon_url,
                    data.callScreen.decline_icon_url,
                    data.callScreen.frame_icon_url,
                    data.callScreen.frame_preview_url,
                    data.callScreen.fake_call_name,
                    data.callScreen.fake_phone_number
                )
            }
        }
    }

    /**
     * Mirrors the call-screen mapping for categories. isCategoryUnlocked is true only when an
     * unlocked-category row exists, which updateCategoryLockState(id, false) inserts.
     */
    suspend fun getAllCategories(languageCode: String): LiveData<List<CallScreenCategoryItem>> {
        val categories = callScreenDAO.getAllCategories(languageCode)
        return categories.map { list ->
            list.map { data ->
                CallScreenCategoryItem(
                    lock_type = data.catWithName.category.lock_type,
                    number_of_callscreens = data.catWithName.category.number_of_callscreens,
                    sorting_order = data.catWithName.category.sorting_order,
                    categoryID = data.catWithName.category.id,
                    image_url = data.catWithName.category.image_url,
                    category_color = data.catWithName.category.category_color,
                    name = data.catWithName.catName.catName.toString(),
                    isCategoryUnlocked = data.unlockedCategory != null
                )
            }
        }
    }
    

   /**
    * A one-shot read rather than an observable one, mapped by a new CallScreenCategoryMapper on
    * each call.
    */
   suspend fun getCategoryById(id: String, language: String): CallScreenCategoryItem {
      return CallScreenCategoryMapper().map(callScreenDAO.getCategoryById(id, language))
    }

     /**
      * Returned without mapping, so observers see the DAO's value as is.
      */
     fun getCategoryLockType(categoryId: String): LiveData<Int> {
        return callScreenDAO.getCategoryLockType(categoryId)
    }

    
    fun getCategoryNameInEnglish(categoryId: String): LiveData<String> {
        return callScreenDAO.getCategoryNameInEnglish(categoryId)
    }
  
    /**
     * The nullable result lets the DAO report that no selection is stored for this number.
     */
    suspend fun getContactCallScreenSelection(contactNumber: String): ContactCallScreenSelection? {
        return callScreenDAO.getContactCallScreenSelection(contactNumber)
    }

    suspend fun getDefaultCallScreenSelection(): DefaultCallScreenSelection? {
        return callScreenDAO.getDefaultCallScreenSelection()
    }

    /**
     * Builds CallScreenItem with the same field mapping as getAllCallScreensById. Any change to
     * CallScreenItem has to be made in both lambdas.
     */
    suspend fun getFavorites(): LiveData<List<CallScreenItem>> {
        return callScreenDAO.getFavorites().map { list ->
            list.map { data ->
                CallScreenItem(
                    data.callScreen.id,
                    data.callScreen.categoryID,
                    data.callScreen.name,
                    StringUtils.previewImageUrl(data.callScreen.preview_image_url),
                    StringUtils.previewImageLocalPath(data.callScreen.preview_image_url),
                    StringUtils.videoUrl(data.callScreen.video_url),
                    StringUtils.videoLocalPath(data.callScreen.video_url),
                    data.callScreen.frame_mask_url,
                    data.callScreen.licence,
                    data.callScreen.licence_url,
                    data.callScreen.author,
                    data.callScreen.author_url,
                    data.callScreen.sorting_order,
                    data.callScreenFavorites != null,
                    data.callScreen.accept_icon_url,
                    data.callScreen.decline_icon_url,
                    data.callScreen.frame_icon_url,
                    data.callScreen.frame_preview_url,
                    data.callScreen.fake_call_name,
                    data.callScreen.fake_phone_number
                )
            }
        }
    }

    


    suspend fun getFirstCatIDForUnlockingOnVideo(): String? {
        return callScreenDAO.getFirstCatIDForUnlockingOnVideo()
    }

    /**
     * Unlike getAllCategories, this returns a plain list once and does not observe later changes.
     */
    suspend fun getMPCategories(language: String): List<CallScreenCategoryItem> {
        return CallScreenCategoryListMapper().map(callScreenDAO.getMPCategories(language))
    }

    /**
     * All three lists go to the DAO in a single call, so how they are written together is decided
     * by insertAllData there.
     */
    suspend fun insertAllData(
        categoryList: ArrayList<CallScreenCategory>,
        categoryNamesList: ArrayList<CallScreenCategoryName>,
        callScreenList: ArrayList<CallScreen>
    ) {
        callScreenDAO.insertAllData(categoryList, categoryNamesList, callScreenList)
    }

    suspend fun insertContactCallScreenSelection(contactCallScreenSelection: ContactCallScreenSelection) {
        callScreenDAO.insertContactCallScreenSelection(contactCallScreenSelection)
    }

    suspend fun insertDefaultCallScreenSelection(defaultCallScreenSelection: DefaultCallScreenSelection) {
        callScreenDAO.insertDefaultCallScreenSelection(defaultCallScreenSelection)
    }

  
    fun isCategoryLocked(categoryId: String): LiveData<Boolean> {
        return callScreenDAO.isCategoryLocked(categoryId)
    }

    /**
     * searchText is passed through unmodified, and any matching or wildcard handling happens in
     * the DAO query.
     */
    suspend fun searchCallScreens(searchText: String): List<CallScreenItem> {
        return CallScreenListMapper().map(callScreenDAO.searchCallScreens(searchText))
    }

    /**
     * Category search also needs langCode, so names are matched in that language.
     */
    suspend fun searchCategoryNames(searchText: String, langCode: String): List<CallScreenCategoryItem> {
        return CallScreenCategoryListMapper().map(callScreenDAO.searchCategoryNames(searchText, langCode))
    }

    suspend fun setAllDefaultCallScreensAsInactive() {
        callScreenDAO.setAllDefaultCallScreensAsInactive()
    }

    suspend fun setCategoriesAsFeatured(catIds: List<String>) {
        callScreenDAO.setCategoriesAsFeatured(catIds)
    }

    suspend fun setCategoriesAsPremium(catIDs: List<String>) {
        callScreenDAO.setCategoriesAsPremium(catIDs)
    }


    suspend fun setPremiumCatsCatsAsRewarded() {
        callScreenDAO.setPremiumCatsCatsAsRewarded()
    }

    // Locking removes the category's unlocked record, unlocking stores it
    suspend fun updateCategoryLockState(id: String, isLocked: Boolean) {
        // Only unlockedCatId is set, so insert and delete rely on the entity being matched by that
        // id alone.
        val mMyEntity = CallScreenUnlockedCategories(unlockedCatId = id)
        if (isLocked) {
            callScreenDAO.deleteUnlockedCategory(mMyEntity)
        } else {
            callScreenDAO.insertUnlockedCategory(mMyEntity)
        }
    }

    /**
     * A favorite is just a CallScreenFavorites row keyed by callScreenId. Only the id is set, so
     * deletion relies on matching by that id alone. Inserting or deleting the row is what flips
     * the favorite flag in the LiveData returned by getAllCallScreensById and getFavorites.
     */
    suspend fun updateFavorite(addToFavorite: Boolean, id: String) {
        val callScreenFavorites = CallScreenFavorites(callScreenId = id)
        if (addToFavorite) {
            callScreenDAO.insertFavorite(callScreenFavorites)
        } else {
            callScreenDAO.deleteFavorite(callScreenFavorites)
        }
    }

}
