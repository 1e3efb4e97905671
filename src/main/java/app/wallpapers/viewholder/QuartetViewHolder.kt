package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.h_2
import app.base.BindingViewHolder
import app.databinding.WallpaperBinding
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Inflates wllp_quartet_list_item against parent without attaching it, and casts to
 * WallpaperBinding.
 */
class QuartetViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BindingViewHolder<WallpaperBinding>(inflateBinding(inflater, parent)) {

    companion object {
        private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WallpaperBinding =
            h_2.L(inflater, R.layout.wllp_quartet_list_item, parent, false, null) as WallpaperBinding
    }
}
