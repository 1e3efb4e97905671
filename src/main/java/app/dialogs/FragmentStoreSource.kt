/*
 * Yields the view model store of f0_2.a applied to the lazy owner, whatever the mode.
 */
package app.dialogs

import androidx.fragment.app.f0_2

class FragmentStoreSource(private val owner: Lazy<*>, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return viewModelStoreOf()
    }

    fun viewModelStoreOf() = f0_2.a(owner).viewModelStore
}
