/*
 * Converts live-wallpaper rows into UI items one for one. It builds the grid thumbnail, pager
 * thumbnail, full-quality video and preview video addresses from the two stored URLs.
 */
package mappers

import com.landetor.core.database.livewallpapers.relations.LiveWallpaperFullData
import com.landetor.core.ui.model.livewallpapers.data.LiveWallpaperItem
import utils.StringUtils

/** Live wallpaper rows to UI items (`app.data.UiLambda` kind 26, LIVE_WALLPAPER_ITEMS). */
class LiveWallpaperListMapper {
    /**
     * The favourite value is the joined favourites row's flag, or null when no such row exists.
     * This differs from the call-screen mapper, which passes a plain boolean.
     */
    fun mapList(list: List<LiveWallpaperFullData>): List<LiveWallpaperItem> = list.map { v ->
        LiveWallpaperItem(
            v.liveWallpaper.id,
            v.liveWallpaper.categoryID,
            v.liveWallpaper.name,
            StringUtils.gridImageThumbUrl(v.liveWallpaper.preview_image_url),
            StringUtils.viewpagerThumbUrl(v.liveWallpaper.preview_image_url),
            StringUtils.videoUrlMaxQuality(v.liveWallpaper.video_url),
            StringUtils.videoUrlPreview(v.liveWallpaper.video_url),
            v.liveWallpaper.licence,
            v.liveWallpaper.licence_url,
            v.liveWallpaper.author,
            v.liveWallpaper.author_url,
            v.liveWallpaper.sorting_order,
            v.liveWallpaperFavorites?.favorite
        )
    }
}
