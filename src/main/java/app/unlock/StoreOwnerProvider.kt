/*
 * Wraps an initializer as a ViewModelStoreOwner producer, and index is not read.
 */
package app.unlock

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class StoreOwnerProvider(public val index: Int, public val initializer: () -> Any?) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    public fun owner(): ViewModelStoreOwner {
        // Reruns the initializer on each call, and a result that is not an owner throws
        // ClassCastException.
        return initializer.invoke() as ViewModelStoreOwner
    }

    public override operator fun invoke(): ViewModelStoreOwner {
        return owner()
    }
}
