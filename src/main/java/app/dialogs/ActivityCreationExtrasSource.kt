/*
 * Returns the host activity's default view model creation extras each time it is invoked; mode has
 * no effect.
 */
package app.dialogs

import androidx.fragment.app.Fragment

class ActivityCreationExtrasSource(private val fragment: Fragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return creationExtras()
    }

    fun creationExtras() = fragment.requireActivity().defaultViewModelCreationExtras
}
