package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The LiveData observe helper under the name the decompiled callbacks call it by (see extensions/LiveDataObserve.kt). */
object LiveDataExtensions {
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: Any) {
        // An Observer is registered as it is. Anything else is cast to a one-argument function
        // inside the lambda, so a wrong type throws on the first value.
        if (observer is Observer<*>) liveData.observe(owner, observer as Observer<in T>)
        else liveData.observe(owner) { (observer as (Any?) -> Unit)(it) }
    }
}
