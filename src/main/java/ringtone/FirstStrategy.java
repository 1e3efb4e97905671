/*
 * Exposes one shared INSTANCE of this DownloadSoundState subtype, created at class load.
 */
package ringtone;

public final class FirstStrategy extends DownloadSoundState {
    public static final FirstStrategy INSTANCE = new FirstStrategy();
}
