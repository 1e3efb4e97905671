/*
 * Lazily supplies a value for a fragment. Kind 0 returns the fragment's arguments bundle and
 * throws IllegalStateException when it has none. Any other kind returns the host activity's
 * default ViewModel factory.
 */
package app.navargs

import androidx.fragment.app.Fragment

class FragmentArgsOrFactoryProvider(val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val arguments = fragment.arguments
                return arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            else -> {
                // requireActivity throws when the fragment is not attached.
                val defaultViewModelProviderFactory = fragment.requireActivity()
                    .defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }
}
