// Stand-in for Google Mobile Ads (play-services-ads, not served here): a banner size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width, height chosen by the screen (-1 and -2 as in the SDK). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
