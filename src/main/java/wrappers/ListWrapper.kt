package wrappers

import app.data.mapping.StickerPackItemMapper
import com.landetor.core.database.stickers.relations.StickersCategoryFullData
import com.landetor.core.ui.model.stickers.data.StickerPackItem

/** Sticker pack rows to UI items for the suspend queries (`app.data.UiLambda` kind 27). */
class ListWrapper {
    /**
     * The mapper instance is itself the returned list of items.
     */
    fun wrap(list: List<StickersCategoryFullData>): List<StickerPackItem> = StickerPackItemMapper(list)
}
