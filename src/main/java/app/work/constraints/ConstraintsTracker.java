/*
 * Combines seven constraint controllers into one answer about whether any of them currently blocks
 * a work spec, guarding every controller access with a single lock. replaceWorkSpecs detaches this
 * tracker as callback, hands the new work specs to each controller, then reattaches itself.
 * isConstrained checks the controllers in array order. reset empties the controllers' lists and
 * stops a tracker once it has no listeners left.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.p_2;

import java.util.ArrayList;
import java.util.Collection;

import controllers.ConstraintCallback;
import controllers.ConstraintController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.TypedConstraintController;
import executor.TaskExecutor;
import trackers.ConstraintTracker;

public final class ConstraintsTracker implements ConstraintCallback {
    public static final String TAG = p_2.u("WorkConstraintsTracker");
    public final WorkConstraintsCallback listener;
    public final ConstraintController[] controllers;
    public final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.listener = callback;
        // Array order decides which blocking controller isConstrained logs first. All seven
        // controllers share the application context and the task executor.
        this.controllers = new ConstraintController[]{new TypedConstraintController(applicationContext, taskExecutor, 0), new TypedConstraintController(applicationContext, taskExecutor, 1), new TypedConstraintController(applicationContext, taskExecutor, 4), new TypedConstraintController(applicationContext, taskExecutor, 2), new TypedConstraintController(applicationContext, taskExecutor, 3), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * Returns false as soon as a controller constrains the given work spec, true otherwise.
     */
    public final boolean isConstrained(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object value = controller.currentValue;
                // A controller with no current value yet never blocks, and otherwise it blocks
                // only the work specs in its own matching list. Example: a blocking controller
                // whose list lacks the id is passed over.
                if (value != null && controller.isConstrained(value) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    p_2.r().p(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                // Controllers with no callback are skipped. The rest have their callback cleared
                // and are told through updateCallback with null before their work specs change.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller2 : this.controllers) {
                controller2.replace(collection);
            }
            // After the replace pass, each controller whose callback is not already this gets it
            // back through updateCallback, along with its current value.
            for (ConstraintController controller3 : this.controllers) {
                if (controller3.callback != this) {
                    controller3.callback = this;
                    controller3.updateCallback(this, controller3.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                ArrayList arrayList = controller.matchingWorkSpecIds;
                // Controllers with an empty list are left untouched, including their registration
                // with the tracker.
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    ConstraintTracker tracker = controller.tracker;
                    // The tracker's lock is taken inside this.lock. Tracking stops only when this
                    // removal leaves the tracker with no listeners.
                    synchronized (tracker.lock) {
                        if (tracker.listeners.remove(controller) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }
}
