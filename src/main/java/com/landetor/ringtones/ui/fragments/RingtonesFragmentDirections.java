/*
 * Builds the navigation action from the ringtones list to the ringtone detail screen, carrying one
 * required RingtoneFullData. The static factory constructs the action. Navigation then reads
 * getActionId and getArguments, which copies the stored value into a Bundle as a Parcelable.
 */
package com.landetor.ringtones.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bestringtonesapps.coolringtones.ringtones.R;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import java.util.HashMap;

/**
 * The ringtones list's directions (what Safe Args generates for categories_nav_graph): open the single
 * ringtone with its RingtoneFullData.
 */
public final class RingtonesFragmentDirections {
    /**
     * No instances; the action is obtained only through the static factory.
     */
    private RingtonesFragmentDirections() {
    }

    public static ActionRingtonesFragmentToRingtoneDetailFragment actionRingtonesFragmentToRingtoneDetailFragment(
            RingtoneFullData ringtoneFullData) {
        return new ActionRingtonesFragmentToRingtoneDetailFragment(ringtoneFullData);
    }

    public static final class ActionRingtonesFragmentToRingtoneDetailFragment implements NavDirections {
        /**
         * Arguments keyed by their navigation name; getRingtoneFullData and getArguments both read
         * this same key.
         */
        private final HashMap<String, Object> arguments = new HashMap<>();

        private ActionRingtonesFragmentToRingtoneDetailFragment(RingtoneFullData ringtoneFullData) {
            // Null is rejected here, so getRingtoneFullData never returns null and the Bundle
            // always carries a value.
            if (ringtoneFullData == null) {
                throw new IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ringtoneFullData", ringtoneFullData);
        }

        public RingtoneFullData getRingtoneFullData() {
            return (RingtoneFullData) arguments.get("ringtoneFullData");
        }

        @Override
        public int getActionId() {
            return R.id.action_ringtonesFragment_to_ringtoneDetailFragment;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes by the receiver do not touch the
            // stored argument map.
            Bundle bundle = new Bundle();
            bundle.putParcelable("ringtoneFullData", (Parcelable) getRingtoneFullData());
            return bundle;
        }
    }
}
