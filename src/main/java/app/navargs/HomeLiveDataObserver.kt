/*
 * Observes two kinds of LiveData for the home fragment, chosen by kind. With MODE_NAV_CONTROLLER
 * each emitted NavController has its graph id remembered and gets a destination listener bound to
 * the HomeViewModel. Any other kind treats values as connectivity flags and toggles the
 * no-internet banner, using fragment.pendingCallback so only one hide job is started.
 */
package app.navargs

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.databinding3.MainActivityBinding
import com.landetor.ringtones.ui.viewmodels.HomeViewModel
import app.ringtones.ui.NavDestinationListener
import com.bestringtonesapps.coolringtones.R
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import kotlinx.coroutines.launch

class HomeLiveDataObserver(private val fragment: HomeRingtonesFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            MODE_NAV_CONTROLLER -> {
                val navController = value as NavController
                // The go-pro graph is skipped, so tabBeforeGoPro only ever holds the id of a graph
                // other than go_pro_nav_graph.
                if (navController.graph.id != com.bestringtonesapps.coolringtones.ringtones.R.id.go_pro_nav_graph) {
                    fragment.tabBeforeGoPro = navController.graph.id
                }
                val viewModel = fragment.baseViewModel() as HomeViewModel
                // Every emission adds one more listener; nothing here removes an earlier one.
                navController.addOnDestinationChangedListener(
                    NavDestinationListener(
                        viewModel
                    )
                )
            }

            else -> {
                // A null value is ignored; a non-Boolean value makes this cast throw.
                val isOnline = value as Boolean?
                if (isOnline != null) {
                    if (isOnline) {
                        // Back online while the banner is showing and no hide job exists: the
                        // banner turns green with the back-online text and a hide job is launched
                        // in lifecycleScope. If the banner was not visible, or a job is already
                        // pending, the label is set to GONE at once.
                        if ((fragment.binding as MainActivityBinding).noInternetLabel.visibility == View.VISIBLE && fragment.pendingCallback == null) {
                            (fragment.binding as MainActivityBinding).noInternetLabel.text =
                                fragment.resources.getText(R.string.back_online_txt)
                            (fragment.binding as MainActivityBinding).noInternetLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(), R.color.green
                                )
                            )
                            fragment.pendingCallback = fragment.lifecycleScope.launch {
                                hideLoading(fragment)
                            }
                        } else {
                            (fragment.binding as MainActivityBinding).noInternetLabel.visibility = View.GONE
                        }
                    } else {
                        fragment.lifecycleScope.launch { showNoInternet(fragment) }
                    }
                }
            }
        }
    }

    companion object {
        const val MODE_NAV_CONTROLLER: Int = 0
    }
}
