/*
 * Plain holder for one call screen's category id, URLs, credits, sort position and fake caller
 * details.
 */
package com.landetor.core.database.callscreen.entity

/**
 * Only sorting_order, fake_call_name and fake_phone_number lack defaults, so callers must pass
 * them.
 */
class CallScreen(
    var id: String = "",
    var categoryID: String = "",
    var name: String = "",
    var preview_image_url: String = "",
    var video_url: String = "",
    var frame_mask_url: String = "",
    var licence: String = "",
    var licence_url: String = "",
    var author: String = "",
    var author_url: String = "",
    var sorting_order: Int,
    var accept_icon_url: String = "",
    var decline_icon_url: String = "",
    var frame_icon_url: String = "",
    var frame_preview_url: String = "",
    var fake_call_name: String,
    var fake_phone_number: String,
)
