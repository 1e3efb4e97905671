package app.wallpapers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BindingViewHolder
import app.databinding.WallpaperItemBinding
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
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
            DataBindingUtil.inflate(inflater, R.layout.image_pager_item, parent, false)
    }

    /** The page's wallpaper is set; the adapter binds it at once. */
    fun bind(wallpaper: WallpaperFullData) {
        binding.wallpaperData = wallpaper
        // A plain field, so the binding is marked dirty as a setter would.
        binding.invalidateAll()
    }
}
