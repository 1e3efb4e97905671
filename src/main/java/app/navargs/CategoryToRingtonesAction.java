/*
 * Carries five navigation arguments to the ringtones destination. The constructor checks each
 * value and stores it in a HashMap keyed by argument name. The getters read that map back, and
 * getArguments copies it into a Bundle under the same keys. equals, hashCode and toString are
 * built from the getters, so two instances match when every stored value matches.
 */
package app.navargs;

import android.os.Bundle;

import com.bestringtonesapps.coolringtones.ringtones.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CategoryToRingtonesAction
        implements NavDirections
{
    
    /**
     * Maps argument name to value. The same names are the Bundle keys, so renaming a key here
     * means changing it in every method that reads it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when categoryId, categoryImageUrl or headerBackgroundColor
     * is null. categoryName has no check and may be stored as null, so getCategoryName can return
     * null.
     */
    public CategoryToRingtonesAction(String categoryId,String categoryName,
            int numberofRingtones,String categoryImageUrl,
            String headerBackgroundColor) {
        if (categoryId == null) {
            throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("categoryId", categoryId);
        this.arguments.put("categoryName", categoryName);
        // Boxed because the map holds objects. getNumberofRingtones unboxes it, and this key is
        // always put here, so the unboxing never meets a null.
        this.arguments.put("numberofRingtones", Integer.valueOf(numberofRingtones));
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
    public int getActionId() {
        // Resource id that the navigation controller looks up to find this action in the graph.
        return R.id.action_categoryFragment2_to_ringtonesFragment;
    }

    
    @SuppressWarnings("unchecked")
    public String getCategoryId() {
        return (String) this.arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryName() {
        return (String) this.arguments.get("categoryName");
    }

    public int getNumberofRingtones() {
        return ((Integer) this.arguments.get("numberofRingtones")).intValue();
    }

    @SuppressWarnings("unchecked")
    public String getCategoryImageUrl() {
        return (String) this.arguments.get("categoryImageUrl");
    }

    @SuppressWarnings("unchecked")
    public String getHeaderBackgroundColor() {
        return (String) this.arguments.get("headerBackgroundColor");
    }

    @Override
    public
    Bundle getArguments() {
        Bundle __outBundle = new Bundle();

        // The constructor always sets every key, so each containsKey check passes and the Bundle
        // gets all five entries. A null categoryName is put as a null string.
        if (this.arguments.containsKey("categoryId")) {
            __outBundle.putString("categoryId", (String) this.arguments.get("categoryId"));
        }
        if (this.arguments.containsKey("categoryName")) {
            __outBundle.putString("categoryName", (String) this.arguments.get("categoryName"));
        }

        if (this.arguments.containsKey("numberofRingtones")) {
            // Stored as a primitive int, so readers must use getInt with this key.
            __outBundle.putInt("numberofRingtones", ((Integer) this.arguments.get("numberofRingtones")).intValue());
        }
        if (this.arguments.containsKey("categoryImageUrl")) {
            __outBundle.putString("categoryImageUrl", (String) this.arguments.get("categoryImageUrl"));
        }
        if (this.arguments.containsKey("headerBackgroundColor")) {
            __outBundle.putString("headerBackgroundColor", (String) this.arguments.get("headerBackgroundColor"));
        }
        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CategoryToRingtonesAction that = (CategoryToRingtonesAction) object;
        // For each argument in turn, presence in both maps is compared first, then the values. A
        // null value matches only another null.
        if (this.arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
            return false;
        }
        if (getCategoryId() != null) {
            if (!getCategoryId().equals(that.getCategoryId())) {
                return false;
            }
        } else if (that.getCategoryId() != null) {
            return false;
        }
        if (this.arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
            return false;
        }
        if (getCategoryName() != null) {
            if (!getCategoryName().equals(that.getCategoryName())) {
                return false;
            }
        } else if (that.getCategoryName() != null) {
            return false;
        }
        if (this.arguments.containsKey("numberofRingtones") != that.arguments.containsKey("numberofRingtones")) {
            return false;
        }
        // Compared as plain ints after unboxing, not with equals.
        if (getNumberofRingtones() != that.getNumberofRingtones()) {
            return false;
        }
        if (this.arguments.containsKey("categoryImageUrl") != that.arguments.containsKey("categoryImageUrl")) {
            return false;
        }
        if (getCategoryImageUrl() != null) {
            if (!getCategoryImageUrl().equals(that.getCategoryImageUrl())) {
                return false;
            }
        } else if (that.getCategoryImageUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("headerBackgroundColor") != that.arguments.containsKey("headerBackgroundColor")) {
            return false;
        }
        if (getHeaderBackgroundColor() != null) {
            if (!getHeaderBackgroundColor().equals(that.getHeaderBackgroundColor())) {
                return false;
            }
        } else if (that.getHeaderBackgroundColor() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds 31^5 times the categoryId hash, 31^4 times the categoryName hash, 31^3 times the
        // count, 31^2 times the image URL hash, 31 times the color hash, the fixed 31^6 from the
        // seed, and the constant that toString also shows. All of this is wrapping int math, and a
        // null string counts as 0. The fixed part alone, 887503681 plus 2114191360, already
        // overflows to -1293272255.
        return (31 *
                ((((((((((getCategoryId() != null ? getCategoryId().hashCode() : 0) + 31) * 31) +
                (getCategoryName() != null ? getCategoryName().hashCode() : 0)) * 31) +
                getNumberofRingtones()) * 31) +
                (getCategoryImageUrl() != null ? getCategoryImageUrl().hashCode() : 0)) * 31) +
                (getHeaderBackgroundColor() != null ? getHeaderBackgroundColor().hashCode() : 0))) +
                2114191360;
    }

    @Override
    public String toString() {
        // The number after actionId is the same constant that hashCode adds. The rest prints each
        // getter's value, with null shown as the word null.
        return "ActionCategoryFragment2ToRingtonesFragment(actionId=2114191360"+
        "){categoryId="+getCategoryId()+", categoryName="+getCategoryName()+", numberofRingtones="+getNumberofRingtones()+", categoryImageUrl="+getCategoryImageUrl()+", headerBackgroundColor="+getHeaderBackgroundColor()+"}";
    }
}
