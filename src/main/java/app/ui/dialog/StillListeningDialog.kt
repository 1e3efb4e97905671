package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.bestringtonesapps.coolringtones.R
import app.event.PremiumEvent
import app.log.Logger
import app.service.MusicServiceConnection
import app.ui.base.SimpleDialogFragment
import app.viewmodel.DialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StillListeningDialog :
    SimpleDialogFragment(R.layout.dialog_still_listening) {

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    private val playbackViewModel: DialogViewModel by activityViewModels()

    init {
        // Logs the class name once per instance, at construction.
        Logger.logMessage(StillListeningDialog::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Widens the window after super.onStart, when the dialog window exists, so it spans the
        // screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resumeListeningBTN = view.findViewById<Button>(R.id.resumeListeningBtn)
        val dismissBTN = view.findViewById<Button>(R.id.dismissBtn)

        resumeListeningBTN.setOnClickListener {
            // Resume playback and restart the still-listening timer
            musicServiceConnection.sendCommand("RESUME_CURRENT_SONG_PLAYBACK")
            // Resume is sent before the timer restarts, so the timer counts from renewed playback.
            musicServiceConnection.sendCommand("START_STILL_LISTENING_TIMER")
            dismiss()
        }

        dismissBTN.setOnClickListener {
            // Posted before dismiss so the activity-scoped view model receives the event even as
            // this dialog closes.
            playbackViewModel.settings.post(PremiumEvent.DISMISS)
            dismiss()
         }
    }
}
