/*
 * Boolean observer callback switched by mode: 0 posts FIRE_KONFETTI for a CategoryUnlockedDialog
 * and ignores the value, while any other mode forwards the value to DialogGoPremium.
 */
package app.dialogs

import app.event.CategoryUnlockEvent
import com.landetor.ringtones.ui.dialogs.DialogGoPremium

class BooleanCallback(private val receiver: Any, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (mode) {
            0 -> (receiver as CategoryUnlockedDialog).viewModel.categoryUnlockEvent.post(CategoryUnlockEvent.FIRE_KONFETTI)
            else -> (receiver as DialogGoPremium).videoAvailableChanged(p1)
        }
    }
}
