package app.di

import android.content.DialogInterface
import com.landetor.classes.ConsentActivity

/**
 * The type decides what owner is cast to, and a wrong pairing throws ClassCastException.
 */
class DialogDismissListener(private val owner: Any, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (type) {
            0 -> {
                val activity = owner as ConsentActivity
                // Clears the reference so a dismissed dialog is not dismissed again or kept alive.
                activity.loadingDialog = null
            }

            else -> {
                // The other types belonged to an ad SDK's own dialogs, which the app does not ship.
            }
        }
    }
}
