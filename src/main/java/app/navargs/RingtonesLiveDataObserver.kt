/*
 * Observes LiveData for the ringtones screen, chosen by kind. Kind 0 copies a non-null Boolean
 * into the player view model's playback flag. Kind 1 shows a data-error dialog, and any other kind
 * redraws the whole list on a playback state update.
 */
package app.navargs

import androidx.lifecycle.Observer
import app.player.PlaybackState as RingtoneListUpdate
import app.ringtones.ui.RingtonePlayerViewModel2
import app.event.ErrorGettingDataEvent
import com.landetor.ringtones.ui.fragments.RingtonesFragment

class RingtonesLiveDataObserver(val owner: RingtonesFragment, val kind: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Boolean?
                if (it != null) {
                    (owner.baseViewModel() as RingtonePlayerViewModel2).isPlaybackEnabled = it
                }

            }
            1 -> {
                // The value is only cast, so a non-Boolean throws; true and false produce the same
                // dialog.
                value as Boolean

                with(owner.dialogViewModel.dialogEvents) {
                    setValue(ErrorGettingDataEvent(
                        FragmentFunctionReference(owner, 10),
                        FragmentFunctionReference(owner, 11),
                        true
                    ) )
                }
            }
            else -> {
                value as RingtoneListUpdate
                owner.viewAdapter.notifyDataSetChanged()
            }
        }
    }
}
