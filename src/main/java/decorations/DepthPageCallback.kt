package decorations

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bestringtonesapps.coolringtones.wallpapers.R

/** The wallpaper pager's item decoration: each page keeps the current page's horizontal margin on both sides. */
class DepthPageCallback(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once, in pixels; getDimension gives a float that toInt truncates, so 16.8px becomes 16.
     */
    private val horizontalMarginInPx =
        context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()

    /**
     * Every item gets the margin on both sides, so two neighbours stand twice the margin apart.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalMarginInPx
        outRect.left = horizontalMarginInPx
    }
}
