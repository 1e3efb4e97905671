/*
 * Wraps a callback as a LiveData observer that drops null values; both mode branches forward only
 * non-null values.
 */
package app.navigation

import androidx.lifecycle.Observer as h0_2

class NonNullObserver<T> (private val mode: Int, private val observer: (T) -> Unit) : h0_2<T?> {
    override fun onChanged(value: T?) {
        when (mode) {
            0 -> {
                value?.let(observer)
            }
            else -> {
                value?.let(observer)
            }
        }
    }
}
