/*
 * Wraps a URI as a native-ad image that supplies no drawable (getDrawable returns null) and a
 * fixed scale of 1.0, so callers get only the stored URI from getUri.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdImage extends NativeAd.Image {
    public final Uri uri;

    public AdImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return null;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }
}
