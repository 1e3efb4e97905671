/*
 * Holds the JSON key strings for category, wallpaper, ringtone and call-screen records as
 * compile-time constants. Several names share one key, so entries that differ only in their record
 * type read the same JSON field.
 */
package com.landetor.core.network.parser

object JsonTagConstants {

    const val LIVE_WALLPAPERS_VIDEO_URL_TAG = "video_url"
    const val CATEGORIES_TAG = "categories"
    const val CATEGORIES_ID_TAG = "internal_id"
    const val CATEGORIES_NAME_TAG = "catname"
    /**
     * This has the same value as CATEGORIES_NUMBER_OF_RT_TAG, so wallpaper and ringtone categories
     * both take their item count from "number_of_items".
     */
    const val CATEGORIES_NUMBER_OF_WP_TAG = "number_of_items"
    const val CATEGORIES_NUMBER_OF_RT_TAG = "number_of_items"
    const val CATEGORIES_CATEGORY_COLOR = "primary_color"
    const val CATEGORIES_IMAGE_URL_TAG = "image_url"
    const val CATEGORIES_ORDER = "order"
    /**
     * WALLPAPERS_TAG and RINGTONES_TAG both resolve to "contents", the same key that
     * CallScreenBase maps for its item list.
     */
    const val WALLPAPERS_TAG = "contents"
    const val WALLPAPERS_AUTHOR_TAG = "author"
    const val WALLPAPERS_AUTHOR_URL_TAG = "author_url"
    const val WALLPAPERS_DURATION_TAG = "duration"
    const val WALLPAPERS_ID_TAG = "internal_id"
    const val WALLPAPERS_IMAGE_TAG = "image_url"
    const val WALLPAPERS_LICENCE_TAG = "licence"
    const val WALLPAPERS_LICENCE_URL_TAG = "licence_url"
    const val WALLPAPERS_NAME_TAG = "name"

    const val RINGTONES_AUTHOR_TAG = "author"
    const val RINGTONES_AUTHOR_URL_TAG = "author_url"
    const val RINGTONES_DURATION_TAG = "duration"
    const val RINGTONES_ID_TAG = "internal_id"
    const val RINGTONES_IMAGE_TAG = "image_url"
    const val RINGTONES_LICENCE_TAG = "licence"
    const val RINGTONES_LICENCE_URL_TAG = "licence_url"
    const val RINGTONES_NAME_TAG = "name"
    const val RINGTONES_TAG = "contents"
    const val RINGTONES_URL_TAG = "ringtone_url"

    const val ADDITIONAL_FIELDS = "additional_fields"

    /**
     * CallScreenBase writes this key as its own literal, so changing it here leaves the Gson
     * mapping unchanged.
     */
    const val CATEGORIES_LOCK_TYPE_TAG = "lock_type_id"
}
