package app.di

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Type 0: once the no-internet dialog shows, its positive button runs the retry action. */
class NoInternetShowListener(private val activity: Activity, private val retry: () -> Unit, private val type: Int) : DialogInterface.OnShowListener {
    /**
     * The button exists only once the dialog shows. Replacing its listener keeps the dialog open
     * when retry is tapped.
     */
    override fun onShow(dialog: DialogInterface) {
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { retry() }
    }
}
