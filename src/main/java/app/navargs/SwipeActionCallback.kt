/*
 * Swipe handler for ringtone lists: mode 0 serves FavoritesFragment, any other mode
 * RingtonesFragment, and the fragment is cast to that class wherever it is used. Only
 * RingtoneViewHolder rows can be swiped, left or right, and drag-reordering is off. A completed
 * swipe navigates to the ringtone at that row, while onChildDraw paints a coloured strip, plus an
 * arrow icon in the ringtones mode, in the gap the moving row uncovers.
 */
package app.navargs

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import app.ui.viewholder.RingtoneViewHolder
import base.BaseFragment

class SwipeActionCallback(private val fragment: BaseFragment<*, *>, private val mode: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    /**
     * Non-ringtone rows return 0 so other view types cannot be swiped; both modes share this rule.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        return when (mode) {
            MODE_FAVORITES -> {
                if (viewHolder is RingtoneViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0
            }

            else -> {
                if (viewHolder is RingtoneViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder
    ): Boolean {
        // Returning false rejects every move; drag directions are already 0.
        return false
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // layoutPosition indexes the adapter item; only RingtoneFullData items navigate, any other
        // item is ignored.
        val swipedPosition = viewHolder.layoutPosition

        when (mode) {
            MODE_FAVORITES -> {
                val swipedItem = (fragment as FavoritesFragment).getViewAdapter().getItem(swipedPosition)
                if (swipedItem is RingtoneFullData) {
                    fragment.navigateToRingtoneDetail(swipedItem)
                }
            }

            else -> {
                val swipedItem = (fragment as RingtonesFragment).viewAdapter.getItem(swipedPosition)
                if (swipedItem is RingtoneFullData) {
                    fragment.navigateToRingtone(swipedItem)
                }
            }
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        when (mode) {
            MODE_FAVORITES -> {
                // super applies the row's dX translation; the strip is then positioned from the
                // row's right edge.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                val itemView = viewHolder.itemView

                // Only a leftward swipe gets a strip, from 20 px left of the row's moved edge to
                // its right edge, e.g. right 1080 and dX -300 give 760..1080. Otherwise the bounds
                // are emptied so draw paints nothing. greenBackground must be non-null here.
                if (dX < 0) {
                    (fragment as FavoritesFragment).greenBackground!!.setBounds(
                        itemView.right + dX.toInt() - 20,
                        itemView.top, itemView.right, itemView.bottom
                    )
                } else {
                    (fragment as FavoritesFragment).greenBackground!!.setBounds(0, 0, 0, 0)
                }
                (fragment as FavoritesFragment).greenBackground!!.draw(c)
            }

            else -> {
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )

                val itemView = viewHolder.itemView
                // The icon and colours are fetched again on every frame of the swipe.
                val context = (fragment as RingtonesFragment).requireContext()
                val icon = ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_right
                )!!
                // Starts green, which stays the colour for rightward swipes.
                var background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )

                val itemHeight = itemView.height

                // The horizontal margin equals the vertical gap, so the icon sits as far from the
                // side as from top and bottom. Example: height 200 and icon height 48 give margin
                // 76, icon top at top+76 and bottom at top+124.
                val iconMarginPx = (itemHeight - icon.intrinsicHeight) / 2
                val iconTop = itemView.top + (itemHeight - icon.intrinsicHeight) / 2
                val iconBottom = iconTop + icon.intrinsicHeight

                // Right swipe: icon near the left edge, strip from the left edge to 20 px past the
                // moved edge, e.g. dX 300 gives left..left+320.
                if (dX > 0) {
                    icon.setBounds(
                        itemView.left + iconMarginPx,
                        iconTop,
                        itemView.left + iconMarginPx + icon.intrinsicWidth,
                        iconBottom
                    )
                    background.setBounds(
                        itemView.left,
                        itemView.top,
                        itemView.left + dX.toInt() + 20,
                        itemView.bottom
                    )
                } else if (dX < 0) {
                    // Left swipe mirrors the icon placement at the right edge.
                    icon.setBounds(
                        itemView.right - iconMarginPx - icon.intrinsicWidth,
                        iconTop,
                        itemView.right - iconMarginPx,
                        iconBottom
                    )

                    // Gray until the item is swiped past half of its width, green afterwards
                    background = if (dX > -itemView.right / 2) ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_700
                        )
                    )
                    else ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.green
                        )
                    )

                    // With right 1080 the switch falls at dX -540: dX -400 stays gray, -600 turns
                    // green; the strip then spans right+dX-20 to right.
                    background.setBounds(
                        itemView.right + dX.toInt() - 20,
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                } else {
                    // No horizontal offset: the strip gets empty bounds and paints nothing.
                    background.setBounds(0, 0, 0, 0)
                }
                background.draw(c)
                icon.draw(c)
            }
        }
    }

    companion object {
        /**
         * Any other mode value selects the RingtonesFragment behaviour.
         */
        private const val MODE_FAVORITES = 0
    }
}
