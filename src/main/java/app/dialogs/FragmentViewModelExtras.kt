package app.dialogs

import androidx.fragment.app.f0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.i1_2
import h1.a_2
import h1.c_2
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras of the lazily resolved owner, or the empty extras
 * when that owner provides no defaults.
 */
class FragmentViewModelExtras(val owner: Lazy<i1_2>, val variant: Int) :
    Lambda<c_2>(0), () -> c_2 {
    /**
     * Resolving the lazy owner here, on each call, defers store creation until extras are needed.
     * Owners without default support yield the shared empty extras rather than null.
     */
    fun computeExtras(): c_2 { val storeOwner = f0_2.a(owner);  val withDefaults = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras;  val action = if (withDefaults != null) { withDefaults } else { a_2.b } ;  return action }
    override fun invoke(): c_2 {
        val action = computeExtras()
        return action
    }

}
