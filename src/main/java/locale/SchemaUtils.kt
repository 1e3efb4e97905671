package locale

import model.Language

object SchemaUtils {
    /** Appends the language [name] with [code] to [list]. */
    @JvmStatic
    fun addLanguage(name: String, code: String, list: ArrayList<Language>) {
        // Appends in call order; a repeated name is appended again.
        list.add(Language(name, code))
    }
}
