package com.landetor.core.network.parser.callscreen.dataclasses

import json.JsonFieldName

/**
 * One localized name per language, keyed by the JSON field given in each annotation, not by the
 * property name. Two keys cannot be Kotlin identifiers as they stand: "in" is a keyword, so it is
 * read into ind, and the hyphen in "zh-rTW" becomes an underscore. Every property is a non-null
 * String, so a new language needs both the annotation and a property.
 */
data class CategoryName(
    @field:JsonFieldName("ar")
    val ar: String,
    @field:JsonFieldName("cs")
    val cs: String,
    @field:JsonFieldName("da")
    val da: String,
    @field:JsonFieldName("de")
    val de: String,
    @field:JsonFieldName("el")
    val el: String,
    @field:JsonFieldName("en")
    val en: String,
    @field:JsonFieldName("es")
    val es: String,
    @field:JsonFieldName("fi")
    val fi: String,
    @field:JsonFieldName("fr")
    val fr: String,
    @field:JsonFieldName("hr")
    val hr: String,
    @field:JsonFieldName("hu")
    val hu: String,
    @field:JsonFieldName("in")
    val ind: String,
    @field:JsonFieldName("it")
    val it: String,
    @field:JsonFieldName("iw")
    val iw: String,
    @field:JsonFieldName("ja")
    val ja: String,
    @field:JsonFieldName("ko")
    val ko: String,
    @field:JsonFieldName("ms")
    val ms: String,
    @field:JsonFieldName("nb")
    val nb: String,
    @field:JsonFieldName("nl")
    val nl: String,
    @field:JsonFieldName("pl")
    val pl: String,
    @field:JsonFieldName("pt")
    val pt: String,
    @field:JsonFieldName("ro")
    val ro: String,
    @field:JsonFieldName("ru")
    val ru: String,
    @field:JsonFieldName("sr")
    val sr: String,
    @field:JsonFieldName("sk")
    val sk: String,
    @field:JsonFieldName("sv")
    val sv: String,
    @field:JsonFieldName("th")
    val th: String,
    @field:JsonFieldName("tr")
    val tr: String,
    @field:JsonFieldName("uk")
    val uk: String,
    @field:JsonFieldName("vi")
    val vi: String,
    @field:JsonFieldName("zh")
    val zh: String,
    @field:JsonFieldName("zh-rTW")
    val zh_rTW: String
)
