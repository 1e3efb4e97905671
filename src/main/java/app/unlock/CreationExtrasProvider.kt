/*
 * Supplies the host activity's default creation extras for view model creation, and index is not
 * read.
 */
package app.unlock

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class CreationExtrasProvider(public val fragment: Fragment, public val index: Int) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    public fun activityCreationExtras(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so this must run only after
        // attachment.
        val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }

    public override operator fun invoke(): CreationExtras {
        return activityCreationExtras()
    }
}
