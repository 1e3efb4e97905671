// Stand-in for Google Mobile Ads (play-services-ads, not served here): a native ad's video; stand-in ads carry no video.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
