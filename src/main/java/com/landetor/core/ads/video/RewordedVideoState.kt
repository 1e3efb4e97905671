/*
 * States of a video ad; in every entry, span equals type plus one.
 */
package com.landetor.core.ads.video

import androidx.annotation.Keep

@Keep
enum class RewordedVideoState(val type: Int, val span: Int) {
    Started(0,1),
    Reworded(1,2),
    Closed(2,3),
    NoFill(3,4),
    Loaded(4,5),
    Loading(5,6);

    companion object
}
