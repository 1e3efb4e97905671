/*
 * Key identified solely by its name; equal names give interchangeable map keys.
 */
package app.prefs2

class PreferencesKey(val name: String) {
    override fun equals(other: Any?) = other is PreferencesKey && name == other.name
    override fun hashCode() = name.hashCode()
    override fun toString() = name
}
