/*
 * Reacts to observed values for the wallpaper home screen, choosing by action number. Action 0
 * takes a Boolean online state and drives the network banner. Going offline cancels any pending
 * hide job and shows a black no-internet banner. Coming back online turns a visible banner green
 * with back-online text, then hides it 1.5 seconds later. The fragment's extraHelper field holds
 * that hide job, so both paths share it. Any other action expects a NavController and attaches a
 * DestinationChangeListener bound to the fragment's NavigationViewModel.
 */
package wallpapers.ui.callbacks

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.databinding.WllpHomeBinding
import app.wallpapers.viewmodels.DestinationChangeListener
import app.wallpapers.viewmodels.NavigationViewModel
import com.bestringtonesapps.coolringtones.R
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeObserver(private val fragment: WllpHomeFragment, private val action: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                // A null value is ignored, and the banner stays as it is.
                val isOnline = value as Boolean?
                if (isOnline != null) {
                    if (isOnline) {
                        val binding = fragment.binding as WllpHomeBinding
                        // The "back online" message is shown only when
                        // the offline banner was visible and no hide job is pending.
                        if (binding.bannerText.getVisibility() == View.VISIBLE) {
                            // A non-null extraHelper means a hide is already scheduled. In that
                            // case the code falls through and hides the banner at once.
                            if (fragment.extraHelper == null) {
                                binding.bannerText.setText(fragment.getResources().getText(R.string.back_online_txt))
                                binding.bannerLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.green))
                                // Hide the "back online" banner after a short delay
                                fragment.extraHelper = fragment.lifecycleScope.launch {
                                    delay(1500L)
                                    val binding2 = fragment.binding as WllpHomeBinding
                                    binding2.bannerText.setVisibility(View.GONE)
                                    // Clearing the field lets the next online signal schedule a
                                    // fresh hide.
                                    fragment.extraHelper = null
                                }
                                return
                            }
                        }
                        (fragment.binding as WllpHomeBinding).bannerText.setVisibility(View.GONE)
                        return
                    }
                    // The offline path runs in a coroutine because cancelAndJoin suspends. Waiting
                    // for the old job to finish means it cannot hide the banner after the banner
                    // is shown here.
                    fragment.lifecycleScope.launch {
                        val job = fragment.extraHelper
                        if (job != null) {
                            job.cancelAndJoin()
                        }
                        fragment.extraHelper = null
                        val binding = fragment.binding as WllpHomeBinding
                        binding.bannerText.setText(fragment.getResources().getText(R.string.no_internet_label))
                        binding.bannerLayout.setBackgroundColor(Color.BLACK)
                        binding.bannerText.setVisibility(View.VISIBLE)
                    }
                }
            }
            else -> {
                val navController = value as NavController
                val viewModel = fragment.baseViewModel() as NavigationViewModel
                // Each NavController value that is observed gets its own listener added.
                navController.addOnDestinationChangedListener(DestinationChangeListener(viewModel))
            }
        }
    }
}
