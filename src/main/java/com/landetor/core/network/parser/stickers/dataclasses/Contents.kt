package com.landetor.core.network.parser.stickers.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * One sticker of a pack; StickersDataProcessor stores its image URL.
 */
data class Contents(
    @SerializedName("image_url") val image_url: String
)
