/*
 * After a 500 ms pause, requests consent if the activity is initialized. Otherwise it shows a
 * non-cancelable no-internet dialog. Its cancel button and key listener dismiss the dialog and
 * finish the activity, and onRetry opens the Wi-Fi settings.
 */
package app.di

import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.ConsentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay

suspend fun consentNoInternetCoroutine(activity: ConsentActivity) =
    with(activity) {
        delay(500L)
        when {
            initialized -> {
                requestConsent(this)
            }

            else -> {
                val onRetry = ConsentDialogAction(activity, 0)
                val onCancel = ConsentDialogAction(activity, 1)
                loadingDialog = MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.dialog_no_internet_title)
                    setMessage(R.string.dialog_no_internet_message)
                    setNegativeButton(R.string.dialog_cancel, SetAsTypeMapping(onCancel, 0))
                    // No listener is set here; onRetry reaches NoInternetShowListener when the
                    // dialog is shown.
                    setPositiveButton(R.string.dialog_no_internet_turn_on, null)
                    setOnKeyListener(ConsentKeyListener(0, onCancel))
                    setCancelable(false)
                }.create().apply {
                    setOnShowListener(NoInternetShowListener(activity, onRetry, 0))
                }
                // The type 0 dismiss listener sets loadingDialog back to null.
                loadingDialog?.setOnDismissListener(DialogDismissListener(this, 0))
                loadingDialog?.show()
            }
        }
    }
