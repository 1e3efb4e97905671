/*
 * Dialog asking whether the user is still listening. The resume button sends two playback commands
 * through the music service connection, and the dismiss button posts DISMISS to an activity-scoped
 * view model. onViewCreated replaces the connection with the one held by MainActivity, so the
 * hosting activity must be a MainActivity or the cast throws.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.bestringtonesapps.coolringtones.R
import app.event.PremiumEvent
import logging.Logger
import musicservice.MusicServiceConnection
import com.landetor.classes.MainActivity
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StillListeningDialog :
    BaseDialogClass(R.layout.dialog_still_listening) {

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    /**
     * Scoped to the activity, so an event posted here reaches other fragments that observe the
     * same model.
     */
    private val playbackViewModel: DialogViewModel by activityViewModels()

    init {
        // Logs the class name each time an instance is constructed.
        Logger.logMessage(StillListeningDialog::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width. This runs in onStart, when the dialog and its
        // window exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hilt would have injected it; the activity holds the app's one connection.
        musicServiceConnection = (requireActivity() as MainActivity).musicServiceConnection
        val resumeListeningBTN = view.findViewById<Button>(R.id.resumeListeningBtn)
        val dismissBTN = view.findViewById<Button>(R.id.dismissBtn)

        resumeListeningBTN.setOnClickListener {
            // Resume playback and restart the still-listening timer
            musicServiceConnection.sendCommand("RESUME_CURRENT_SONG_PLAYBACK")
            // The commands are sent in order: playback resumes first, then the timer restarts.
            musicServiceConnection.sendCommand("START_STILL_LISTENING_TIMER")
            dismiss()
        }

        dismissBTN.setOnClickListener {
            // Dismissing does not resume playback. It only posts DISMISS for the shared model's
            // observers.
            playbackViewModel.settings.post(PremiumEvent.DISMISS)
            dismiss()
         }
    }
}
