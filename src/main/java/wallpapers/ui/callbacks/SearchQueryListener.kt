/*
 * Forwards both submitted and typed text to applySearchQuery with false, returning true so the
 * SearchView treats each event as handled.
 */
package wallpapers.ui.callbacks

import android.widget.SearchView
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment

class SearchQueryListener(val fragment: WllpSearchFragment) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.applySearchQuery(query, false)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.applySearchQuery(newText, false)
        return true
    }
}
