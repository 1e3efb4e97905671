/*
 * Routes LiveData emissions to a FavoritesFragment, and the constructor's action picks the
 * reaction. Action 0 stores a non-null Boolean as the player view model's autoPlay, and action 1
 * refreshes the list adapter. Any other action posts an error event built from
 * FragmentFunctionReference actions 0 and 1 on this fragment.
 */
package app.navargs

import androidx.lifecycle.Observer
import app.event.ErrorGettingDataEvent
import logging.Logger
import app.ringtones.ui.RingtonePlayerViewModel
import com.landetor.ringtones.ui.fragments.FavoritesFragment

class FavoritesObserver(private val fragment: FavoritesFragment, private val action: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (action) {
            0 -> with(fragment) {
                // A null emission leaves autoPlay as it was.
                val autoPlay = data as Boolean?
                autoPlay?.let { (baseViewModel() as RingtonePlayerViewModel).autoPlay = it }
            }
            1 -> with(fragment) {
                Logger.debug()
                getViewAdapter().notifyDataSetChanged()
            }
            else -> with(fragment) {
                data as Boolean
                Logger.error()
                viewModel.errorEvent.setValue(
                    ErrorGettingDataEvent(
                        FragmentFunctionReference(this, 0),
                        FragmentFunctionReference(this, 1),
                        true
                    )
                )
            }
        }
    }
}
