package model

/** What a favourites screen shows: the empty-list message or the list itself. */
sealed class FavoriteState

/**
 * These objects carry no data; check them with is or by identity.
 */
object EmptyFavoriteItem : FavoriteState()

object NonEmptyFavoriteItem : FavoriteState()
