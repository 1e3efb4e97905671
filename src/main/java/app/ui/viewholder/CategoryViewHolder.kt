package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.landetor.core.database.ringtones.relations.CategoryFullData

import app.databinding3.CategoryItemBindingBase

import app.ringtones.callbacks.CategoryViewModel

import app.base.BindingViewHolder

class CategoryViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryItemBindingBase>(CategoryItemBindingBase.inflate(inflater, viewGroup, false)) {

    /**
     * The item may be null; it is passed to the binding as is.
     */
    fun bind(viewModel: CategoryViewModel, item: CategoryFullData?) {
        binding.viewModel = viewModel
        binding.category = item
        // The variables are plain fields, so the binding is marked dirty as a setter would.
        binding.invalidateAll()

        // Flush the bindings now, so a recycled holder never shows the previous item's data for a
        // frame.
        binding.executePendingBindings()
    }
}
