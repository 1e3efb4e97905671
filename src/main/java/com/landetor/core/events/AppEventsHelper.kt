package com.landetor.core.events

/**
 * Holder of the analytics enums under the name their callers use; the logger itself is
 * app.events.AnalyticsLogger.
 */
class AppEventsHelper private constructor() {

    /** Where an event is sent. */
    enum class AnalyticsType { Firebase, AppsFlyer, Flurry }

    /** The content section the user is in; ordinals 0 to 6 are used. */
    enum class CurrentlyActiveSection {
        /**
         * Declaration order fixes the ordinals 0 to 6. Inserting or reordering a section shifts
         * every later ordinal, so new sections go at the end.
         */
        RINGTONES_SECTION,
        WALLPAPERS_SECTION,
        CALLSCREEN_SECTION,
        LIVEWALLPAPER_SECTION,
        UNITCONVERTER_SECTION,
        WHATS_APP_STICKERS_SECTION,
        CLASSICAL_MUSIC
    }

    /** Analytics user properties the app sets. */
    enum class UserPropertyType { TotalRevenue }
}
