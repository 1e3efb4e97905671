package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BindingViewHolder
import app.databinding.WallpaperCardsBinding
import app.category.adapter.WallpaperTrio
import listeners.PreviewViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Inflates wllp_trio_list_item against parent without attaching it, and casts to
 * WallpaperCardsBinding.
 */
class WallpaperItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BindingViewHolder<WallpaperCardsBinding>(inflateBinding(inflater, parent)) {

    companion object {
        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WallpaperCardsBinding =
            DataBindingUtil.inflate(inflater, R.layout.wllp_trio_list_item, parent, false)
    }

    /** Both binding variables are set first, then bound once for the pair. */
    fun bind(presenter: PreviewViewModel, trio: WallpaperTrio) {
        binding.presenter = presenter
        binding.viewModel = trio
        // The variables are plain fields, so the binding is marked dirty as a setter would.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
