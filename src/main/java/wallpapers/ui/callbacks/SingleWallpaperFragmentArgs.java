/*
 * Reads the single-wallpaper screen's four arguments out of a Bundle and exposes them through
 * typed getters. fromBundle is the only code that fills the map. It checks each key in a fixed
 * order and throws IllegalArgumentException on the first one that is missing or, for the three
 * strings, null. Its keys match what ActionSearchToSingleArgs writes, but here lastSearchTerm must
 * be non-null as well. An instance from the public no-arg constructor holds nothing.
 */
package wallpapers.ui.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SingleWallpaperFragmentArgs implements NavArgs {
  /**
   * Raw map filled only by fromBundle; the int is stored boxed, and the getters cast from Object.
   */
  public final HashMap values = new HashMap();

  public SingleWallpaperFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleWallpaperFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SingleWallpaperFragmentArgs __result = new SingleWallpaperFragmentArgs();
    // Setting the class loader before the first read lets any parceled values in the bundle be
    // resolved with this class's loader when the bundle unparcels.
    bundle.setClassLoader(SingleWallpaperFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("wallpaperId")) {
      String wallpaperId;
      // getString returns null both when the key maps to null and when the stored value is not a
      // String, so either case ends in the non-null error below.
      wallpaperId = bundle.getString("wallpaperId");
      if (wallpaperId == null) {
        throw new IllegalArgumentException("Argument \"wallpaperId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("wallpaperId", wallpaperId);
    } else {
      throw new IllegalArgumentException("Required argument \"wallpaperId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("categoryId")) {
      String categoryId;
      categoryId = bundle.getString("categoryId");
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("singleWallpaperType")) {
      int singleWallpaperType;
      // getInt gives 0 when the stored value is not an int, so a wrongly typed value is read as 0
      // instead of failing.
      singleWallpaperType = bundle.getInt("singleWallpaperType");
      __result.values.put("singleWallpaperType", singleWallpaperType);
    } else {
      throw new IllegalArgumentException("Required argument \"singleWallpaperType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("lastSearchTerm")) {
      String lastSearchTerm;
      lastSearchTerm = bundle.getString("lastSearchTerm");
      // A null search term is rejected even though the key is present, so callers must put a
      // non-null string here.
      if (lastSearchTerm == null) {
        throw new IllegalArgumentException("Argument \"lastSearchTerm\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("lastSearchTerm", lastSearchTerm);
    } else {
      throw new IllegalArgumentException("Required argument \"lastSearchTerm\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWallpaperId() {
    return (String) values.get("wallpaperId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryId() {
    return (String) values.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public int getSingleWallpaperType() {
    // Unboxes the stored Integer. On an instance made with the no-arg constructor and never
    // filled, this throws NullPointerException, while the string getters return null.
    return (int) values.get("singleWallpaperType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLastSearchTerm() {
    return (String) values.get("lastSearchTerm");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SingleWallpaperFragmentArgs that = (SingleWallpaperFragmentArgs) object;
    // Each key is compared for presence, then by value: strings null-safe, the int with ==.
    if (values.containsKey("wallpaperId") != that.values.containsKey("wallpaperId")) {
      return false;
    }
    if (getWallpaperId() != null ? !getWallpaperId().equals(that.getWallpaperId()) : that.getWallpaperId() != null) {
      return false;
    }
    if (values.containsKey("categoryId") != that.values.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    if (values.containsKey("singleWallpaperType") != that.values.containsKey("singleWallpaperType")) {
      return false;
    }
    if (getSingleWallpaperType() != that.getSingleWallpaperType()) {
      return false;
    }
    if (values.containsKey("lastSearchTerm") != that.values.containsKey("lastSearchTerm")) {
      return false;
    }
    if (getLastSearchTerm() != null ? !getLastSearchTerm().equals(that.getLastSearchTerm()) : that.getLastSearchTerm() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four fields from a start of 1 as result = 31 * result + value. Unlike the action
    // classes, no action constant is added at the end.
    int result = 1;
    result = 31 * result + (getWallpaperId() != null ? getWallpaperId().hashCode() : 0);
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + getSingleWallpaperType();
    result = 31 * result + (getLastSearchTerm() != null ? getLastSearchTerm().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleWallpaperFragmentArgs{"
        + "wallpaperId=" + getWallpaperId()
        + ", categoryId=" + getCategoryId()
        + ", singleWallpaperType=" + getSingleWallpaperType()
        + ", lastSearchTerm=" + getLastSearchTerm()
        + "}";
  }
}
