/*
 * Packs the no-argument callbacks handed to error dialogs into one function object keyed by kind,
 * casting the receiver separately for each kind. Kinds 0 and 4 retry the wallpaper fetch, 1 and 3
 * post a ringtone navigation event to the shared model, 2 and 7 open the system Wi-Fi settings, 5
 * repeats the pending save or set-as action, and any other kind does nothing.
 */
package wallpapers.ui.callbacks

import android.content.Intent
import androidx.fragment.app.Fragment
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.event.RingtoneNavEvent
import app.wallpapers.viewmodels.WallpaperActionsViewModel
import com.landetor.wallpapers.ui.fragments.LoadingWallpaperFragment
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.viewmodels.UseImageInvokeType

// Retry, cancel and Wi-Fi settings actions of the wallpaper fragments, selected by [kind]
class FragmentFunctionRef(private val receiver: Any, val kind: Int) :
    () -> Unit {

    override fun invoke() {
        when (kind) {
            // FragmentStateLambda creates kinds 0 and 4 with a LoadingWallpaperFragment as the
            // retry action of its two dialogs.
            0, 4 -> (receiver as LoadingWallpaperFragment).fetchWallpapers()
            1, 3 -> DialogViewModel.shared.post(RingtoneNavEvent.INSTANCE)
            2 -> (receiver as Fragment).startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            5 -> {
                val f = receiver as SingleWallpaperFragment
                val vm = f.viewModel as WallpaperActionsViewModel
                // If useImageType is neither Save nor SetAsWallPaper, nothing runs.
                if (vm.useImageType == UseImageInvokeType.Save) f.saveWallpaper()
                else if (vm.useImageType == UseImageInvokeType.SetAsWallPaper) f.setAsWallpaper()
            }
            7 -> (receiver as Fragment).startActivity(
                Intent(
                    android.provider.Settings.ACTION_WIFI_SETTINGS
                )
            )
            else -> Unit
        }
    }
}
