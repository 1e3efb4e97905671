/*
 * Builds a view holder around NativeAdContainerBinding: the public constructor inflates the layout
 * with the companion helper and hands the binding to BindingViewHolder through the private
 * constructor.
 */
package app.nativeads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BindingViewHolder
import app.ui.binding.NativeAdContainerBinding

class NativeAdListViewHolder private constructor(
    itemBinding: NativeAdContainerBinding
) : BindingViewHolder<NativeAdContainerBinding>(itemBinding) {

    constructor(inflater: LayoutInflater, viewGroup: ViewGroup) : this(inflate(inflater, viewGroup))

    companion object {
        private fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): NativeAdContainerBinding {
            // False keeps the view unattached; the parent only supplies its layout params.
            return NativeAdContainerBinding.inflate(inflater, viewGroup, false)
        }
    }

}
