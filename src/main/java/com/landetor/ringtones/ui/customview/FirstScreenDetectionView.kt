/*
 * A ConstraintLayout that sets the logger tag to its own class name and logs once when built, then
 * logs again on each window focus change, whether focus is gained or lost.
 */
package com.landetor.ringtones.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger

class FirstScreenDetectionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    init {
        Logger.tag(this::class.java.name)
        Logger.log()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Logger.apply { if (hasWindowFocus) log() else log() }
    }
}
