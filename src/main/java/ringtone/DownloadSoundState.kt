package ringtone

/**
 * Where a SoundDownloader job stands: nothing running, downloading, saved and applied, or failed.
 * The four states are single shared instances (the tree also holds them, decompiled, as
 * FirstStrategy..FourthStrategy).
 */
sealed class DownloadSoundState {
    /**
     * The initial state. Nothing in SoundDownloader sets it again after Finished or Error.
     */
    object Idle : DownloadSoundState()
    object Started : DownloadSoundState()
    object Finished : DownloadSoundState()
    object Error : DownloadSoundState()
}
