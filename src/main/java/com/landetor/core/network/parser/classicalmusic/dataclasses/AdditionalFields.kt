/*
 * Maps the extra JSON keys ringtone_url and composer onto the song_url and compositor properties.
 */
package com.landetor.core.network.parser.classicalmusic.dataclasses

import com.google.gson.annotations.SerializedName

data class AdditionalFields (
    @SerializedName("ringtone_url")
    val song_url: String,
    @SerializedName("bio")
    val bio: String,
    @SerializedName("composer")
    val compositor: String
)
