/*
 * Navigation action to the single-ringtone destination, carrying one non-null RingtoneFullData. It
 * keeps the value in a HashMap and turns it into a Bundle entry on demand. Equality and hashing
 * are built on that value alone.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SearchToSingleRingtoneAction
        implements NavDirections
{

    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so the map always holds this key with a non-null
     * value.
     */
    public SearchToSingleRingtoneAction(RingtoneFullData ringtoneFullData) {
        if (ringtoneFullData == null) {
            throw new IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ringtoneFullData", ringtoneFullData);
    }
    @Override
    public int getActionId() {
        // Resource id the navigation controller resolves to this action's destination.
        return R.id.action_searchFragment_to_singleRingtoneFragment;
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
            // Parcelable is tried first, and the test is on the declared class. A type
            // implementing both is written as Parcelable, and a type implementing neither makes
            // this call throw UnsupportedOperationException.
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
        SearchToSingleRingtoneAction that = (SearchToSingleRingtoneAction) object;
        // Key presence must match before the values are compared.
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
        // Computes 31 times (value hash plus 31), plus this class's constant. For a value hash of
        // 0 that is 961 plus 2114191370, giving 2114192331.
        return (31 * ((getRingtoneFullData() != null ? getRingtoneFullData().hashCode() : 0) + 31)) + 2114191370;
    }

    @Override
    public String toString() {
        // Shows the same constant that hashCode adds.
        return "ActionSearchFragmentToSingleRingtoneFragment(actionId=2114191370"+
        "){ringtoneFullData="+getRingtoneFullData()+"}";
    }
}
