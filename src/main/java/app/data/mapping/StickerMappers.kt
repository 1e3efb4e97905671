package app.data.mapping

import android.content.res.Resources
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.relations.StickersCategoryFullData
import com.landetor.core.ui.model.stickers.data.StickerItem
import com.landetor.core.ui.model.stickers.data.StickerPackItem

/** Sticker pack rows to UI items (`app.data.UiLambda` kind 27, STICKER_PACK_ITEMS). */
object StickerPackItemMapper : (List<StickersCategoryFullData>) -> List<StickerPackItem> {
    /**
     * The !! makes a pack with a null name throw NullPointerException, failing the whole list.
     * unlocked is true whenever an unlocked row is joined.
     */
    override fun invoke(list: List<StickersCategoryFullData>): List<StickerPackItem> = list.map { v ->
        StickerPackItem(
            lock_type = v.catName.category.lock_type,
            number_of_stickers = v.catName.category.number_of_items,
            sorting_order = v.catName.category.order,
            id = v.catName.category.id,
            package_link = v.catName.category.package_link,
            name = v.catName.catName.catName!!,
            image_url = v.catName.category.image_url,
            unlocked = v.unlockedCategory != null
        )
    }
}

/** Sticker rows to UI items (`app.data.UiLambda` kind 28, STICKER_ITEMS). */
object StickerItemMapper : (List<Sticker>) -> List<StickerItem> {
    /**
     * The width is read for each sticker. String.replace rewrites every ".webp" occurrence in the
     * URL.
     */
    override fun invoke(list: List<Sticker>): List<StickerItem> = list.map { v ->
        StickerItem(
            v.id,
            v.image_url.let {
                // The thumbnail size follows the screen width in pixels: a 1080-wide screen gets the
                // 1080p thumbnail, a 720-wide one the 720p thumbnail. Only the ".webp" suffix is
                // rewritten; a URL without it passes unchanged.
                val width = Resources.getSystem().displayMetrics.widthPixels
                // Ranges: under 1080 gets 720p, 1080–1439 gets 1080p, 1440 and up gets 1440p. For
                // example, a 1200-pixel-wide screen gets the 1080p thumbnail.
                when {
                    width < 1080 -> it.replace(".webp", "-720p-thumb.webp")
                    width < 1440 -> it.replace(".webp", "-1080p-thumb.webp")
                    else -> it.replace(".webp", "-1440p-thumb.webp")
                }
            }
        )
    }
}
