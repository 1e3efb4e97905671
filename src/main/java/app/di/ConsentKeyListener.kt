package app.di

import android.content.DialogInterface
import android.view.KeyEvent

/** Type 0: the back key on the dialog runs the action and is consumed. */
class ConsentKeyListener(private val type: Int, private val action: () -> Unit) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on key-up, so one press runs the action once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            action()
            return true
        }
        // Back key-down is consumed too, so back never closes the dialog by itself; other keys
        // pass through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
