package listeners

import android.view.View

/** A binding's click callback (the data-binding compiler's generated `OnClickListener.Listener`). */
interface OnClickCallback {
    /**
     * sourceId tells the bound expressions apart; view may be null.
     */
    fun _internalCallbackOnClick(sourceId: Int, view: View?)
}
