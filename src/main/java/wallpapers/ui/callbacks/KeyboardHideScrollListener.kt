/*
 * Listens to scroll state changes of a RecyclerView and, once the user starts dragging, hides the
 * soft keyboard using the window token of whichever view currently holds focus in the fragment's
 * activity.
 */
package wallpapers.ui.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment

// Hides the soft keyboard once the user starts dragging the list
class KeyboardHideScrollListener(val fragment: WllpSearchFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // requireActivity throws if the fragment is not attached.
            val view: View? = fragment.requireActivity().currentFocus
            // Without a focused view there is no window token, so nothing is hidden.
            if (null != view) {
                val imm: InputMethodManager? =
                    fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
