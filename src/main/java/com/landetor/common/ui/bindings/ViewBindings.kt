package com.landetor.common.ui.bindings

import android.view.View

/** Binding adapter: shows the view when [visible], else removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
