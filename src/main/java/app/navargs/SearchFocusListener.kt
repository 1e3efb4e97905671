/*
 * Reruns the search on every focus change, passing true only when focus is gained with a null or
 * empty query.
 */
package app.navargs

import android.view.View
import com.landetor.ringtones.ui.fragments.SearchFragment

class SearchFocusListener(val fragment: SearchFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.performSearch(fragment.query, hasFocus && fragment.query.isNullOrEmpty())
    }
}
