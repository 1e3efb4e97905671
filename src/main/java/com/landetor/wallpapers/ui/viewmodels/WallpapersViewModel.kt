/*
 * Backs a wallpaper list screen by passing category and wallpaper queries through to the
 * repository as LiveData and turning item clicks into one-shot view events. The repository and
 * billing helper are set in initDependencies, which must run before any query method or
 * isUserPremium is used, or the lateinit fields throw. Clicks post OpenSingleWallpaper to event,
 * while favorite toggles run updateFavoriteStateWallpaperBlock inside viewModelScope.
 */
package com.landetor.wallpapers.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent

import kotlinx.coroutines.launch

import timber.log.Timber

class WallpapersViewModel : ViewModel(), WallpaperInterfaces.WallpaperListItem {

    val event = SingleLiveData<WallpaperListViewEvent>()
    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium: LiveData<Boolean>

    init {
        Timber.tag(WallpapersViewModel::class.java.name)
    }

    /**
     * Must run before the query methods, and it also captures the premium-state LiveData from the
     * given helper.
     */
    fun initDependencies(wR: WallpapersRepository, iH: InAppHelper) {
        wallpapersRepository = wR
        inAppHelper = iH
        isUserPremium = inAppHelper.isUserPremium()
    }

    fun getCategoryNameInEnglish(categoryId: String): LiveData<String> =
        wallpapersRepository.getCategoryNameInEnglish(categoryId)

    fun getWallpapersByCategoryId(categoryId: String): LiveData<List<WallpaperFullData>> =
        wallpapersRepository.getAllWallpapersById(categoryId)

    override fun wallpaperClickToSinglePage(wallpaper: Wallpaper) {
        Timber.i("wallpaperClickToSinglePage ddd-->" + wallpaper.id + "currentCategoryID--> " + wallpaper.categoryID)
        event.postValue(WallpaperListViewEvent.OpenSingleWallpaper(wallpaper))
    }

    override fun updateFavoriteStateWallpaper(wallpaper: WallpaperFullData) {
        // The coroutine is cancelled when the ViewModel is cleared, so the update may not finish
        // once the screen closes.
        viewModelScope.launch {
            updateFavoriteStateWallpaperBlock(wallpaper,this@WallpapersViewModel)
        }
    }

}
