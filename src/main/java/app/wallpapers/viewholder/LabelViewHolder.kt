package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
            DataBindingUtil.inflate(inflater, R.layout.wllp_search_label_list_item, parent, false)
    }

    /** The label text is set, then bound at once. */
    fun bind(label: String) {
        binding.searchText = label
        // The variables are plain fields, so the binding is marked dirty as a setter would.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
