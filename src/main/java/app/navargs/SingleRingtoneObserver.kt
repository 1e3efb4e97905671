/*
 * Feeds LiveData emissions into a SingleRingtoneFragment. Action 0 copies a non-null Boolean into
 * isSetAsEnabled, and any other action posts an error event on the dialog view model. That event
 * carries FragmentFunctionReference actions 15 and 16, the first of which toggles play/pause of
 * the current ringtone.
 */
package app.navargs

import androidx.lifecycle.Observer
import app.event.ErrorGettingDataEvent
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

class SingleRingtoneObserver(private val fragment: SingleRingtoneFragment, private val action: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (action) {
            0 -> with(fragment) {
                val setAs = data as Boolean?
                setAs?.let { isSetAsEnabled = it }
            }
            else -> with(fragment) {
                data as Boolean
                dialogViewModel.errorEvent.setValue(
                    ErrorGettingDataEvent(
                        FragmentFunctionReference(this, 15),
                        FragmentFunctionReference(this, 16),
                        true
                    )
                )
            }
        }
    }
}
