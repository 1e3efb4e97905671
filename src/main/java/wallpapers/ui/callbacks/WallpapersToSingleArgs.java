/*
 * Carries the arguments for navigating from the wallpapers list to the single-wallpaper screen.
 * The constructor rejects null ids and fills a map keyed by argument name, and getActionId
 * supplies this list's navigation action. getArguments turns the map into the destination's
 * Bundle. Getters, equality, hashing and toString all read that one map, so they stay consistent
 * with what the constructor stored.
 */
package wallpapers.ui.callbacks;

import android.os.Bundle;

import com.bestringtonesapps.coolringtones.wallpapers.R.id;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class WallpapersToSingleArgs implements NavDirections {
    /**
     * Once constructed it holds wallpaperId, categoryId, singleWallpaperType as a boxed Integer,
     * and lastSearchTerm as the empty string.
     */
    public final HashMap values = new HashMap();

    /** The wallpapers list's action to the pager, under its directions name. */
    public static WallpapersToSingleArgs actionWallpapersFragmentToSingleWallpaperFragment(String wallpaperId, String categoryId, int singleWallpaperType) {
        return new WallpapersToSingleArgs(wallpaperId, categoryId, singleWallpaperType);
    }

    /**
     * The null check on wallpaperId runs first, so passing null for both ids reports wallpaperId;
     * either failure throws, and no object is returned.
     */
    public WallpapersToSingleArgs(String _wallpaperId, String _categoryId, int _singleWallpaperType) {
        if (_wallpaperId != null) {
            values.put("wallpaperId", _wallpaperId);
            if (_categoryId != null) {
                values.put("categoryId", _categoryId);
                values.put("singleWallpaperType", Integer.valueOf(_singleWallpaperType));
                // Always the empty string, since the constructor has no search-term parameter; the
                // key is still present for getArguments.
                values.put("lastSearchTerm", "");
                return;
            }
            throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"wallpaperId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return id.action_wallpapersFragment_to_singleFragment;
    }

    public final String getCategoryId() {
        return (String) values.get("categoryId");
    }

    public final String getLastSearchTerm() {
        return (String) values.get("lastSearchTerm");
    }

    /**
     * The cast and unboxing rely on the constructor having stored an Integer under this key.
     */
    public final int getSingleWallpaperType() {
        return ((Integer) values.get("singleWallpaperType")).intValue();
    }

    public final String getWallpaperId() {
        return (String) values.get("wallpaperId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WallpapersToSingleArgs wallpapersToSingleArgs = (WallpapersToSingleArgs) object;
        // Each key must be present in both maps or in neither, and then the values must match,
        // with null equal only to null; the type is compared by int value.
        if (values.containsKey("wallpaperId") != wallpapersToSingleArgs.values.containsKey("wallpaperId")) {
            return false;
        }
        if (getWallpaperId() != null) {
            if (!getWallpaperId().equals(wallpapersToSingleArgs.getWallpaperId())) {
                return false;
            }
        } else if (wallpapersToSingleArgs.getWallpaperId() != null) {
            return false;
        }
        if (values.containsKey("categoryId") != wallpapersToSingleArgs.values.containsKey("categoryId")) {
            return false;
        }
        if (getCategoryId() != null) {
            if (!getCategoryId().equals(wallpapersToSingleArgs.getCategoryId())) {
                return false;
            }
        } else if (wallpapersToSingleArgs.getCategoryId() != null) {
            return false;
        }
        if (values.containsKey("singleWallpaperType") != wallpapersToSingleArgs.values.containsKey("singleWallpaperType") || getSingleWallpaperType() != wallpapersToSingleArgs.getSingleWallpaperType() || values.containsKey("lastSearchTerm") != wallpapersToSingleArgs.values.containsKey("lastSearchTerm")) {
            return false;
        }
        if (getLastSearchTerm() != null) {
            if (!getLastSearchTerm().equals(wallpapersToSingleArgs.getLastSearchTerm())) {
                return false;
            }
        } else if (wallpapersToSingleArgs.getLastSearchTerm() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Copies each present key into the Bundle under the same name, so an object built by the
        // constructor yields all four arguments, lastSearchTerm being "".
        Bundle bundle = new Bundle();
        if (values.containsKey("wallpaperId")) {
            bundle.putString("wallpaperId", (String) values.get("wallpaperId"));
        }
        if (values.containsKey("categoryId")) {
            bundle.putString("categoryId", (String) values.get("categoryId"));
        }
        if (values.containsKey("singleWallpaperType")) {
            bundle.putInt("singleWallpaperType", ((Integer) values.get("singleWallpaperType")).intValue());
        }
        if (values.containsKey("lastSearchTerm")) {
            bundle.putString("lastSearchTerm", (String) values.get("lastSearchTerm"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, seeding with 31 plus the wallpaperId hash and
        // using 0 for null; wallpaperId "a" (97), categoryId "b" (98), type 1 and "" (0) give
        // 3907457.
        int hashCode = (((((((getWallpaperId() != null ? getWallpaperId().hashCode() : 0) + 31) * 31) + (getCategoryId() != null ? getCategoryId().hashCode() : 0)) * 31) + getSingleWallpaperType()) * 31) + (getLastSearchTerm() != null ? getLastSearchTerm().hashCode() : 0);
        // Continuing that example, 3907457 * 31 = 121131167, and adding 2097414154 gives
        // 2218545321, which overflows int and wraps to -2076421975.
        return (hashCode * 31) + 2097414154;
    }

    @Override
    public final String toString() {
        return "ActionWallpapersFragmentToSingleFragment(actionId=2097414154){" + "wallpaperId=" + getWallpaperId() + ", categoryId=" + getCategoryId() + ", singleWallpaperType=" + getSingleWallpaperType() + ", lastSearchTerm=" + getLastSearchTerm() + "}";
    }
}
