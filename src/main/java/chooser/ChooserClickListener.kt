package chooser

import android.view.View
import app.event.RingtoneNavEvent
import app.event.WallpaperNavEvent
import com.landetor.classes.ui.customview.SectionChooser
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel

/**
 * Click on a section of the [SectionChooser]: 0 is ringtones, 1 wallpapers. It logs the click, slides the
 * sections out and asks MainActivity (through the shared module-change event) to open that module.
 */
class ChooserClickListener(private val view: SectionChooser, private val section: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any section other than 0 opens wallpapers, not only 1.
        if (section == 0) {
            view.logSectionClick("ringtones")
            // The slide-out starts before the module change is posted. setValue needs the main
            // thread, which click callbacks run on.
            view.animateSections()
            InterFragmentCommunicationModel.moduleChangedEvent.setValue(RingtoneNavEvent.INSTANCE)
        } else {
            view.logSectionClick("wallpapers")
            view.animateSections()
            InterFragmentCommunicationModel.moduleChangedEvent.setValue(WallpaperNavEvent.INSTANCE)
        }
    }
}
