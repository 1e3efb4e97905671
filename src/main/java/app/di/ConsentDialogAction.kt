package app.di

import android.content.Intent
import android.provider.Settings
import com.landetor.classes.ConsentActivity

// type 0 opens the Wi-Fi settings, any other type closes the dialog and the activity
class ConsentDialogAction(private val activity: ConsentActivity, private val type: Int) : () -> Unit {
    /**
     * Type 0 opens the Wi-Fi settings. Every other type dismisses the loading dialog and finishes
     * the activity.
     */
    override fun invoke() = when (type) {
        0 -> with(activity) {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        else -> with(activity) {
            loadingDialog?.dismiss()
            this.finish()
        }
    }
}
