/*
 * Map-backed preferences that can be edited until marked committed; after that, any set call fails
 * with IllegalStateException. Equality and hashing use only the map contents, so instances with
 * the same entries are equal whatever their committed state.
 */
package app.prefs2

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(
    val preferencesMap: MutableMap<PreferencesKey, Any>,
    committed: Boolean
) : Preferences() {
    val committed = AtomicBoolean(committed)

    constructor(committed: Boolean) : this(mutableMapOf(), committed)

    override fun get(key: PreferencesKey): Any? = preferencesMap[key]

    fun checkNotMutated() {
        check(!this.committed.get()) { "Do mutate preferences once returned to DataStore." }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MutablePreferences) {
            return false
        }
        return this.preferencesMap == other.preferencesMap
    }

    override fun hashCode(): Int = this.preferencesMap.hashCode()

    override fun toString(): String {
        // Prints one entry per indented line, e.g. a map holding a=1 gives "{", "    a=1", "}".
        return this.preferencesMap.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n") {
            "    ${it.key}=${it.value}"
        }
    }

    /**
     * A null value removes the key. A Set is copied and wrapped unmodifiable, so later edits to
     * the caller's set never reach the stored one.
     */
    operator fun set(key: PreferencesKey, value: Any?) {
        checkNotMutated()
        if (value == null) {
            checkNotMutated()
            preferencesMap.remove(key)
        } else if (value is Set<*>) {
            val copiedValue = value.toSet()
            preferencesMap[key] = Collections.unmodifiableSet(copiedValue)
        } else {
            preferencesMap[key] = value
        }
    }
}
