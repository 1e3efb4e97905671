package model

/** One language the app offers: its own name (shown in the list) and its code (stored as the choice). */
data class Language(@JvmField val name: String, @JvmField val code: String)
