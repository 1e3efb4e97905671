/*
 * Lazily produces objects that a view model lookup needs, taken from the host activity or the
 * fragment, and returns Any so callers cast to the expected type.
 */
package app.unlock

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Shared producer; the index selects whether it yields the activity's store, its factory, the fragment or its arguments.
public class FragmentProvider(public val fragment: Fragment, public val index: Int) : Lambda<Any>(0), Function0<Any> {
    public fun activityViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }

    public fun activityViewModelStore(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }

    public override operator fun invoke(): Any {
        when (this.index) {
            // Indices 0, 3, 6 and the others listed here return the activity's store, which scopes
            // view models to the activity.
            0, 3, 6, 10, 14, 18, 21, 24, 27 -> {
                return activityViewModelStore()
            }
            2, 5, 8, 9, 13, 16, 17, 20, 23, 26 -> {
                return fragment
            }
            12 -> {
                // Index 12 needs arguments, and a fragment without them throws
                // IllegalStateException naming the fragment.
                return fragment.getArguments() ?: throw IllegalStateException("Fragment ".plus(fragment).plus(" has null arguments"))
            }
            else -> {
                // Every index not listed, such as 1, returns the activity's default factory.
                return activityViewModelProviderFactory()
            }
        }
    }
}
