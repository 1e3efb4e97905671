package com.landetor.core.network.parser.classicalmusic.dataclasses

import json.JsonField

/**
 * The JSON keys differ from the property names: song_url and compositor.
 */
data class AdditionalFields (
    @JsonField("ringtone_url")
    val song_url: String,
    @JsonField("bio")
    val bio: String,
    @JsonField("composer")
    val compositor: String
)
