/*
 * Carries five arguments for a navigation action that opens a category's wallpaper list from
 * search: a category id, name, image URL and header color, all required non-null, plus a wallpaper
 * count. The constructor validates the values and stores them in a map. getArguments copies them
 * into a Bundle and getActionId supplies the action id; these are the two pieces the navigation
 * library uses. The getters, equals, hashCode and toString all read from the same map.
 */
package wallpapers.ui.callbacks;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bestringtonesapps.coolringtones.wallpapers.R;

import java.util.HashMap;

public final class ActionSearchToWallpapersArgs implements NavDirections {
  /**
   * Raw map keyed by argument name. numberofWallpapers is stored boxed, and the getters cast back
   * from Object.
   */
  public final HashMap arguments = new HashMap();

  public ActionSearchToWallpapersArgs(@NonNull String categoryId, @NonNull String categoryName,
      int numberofWallpapers, @NonNull String categoryImageUrl,
      @NonNull String headerBackgroundColor) {
    // Checks run in parameter order, so when several strings are null, the first in that order
    // names the exception. numberofWallpapers is a primitive with no null or range check, so zero
    // or negative counts pass through.
    if (categoryId == null) {
      throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("categoryId", categoryId);
    if (categoryName == null) {
      throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("categoryName", categoryName);
    this.arguments.put("numberofWallpapers", numberofWallpapers);
    if (categoryImageUrl == null) {
      throw new IllegalArgumentException("Argument \"categoryImageUrl\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("categoryImageUrl", categoryImageUrl);
    if (headerBackgroundColor == null) {
      throw new IllegalArgumentException("Argument \"headerBackgroundColor\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("headerBackgroundColor", headerBackgroundColor);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Builds a fresh Bundle per call, using putString for the four strings and putInt for the
    // count, under the same keys as the map. A receiver must read these with the same names and
    // types.
    Bundle __result = new Bundle();
    if (arguments.containsKey("categoryId")) {
      String categoryId = (String) arguments.get("categoryId");
      __result.putString("categoryId", categoryId);
    }
    if (arguments.containsKey("categoryName")) {
      String categoryName = (String) arguments.get("categoryName");
      __result.putString("categoryName", categoryName);
    }
    if (arguments.containsKey("numberofWallpapers")) {
      int numberofWallpapers = (int) arguments.get("numberofWallpapers");
      __result.putInt("numberofWallpapers", numberofWallpapers);
    }
    if (arguments.containsKey("categoryImageUrl")) {
      String categoryImageUrl = (String) arguments.get("categoryImageUrl");
      __result.putString("categoryImageUrl", categoryImageUrl);
    }
    if (arguments.containsKey("headerBackgroundColor")) {
      String headerBackgroundColor = (String) arguments.get("headerBackgroundColor");
      __result.putString("headerBackgroundColor", headerBackgroundColor);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    // Resource id of this action in the navigation graph; the navigation library looks it up among
    // the current destination's actions.
    return R.id.action_searchFragmentWllp_to_wallpapersFragment2;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryName() {
    return (String) arguments.get("categoryName");
  }

  @SuppressWarnings("unchecked")
  public int getNumberofWallpapers() {
    // Unboxes the stored Integer and throws NullPointerException only if the key has been removed
    // from the public map.
    return (int) arguments.get("numberofWallpapers");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryImageUrl() {
    return (String) arguments.get("categoryImageUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHeaderBackgroundColor() {
    return (String) arguments.get("headerBackgroundColor");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSearchToWallpapersArgs that = (ActionSearchToWallpapersArgs) object;
    // Compares presence of each key, then its value: strings with null-safe equals, the count with
    // ==. Since the constructor stores every key, presence differs only if a map has been edited.
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
      return false;
    }
    if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
      return false;
    }
    if (arguments.containsKey("numberofWallpapers") != that.arguments.containsKey("numberofWallpapers")) {
      return false;
    }
    if (getNumberofWallpapers() != that.getNumberofWallpapers()) {
      return false;
    }
    if (arguments.containsKey("categoryImageUrl") != that.arguments.containsKey("categoryImageUrl")) {
      return false;
    }
    if (getCategoryImageUrl() != null ? !getCategoryImageUrl().equals(that.getCategoryImageUrl()) : that.getCategoryImageUrl() != null) {
      return false;
    }
    if (arguments.containsKey("headerBackgroundColor") != that.arguments.containsKey("headerBackgroundColor")) {
      return false;
    }
    if (getHeaderBackgroundColor() != null ? !getHeaderBackgroundColor().equals(that.getHeaderBackgroundColor()) : that.getHeaderBackgroundColor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
    // Adds the count directly as an int. Overflow from the repeated multiply by 31 wraps silently,
    // which keeps the result deterministic.
    result = 31 * result + getNumberofWallpapers();
    result = 31 * result + (getCategoryImageUrl() != null ? getCategoryImageUrl().hashCode() : 0);
    result = 31 * result + (getHeaderBackgroundColor() != null ? getHeaderBackgroundColor().hashCode() : 0);
    // Ends by mixing in the constant that toString prints as actionId, so equal argument values in
    // an action class with a different constant usually hash differently.
    result = 31 * result + 2097414152;
    return result;
  }

  @Override
  public String toString() {
    return "ActionSearchFragmentWllpToWallpapersFragment2(actionId=2097414152){"
        + "categoryId=" + getCategoryId()
        + ", categoryName=" + getCategoryName()
        + ", numberofWallpapers=" + getNumberofWallpapers()
        + ", categoryImageUrl=" + getCategoryImageUrl()
        + ", headerBackgroundColor=" + getHeaderBackgroundColor()
        + "}";
  }
}
