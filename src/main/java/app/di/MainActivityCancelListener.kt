/*
 * Dismisses one MainActivity dialog when a dialog is canceled: type 0 dismisses canceledDialog,
 * type 1 dismisses gracePeriodDialog, and any other type dismisses onHoldDialog.
 */
package app.di

import android.content.DialogInterface
import com.landetor.classes.MainActivity

// type selects which dialog gets dismissed on cancel
class MainActivityCancelListener(private val activity: MainActivity, private val type: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        with(activity) {
            when (type) {
                0 -> {
                    // The fields may be null; the safe call then skips dismiss.
                    with(canceledDialog) {
                        this?.dismiss()
                    }
                }

                1 -> {
                    with(gracePeriodDialog) {
                        this?.dismiss()
                    }
                }

                else -> {
                    with(onHoldDialog) {
                        this?.dismiss()
                    }
                }
            }
        }
    }
}
