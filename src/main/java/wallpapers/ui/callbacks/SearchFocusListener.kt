package wallpapers.ui.callbacks

import android.view.View
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment

/**
 * On every focus change, re-applies the current query, passing true only when focus was gained and
 * the query is null or empty.
 */
class SearchFocusListener(val fragment: WllpSearchFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.applySearchQuery(fragment.currentQuery, hasFocus && fragment.currentQuery.isNullOrEmpty())
    }
}
