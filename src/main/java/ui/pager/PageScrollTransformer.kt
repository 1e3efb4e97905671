/*
 * Scales and shifts each visible page of a LinearLayoutManager as the pager scrolls, based on how
 * far each page is from the current scroll position. Selection and scroll-state changes are
 * ignored.
 */
package ui.pager

import androidx.recyclerview.widget.LinearLayoutManager
import effects.ScalePageTransformer
import java.util.Locale
import kotlin.math.abs

class PageScrollTransformer(val layoutManager: LinearLayoutManager) :
    PageChangeCallback() {

    var transformer: DelayedActionRunnable? = null


    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
        if (transformer == null) {
            return
        }

        // Example: at position 2 with offset 0.4, the page at 3 gets x = 0.6 and scaleY 0.85, and
        // the page at 2 gets x = -0.4 and scaleY 0.9.
        val offsetFixed = -offset

        for (i in 0 until layoutManager.childCount) {

            layoutManager.getChildAt(i)?.let {
                val x =
                    (layoutManager.getPosition(it) - position) + offsetFixed
                val tf = transformer as ScalePageTransformer
                it.translationX = -tf.translationFactor * x
                it.scaleY = 1 - (0.25f * abs(x))
            } ?: throw IllegalStateException(
                String.format(
                    Locale.US,
                    "LayoutManager returned a null child at pos %d/%d while transforming pages",
                    i, layoutManager.childCount
                )
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
