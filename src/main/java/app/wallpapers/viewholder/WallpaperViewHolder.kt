package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.h_2
import app.base.BindingViewHolder
import app.databinding.WallpaperItemBinding
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Inflates image_pager_item against parent without attaching it, and casts to
 * WallpaperItemBinding.
 */
class WallpaperViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
) : BindingViewHolder<WallpaperItemBinding>(inflateBinding(inflater, parent)){

    companion object {

        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WallpaperItemBinding =
            h_2.L(inflater, R.layout.image_pager_item, parent, false, null) as WallpaperItemBinding
    }
}
