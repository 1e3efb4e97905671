package languages

import model.Language

/** The languages the languages screen lists; the splash fills it at start. */
object LanguageList {
    /**
     * Empty until the splash fills it; one shared, mutable list.
     */
    var languages: ArrayList<Language> = ArrayList()
}
