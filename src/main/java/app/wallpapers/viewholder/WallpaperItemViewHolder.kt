package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.h_2
import app.base.BindingViewHolder
import app.databinding.WallpaperCardsBinding
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Inflates wllp_trio_list_item against parent without attaching it, and casts to
 * WallpaperCardsBinding.
 */
class WallpaperItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BindingViewHolder<WallpaperCardsBinding>(inflateBinding(inflater, parent)) {

    companion object {
        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WallpaperCardsBinding =
            h_2.L(inflater, R.layout.wllp_trio_list_item, parent, false, null) as WallpaperCardsBinding
    }
}
