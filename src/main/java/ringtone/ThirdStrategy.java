/*
 * Exposes one shared INSTANCE of this DownloadSoundState subtype, created at class load.
 */
package ringtone;

public final class ThirdStrategy extends DownloadSoundState {
    public static final ThirdStrategy INSTANCE = new ThirdStrategy();
}
