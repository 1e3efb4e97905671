/*
 * Navigation action that passes one required RingtoneFullData object to the single-ringtone
 * destination. The constructor stores it in a HashMap, and getArguments writes it into a Bundle as
 * Parcelable or Serializable. equals and hashCode compare that one value.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class FavoritesToSingleRingtoneAction implements
        NavDirections {
    
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null with IllegalArgumentException, so getRingtoneFullData never returns null on a
     * constructed instance.
     */
    public FavoritesToSingleRingtoneAction(RingtoneFullData ringtoneFullData) {
        if (ringtoneFullData == null) {
            throw new IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ringtoneFullData", ringtoneFullData);
    }

    @Override
    public int getActionId() {
        return R.id.action_favoritesFragment_to_singleRingtoneFragment2;
    }

    
    @SuppressWarnings("unchecked")
    public RingtoneFullData getRingtoneFullData() {
        return (RingtoneFullData) this.arguments.get("ringtoneFullData");
    }

    @Override
    public
    Bundle getArguments() {
        Bundle __outBundle = new Bundle();

        if (this.arguments.containsKey("ringtoneFullData")) {
            RingtoneFullData ringtoneFullData = (RingtoneFullData)this.arguments.get("ringtoneFullData");
            // The type test runs on the class, not on the value. If RingtoneFullData implements
            // Parcelable, it is stored with putParcelable even when it is also Serializable. If it
            // implements neither, this method throws UnsupportedOperationException when the Bundle
            // is built, not at construction.
            if (Parcelable.class.isAssignableFrom(RingtoneFullData.class) || ringtoneFullData == null) {
                __outBundle.putParcelable("ringtoneFullData", (Parcelable) Parcelable.class.cast(ringtoneFullData));
            } else if (Serializable.class.isAssignableFrom(RingtoneFullData.class)) {
                __outBundle.putSerializable("ringtoneFullData", (Serializable) Serializable.class.cast(ringtoneFullData));
            } else {
                throw new UnsupportedOperationException(RingtoneFullData.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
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
        FavoritesToSingleRingtoneAction that = (FavoritesToSingleRingtoneAction) object;
        // Compares presence of the key first, then the value with RingtoneFullData.equals.
        if (this.arguments.containsKey("ringtoneFullData") != that.arguments.containsKey("ringtoneFullData")) {
            return false;
        }
        if (getRingtoneFullData() != null) {
            if (!getRingtoneFullData().equals(that.getRingtoneFullData())) {
                return false;
            }
        } else if (that.getRingtoneFullData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times (value hash plus 31), plus this action's constant. A value hashing to
        // 0 gives 961 plus 2114191361, which is 2114192322.
        return (31 * ((getRingtoneFullData() != null ? getRingtoneFullData().hashCode() : 0) + 31)) + 2114191361;
    }

    @Override
    public String toString() {
        // The number shown is the same constant that hashCode adds.
        return "ActionFavoritesFragmentToSingleRingtoneFragment2(actionId=2114191361"+
        "){ringtoneFullData="+getRingtoneFullData()+"}";
    }
}
