/*
 * Casts the wrapped provider's result to ViewModelStoreOwner; null or any other type throws. Mode
 * has no effect.
 */
package app.dialogs

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val mode: Int, private val provider: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        return viewModelOwner()
    }

    fun viewModelOwner(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
