/*
 * Four lifecycle states, created through initialized or error, marked @Keep against shrinking.
 */
package com.landetor.core.exoplayer.foregroundplayer

import androidx.annotation.Keep

@Keep
enum class State {
    STATE_CREATED,
    STATE_INITIALIZING,
    STATE_INITIALIZED,
    STATE_ERROR,
}
