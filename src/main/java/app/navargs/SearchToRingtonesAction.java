/*
 * Carries five navigation arguments to the ringtones destination. Unlike
 * CategoryToRingtonesAction, the constructor null-checks all four strings, so every getter returns
 * a non-null value on a constructed instance. The values live in one HashMap that getArguments
 * copies into a Bundle, and that equals, hashCode and toString read through the getters.
 */
package app.navargs;

import android.os.Bundle;

import com.bestringtonesapps.coolringtones.ringtones.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SearchToRingtonesAction implements
        NavDirections {
    
    /**
     * Maps each argument name to its value. The names double as Bundle keys in getArguments.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks run in argument order, so the first null among the four strings is the one reported.
     * numberofRingtones accepts any int, including zero and negatives.
     */
    public SearchToRingtonesAction(String categoryId, String categoryName, int numberofRingtones, String categoryImageUrl, String headerBackgroundColor) {
        if (categoryId == null) {
            throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("categoryId", categoryId);
        if (categoryName == null) {
            throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("categoryName", categoryName);
        // Boxed for the map and unboxed by getNumberofRingtones. The key is always present, so the
        // unboxing cannot meet a null.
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
        // Resource id the navigation controller uses to find this action in the graph.
        return R.id.action_searchFragment_to_ringtonesFragment;
    }
    
    @SuppressWarnings("unchecked")
    public String getCategoryId() {
        return (String) this.arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryName() {
        // Non-null for any constructed instance, since the constructor rejects a null name.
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
        // All five keys are always present after construction, so each check passes and the Bundle
        // holds five entries, all non-null.
        if (this.arguments.containsKey("categoryId")) {
            __outBundle.putString("categoryId", (String) this.arguments.get("categoryId"));
        }
        if (this.arguments.containsKey("categoryName")) {
            __outBundle.putString("categoryName", (String) this.arguments.get("categoryName"));
        }
        if (this.arguments.containsKey("numberofRingtones")) {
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
        SearchToRingtonesAction that = (SearchToRingtonesAction) object;
        // Each argument is checked for presence in both maps, then for value equality, stopping at
        // the first mismatch.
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
        // The count is compared as an int, with no boxing involved.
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
        // Uses the same weighting as CategoryToRingtonesAction: 31^5 down to 31 for the five
        // values in order, plus 31^6 from the seed. This class's own constant is then added, all
        // in wrapping int math. The fixed part alone, 887503681 plus 2114191369, overflows to
        // -1293272246, which is nine away from the other action's fixed part.
        return (31 *
                ((((((((((getCategoryId() != null ? getCategoryId().hashCode() : 0) + 31) * 31) +
                (getCategoryName() != null ? getCategoryName().hashCode() : 0)) * 31) +
                getNumberofRingtones()) * 31) +
                (getCategoryImageUrl() != null ? getCategoryImageUrl().hashCode() : 0)) * 31) +
                (getHeaderBackgroundColor() != null ? getHeaderBackgroundColor().hashCode() : 0))) +
                2114191369;
    }

    @Override
    public String toString() {
        // Prints, after actionId, the constant that hashCode adds, then each argument through its
        // getter.
        return "ActionSearchFragmentToRingtonesFragment(actionId=2114191369"+
        "){categoryId="+getCategoryId()+", categoryName="+getCategoryName()+", numberofRingtones="+getNumberofRingtones()+", categoryImageUrl="+getCategoryImageUrl()+", headerBackgroundColor="+getHeaderBackgroundColor()+"}";
    }
}
