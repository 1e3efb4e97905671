/*
 * Click listener switched by mode: 0 dismisses a CategoryUnlockedDialog, and any other mode posts
 * BUTTON_CLICKED through a FavoritesFragment's view model; the fragment's type must match.
 */
package app.dialogs

import android.view.View
import androidx.fragment.app.Fragment
import app.event.FavoritesEvent
import com.landetor.ringtones.ui.fragments.FavoritesFragment

class DialogClickListener(private val fragment: Fragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (fragment as CategoryUnlockedDialog).dismiss()
            else -> (fragment as FavoritesFragment).viewModel.defaultHolder.post(FavoritesEvent.BUTTON_CLICKED)
        }
    }
}
