/*
 * Hands out its value once through getContentIfNotHandled, later calls get null; peekContent
 * ignores this.
 */
package com.example.musicplayer.other

open class Event<out T>(private val data:T) {
    var hasBeenHandled = false
       private set

    fun getContentIfNotHandled() =
        if (hasBeenHandled)
            null
    else {
            hasBeenHandled = true
            data
        }

    fun peekContent():T = data
}
