/*
 * Hands one value to a home or search fragment according to fragmentFuncCode. Code 0 refreshes the
 * home fragment's fixed bottom ad, code 1 submits a wallpaper list to the search adapter, code 2
 * opens a category's wallpapers, and any other code opens a single wallpaper. The value and the
 * fragment are cast to the types each code expects, so a mismatch throws ClassCastException.
 */
package wallpapers.ui.callbacks

import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import logging.Logger
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import com.landetor.wallpapers.ui.viewevent.CategoryListViewEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenSingleWallpaperFromSearch as WallpaperSelectedEvent

class WallpaperFragmentFunction : Function1<Any?, Unit>{

    val fragment: Any
    val fragmentFuncCode:Int

    constructor(fragment: Any, fragmentFuncCode: Int) {
        this.fragment = fragment
        this.fragmentFuncCode = fragmentFuncCode
    }

    override fun invoke(t: Any?) {
        when (fragmentFuncCode) {
            0 -> {
                val show = t as Boolean
                (fragment as WllpHomeFragment).refreshFixedBottomAd()
            }
            1 -> {
                // The list goes to the search adapter's differ together with a
                // FragmentActionRunnable for the same fragment, using code 2.
                val wllps = t as MutableList<*>

                fragment as WllpSearchFragment
                wllps.size
                Logger.debug()
                val adapter = fragment.searchListAdapter
                adapter.differ.submitList(
                    wllps,
                    FragmentActionRunnable(fragment, 2)
                )

            }
            2 -> {
                val event = t as CategoryListViewEvent

                fragment as WllpSearchFragment
                if (event is CategoryListViewEvent) {
                    val categoryData = event.categoryData
                    // The fields are filled first and then read back as navigation args. Despite
                    // their names, pendingHint holds the category's image URL and lastQueryHint
                    // its color.
                    fragment.pendingQuery = categoryData.category.id
                    fragment.lastSubmittedQuery = categoryData.catName.catName.toString()
                    fragment.counter = categoryData.category.number_of_wallpapers

                    fragment.pendingHint = categoryData.category.image_url
                    fragment.lastQueryHint = categoryData.category.category_color

                    // The args are passed in this order: id, name, wallpaper count, image URL,
                    // color.
                    FragmentNavigation.findNavController(fragment).navigate(
                        ActionSearchToWallpapersArgs(
                            fragment.pendingQuery, fragment.lastSubmittedQuery,
                            fragment.counter, fragment.pendingHint, fragment.lastQueryHint
                        )
                    )
                }

            }
            else -> {
                val event = t as WallpaperListViewEvent

                fragment as WllpSearchFragment
                // Other WallpaperListViewEvent types are ignored, and a null searchTerm is passed
                // as an empty string.
                if (event is WallpaperSelectedEvent) {
                    FragmentNavigation.findNavController(fragment).navigate(
                        ActionSearchToSingleArgs(
                            event.wallpaper.id,
                            event.wallpaper.categoryID,
                            SingleWallpaperFragment.SingleWallpaperFragType.FROM_SEARCH.type,
                            event.searchTerm ?: ""
                        )
                    )
                }

            }
        }
    }
}
