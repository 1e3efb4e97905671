/*
 * Gives callers one entry point to WallpapersCategoryDAO for categories, wallpapers, favorites and
 * category lock state, passing each call through with its arguments and results unchanged. Suspend
 * functions do one-shot reads and writes and must be called from a coroutine. Functions returning
 * LiveData hand back the DAO's observable query, so observers receive later changes without going
 * through this class again. Only updateFavorite and updateCategoryLockState add logic: each turns
 * a boolean into a choice between an insert and a delete.
 */
package com.landetor.core.database.wallpapers.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.landetor.core.database.wallpapers.WallpapersCategoryDAO
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryLockState
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.entity.WallpaperFavorites
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData

import java.util.ArrayList

import logging.Logger

class WallpapersRepository(
    val context: Context,
    val categoryDAO: WallpapersCategoryDAO,
) {

    /**
     * Declared without an initializer, so Kotlin requires init to assign it. It holds no value
     * until something posts one.
     */
    val categoryList : MutableLiveData<List<WallpaperFullCategoryData>>



    init {

        val className: String = WallpapersRepository::class.java.name
        Logger.tag(className)
        Logger.log()
        // Without this assignment the val would be left unassigned and the class would not
        // compile.
        categoryList = MutableLiveData()

    }



    /**
     * Null is passed straight back to the caller, not turned into a default id.
     */
    suspend fun getFirstCatIDForUnlockingOnVideo() : String? {
        return categoryDAO.getFirstCatIDForUnlockingOnVideo()
    }

    suspend fun getMPCategories(appLocalization : String) : List<WallpaperFullCategoryData>?{
        return categoryDAO.getMPCategories(appLocalization)
    }

    suspend fun setPremiumCatsCatsAsRewarded(){
        categoryDAO.setPremiumCatsCatsAsRewarded()
    }

    /**
     * All three lists go to the DAO in a single call rather than in three separate inserts.
     */
    suspend fun insertAllData(
        catsList: ArrayList<WallpaperCategory>,
        catsNameList: ArrayList<WallpaperCategoryName>,
        wallpaperList: ArrayList<Wallpaper>
    ){
        categoryDAO.insertAllData(catsList,catsNameList,wallpaperList)
    }

    suspend fun setCategoriesAsPremium(catIDsList : List<String>){
        categoryDAO.setCategoriesAsPremium(catIDsList)
    }

    suspend fun setCategoriesAsFeatured(catIDsList : List<String>){
        categoryDAO.setCategoriesAsFeatured(catIDsList)
    }

    suspend fun searchWallpapers(query : String) : List<WallpaperFullData> {
        return categoryDAO.searchWallpapers(query)
    }

    suspend fun searchCategoryNames(query : String,appLocalization : String) : List<WallpaperFullCategoryData> {
        // The query is bound by name to the DAO's sqlQuery parameter, so reordering that parameter
        // cannot swap it with appLocalization.
        return categoryDAO.searchCategoryNames(sqlQuery = query, appLocalization = appLocalization)
    }

    suspend fun getCategoryById ( catId : String, appLocalization: String) : WallpaperFullCategoryData {
        return categoryDAO.getCategoryById(catId, appLocalization)
    }

    suspend fun getSingleWallpaperById(wallpaperId:String):Wallpaper?{
        return categoryDAO.getSingleWallpaperById(wallpaperId)
    }

    suspend fun getWallpapersTotalNum():Int{
        return categoryDAO.getWallpapersTotalNum()
    }

    suspend fun deleteAllData(){
        categoryDAO.deleteAllData()
    }

    /**
     * The same LiveData the DAO creates is returned, so every observer shares its updates.
     */
    fun getFavorites() : LiveData<List<WallpaperFullData>>{
        return categoryDAO.getFavorites()
    }

    /**
     * For example, updateFavorite(true, "w1") inserts WallpaperFavorites("w1", true), while
     * updateFavorite(false, "w1") passes WallpaperFavorites("w1", false) to the delete call.
     */
    suspend fun updateFavorite(isFav : Boolean,wallId : String){
        val wallpaperFavorites = WallpaperFavorites(wallId,isFav)
        if(!isFav){
            categoryDAO.deleteFavoriteWallpaper(wallpaperFavorites)
        }else{
            categoryDAO.insertFavoriteWallpaper(wallpaperFavorites)
        }

    }


    fun isCategoryLocked(categoryId : String) : LiveData<Boolean>{
        return categoryDAO.isCategoryLocked(categoryId)
    }

    /**
     * A row marks an unlocked category: true (locked) deletes it and false (unlocked) inserts it.
     */
    suspend fun updateCategoryLockState(catId : String,isNotLocked: Boolean){
        val wallCat = WallpaperCategoryLockState(catId = catId,isLocked = isNotLocked)
        // The object passed for deletion carries isLocked = true, while inserted rows always carry
        // false.
        if(isNotLocked){
            categoryDAO.deleteCategoryLockState(wallCat)
        }else{
            categoryDAO.insertCategoryLockState(wallCat)
        }
    }

    fun getCategoryLockType(categoryId : String) : LiveData<Int>{
        return categoryDAO.getCategoryLockType(categoryId)
    }

    /**
     * The result may hold null, and callers must handle that case.
     */
    fun getCategoryNameInEnglish(categoryId : String) : LiveData<String?>{
        return categoryDAO.getCategoryNameInEnglish(categoryId)
    }

    /**
     * The id is forwarded to getAllWallpapersByCatId, so it must be a category id, not a wallpaper
     * id.
     */
    fun getAllWallpapersById(categoryId: String) : LiveData<List<WallpaperFullData>> {
        return categoryDAO.getAllWallpapersByCatId(categoryId)
    }

    fun getAllCategories(appLocalization : String): LiveData<List<WallpaperFullCategoryData>> {
        return categoryDAO.getAllCategories(appLocalization)
    }
}
