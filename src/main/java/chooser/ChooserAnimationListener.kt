/*
 * Only the end callback has an effect; the start and repeat callbacks do nothing.
 */
package chooser

import android.view.View
import android.view.animation.Animation
import com.landetor.classes.ui.customview.SectionChooser

/** End of the sections' slide-out: the chooser is hidden. */
class ChooserAnimationListener(private val view: SectionChooser) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // GONE rather than INVISIBLE, so the chooser also stops taking up layout space.
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
