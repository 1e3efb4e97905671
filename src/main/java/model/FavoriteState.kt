package model

/**
 * What the favorites screen shows: the empty state (with its Browse button) or the list.
 */
sealed class FavoriteState

object EmptyFavoriteItem : FavoriteState()

/** The list has at least one favorite ringtone. */
object NonEmptyFavoriteItem : FavoriteState()
