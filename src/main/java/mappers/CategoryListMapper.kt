/*
 * Maps two kinds of category rows, live wallpaper and classical music, to their UI items. Both use
 * the same argument order and differ only in the count field, which holds wallpapers in one and
 * songs in the other.
 */
package mappers

import com.landetor.core.database.classicalmusic.relations.CategoryFullData
import com.landetor.core.database.livewallpapers.relations.LWCategoryFullData
import com.landetor.core.ui.model.classicalmusic.data.CategoryCMItem
import com.landetor.core.ui.model.livewallpapers.data.CategoryLWItem

/**
 * Category rows to UI items: live wallpapers (`app.data.UiLambda` kind 25,
 * LIVE_WALLPAPER_CATEGORY_ITEMS) and classical music (kind 23, CLASSICAL_MUSIC_CATEGORY_ITEMS).
 */
class CategoryListMapper {
    /**
     * The arguments are positional and must follow CategoryLWItem's constructor order. The
     * unlocked flag is true exactly when an unlocked-category row is joined, and the count in the
     * second position is the number of wallpapers.
     */
    fun mapList(list: List<LWCategoryFullData>): List<CategoryLWItem> = list.map { v ->
        CategoryLWItem(
            v.catName.category.lock_type,
            v.catName.category.number_of_wallpapers,
            v.catName.category.sorting_order,
            v.catName.category.id,
            v.catName.category.image_url,
            v.catName.category.category_color,
            v.catName.catName.catName.toString(),
            v.unlockedCategory != null
        )
    }

    /**
     * This has the same shape as mapList but for classical music, with the song count in the
     * second position.
     */
    fun map(list: List<CategoryFullData>): List<CategoryCMItem> = list.map { v ->
        CategoryCMItem(
            v.catName.category.lock_type,
            v.catName.category.number_of_songs,
            v.catName.category.sorting_order,
            v.catName.category.id,
            v.catName.category.image_url,
            v.catName.category.category_color,
            v.catName.catName.catName.toString(),
            v.unlockedCategory != null
        )
    }
}
