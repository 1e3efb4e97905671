package com.landetor.core.network.parser.classicalmusic.dataclasses

import pd.c_2

/**
 * Holds one category title per locale, each property filled from the JSON key in its c_2
 * annotation. The Kotlin name can differ from the key: "in" maps to ind, and "zh-rTW" maps to
 * zh_rTW, since neither key is a usable identifier.
 */
data class CategoryName(
    @c_2("ar") val ar: String,
    @c_2("cs") val cs: String,
    @c_2("da") val da: String,
    @c_2("de") val de: String,
    @c_2("el") val el: String,
    @c_2("en") val en: String,
    @c_2("es") val es: String,
    @c_2("fi") val fi: String,
    @c_2("fr") val fr: String,
    @c_2("hr") val hr: String,
    @c_2("hu") val hu: String,
    @c_2("in") val ind: String,
    @c_2("it") val it: String,
    @c_2("iw") val iw: String,
    @c_2("ja") val ja: String,
    @c_2("ko") val ko: String,
    @c_2("ms") val ms: String,
    @c_2("nb") val nb: String,
    @c_2("nl") val nl: String,
    @c_2("pl") val pl: String,
    @c_2("pt") val pt: String,
    @c_2("ro") val ro: String,
    @c_2("ru") val ru: String,
    @c_2("sr") val sr: String,
    @c_2("sk") val sk: String,
    @c_2("sv") val sv: String,
    @c_2("th") val th: String,
    @c_2("tr") val tr: String,
    @c_2("uk") val uk: String,
    @c_2("vi") val vi: String,
    @c_2("zh") val zh: String,
    @c_2("zh-rTW") val zh_rTW: String
)
