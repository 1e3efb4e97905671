/*
 * Runs once the pager's adapter list is ready. An empty list on the favorites screen pops the back
 * stack. A non-empty list positions the pager on the wallpaper from the arguments the first time,
 * then posts kind 0 of FragmentActionRunnable to refresh the page handling.
 */
package wallpapers.ui.callbacks

import androidx.navigation.fragment.findNavController
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment.SingleWallpaperFragType

// Moves the pager to the requested wallpaper, or leaves an emptied favorites list
class WallpaperSelectRunnable(
    val fragment: SingleWallpaperFragment,
    val finalListForAdapter: ArrayList<Any?>
) : Runnable {
    override fun run(): Unit {
        if (finalListForAdapter.size == 0) {
            if (fragment.fragType == SingleWallpaperFragType.FROM_FAVORITES) {
                try {
                    // Navigation errors are swallowed, so an emptied list never crashes here.
                    fragment.findNavController().popBackStack()
                } catch (e: Exception) {

                }
            }
        } else {
            // isNavigating guards the first jump, so later list updates do not pull the user back
            // to the wallpaper from the arguments.
            if (!fragment.isNavigating) {
                val wallpaperIdToFind = fragment.args.wallpaperId
                var indexOfItem =
                    finalListForAdapter.indexOfFirst { it is WallpaperFullData && it.wallpaper.id == wallpaperIdToFind }
                // A missing id gives -1, which is clamped to 0, the first item.
                indexOfItem = maxOf(indexOfItem, 0)
                fragment.binding.pager.setCurrentItem(indexOfItem, false)
                fragment.isNavigating = true
                fragment.updatePreviews(indexOfItem)
            }
            // Posted so the page-selected handling runs later on the pager's queue, after the
            // current item change.
            fragment.binding.pager.post(FragmentActionRunnable(fragment, 0))
        }
    }
}
