/*
 * Activity-scope component built from the singleton and retained components. It hands out builders
 * for fragment and view components and serves the view-model factory lookup. Fragment components
 * get all three parents, while views get only the singleton one. The Fragment or View given to a
 * builder is ignored, so each build() returns a new component whatever object it is for.
 */
package app.di;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponentImpl implements ActivityComponent, UseImageSwitchMap, MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Parent retained component; it is passed on to each fragment component built here.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Alias of this, so the anonymous builders below can pass the outer component instead of
     * themselves.
     */
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    /**
     * No view model of the app is a Hilt view model, so the key map is empty and Hilt's factory hands every
     * view model to the default factory; with no view-model component, no builder is handed in.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder, and each build() a new FragmentComponentImpl; nothing
        // is cached here.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, self);
            }
        };
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewComponent build() {
                // View components are built from the singleton component alone; the retained and
                // activity components are not handed down.
                return new app.di.ViewComponentBuilder(singletonComponent);
            }
        };
    }
}
