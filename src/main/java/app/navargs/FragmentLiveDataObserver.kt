/*
 * Passes each LiveData value to the bound fragment, with the action picked by the id given at
 * construction.
 */
package app.navargs

import androidx.lifecycle.Observer
import base.BaseFragment
import com.landetor.ringtones.ui.fragments.LoadingFragment
import logging.Logger

class FragmentLiveDataObserver : Observer<Any?> {

    @JvmField
    val bindedObject: BaseFragment<*, *>
    @JvmField
    val fragment: Int

    constructor(bindedFragment: BaseFragment<*, *>, fragmentId: Int) {
        bindedObject = bindedFragment
        fragment = fragmentId
    }

    override fun onChanged(t: Any?) {
        when (fragment) {
            0 -> Logger.log()
            1 -> {
                // For id 1 the value must be a Boolean or null. Null is skipped, any other type
                // makes the cast throw, and the bound fragment must be a LoadingFragment.
                if (t as Boolean? != null) {
                    (bindedObject as LoadingFragment).shimmerEnabled = t
                }
            }
            // the search fragment takes no action on this value
            else -> {}
        }
    }
}
