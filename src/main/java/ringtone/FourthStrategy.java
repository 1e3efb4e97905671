/*
 * Exposes one shared INSTANCE of this DownloadSoundState subtype, created at class load.
 */
package ringtone;

public final class FourthStrategy extends DownloadSoundState {
    public static final FourthStrategy INSTANCE = new FourthStrategy();
}
