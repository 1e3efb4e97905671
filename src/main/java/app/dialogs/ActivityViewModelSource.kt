package app.dialogs

import androidx.fragment.app.Fragment

// Shared producer for activity-scoped view models; the mode selects the fragment, the store or the factory.
class ActivityViewModelSource(private val fragment: Fragment, private val mode: Int) : () -> Any {
    /**
     * Listed modes return the fragment itself, the second list the activity's default factory;
     * every other mode returns the activity's store.
     */
    override fun invoke(): Any {
        return when (mode) {
            2,
            5,
            8,
            11,
            14,
            17,
            20,
            21,
            24,
            27 -> fragment
            1,
            4,
            7,
            10,
            13,
            16,
            19,
            23,
            26 -> defaultViewModelFactory()
            else -> viewModelStore()
        }
    }

    /**
     * Throws if the fragment is not attached to an activity.
     */
    fun viewModelStore() = fragment.requireActivity().viewModelStore

    fun defaultViewModelFactory() = fragment.requireActivity().defaultViewModelProviderFactory
}
