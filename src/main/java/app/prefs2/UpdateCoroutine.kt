package app.prefs2

import java.util.Collections
import java.util.LinkedHashMap

// Copies these preferences into a new uncommitted instance, applies the block to it and returns it.
suspend fun Preferences.updateCoroutine(block: suspend MutablePreferences.() -> Unit): Preferences {
    // The receiver must be a MutablePreferences. The LinkedHashMap copy keeps insertion order and
    // keeps the block from touching the original map.
    val newPreferences = MutablePreferences(
        LinkedHashMap(Collections.unmodifiableMap((this as MutablePreferences).preferencesMap)),
        committed = false
    )

    newPreferences.block()

    return newPreferences
}
