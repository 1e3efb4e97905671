/*
 * Decides whether two list items match, serving as a two-argument function for list adapters such
 * as CategoryAdapter. invoke dispatches on kind: even kinds match items by id, or by plain equals
 * for the trio and quartet types, while odd kinds require equals on the whole object. Objects of
 * different types never match. The companion provides one shared, stateless instance per kind.
 */
package app.category.adapter

import app.nativead2.CategoryListNativeAd
import app.nativead2.WallpaperListNativeAd
import app.nativead2.WallpaperPagerNativeAd
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData

// Each kind compares one pair of list item types, either by identity or by full content.
class ItemComparator(val kind: Int) : (Any, Any) -> Boolean {

    /**
     * Names pair up as identity and content comparators for the same item types; kinds 4 and 5
     * cover WallpaperTrio with WallpaperListNativeAd, and kinds 6 and 7 cover WallpaperQuartet
     * with category data.
     */
    companion object {
        val categoryCompare = ItemComparator(0)
        val categoryContentCompare = ItemComparator(1)
        val wallpaperCompare = ItemComparator(2)
        val wallpaperContentCompare = ItemComparator(3)
        val nativeAdCompare = ItemComparator(4)
        val nativeAdContentCompare = ItemComparator(5)
        val mixedCompare = ItemComparator(6)
        val mixedContentCompare = ItemComparator(7)
    }

    override fun invoke(old: Any, new: Any): Boolean {
        return when (kind) {
            0 -> {
                if (old is WallpaperFullCategoryData && new is WallpaperFullCategoryData) {
                    // Safe calls make two items with null categories compare equal, since null ==
                    // null is true.
                    old.category?.id == new.category?.id
                } else if (old is CategoryListNativeAd && new is CategoryListNativeAd) {
                    // Ads are matched by the category id they report, so two ads for the same
                    // category count as the same row.
                    old.getCategoryId() == new.getCategoryId()
                } else {
                    false
                }
            }
            1 -> {
                if (old is WallpaperFullCategoryData && new is WallpaperFullCategoryData) {
                    old == new
                } else if (old is CategoryListNativeAd && new is CategoryListNativeAd) {
                    old == new
                } else {
                    false
                }
            }
            2 -> {
                if (old is WallpaperFullData && new is WallpaperFullData) {
                    // Wallpapers match by wallpaper id, so an edited wallpaper with the same id is
                    // still the same item; kind 3 then decides whether its content changed.
                    old.wallpaper.id == new.wallpaper.id
                } else if (old is WallpaperPagerNativeAd && new is WallpaperPagerNativeAd) {
                    old.getCategoryId() == new.getCategoryId()
                } else {
                    false
                }
            }
            3 -> {
                if (old is WallpaperFullData && new is WallpaperFullData) {
                    old == new
                } else if (old is WallpaperPagerNativeAd && new is WallpaperPagerNativeAd) {
                    old == new
                } else {
                    false
                }
            }
            4 -> {
                // Trio rows are compared by equals here, so identity and content checks give the
                // same answer.
                if (old is WallpaperTrio && new is WallpaperTrio) {
                    old == new
                } else if (old is WallpaperListNativeAd && new is WallpaperListNativeAd) {
                    old.getCategoryId() == new.getCategoryId()
                } else {
                    false
                }
            }
            5 -> {
                if (old is WallpaperTrio && new is WallpaperTrio) {
                    old == new
                } else if (old is WallpaperListNativeAd && new is WallpaperListNativeAd) {
                    old == new
                } else {
                    false
                }
            }
            6 -> {
                if (old is WallpaperQuartet && new is WallpaperQuartet) {
                    old == new
                } else if (old is WallpaperFullCategoryData && new is WallpaperFullCategoryData) {
                    old.category.id == new.category.id
                } else {
                    false
                }
            }
            else -> {
                if (old is WallpaperQuartet && new is WallpaperQuartet) {
                    old == new
                } else if (old is WallpaperFullCategoryData && new is WallpaperFullCategoryData) {
                    old == new
                } else {
                    false
                }
            }
        }
    }
}
