/*
 * Exposes the user's favorite wallpapers and a view state derived from them, sends click events to
 * the screen, and forwards unfavorite and purchase actions to the repository and the billing
 * helper. initDependencies must be called before favoritesData, state or isUserPremium is read,
 * because all three are lateinit and built there.
 */
package com.landetor.wallpapers.ui.viewmodels

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.common.ui.viewstate.FavoritesViewState
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent

import kotlinx.coroutines.launch

import timber.log.Timber

class WallpapersFavoritesViewModel : ViewModel(), WallpaperInterfaces.WallpaperListItem {
    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var favoritesData: LiveData<List<WallpaperFullData>>
    lateinit var state: LiveData<FavoritesViewState>
    lateinit var isUserPremium: LiveData<Boolean>
    lateinit var inAppHelper: InAppHelper
    val event = SingleLiveData<WallpaperListViewEvent>()
    fun initDependencies(wR: WallpapersRepository, iAppH: InAppHelper) {
        this.wallpapersRepository = wR
        this.inAppHelper = iAppH
        isUserPremium = inAppHelper.isUserPremium()
        favoritesData = wallpapersRepository.getFavorites()
        // Both branches wrap a new ArrayList copy, so an empty favorites list gives a state with
        // an empty list instead of a null one. The mapping reruns whenever favoritesData emits
        // while state is observed.
        state = favoritesData.map {
            if (it.isNotEmpty())
                FavoritesViewState(
                    ArrayList(it)
                ) else FavoritesViewState(
                ArrayList()
            )
        }
    }



    override fun wallpaperClickToSinglePage(wallpaper: Wallpaper) {
        Timber.i("wallpaperClickToSinglePage ssss-->" + wallpaper.id + "currentCategoryID--> " + wallpaper.categoryID)
        event.postValue(WallpaperListViewEvent.OpenFavoriteSingleWallpaper(wallpaper))
    }

    override fun updateFavoriteStateWallpaper(wallpaper: WallpaperFullData) {
        viewModelScope.launch {
            // If the wallpaper is missing, the call is skipped; otherwise its current isFavorite
            // flag and its id go to the repository.
            wallpaper.wallpaper?.let {
                wallpapersRepository.deleteWallpaperFromFavorites(
                    it.isFavorite,
                    it.id
                )
            }
        }
    }

    init {
        // The tag applies to the log line that follows.
        Timber.tag(WallpapersFavoritesViewModel::class.java.name)
        Timber.i("WallpapersViewModel init")
    }

    /**
     * subSku is passed to the billing helper unchanged, so inAppHelper must already be set.
     */
    fun FireBuyFlow(activity: Activity, subSku: String) {
        inAppHelper.launchBillingFlow(activity, subSku)
    }

}
