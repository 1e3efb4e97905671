package listeners

import android.view.View

/**
 * A binding's click listener (the data-binding compiler's generated `OnClickListener`): a click goes back
 * to [listener] with [sourceId], the id of the bound expression.
 */
class ClickListener(val sourceId: Int, val kind: Int, val listener: OnClickCallback) : View.OnClickListener {
    /**
     * The view may be null and reaches the callback as it came; sourceId tells the bound
     * expressions apart.
     */
    override fun onClick(v: View?) {
        listener._internalCallbackOnClick(sourceId, v)
    }
}
