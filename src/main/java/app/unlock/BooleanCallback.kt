/*
 * Adapts a Boolean observer callback to one of two dialogs, with index choosing the target: it
 * either posts a confetti event for the category dialog or forwards availability to the premium
 * dialog.
 */
package app.unlock

import app.event.CategoryUnlockEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import com.landetor.wallpapers.ui.dialogs.DialogGoPremium as FullscreenPremiumFragment

// Shared function reference; the index selects which screen's callback it stands for.
public class BooleanCallback(receiver: Any?, public val index: Int) : FunctionReferenceImpl(
    1,
    receiver,
    if (index != 1) CategoryUnlockedDialog::class.java else FullscreenPremiumFragment::class.java,
    if (index != 1) "fireKonfetti" else "videoAvailableChanged",
    if (index != 1) "fireKonfetti(Z)V" else "videoAvailableChanged(Z)V",
    0
), Function1<Boolean, Any?> {
    /**
     * Index 0 ignores the flag and only posts SHOW_KONFETTI, while every other index passes the
     * flag to videoAvailableChanged.
     */
    public override fun invoke(onOff: Boolean): Unit {
        when (this.index) {
            0 -> (boundReceiver as CategoryUnlockedDialog).viewModel.value.konfettiEvent.setValue(CategoryUnlockEvent.SHOW_KONFETTI)
            else -> (boundReceiver as FullscreenPremiumFragment).videoAvailableChanged(onOff)
        }
    }
}
