/*
 * Backs the favourites preview. onWallpaperSelected posts a FavoriteClickEvent for the chosen
 * wallpaper on wallpaperEvents, and state derives the screen's display state from favoritesData.
 * favoritesData must be assigned before state is first read, because the lazy map reads it once
 * and then keeps that source even if the field is reassigned.
 */
package app.wallpapers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import billing.InAppHelper
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import listeners.PreviewViewModel
import logging.Logger
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenFavoriteSingleWallpaper as FavoriteClickEvent
import model.FavoriteState

class WallpaperPreviewViewModel: ViewModel(), PreviewViewModel {

    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var inAppHelper: InAppHelper
    lateinit var isUserPremium: LiveData<Boolean>
    lateinit var favoritesData: LiveData<List<WallpaperFullData>>
    var selectedObserver: LiveData<*>? = null
    var downloadObserver: LiveData<List<WallpaperFullData>>? = null
    val wallpaperEvents = SingleLiveData<FavoriteClickEvent>()

    /** What the screen shows: the empty-favourites panel or the list (DestinationFilterLambda kind 2). */
    val state: LiveData<FavoriteState> by lazy {
        // Each emitted list is passed through EMPTY_LIST_MAPPER and cast; a result that is not a
        // FavoriteState throws when that value is emitted.
        favoritesData.map { DestinationFilterLambda.EMPTY_LIST_MAPPER(it) as FavoriteState }
    }

    init {
        Logger.tag(WallpaperPreviewViewModel::class.java.name)
        Logger.log()
    }

    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        Logger.log()
        wallpaperEvents.setValue(FavoriteClickEvent(wallpaper))
    }
}
