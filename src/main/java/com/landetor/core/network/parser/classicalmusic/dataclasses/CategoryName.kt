package com.landetor.core.network.parser.classicalmusic.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * Holds one category title per locale, each property filled from the JSON key in its SerializedName
 * annotation. The Kotlin name can differ from the key: "in" maps to ind, and "zh-rTW" maps to
 * zh_rTW, since neither key is a usable identifier.
 */
data class CategoryName(
    @SerializedName("ar") val ar: String,
    @SerializedName("cs") val cs: String,
    @SerializedName("da") val da: String,
    @SerializedName("de") val de: String,
    @SerializedName("el") val el: String,
    @SerializedName("en") val en: String,
    @SerializedName("es") val es: String,
    @SerializedName("fi") val fi: String,
    @SerializedName("fr") val fr: String,
    @SerializedName("hr") val hr: String,
    @SerializedName("hu") val hu: String,
    @SerializedName("in") val ind: String,
    @SerializedName("it") val it: String,
    @SerializedName("iw") val iw: String,
    @SerializedName("ja") val ja: String,
    @SerializedName("ko") val ko: String,
    @SerializedName("ms") val ms: String,
    @SerializedName("nb") val nb: String,
    @SerializedName("nl") val nl: String,
    @SerializedName("pl") val pl: String,
    @SerializedName("pt") val pt: String,
    @SerializedName("ro") val ro: String,
    @SerializedName("ru") val ru: String,
    @SerializedName("sr") val sr: String,
    @SerializedName("sk") val sk: String,
    @SerializedName("sv") val sv: String,
    @SerializedName("th") val th: String,
    @SerializedName("tr") val tr: String,
    @SerializedName("uk") val uk: String,
    @SerializedName("vi") val vi: String,
    @SerializedName("zh") val zh: String,
    @SerializedName("zh-rTW") val zh_rTW: String
)
