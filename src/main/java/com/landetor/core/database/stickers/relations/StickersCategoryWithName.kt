/*
 * Pairs a category name with its sticker pack, whose order field sorts StickersCategoryFullData.
 */
package com.landetor.core.database.stickers.relations

import com.landetor.core.database.stickers.entity.StickerCategoryName
import com.landetor.core.database.stickers.entity.StickerPack

data class StickersCategoryWithName(
    val catName   : StickerCategoryName,
    val category: StickerPack
)
