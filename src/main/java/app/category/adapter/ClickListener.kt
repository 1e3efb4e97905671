/*
 * Handles clicks for three different targets chosen by kind: 0 posts an ItemClickCommand to the
 * search adapter's WallpaperActionsViewModel, 1 dismisses a CategoryUnlockedDialog, and any other
 * kind sends the default value to a favorites fragment's goHomeEvent.
 */
package app.category.adapter

import android.view.View
import app.event.DefaultLiveDataHolder
import app.unlock.CategoryUnlockedDialog
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.UseImageFromPagerAdapter as ItemClickCommand
import app.wallpapers.viewmodels.WallpaperActionsViewModel
import com.landetor.wallpapers.ui.fragments.WllpFavoritesFragment

/**
 * target must be of the type its kind expects; otherwise the cast in onClick throws
 * ClassCastException.
 */
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as WallpaperSearchAdapter
                (adapter.viewModel as WallpaperActionsViewModel).let { viewModel ->
                    viewModel.commandEvents.setValue(ItemClickCommand())
                }
            }
            1 -> {
                val dialog = target as CategoryUnlockedDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = target as WllpFavoritesFragment
                fragment.dialogViewModel.goHomeEvent.setValue(DefaultLiveDataHolder.DEFAULT)
            }
        }
    }
}
