/*
 * Sends both typed and submitted SearchView text to the bound SearchFragment with the same false
 * flag, and returns true each time to mark the event as handled.
 */
package app.navargs

import android.widget.SearchView
import com.landetor.ringtones.ui.fragments.SearchFragment

class SearchQueryListener(@JvmField val bindedFragment: SearchFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        bindedFragment.performSearch(newText, false)
        return true
    }
    override fun onQueryTextSubmit(query: String): Boolean {
        bindedFragment.performSearch(query, false)
        return true
    }
}
