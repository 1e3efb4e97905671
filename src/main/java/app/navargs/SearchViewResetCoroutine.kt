/*
 * Suspends for 300 ms, then sets the search view iconified and back, collapsing and re-expanding
 * it.
 */
package app.navargs

import app.databinding3.SearchResultsBinding
import com.landetor.ringtones.ui.fragments.SearchFragment
import kotlinx.coroutines.delay

suspend fun SearchFragment.resetSearchView() {
    delay(300)
    (binding as SearchResultsBinding).apply {
        searchView.isIconified = true
        searchView.isIconified = false
    }
}
