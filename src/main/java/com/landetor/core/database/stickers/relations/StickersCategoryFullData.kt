package com.landetor.core.database.stickers.relations

import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

data class StickersCategoryFullData(
    val catName: StickersCategoryWithName,
    val unlockedCategory: StickerUnlockedCategories?,
) : Comparable<StickersCategoryFullData> {
    override fun compareTo(other: StickersCategoryFullData): Int {
        // Compares by category order; equal orders return 0, so a stable sort keeps ties in their
        // original order.
        return catName.category.order.compareTo(other.catName.category.order)
    }
}
