/*
 * Searches wallpapers and builds a flat list: an optional title string, then WallpaperQuartet rows
 * of up to four wallpapers. It posts that list to searchResults and sets categories to the
 * empty-results or search-item state.
 */
package app.wallpapers.viewmodels

import android.content.Context
import app.category.adapter.WallpaperQuartet
import search.CategorySearchItem
import search.EmptyResultsState
import com.bestringtonesapps.coolringtones.R

internal suspend fun WallpaperSearchViewModel.loadSearchResults(query: String, context: Context) {
    val data = wallpapersRepository.searchWallpapers(query)
    val computed: MutableList<Any> =
        mutableListOf<Any>().apply {
            if (data.isNotEmpty()) add(context.resources.getString(R.string.title_wallpapers))
        }
    computed.addAll(ArrayList<WallpaperQuartet>().apply {
        var i = 0
        var group = 0
        // Groups results in fours; for example 6 results give one full quartet and one with only
        // first and second set.
        while (data.size > i) {
            val quadr = WallpaperQuartet()
            while (data.size > i && group in 0..3) {
                when (group) {
                    0 -> quadr.first = data[i].wallpaper
                    1 -> quadr.second = data[i].wallpaper
                    2 -> quadr.third = data[i].wallpaper
                    3 -> quadr.fourth = data[i].wallpaper
                }
                i++; group++
            }
            group = 0
            this@apply.add(quadr)
        }
    })
    searchResults.setValue(computed)
    // computed holds the title whenever data is non-empty, so it is empty only when the search
    // returned nothing.
    when (computed.isEmpty()) {
        true -> categories.setValue(EmptyResultsState)
        else -> categories.setValue(CategorySearchItem)
    }
}
