/*
 * Yields the view model store of a lazily created owner, and index is not read.
 */
package app.unlock

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class ViewModelStoreProvider(public val owner: Lazy<Any?>, public val index: Int) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    public fun ownerViewModelStore(): ViewModelStore {
        // Reading value creates the owner only on the first call, and a value that is not an owner
        // throws ClassCastException.
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }

    public override operator fun invoke(): ViewModelStore {
        return ownerViewModelStore()
    }
}
