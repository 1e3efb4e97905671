/*
 * Holds one category name translated into 32 locales, filled by Gson from a JSON object whose keys
 * are locale codes.
 */
package com.landetor.core.network.parser.callscreen.dataclasses

import com.google.gson.annotations.SerializedName

data class CategoryName(
    @field:SerializedName("ar")
    val ar: String,
    @field:SerializedName("cs")
    val cs: String,
    @field:SerializedName("da")
    val da: String,
    @field:SerializedName("de")
    val de: String,
    @field:SerializedName("el")
    val el: String,
    @field:SerializedName("en")
    val en: String,
    @field:SerializedName("es")
    val es: String,
    @field:SerializedName("fi")
    val fi: String,
    @field:SerializedName("fr")
    val fr: String,
    @field:SerializedName("hr")
    val hr: String,
    @field:SerializedName("hu")
    val hu: String,
    @field:SerializedName("in")
    val ind: String,
    @field:SerializedName("it")
    val it: String,
    @field:SerializedName("iw")
    val iw: String,
    @field:SerializedName("ja")
    val ja: String,
    @field:SerializedName("ko")
    val ko: String,
    @field:SerializedName("ms")
    val ms: String,
    @field:SerializedName("nb")
    val nb: String,
    @field:SerializedName("nl")
    val nl: String,
    @field:SerializedName("pl")
    val pl: String,
    @field:SerializedName("pt")
    val pt: String,
    @field:SerializedName("ro")
    val ro: String,
    @field:SerializedName("ru")
    val ru: String,
    @field:SerializedName("sr")
    val sr: String,
    @field:SerializedName("sk")
    val sk: String,
    @field:SerializedName("sv")
    val sv: String,
    @field:SerializedName("th")
    val th: String,
    @field:SerializedName("tr")
    val tr: String,
    @field:SerializedName("uk")
    val uk: String,
    @field:SerializedName("vi")
    val vi: String,
    @field:SerializedName("zh")
    val zh: String,
    @field:SerializedName("zh-rTW")
    val zh_rTW: String
)
