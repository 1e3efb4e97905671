package search

/**
 * What the ringtones search screen shows: the initial state (most-popular categories and Browse all),
 * the empty-query hint, the found results, or nothing found.
 */
sealed class SearchItem

/** Initial state: most-popular categories and "Browse all". */
object BrowseAllState : SearchItem()

/** The query is empty: the search hint. */
object LoadingState : SearchItem()

/** The query found ringtones or categories. */
object CategorySearchItem : SearchItem()

/** The query found nothing. */
object EmptyResultsState : SearchItem()
