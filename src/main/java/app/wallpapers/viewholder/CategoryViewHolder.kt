/*
 * Shows one category row, inflated with data binding and filled from a category and its action
 * handler.
 */
package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BindingViewHolder
import app.databinding.CategoryItemBinding
import app.category.CategoryActions
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData

class CategoryViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BindingViewHolder<CategoryItemBinding>(inflateBinding(inflater, parent)) {

    companion object {
        /**
         * The row is not attached to the parent here, because the RecyclerView adds item views
         * itself.
         */
        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CategoryItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.wllp_category_list_item, parent, false)
    }

    /**
     * Both variables are set before one invalidation, so the row is rebuilt once for the pair.
     */
    fun bind(
        viewModel: CategoryActions,
        category: WallpaperFullCategoryData
    ) {
        binding.also {
            it.presenter = viewModel
            it.category = category
        }.run {
            // The variables are plain fields, so the binding is marked dirty as a setter would.
            invalidateAll()
            // The bindings run now instead of on the next frame, so a recycled row never shows the
            // previous category.
            executePendingBindings()
        }
    }
}
