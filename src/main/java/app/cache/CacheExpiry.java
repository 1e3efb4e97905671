/*
 * Lazily shared checker that compares a cache entry's token lifetime against a one-hour buffer,
 * backed by a shared SizedCache of size 20.
 */
package app.cache;

import android.text.TextUtils;

import app.ads.SizedCache;
import entries.CacheEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CacheExpiry {

    public static CacheExpiry instance;
    public final SizedCache cache;
    public static final long expirySeconds = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches only a whole string made of A followed by exactly 38 letters, digits, underscores or
     * hyphens.
     */
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");  // \z is the absolute end

    public CacheExpiry(SizedCache cache) {
        this.cache = cache;
    }

    public static CacheExpiry getInstance() {
        // Creates the SizedCache first if it is absent, then the single instance around it; later
        // calls return the same instance.
        if (SizedCache.instance == null) {
            SizedCache.instance = new SizedCache(20);
        }
        SizedCache sc = SizedCache.instance;
        if (instance == null) {
            instance = new CacheExpiry(sc);
        }
        return instance;
    }

    // Returns true when the entry has no token or its token runs out within the buffer.
    public final boolean isValid(CacheEntry entry) {
        if (TextUtils.isEmpty(entry.token)) {
            return true;
        } else {
            // Example: issued at 1000 s with a 3600 s lifetime gives 4600; with now at 2000, 4600
            // < 5600 yields true, and with now at 900, 4600 < 4500 yields false.
            long expiry = entry.issuedAtSeconds + entry.expiresInSeconds;
            long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            long expirationTime = expirySeconds;
            return expiry < now + expirationTime;
        }
    }
}
