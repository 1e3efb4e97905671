/*
 * Chooses a media browser implementation by platform level and keeps it in impl: API 26 and later
 * get the Api26 variant, older devices the Api23 one, both built with a null last argument. The
 * Api26 class must extend the Api23 one, since both go into the same final field.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import android.support.v4.media.MediaBrowserCompat.ConnectionCallback;

public final class MediaBrowserHolder {

    /**
     * Read once when the class loads.
     */
    public static final boolean debugEnabled = Log.isLoggable("MediaBrowserCompat", Log.DEBUG);
    public final MediaBrowserCompat.MediaBrowserImplApi23 impl;

    public MediaBrowserHolder(Context context, ComponentName componentName, ConnectionCallback callback) {
        if (Build.VERSION.SDK_INT >= 26) {
            impl = new MediaBrowserCompat.MediaBrowserImplApi26(context, componentName, callback, null);
        } else {
            impl = new MediaBrowserCompat.MediaBrowserImplApi23(context, componentName, callback, null);
        }
    }
}
