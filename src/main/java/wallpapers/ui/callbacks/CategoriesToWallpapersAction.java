/*
 * Describes a navigation from the category list to one category's wallpapers, built from five
 * values: a category id, name, wallpaper count, image URL and header color. The static factory and
 * the constructor take the same arguments in the same order, and both store them in one map.
 * getArguments copies that map into a Bundle for the navigation library, next to the fixed action
 * id from getActionId. Unlike the three other strings, categoryName may be null, and that null
 * travels into the Bundle and through every getter.
 */
package wallpapers.ui.callbacks;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bestringtonesapps.coolringtones.wallpapers.R;

import java.util.HashMap;

public final class CategoriesToWallpapersAction implements NavDirections {
  /**
   * Raw map from argument name to value; the count is boxed to Integer on put and unboxed by its
   * getter.
   */
  public final HashMap arguments = new HashMap();

  /** The categories list's action to a category's wallpapers, under its directions name. */
  public static CategoriesToWallpapersAction actionWallpaperCategoriesFragmentToWallpapersFragment(String categoryId,
      String categoryName, int numberofWallpapers, String categoryImageUrl, String headerBackgroundColor) {
    // Delegates straight to the constructor, so the same null checks apply, and a null categoryId,
    // categoryImageUrl or headerBackgroundColor throws IllegalArgumentException here too.
    return new CategoriesToWallpapersAction(categoryId, categoryName, numberofWallpapers, categoryImageUrl, headerBackgroundColor);
  }

  public CategoriesToWallpapersAction(@NonNull String categoryId, String categoryName,
      int numberofWallpapers, @NonNull String categoryImageUrl,
      @NonNull String headerBackgroundColor) {
    // Checks and stores run in parameter order, so a null categoryImageUrl throws after categoryId
    // and categoryName are already in the map; that half-filled object is never returned.
    if (categoryId == null) {
      throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("categoryId", categoryId);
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
    // Creates a new Bundle per call. Every key is present after construction, so all five are
    // written, and a null categoryName goes in as a null string under its key.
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
    return R.id.action_wallpaperCategoriesFragment_to_wallpapersFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public String getCategoryName() {
    // May return null, since the constructor stores categoryName unchecked.
    return (String) arguments.get("categoryName");
  }

  @SuppressWarnings("unchecked")
  public int getNumberofWallpapers() {
    // Unboxes the stored Integer; a removed key would make this throw NullPointerException.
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
    CategoriesToWallpapersAction that = (CategoriesToWallpapersAction) object;
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    // categoryName can be null on either side, so it goes through the null-safe branch: two nulls
    // count as equal, but a null against a value does not.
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
    // Starting from 1, each field folds in as result = 31 * result + value, with int overflow
    // wrapping. A null categoryName adds 0 where a string would add its hash.
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
    result = 31 * result + getNumberofWallpapers();
    result = 31 * result + (getCategoryImageUrl() != null ? getCategoryImageUrl().hashCode() : 0);
    result = 31 * result + (getHeaderBackgroundColor() != null ? getHeaderBackgroundColor().hashCode() : 0);
    // The final step mixes in the constant toString shows as actionId, separating this class's
    // hashes from other action classes built the same way.
    result = 31 * result + 2097414153;
    return result;
  }

  @Override
  public String toString() {
    // Prints the action name and constant, then each argument via its getter, so a null
    // categoryName shows as the text null.
    return "ActionWallpaperCategoriesFragmentToWallpapersFragment(actionId=2097414153){"
        + "categoryId=" + getCategoryId()
        + ", categoryName=" + getCategoryName()
        + ", numberofWallpapers=" + getNumberofWallpapers()
        + ", categoryImageUrl=" + getCategoryImageUrl()
        + ", headerBackgroundColor=" + getHeaderBackgroundColor()
        + "}";
  }
}
