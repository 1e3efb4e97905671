/*
 * Forwards calls to CategoryDAO: observable queries come back as LiveData, and the rest are
 * suspend calls that must run in a coroutine. Most methods pass their arguments straight through.
 * updateFavorite and updateCategoryLockState turn a boolean into inserting or deleting a row.
 * getCategoryByRingtone chains two lookups and uses the device language from StringUtils. Logger
 * is configured when the repository is built.
 */
package com.landetor.core.database.ringtones.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.landetor.core.database.ringtones.CategoryDAO
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData

import utils.StringUtils
import logging.Logger

class RingtonesRepository( val context: Context, val categoryDAO: CategoryDAO) {

    val categoryList = MutableLiveData<Any>()

    /**
     * Sets Logger's tag to this class's full name before calling init, on each construction of a
     * repository.
     */
    init {
        Logger.setTag(RingtonesRepository::class.java.name)
        Logger.init()
    }

    /**
     * appLocalization is passed through to choose which language's CategoryName rows are joined to
     * each category.
     */
    fun getAllCategories(appLocalization: String): LiveData<List<CategoryFullData>> {
        return categoryDAO.getAllCategories(appLocalization)
    }
    fun getFavorites(): LiveData<List<RingtoneFullData>> {
        return categoryDAO.getFavorites()
    }
    suspend fun getCategoryById(catId: String, appLocalization: String): CategoryFullData {
        return categoryDAO.getCategoryById(catId, appLocalization)
    }
    suspend fun getSingleRingtoneByUrl(ringtoneUrl: String): RingtoneFullData {
        return categoryDAO.getSingleRingtoneByUrl(ringtoneUrl)
    }
    fun getSingleRingtoneById(ringtoneId: String): LiveData<RingtoneFullData> {
        return categoryDAO.getSingleRingtoneById(ringtoneId)
    }
    fun getAllRingtonesById(catId: String): LiveData<List<RingtoneFullData>> {
        return categoryDAO.getAllRingtonesById(catId)
    }
    suspend fun getMPCategories(appLocalization: String): List<CategoryFullData> {
        return categoryDAO.getMPCategories(appLocalization)
    }
    /**
     * A favorite is stored as the presence of a row. For example, updateFavorite(true, "r1")
     * inserts RingtoneFavorites("r1", true). updateFavorite(false, "r1") builds
     * RingtoneFavorites("r1", false) and hands it to deleteFavoriteRingtone, so the false flag is
     * only used to identify the row to remove.
     */
    suspend fun updateFavorite(isFavorite: Boolean, ringtoneId: String) {
        if(isFavorite) {
            categoryDAO.insertFavoriteRingtone(RingtoneFavorites(ringtoneId = ringtoneId, favorite = isFavorite))
        } else {
            val currentRingtone = RingtoneFavorites(ringtoneId = ringtoneId, favorite = isFavorite)
            categoryDAO.deleteFavoriteRingtone(currentRingtone)
        }
    }

    suspend fun insertPlayedRingtone(ringtone: PlayedRingtone){
        categoryDAO.insertPlayedRingtone(ringtone)
    }

    suspend fun setPremiumCatsCatsAsRewarded(){
        categoryDAO.setPremiumCatsCatsAsRewarded()
    }
    suspend fun isFavorite(ringtoneId: String): Boolean {
        return categoryDAO.isFavorite(ringtoneId)
    }
    suspend fun wasRingtonePlayed(ringtoneId: String): Boolean {
        return categoryDAO.wasRingtonePlayed(ringtoneId)
    }
    /**
     * May return null when the DAO finds no category. getCategoryByRingtone below converts that
     * with toString(), so it then looks up the id "null".
     */
    suspend fun getCategoryByRingtoneId(ringtoneId: String): String? {
        return categoryDAO.getCategoryByRingtoneId(ringtoneId)
    }

    /** The category of a ringtone, named in the app's language. */
    suspend fun getCategoryByRingtone(ringtoneId: String): CategoryFullData =
        getCategoryById(getCategoryByRingtoneId(ringtoneId).toString(), StringUtils.getLanguageCode(context))
    /**
     * Ringtones whose name contains the keyword, each with its favorite row.
     */
    suspend fun SearchRingtones(keyWord: String): List<RingtoneFullData> {
        return categoryDAO.searchRingtones(keyWord)
    }
    /**
     * The keyword and the language code are both handed to the DAO unchanged.
     */
    suspend fun SearchCategoryNames(keyWord: String, appLocalization: String): List<CategoryFullData> {
        return categoryDAO.searchCategoryNames(keyWord, appLocalization)
    }
    suspend fun deleteAllData() {
        categoryDAO.deleteAllData()
    }

    suspend fun setCategoriesAsFeatured(categoryId: List<String>) {
        categoryDAO.setCategoriesAsFeatured(categoryId)
    }

    suspend fun setCategoriesAsPremium(categoryId: List<String>) {
        categoryDAO.setCategoriesAsPremium(categoryId)
    }

    suspend fun insertAllData(
        categories: ArrayList<Category>,
        categoryNames: ArrayList<CategoryName>,
        ringtones: ArrayList<Ringtone>) {
        categoryDAO.insertAllData(categories, categoryNames, ringtones)
    }

    /**
     * This lookup has an observable form and a one-shot form; both may yield null when no English
     * name is found.
     */
    fun getCategoryNameInEnglishLiveData(catId: String): LiveData<String?>{

        return categoryDAO.getCategoryNameInEnglishLiveData(catId)

    }

    suspend fun getCategoryNameInEnglish(catId: String): String?{

        return categoryDAO.getCategoryNameInEnglish(catId)

    }

    /**
     * Null when the DAO finds no matching category.
     */
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?{

        return  categoryDAO.getFirstCatIDForUnlockingOnVideo()

    }

    fun isCategoryLocked(categoryId: String): LiveData<Boolean>{

        return  categoryDAO.isCategoryLocked(categoryId)

    }

    fun getCategoryLockType(categoryId: String): LiveData<Int>{

        return  categoryDAO.getCategoryLockType(categoryId)

    }

    /**
     * This is the reverse of updateFavorite: locking (true) deletes the category's lock-state row,
     * and unlocking (false) inserts one. For example, updateCategoryLockState("c1", false) inserts
     * CategoryLockState("c1", false), so a stored row records an unlock.
     */
    suspend fun updateCategoryLockState(categoryId: String, lockState: Boolean){

        val lockStateItem = CategoryLockState(
            catId = categoryId,
            isLocked = lockState
        )

        if(lockState){
            categoryDAO.deleteCategoryLockState(lockStateItem)
        }
        else{
            categoryDAO.insertCategoryLockState(lockStateItem)
        }

    }

    /**
     * Returns the ringtone count exactly as the DAO reports it.
     */
    suspend fun getRingtonesTotalNum(): Int{

        return categoryDAO.getRingtonesTotalNum()

    }

}
