/*
 * Groups up to three wallpapers into one row, which the adapter's list mode renders as a single
 * wallpaper item.
 */
package app.category.adapter

import com.landetor.core.database.wallpapers.entity.Wallpaper

class WallpaperTrio(
    var first: Wallpaper? = null,
    var second: Wallpaper? = null,
    var third: Wallpaper? = null
) {
    /**
     * Equality rests only on the three wallpaper ids, matched slot by slot.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                other is WallpaperTrio &&
                this.first?.id == other.first?.id &&
                this.second?.id == other.second?.id &&
                this.third?.id == other.third?.id
    }
}
