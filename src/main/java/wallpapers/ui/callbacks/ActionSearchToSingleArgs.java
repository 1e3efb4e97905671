/*
 * Packages four navigation arguments (two required ids, an int type and an optional search term)
 * into a map at construction. When the navigation library calls getArguments, they become a
 * Bundle, paired with the fixed action id from getActionId. The Bundle keys are the ones
 * SingleWallpaperFragmentArgs.fromBundle reads back, so a key renamed here must be renamed there
 * too. equals, hashCode and toString all read through the typed getters, so they see the same
 * values the Bundle gets.
 */
package wallpapers.ui.callbacks;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bestringtonesapps.coolringtones.wallpapers.R;

import java.util.HashMap;

public final class ActionSearchToSingleArgs implements NavDirections {
  /**
   * Raw map keyed by argument name. The int is stored boxed as Integer and every getter casts back
   * from Object, so a value put under the wrong type fails only when it is read.
   */
  public final HashMap arguments = new HashMap();

  public ActionSearchToSingleArgs(@NonNull String wallpaperId, @NonNull String categoryId,
      int singleWallpaperType, String lastSearchTerm) {
    if (wallpaperId == null) {
      throw new IllegalArgumentException("Argument \"wallpaperId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("wallpaperId", wallpaperId);
    // Only the two ids are null-checked. lastSearchTerm is stored as given, null included, and its
    // getter and the Bundle then carry that null.
    if (categoryId == null) {
      throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("categoryId", categoryId);
    this.arguments.put("singleWallpaperType", singleWallpaperType);
    this.arguments.put("lastSearchTerm", lastSearchTerm);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built on each call. The constructor puts all four keys, so each containsKey
    // test passes unless the public map has been changed since.
    Bundle __result = new Bundle();
    if (arguments.containsKey("wallpaperId")) {
      String wallpaperId = (String) arguments.get("wallpaperId");
      __result.putString("wallpaperId", wallpaperId);
    }
    if (arguments.containsKey("categoryId")) {
      String categoryId = (String) arguments.get("categoryId");
      __result.putString("categoryId", categoryId);
    }
    if (arguments.containsKey("singleWallpaperType")) {
      int singleWallpaperType = (int) arguments.get("singleWallpaperType");
      __result.putInt("singleWallpaperType", singleWallpaperType);
    }
    if (arguments.containsKey("lastSearchTerm")) {
      String lastSearchTerm = (String) arguments.get("lastSearchTerm");
      __result.putString("lastSearchTerm", lastSearchTerm);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_searchFragmentWllp_to_singleFragment3;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWallpaperId() {
    return (String) arguments.get("wallpaperId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public int getSingleWallpaperType() {
    // Unboxes the stored Integer, so it throws NullPointerException if the key was removed from
    // the map.
    return (int) arguments.get("singleWallpaperType");
  }

  @SuppressWarnings("unchecked")
  public String getLastSearchTerm() {
    return (String) arguments.get("lastSearchTerm");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSearchToSingleArgs that = (ActionSearchToSingleArgs) object;
    // Each field is compared for presence first, then by value: strings with null-safe equals and
    // the int with ==. Two instances built from equal inputs are therefore equal.
    if (arguments.containsKey("wallpaperId") != that.arguments.containsKey("wallpaperId")) {
      return false;
    }
    if (getWallpaperId() != null ? !getWallpaperId().equals(that.getWallpaperId()) : that.getWallpaperId() != null) {
      return false;
    }
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    if (arguments.containsKey("singleWallpaperType") != that.arguments.containsKey("singleWallpaperType")) {
      return false;
    }
    if (getSingleWallpaperType() != that.getSingleWallpaperType()) {
      return false;
    }
    if (arguments.containsKey("lastSearchTerm") != that.arguments.containsKey("lastSearchTerm")) {
      return false;
    }
    if (getLastSearchTerm() != null ? !getLastSearchTerm().equals(that.getLastSearchTerm()) : that.getLastSearchTerm() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getWallpaperId() != null ? getWallpaperId().hashCode() : 0);
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + getSingleWallpaperType();
    // A null lastSearchTerm adds 0 here instead of throwing. The next step mixes in the constant
    // that toString prints as actionId, so equal values in another action class with another
    // constant usually hash apart.
    result = 31 * result + (getLastSearchTerm() != null ? getLastSearchTerm().hashCode() : 0);
    result = 31 * result + 2097414151;
    return result;
  }

  @Override
  public String toString() {
    return "ActionSearchFragmentWllpToSingleFragment3(actionId=2097414151){"
        + "wallpaperId=" + getWallpaperId()
        + ", categoryId=" + getCategoryId()
        + ", singleWallpaperType=" + getSingleWallpaperType()
        + ", lastSearchTerm=" + getLastSearchTerm()
        + "}";
  }
}
