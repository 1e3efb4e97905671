/*
 * Groups up to four wallpapers into one search-result row, whose equality depends only on
 * wallpaper ids.
 */
package app.category.adapter

import com.landetor.core.database.wallpapers.entity.Wallpaper

class WallpaperQuartet(
    var first: Wallpaper? = null,
    var second: Wallpaper? = null,
    var third: Wallpaper? = null,
    var fourth: Wallpaper? = null
) {
    /**
     * Compares slot by slot on id alone, so quartets whose wallpapers differ only in other fields
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                other is WallpaperQuartet &&
                this.first?.id == other.first?.id &&
                this.second?.id == other.second?.id &&
                this.third?.id == other.third?.id &&
                this.fourth?.id == other.fourth?.id
    }

}
