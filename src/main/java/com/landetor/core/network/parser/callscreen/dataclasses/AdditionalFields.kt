/*
 * Call-screen extras: media, icon and preview URLs plus a displayed caller name.
 */
package com.landetor.core.network.parser.callscreen.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names do not always match the JSON keys, for example accept_icon_url against
 * "accept_icon". Gson fills the properties by reflection, so an absent key leaves null here.
 */
data class AdditionalFields(
	@SerializedName("video_url")
	val video_url: String,

	@SerializedName("frame_mask_url")
	val frame_mask_url: String,

	@SerializedName("accept_icon")
	val accept_icon_url: String,

	@SerializedName("decline_icon")
	val decline_icon_url: String,

	@SerializedName("frame_icon")
	val frame_icon_url: String,

	@SerializedName("frame_preview_url")
	val frame_preview_url: String,

	@SerializedName("fake_call_name")
	val fake_call_name: String

)
