package com.landetor.common.ui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One-shot LiveData: each value set reaches one observer once (a later observer, or the same one after a
 * configuration change, does not see it again). `post`/`i`/`overwriteValue` are the callers' other names for
 * `postValue`/`setValue`.
 */
open class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * Set by each setValue and cleared by the first observer callback. With several observers,
     * only the one called first sees the value.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        // Must come before super.setValue, which dispatches at once.
        pending.set(true)
        super.setValue(value)
    }

    fun post(value: T?) = postValue(value)

    fun overwriteValue(value: T?) = setValue(value)
}
