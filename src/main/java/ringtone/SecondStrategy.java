/*
 * Exposes one shared INSTANCE of this DownloadSoundState subtype, created at class load.
 */
package ringtone;

public final class SecondStrategy extends DownloadSoundState {
    public static final SecondStrategy INSTANCE = new SecondStrategy();
}
