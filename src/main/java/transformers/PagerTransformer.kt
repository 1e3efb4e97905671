package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The wallpaper pager's page transformer: a page at distance [position] from the shown one moves towards it by
 * [translationFactor] pixels a page, so the neighbours' edges show, and loses a quarter of its height a page
 * (the formula of ui/pager/PageScrollTransformer).
 */
class PagerTransformer(private val translationFactor: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With translationFactor 100, the page at position 1 shifts by -100 px and the page at -1
        // by +100 px.
        page.translationX = -translationFactor * position
        // At position 1 the height is 0.75. At position 4 it reaches 0.
        page.scaleY = 1 - (0.25f * abs(position))
    }
}
