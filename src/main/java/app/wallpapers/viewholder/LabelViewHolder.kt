package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.h_2
import app.base.BindingViewHolder
import app.databinding.SearchHeaderBinding
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Inflates wllp_search_label_list_item against parent without attaching it, and casts to
 * SearchHeaderBinding.
 */
class LabelViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BindingViewHolder<SearchHeaderBinding>(inflateBinding(inflater, parent)) {

    companion object {
        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SearchHeaderBinding =
            h_2.L(inflater, R.layout.wllp_search_label_list_item, parent, false, null) as SearchHeaderBinding
    }
}
