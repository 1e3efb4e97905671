/*
 * Checks the wallpapers home header without starting the app: a bare AppCompatActivity hosts the
 * inflated home layout, a NavigationViewModel is bound to it, and a DestinationChangeListener that
 * writes into that view model is fed one destination at a time. After each change the test reads
 * the visibilities of the two header buttons.
 */
package com.landetor.wallpapers

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.WllpHomeBinding
import app.wallpapers.viewmodels.DestinationChangeListener
import app.wallpapers.viewmodels.NavigationViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpapersHomeHeaderTest {

    /** The home header follows the tab's destination: back and credits on a single wallpaper, back only on
     * favourites, neither on the category list; only the go-pro tab raises the loading flag. */
    @Test fun headerButtonsFollowTheDestination() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding: WllpHomeBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.wllp_fragment_home, null, false)
        activity.setContentView(binding.root)
        // LiveData values in the binding reach the views only once a lifecycle owner is set.
        binding.setLifecycleOwner(activity)
        val viewModel = NavigationViewModel()
        binding.setViewModel(viewModel)
        val listener = DestinationChangeListener(viewModel)
        // The controller has no graph; it only fills the listener's first argument.
        val controller = NavController(activity)

        // Calls the listener directly with a destination holding just an id. Idling the main
        // looper lets posted binding updates land before the start and end visibilities are read.
        fun at(destinationId: Int): Pair<Int, Int> {
            listener.onDestinationChanged(controller, NavDestination("fragment").apply { id = destinationId }, null)
            shadowOf(Looper.getMainLooper()).idle()
            return binding.actionButtonStart.visibility to binding.actionButtonEnd.visibility
        }

        assertEquals(View.VISIBLE to View.VISIBLE, at(R.id.singleFragment))
        assertEquals(View.VISIBLE to View.INVISIBLE, at(R.id.favoritesFragmentWallpapers))
        assertEquals(View.INVISIBLE to View.INVISIBLE, at(R.id.wallpaperCategoriesFragment))
        // Checked before the go-pro step, so a true value afterwards comes from that destination
        // alone.
        assertEquals(false, viewModel.loadingState.value)
        at(R.id.goProFragmentWallpapers)
        assertEquals(true, viewModel.loadingState.value)
    }
}
