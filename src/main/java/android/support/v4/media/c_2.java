/*
 * Abstract base holding the framework MediaBrowser and the connection state that b_2 fills in on
 * connect and clears on suspension. Its constructor builds the root hints bundle, registers itself
 * as the holder's browserImpl, and then creates the MediaBrowser with the holder's connection
 * callback.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import collections.IndexedMap;
import player.BrowserHolder;

public abstract class c_2 implements j_2 {
    public final MediaBrowser b;
    public final Bundle c;
    public final Context a;
    public l_2 f;

    public Messenger g;
    public MediaSessionCompat$Token h;

    public final a_2 d = new a_2(this);
    public final IndexedMap e = new IndexedMap();
    public c_2(Context ctx, ComponentName svc, BrowserHolder holder) {
        a = ctx;
        c = new Bundle();
        c.putInt("extra_client_version", 1);
        c.putInt("extra_calling_pid", android.os.Process.myPid());
        // Set before the MediaBrowser exists, so the connection callback can reach this instance
        // through the holder.
        holder.browserImpl = this;
        b = new MediaBrowser(ctx, svc, holder.connectionCallback, c);
    }
}
