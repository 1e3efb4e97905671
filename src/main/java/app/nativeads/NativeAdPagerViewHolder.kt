/*
 * Builds a view holder around AdWrapperBinding: the public constructor inflates the layout with
 * the companion helper and hands the binding to BindingViewHolder.
 */
package app.nativeads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BindingViewHolder
import app.ui.binding.AdWrapperBinding

class NativeAdPagerViewHolder private constructor(
    itemBinding: AdWrapperBinding
) : BindingViewHolder<AdWrapperBinding>(itemBinding) {

    constructor(inflater: LayoutInflater, viewGroup: ViewGroup) : this(inflate(inflater, viewGroup))

    companion object {
        private fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): AdWrapperBinding {
            // Not attached to the parent here; the parent only supplies layout params.
            return AdWrapperBinding.inflate(inflater, viewGroup, false)
        }
    }

}
