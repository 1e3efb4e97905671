package app.player

/**
 * What a player is doing, as MusicService and VideoService publish it (PlayerEventListener maps
 * ExoPlayer's callbacks onto it). PREPARING is the state a MusicService starts in, before the
 * player reports anything.
 */
enum class PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING,
    READY,
    ENDED,
    ERROR,
    /**
     * Held until the player's first report replaces it.
     */
    PREPARING
}
