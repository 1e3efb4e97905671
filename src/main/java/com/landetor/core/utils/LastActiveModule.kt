/*
 * Enumerates modules; each type equals its ordinal, and each span is type plus one.
 */
package com.landetor.core.utils

import androidx.annotation.Keep

@Keep
enum class LastActiveModule (val type: Int, val span: Int) {
    RINGTONE_MODULE(0, 1),
    WALLPAPER_MODULE(1, 2),
    LIVE_WALLPAPER_MODULE(2, 3),
    CALL_SCREEN_MODULE(3, 4),
    UNIT_CONVERTER_MODULE(4, 5),
    WHATS_APP_STICKERS(5, 6),
    CLASSICAL_MUSIC(6, 7);

    companion object {

    }
}
