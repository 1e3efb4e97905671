package com.landetor.core.network.parser.stickers.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * A sticker pack's "catname" object. StickersDataProcessor reads the per-language names from the
 * raw JSON, so only the English name is mapped here.
 */
data class CategoryNames(
    @SerializedName("en") val en: String
)
