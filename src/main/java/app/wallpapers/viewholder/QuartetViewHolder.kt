package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BindingViewHolder
import app.databinding.WallpaperBinding
import app.category.adapter.WallpaperQuartet
import app.wallpapers.viewmodels.WallpaperSearchViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Inflates wllp_quartet_list_item against parent without attaching it, and casts to
 * WallpaperBinding.
 */
class QuartetViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BindingViewHolder<WallpaperBinding>(inflateBinding(inflater, parent)) {

    companion object {
        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WallpaperBinding =
            DataBindingUtil.inflate(inflater, R.layout.wllp_quartet_list_item, parent, false)
    }

    /** Both binding variables are set first, then bound once for the pair. */
    fun bind(viewModel: WallpaperSearchViewModel, quartet: WallpaperQuartet) {
        binding.viewModel = viewModel
        binding.quartet = quartet
        // The variables are plain fields, so the binding is marked dirty as a setter would.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
