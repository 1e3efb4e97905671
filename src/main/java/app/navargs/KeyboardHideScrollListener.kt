package app.navargs

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.landetor.ringtones.ui.fragments.SearchFragment

class KeyboardHideScrollListener(private val fragment: SearchFragment) : RecyclerView.OnScrollListener() {
    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of [.SCROLL_STATE_IDLE],
     * [.SCROLL_STATE_DRAGGING] or [.SCROLL_STATE_SETTLING].
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        with(fragment) {
            // The keyboard is hidden only when the user starts dragging, so settling and idle
            // states don't hide it again.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // With no focused view there is no window token to pass, so nothing is done.
                requireActivity().currentFocus?.let { view ->
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
            }
        }
    }
}
