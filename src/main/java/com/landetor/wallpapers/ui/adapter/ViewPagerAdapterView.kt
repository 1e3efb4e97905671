/*
 * Gives wallpaper, native ad and error rows a view-type number and a span.
 */
package com.landetor.wallpapers.ui.adapter

import androidx.annotation.Keep

@Keep
enum class ViewPagerAdapterView(val type: Int, val span: Int) {
    WALLPAPER(0, 1),
    NATIVE_AD(1, 2),
    ERROR(2, 2)
    ;

    companion object {
    }
}
