package app.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.f0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.e1_2
import androidx.lifecycle.i1_2
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default view model factory of the lazily resolved owner, falling back
 * to the fragment's own default factory.
 */
class FragmentViewModelFactory(
    val fragment: Fragment,
    val owner: Lazy<i1_2>,
    val variant: Int
) : Lambda<e1_2>(0), () -> e1_2 {
    /**
     * The lazy owner is resolved only when the factory is requested. If it lacks a default
     * factory, the fragment's own default factory is used, so a factory is always returned and the
     * result is never null.
     */
    fun computeFactory(): e1_2 { val storeOwner = f0_2.a(owner);  val withDefaults = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory;  val action = if (withDefaults != null) { withDefaults } else { fragment.defaultViewModelProviderFactory } ;  return action }
    override fun invoke(): e1_2 {
        val factoryPromise = computeFactory()
        return factoryPromise
    }

}
