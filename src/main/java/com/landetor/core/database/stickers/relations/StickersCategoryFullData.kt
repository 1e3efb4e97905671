package com.landetor.core.database.stickers.relations

import com.landetor.core.database.stickers.entity.StickerUnlockedCategories

data class StickersCategoryFullData(
    val catName: StickersCategoryWithName,
    val unlockedCategory: StickerUnlockedCategories?,
) : Comparable<StickersCategoryFullData> {
    override fun compareTo(other: StickersCategoryFullData): Int {
        // Equal orders compare as 1 both ways, so this never returns 0; a sort keeps ties but the
        // order between them is not fixed.
        return if (catName.category.order >= other.catName.category.order) {
            1
        } else {
            -1
        }
    }
}
