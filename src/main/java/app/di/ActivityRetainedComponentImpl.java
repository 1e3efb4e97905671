/*
 * Activity-retained component that owns one lifecycle object, created lazily on first request. It
 * builds a new activity component on each request, linking it to the shared singleton component
 * and to itself. Activity components built from the same retained component therefore see the same
 * lifecycle object.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Alias of this, so the anonymous builder passes this retained component rather than itself.
     */
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    /**
     * Despite its name, it serves the retained lifecycle; getActivityRetainedLifecycle casts its
     * value.
     */
    public Provider<Object> viewModelProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        // Wrapped by DoubleCheck.provider around a ComponentProvider, so get() yields one
        // RetainedLifecycleImpl for this component.
        this.viewModelProvider = DoubleCheck.provider(new ComponentProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped ComponentProvider returns a RetainedLifecycleImpl.
        // Repeated calls return that first instance.
        return (ActivityRetainedLifecycle) this.viewModelProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build() makes a new activity component tied to this retained component and
                // to the shared singleton.
                return new ActivityComponentImpl(singletonComponent, self);
            }
        };
    }
}
