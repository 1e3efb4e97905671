/*
 * Routes a checked-state change to one of four targets chosen by kind. A CheckBoxPreference,
 * SwitchPreference or SwitchPreferenceCompat receives the new state through l. Any other kind
 * treats target as a ChipGroup and works through its fields and helper methods, and the ChipGroup
 * constructor uses kind 3.
 */
package app.preference;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                TwoStatePreference twoStatePreference = (CheckBoxPreference) this.target;
                // getClass() throws NullPointerException on a null target, so a missing preference
                // fails here rather than inside l.
                twoStatePreference.getClass();
                twoStatePreference.l(checked);
                return;
            case 1:
                TwoStatePreference twoStatePreference2 = (SwitchPreference) this.target;
                twoStatePreference2.getClass();
                twoStatePreference2.l(checked);
                return;
            case 2:
                TwoStatePreference twoStatePreference3 = (SwitchPreferenceCompat) this.target;
                twoStatePreference3.getClass();
                twoStatePreference3.l(checked);
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) this.target;
                // When n is set, the event is dropped. When no chip id is checked and j is set,
                // the button's id goes to c with true and is stored in m, and nothing else runs.
                if (chipGroup.n) {
                    return;
                }
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.j) {
                    chipGroup.c(compoundButton.getId(), true);
                    chipGroup.m = compoundButton.getId();
                    return;
                }
                int id = compoundButton.getId();
                // Example: with m at 5, chip 7 turning on and i set, c(5, false) runs, then a gets
                // 7. If chip 7 later turns off while m is 7, a gets -1. A value of -1 in m means
                // there is no previous chip to turn off.
                if (checked) {
                    int previousId = chipGroup.m;
                    if (previousId != -1 && previousId != id && chipGroup.i) {
                        chipGroup.c(previousId, false);
                    }
                    ChipGroup.a(chipGroup, id);
                    return;
                }
                if (chipGroup.m == id) {
                    ChipGroup.a(chipGroup, -1);
                    return;
                }
                return;
        }
    }

    public CheckedChangeListener(ChipGroup chipGroup) {
        this(chipGroup, 3);
    }
}
