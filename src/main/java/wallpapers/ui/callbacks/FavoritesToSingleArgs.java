/*
 * Packages the arguments for navigating from the favourites list to the single-wallpaper screen.
 * The constructor checks them and stores them in a map keyed by argument name, getActionId names
 * the navigation action, and getArguments copies the map into a Bundle for the destination. The
 * typed getters, equals, hashCode and toString all read that same map, so every key the
 * constructor writes is seen by each of them.
 */
package wallpapers.ui.callbacks;

import android.os.Bundle;

import com.bestringtonesapps.coolringtones.wallpapers.R.id;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class FavoritesToSingleArgs implements NavDirections {
    /**
     * After construction this holds exactly four entries, with singleWallpaperType boxed as an
     * Integer and lastSearchTerm set to the empty string.
     */
    public final HashMap values = new HashMap();

    /** The favourites list's action to the pager, under its directions name. */
    public static FavoritesToSingleArgs actionFavoritesFragmentToSingleWallpaperFragment(String wallpaperId, String categoryId, int singleWallpaperType) {
        return new FavoritesToSingleArgs(wallpaperId, categoryId, singleWallpaperType);
    }

    /**
     * wallpaperId is checked before categoryId, so when both are null the exception names
     * wallpaperId; on either failure the constructor throws and no object is returned.
     */
    public FavoritesToSingleArgs(String _wallpaperId, String _categoryId, int _singleWallpaperType) {
        if (_wallpaperId != null) {
            values.put("wallpaperId", _wallpaperId);
            if (_categoryId != null) {
                values.put("categoryId", _categoryId);
                values.put("singleWallpaperType", Integer.valueOf(_singleWallpaperType));
                // No parameter feeds this entry, so it is always the empty string and getArguments
                // still writes the key.
                values.put("lastSearchTerm", "");
                return;
            }
            throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"wallpaperId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return id.action_favoritesFragment_to_singleFragment2;
    }

    public final String getCategoryId() {
        return (String) values.get("categoryId");
    }

    public final String getLastSearchTerm() {
        return (String) values.get("lastSearchTerm");
    }

    /**
     * Unboxes the stored Integer; the constructor always puts this key, so the lookup finds it
     * while the map still holds it.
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
        FavoritesToSingleArgs favoritesToSingleArgs = (FavoritesToSingleArgs) object;
        // Two objects are equal only if each key is present in both or in neither and the values
        // match, with null matching null and the type compared as an int.
        if (values.containsKey("wallpaperId") != favoritesToSingleArgs.values.containsKey("wallpaperId")) {
            return false;
        }
        if (getWallpaperId() != null) {
            if (!getWallpaperId().equals(favoritesToSingleArgs.getWallpaperId())) {
                return false;
            }
        } else if (favoritesToSingleArgs.getWallpaperId() != null) {
            return false;
        }
        if (values.containsKey("categoryId") != favoritesToSingleArgs.values.containsKey("categoryId")) {
            return false;
        }
        if (getCategoryId() != null) {
            if (!getCategoryId().equals(favoritesToSingleArgs.getCategoryId())) {
                return false;
            }
        } else if (favoritesToSingleArgs.getCategoryId() != null) {
            return false;
        }
        if (values.containsKey("singleWallpaperType") != favoritesToSingleArgs.values.containsKey("singleWallpaperType") || getSingleWallpaperType() != favoritesToSingleArgs.getSingleWallpaperType() || values.containsKey("lastSearchTerm") != favoritesToSingleArgs.values.containsKey("lastSearchTerm")) {
            return false;
        }
        if (getLastSearchTerm() != null) {
            if (!getLastSearchTerm().equals(favoritesToSingleArgs.getLastSearchTerm())) {
                return false;
            }
        } else if (favoritesToSingleArgs.getLastSearchTerm() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Only keys present in the map are copied, each under the same name; with the
        // constructor's four entries the Bundle carries wallpaperId, categoryId,
        // singleWallpaperType and an empty lastSearchTerm.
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
        // Folds the four fields with multiplier 31, starting from 31 plus the wallpaperId hash and
        // counting null as 0; e.g. wallpaperId "a" (97), categoryId "b" (98), type 1 and "" (0)
        // give 3907457.
        int hashCode = (((((((getWallpaperId() != null ? getWallpaperId().hashCode() : 0) + 31) * 31) + (getCategoryId() != null ? getCategoryId().hashCode() : 0)) * 31) + getSingleWallpaperType()) * 31) + (getLastSearchTerm() != null ? getLastSearchTerm().hashCode() : 0);
        // For that example the final step overflows int: 3907457 * 31 = 121131167, plus 2097414144
        // is 2218545311, which wraps to -2076421985.
        return (hashCode * 31) + 2097414144;
    }

    @Override
    public final String toString() {
        return "ActionFavoritesFragmentToSingleFragment2(actionId=2097414144){" + "wallpaperId=" + getWallpaperId() + ", categoryId=" + getCategoryId() + ", singleWallpaperType=" + getSingleWallpaperType() + ", lastSearchTerm=" + getLastSearchTerm() + "}";
    }
}
