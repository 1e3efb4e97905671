package wallpapers.ui.callbacks

import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import kotlinx.coroutines.delay

// Waits briefly, then collapses and re-expands the search view
suspend fun resetSearchFocus(fragment: WllpSearchFragment) {
    // The 300 ms wait runs before the search view is collapsed and re-expanded.
    delay(300)
    fragment.binding.searchView.setIconified(true)
    fragment.binding.searchView.setIconified(false)
}
