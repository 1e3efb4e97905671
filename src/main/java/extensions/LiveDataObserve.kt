package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/*
 * The app's LiveData observe helpers (one set behind the `observeLiveData`, `observeEvent`, `observeState`,
 * `livedataObserve`, `LiveDataExtensions.observe`, `bg.e0_2.C0` ... names): observe [liveData] for as long as the
 * owner lives. The `NonNull` forms skip null values.
 */

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) =
    liveData.observe(this) { block(it) }

/**
 * Passes the observer as is, so null values reach it.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<in T>) =
    liveData.observe(this, observer)

/**
 * Without this JvmName, this function and the first extension would share one JVM signature,
 * observe(LifecycleOwner, LiveData, Function1), and clash.
 */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) =
    owner.observe(liveData, block)

/**
 * Null values are dropped, not delivered.
 */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, block: (T) -> Unit) =
    liveData.observe(this) { if (it != null) block(it) }

@JvmName("observeNonNullWithOwner")
fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) =
    owner.observeNonNull(liveData, block)
