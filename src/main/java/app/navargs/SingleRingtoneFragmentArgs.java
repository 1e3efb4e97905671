/*
 * Rebuilds the single-ringtone destination's one argument from a Bundle. fromBundle fills the map.
 * An instance made with the implicit no-argument constructor has an empty map, and
 * getRingtoneFullData then returns null.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import java.io.Serializable;
import java.util.HashMap;

public final class SingleRingtoneFragmentArgs implements NavArgs{
    
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static SingleRingtoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SingleRingtoneFragmentArgs __result = new SingleRingtoneFragmentArgs();
        // Sets the class loader so the Bundle can unmarshal the RingtoneFullData class when it
        // reads the entry.
        bundle.setClassLoader(SingleRingtoneFragmentArgs.class.getClassLoader());
        // Three failures are possible. A missing key or a null value throws
        // IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (bundle.containsKey("ringtoneFullData")) {
            if (Parcelable.class.isAssignableFrom(RingtoneFullData.class) || Serializable.class.isAssignableFrom(RingtoneFullData.class)) {
                // A stored value of another type fails here with ClassCastException.
                RingtoneFullData ringtoneFullData = (RingtoneFullData) bundle.get("ringtoneFullData");
                if (ringtoneFullData == null) {
                    throw new IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("ringtoneFullData", ringtoneFullData);
            } else {
                throw new UnsupportedOperationException(RingtoneFullData.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"ringtoneFullData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    
    @SuppressWarnings("unchecked")
    public RingtoneFullData getRingtoneFullData() {
        return (RingtoneFullData) this.arguments.get("ringtoneFullData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SingleRingtoneFragmentArgs that = (SingleRingtoneFragmentArgs) object;
        // Key presence is compared before the values, so an empty instance equals only another
        // empty one.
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
        // Returns 31 plus the value's hash, or just 31 when the map is empty.
        return 31 + (getRingtoneFullData() != null ? getRingtoneFullData().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints null when no value is stored.
        return "SingleRingtoneFragmentArgs{"
                +"ringtoneFullData="+getRingtoneFullData()
                +"}";
    }
}
