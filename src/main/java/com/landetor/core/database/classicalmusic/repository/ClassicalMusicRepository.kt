/*
 * Turns rows from a classical-music DAO into UI models for categories and songs, and passes other
 * queries straight through. Most reads are suspend calls: some map joined rows into CategoryCMItem
 * or SongItem inline, and others map through list mappers. The non-suspend methods return whatever
 * the DAO returns, such as the LiveData from getCategoryLockType. Favorites and category lock
 * state are stored as rows that are inserted or deleted. The DAO is the only state these methods
 * share.
 */
package com.landetor.core.database.classicalmusic.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.SongFavorites
import com.landetor.core.ui.model.classicalmusic.data.CategoryCMItem
import com.landetor.core.ui.model.classicalmusic.data.SongItem
import mappers.CategoryListMapper
import mappers.SongListMapper
import logging.Logger

@Suppress("BlockingMethodInNonBlockingContext")
class ClassicalMusicRepository(val context: Context,
                               private val classicalMusicDAO: ClassicalMusicDAO
) {


    /**
     * Runs once per instance and tags the logger with this class's fully qualified name before the
     * log call.
     */
    init {
        Logger.tag(ClassicalMusicRepository::class.java.name)
        Logger.log()
    }



    suspend fun getAllCategories(language: String) = classicalMusicDAO.getAllCategories(language).map(CategoryCMItemMapper)


    /*Setting the given categories as featured*/
    suspend fun setCategoriesAsFeatured(ids:List<String>){
        classicalMusicDAO.setCategoriesAsFeatured(ids)
    }



    /*Setting the given categories as premium*/
    suspend fun setCategoriesAsPremium(ids: List<String>) = classicalMusicDAO.setCategoriesAsPremium(ids)



    suspend fun setPremiumCatsCatsAsRewarded() = classicalMusicDAO.setPremiumCatsCatsAsRewarded()

    /**
     * Builds the item from the joined row: unlocked is true exactly when an unlockedCategory row
     * was joined. number_of_songs fills numberOfWallpapers. The name goes through toString(), so a
     * null name becomes the text "null".
     */
    suspend fun getCategoryById(catId:String,language: String):CategoryCMItem {
        return classicalMusicDAO.getCategoryById(catId,language).let {
            CategoryCMItem(
                imageUrl = it.catName.category.image_url,
                categoryColor = it.catName.category.category_color,
                name = it.catName.catName.catName.toString(),
                id = it.catName.category.id,
                lockType = it.catName.category.lock_type,
                sortingOrder = it.catName.category.sorting_order,
                numberOfWallpapers = it.catName.category.number_of_songs,
                unlocked = it.unlockedCategory != null)
        }
    }

    suspend fun getCategoryBySongId(songId : String) = classicalMusicDAO.getCategoryBySongId(songId)

    suspend fun getCurrentSongById(songId: String): SongItem {
        return classicalMusicDAO.getCurrentSongById(songId).let {
            // The favorite field copies the joined songFavorites value, so it is null rather than
            // false when the song has no favorites row.
            SongItem(id = it.song.id,
                categoryID = it.song.categoryID,
                name = it.song.name,
                songUrl = it.song.song_url,
                imageUrl = it.song.image_url,
                licence = it.song.licence,
                licenceUrl = it.song.licence_url,
                author = it.song.author,
                authorUrl = it.song.author_url,
                bio = it.song.bio,
                compositor = it.song.compositor,
                sortingOrder = it.song.sorting_order,
                favorite = it.songFavorites?.favorite)
        }
    }


    /**
     * Maps the whole DAO result through a new SongListMapper on each call, whereas getAllSongsById
     * uses SongItemMapper.
     */
    suspend fun getAllCurrentSongsByCatId(catId: String): List<SongItem> = SongListMapper().map(classicalMusicDAO.getAllCurrentSongsByCatId(catId))


    suspend fun getAllCurrentFavoritesList():List<SongItem> = SongListMapper().map(classicalMusicDAO.getAllCurrentFavoritesList())

    suspend fun getFirstCatIDForUnlockingOnVideo(): String? = classicalMusicDAO.getFirstCatIDForUnlockingOnVideo()

    fun getCategoryLockType(categoryId : String): LiveData<Int> {
        return classicalMusicDAO.getCategoryLockType(categoryId)
    }

    suspend fun getAllSongsById(catId : String) = classicalMusicDAO.getAllSongsById(catId).map(SongItemMapper)

    suspend fun getFavorites() = classicalMusicDAO.getFavorites().map(SongItemMapper)

    suspend fun getCategoryNameInEnglish(catId: String) = classicalMusicDAO.getCategoryNameInEnglish(catId)

    fun getCategoryNameInEnglishLiveData(categoryId: String) = classicalMusicDAO.getCategoryNameInEnglishLiveData(categoryId)

    fun getSingleSongById(songId: String) = classicalMusicDAO.getSingleSongById(songId)

    /**
     * The same entity is built for both branches, with favorite set to enable, so a removal passes
     * an entity whose favorite is false.
     */
    suspend fun updateFavorite(enable:Boolean, songId: String) {
            val favorite = SongFavorites(
                songId = songId,
                favorite = enable
            )

        // Enabling inserts the row and disabling deletes it, so favorite status is stored as the
        // row being present.
        if (enable) classicalMusicDAO.insertFavoriteSong(favorite)

        else classicalMusicDAO.deleteFavoriteSong(favorite)

    }


    suspend fun isFavorite(songId: String):Boolean = classicalMusicDAO.isFavorite(songId)



    /**
     * The lock state is a single row keyed by categoryId, and enable chooses whether that row is
     * removed or added.
     */
    suspend fun updateCategoryLockState(categoryId:String,enable:Boolean) {

        val lockState = ClassicalMusicUnlockedCategories(categoryId)

        // With enable true the row is deleted, and with false it is inserted. Since
        // getCategoryById reports unlocked when this row exists, enable=true makes that category
        // read as not unlocked afterwards.
        if (enable){
            classicalMusicDAO.deleteCategoryLockState(lockState)
        }
        else{
            classicalMusicDAO.insertCategoryLockState(lockState)
        }

    }





    fun isCategoryLocked(categoryId: String)  = classicalMusicDAO.isCategoryLocked(categoryId)


    suspend fun isCategoryLockedSimpleBool(catId: String) = classicalMusicDAO.isCategoryLockedSimpleBool(catId)
    fun isCategoryClickedLocked(categoryId: String) = classicalMusicDAO.isCategoryClickedLocked(categoryId)

    suspend fun getSongsTotalNum() = classicalMusicDAO.getSongsTotalNum()



    /**
     * The query and language go to the DAO unchanged, and any matching rules come from that DAO
     * query. Rows are mapped through CategoryListMapper.
     */
    suspend fun SearchCategoryNames(query:String,language:String): List<CategoryCMItem> {
        return CategoryListMapper().map(classicalMusicDAO.searchCategoryNames(query, language))
    }

    suspend fun SearchSongs(query:String) = SongListMapper().map(classicalMusicDAO.searchSongs(query))


    suspend fun deleteAllData() = classicalMusicDAO.deleteAllData()

    suspend fun getSingleSongByUrl(songUrl: String) = classicalMusicDAO.getSingleSongByUrl(songUrl)


    /**
     * Passes notThisCat to the DAO query and maps the returned rows into CategoryCMItem through
     * CategoryListMapper.
     */
    suspend fun getMPCategories(notThisCat: String): List<CategoryCMItem> {
        return CategoryListMapper().map(classicalMusicDAO.getMPCategories(notThisCat))
    }

    /**
     * Forwards all three lists in one DAO call, in the order categories, English category names,
     * then songs.
     */
    suspend fun insertAllData(categoriesList: ArrayList<SongCategory>,categoryNameEnglishList :ArrayList<SongCategoryName>, songsList: ArrayList<Song>){
        classicalMusicDAO.insertAllData(categoriesList,categoryNameEnglishList,songsList)
    }



}
