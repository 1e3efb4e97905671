/*
 * Defers injection until the activity's context is ready. Once the context arrives, it casts its
 * owner to InjectableActivity and calls inject().
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityCallback implements OnContextAvailableListener {
    public final AppCompatActivity owner;
    public final int moduleKind;

    public ActivityCallback(AppCompatActivity activity, int i) {
        this.moduleKind = i;
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = this.moduleKind;
        AppCompatActivity activity = this.owner;
        // Both kinds end in the same inject() call. inject() then branches on the activity's own
        // moduleKind, not on this one.
        switch (i) {
            case 0:
                ((InjectableActivity) activity).inject();
                return;
            default:
                ((InjectableActivity) activity).inject();
                return;
        }
    }
}
