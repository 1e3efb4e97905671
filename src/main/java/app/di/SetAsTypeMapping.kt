package app.di

import android.content.DialogInterface

/** A dialog button listener; type 0 runs its action. */
class SetAsTypeMapping(private val action: () -> Unit, private val type: Int) : DialogInterface.OnClickListener {
    /**
     * Runs the action whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
