/*
 * Wallpaper rows span 1, native ads 2 and errors 3, each with its own type number.
 */
package com.landetor.wallpapers.ui.adapter

import androidx.annotation.Keep

@Keep
enum class WallpaperItemView(val type: Int, val span: Int) {
    WALLPAPER(0, 1),
    NATIVE_AD(1, 2),
    ERROR(2, 3)
    ;

    companion object {
    }
}
