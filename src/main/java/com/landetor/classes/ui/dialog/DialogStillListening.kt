/*
 * A Hilt-injected dialog asking whether the user is still listening. The resume button sends two
 * commands through MusicServiceConnection, resume playback and then restart the still-listening
 * timer, and closes the dialog. The other button posts GoProStillListeningDialog to the
 * activity-scoped InterFragmentCommunicationModel before closing, so other parts of the same
 * activity can react.
 */
package com.landetor.classes.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.landetor.classes.R
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.exoplayer.foregroundplayer.MusicServiceConnection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class DialogStillListening : Hilt_DialogStillListening(R.layout.dialog_still_listening) {

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    /**
     * activityViewModels gives the host activity's instance, so events posted here reach listeners
     * outside this dialog.
     */
    private val communicationModel: InterFragmentCommunicationModel by activityViewModels()


    init {
        Timber.tag("DialogStillListening")
    }



    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the size is set here. Full width, height wraps content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resumeListeningBtn = view.findViewById<Button>(R.id.resumeListeningBtn)
        val  dismissBtn = view.findViewById<Button>(R.id.dismissBtn)


        resumeListeningBtn.setOnClickListener {

            musicServiceConnection.sendCommand(
                "RESUME_CURRENT_SONG_PLAYBACK",null
            )

            // Sent after the resume command, so the timer runs only once playback has been asked
            // to restart.
            musicServiceConnection.sendCommand(
                "START_STILL_LISTENING_TIMER",null)


            dismiss()

        }

        dismissBtn.setOnClickListener {
            communicationModel.goProEvent.postValue(PremiumUserEvents.GoProStillListeningDialog)
            dismiss()
        }


    }







}
