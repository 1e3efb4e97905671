package com.landetor.core.database.stickers.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.data.mapping.StickerItemMapper
import app.data.mapping.StickerPackItemMapper

import com.landetor.core.database.stickers.StickersDAO
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack
import com.landetor.core.database.stickers.entity.StickerPackAdded
import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

import logging.Logger

import wrappers.ListWrapper

class StickersRepository(val context: Context, val stickersDAO: StickersDAO) {
	
	/**
	 * Holds a single category string for observers and starts with no value; nothing in this class
	 * sets it.
	 */
	val categoryList = MutableLiveData<String>()
	
	init {
		// Tag is set first so the log call below is filed under this class name.
		Logger.tag(StickersRepository::class.java.name)
		Logger.log()
	}
	
	// region Sticker Packs Logic
	
	/**
	 * Get all sticker categories.
	 */
	suspend fun getAllCategories(lang: String) = stickersDAO
		.getAllCategories(lang).map(StickerPackItemMapper)
	
	/**
	 * Get MP categories.
	 */
	suspend fun getMPCategories(lang: String) = ListWrapper().wrap(stickersDAO
		.getMPCategories(lang))
	
	/**
	 * Search category names.
	 */
	suspend fun searchCategoryNames(search: String, lang: String) = ListWrapper().wrap(stickersDAO
		.searchCategoryNames(search, lang))
	
	/**
	 * Get all stickers by Category id.
	 */
	suspend fun getAllStickersById(categoryId: String) = stickersDAO
		.getAllStickersByCatId(categoryId = categoryId).map(StickerItemMapper)
	
	/**
	 * Get category name by ID.
	 */
	fun getCategoryNameInEnglish(categoryId: String): LiveData<String?> {
		return stickersDAO.getCategoryNameInEnglish(categoryId)
	}
	
	/**
	 * Insert all stickers data.
	 */
	suspend fun insertAllData(allStickerPack: ArrayList<StickerPack>, allCategoryName: ArrayList<StickerCategoryName>, allStickerData: ArrayList<Sticker>) {
		// Packs, names and stickers go to the DAO together in one call, in that order.
		stickersDAO.insertAllData(allStickerPack, allCategoryName, allStickerData)
	}
	
	
	/**
	 * Delete all stickers pack.
	 */
	suspend fun deleteAllData() {
		stickersDAO.deleteAllData()
	}
	// endregion
	
	// region Categories Locks Logic
	
	/**
	 * Check if given category id is unlocked.
	 */
	fun isCategoryLocked(categoryId: String): LiveData<Boolean> {
		// The result is false when no lock row exists for the id, which reads as unlocked.
		return stickersDAO.isCategoryLocked(categoryId)
	}
	
	/**
	 * Set categories as premium in database.
	 */
	suspend fun setCategoriesAsPremium(listIds: List<String>) {
		stickersDAO.setCategoriesAsPremium(listIds)
	}
	
	/**
	 * Set categories as featured in database.
	 */
	suspend fun setCategoriesAsFeatured(listIds: List<String>) {
		stickersDAO.setCategoriesAsFeatured(listIds)
	}
	
	/**
	 * Set all Premium cats as rewarded.
	 */
	suspend fun setPremiumCatsCatsAsRewarded() {
		stickersDAO.setPremiumCatsCatsAsRewarded()
	}
	
	/**
	 * Update lock state of given category id.
	 */
	suspend fun updateCategoryLockState(categoryId: String, isUnlocked: Boolean) {
		// Lock state is a row's presence: unlocking deletes the row, locking inserts it, so the
		// row marks a locked category.
		val stickerUnlockedCategory = StickerUnlockedCategories(categoryId)
		if (isUnlocked) {
			// Deleting a row that does not exist is allowed, so unlocking twice is harmless.
			stickersDAO.deleteCategoryLockState(stickerUnlockedCategory)
		} else {
			stickersDAO.insertCategoryLockState(stickerUnlockedCategory)
		}
	}
	
	
	/**
	 * Get category lock type by Id
	 */
	fun getCategoryLockType(categoryId: String): LiveData<Int> {
		return stickersDAO.getCategoryLockType(categoryId)
	}
	// endregion
	
	// region Stickers Added Logic
	/**
	 * Check if given category id is added to application.
	 */
	fun isStickerPackAdded(categoryId: String): LiveData<Boolean> {
		return stickersDAO.isStickerPackAdded(categoryId)
	}
	
	/**
	 * Mark given category id as added to or removed from application.
	 */
	suspend fun updateStickerPackAdded(categoryId: String, isUnlocked: Boolean) {
		val stickersAddedCategory = StickerPackAdded(categoryId)
		// Here presence means added, the reverse of lock state: true inserts the row, false
		// deletes it.
		if (isUnlocked) {
			stickersDAO.insertAddedStickerPack(stickersAddedCategory)
		} else {
			stickersDAO.deleteStickerPack(stickersAddedCategory)
		}
	}
	// endregion
}
