/*
 * Fragment-scope component used to inject fragments and dialogs. For view models it defers to its
 * activity component, so a fragment and its activity get the same factory setup.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dialogs.DialogInjector;
import fragments.FragmentEntryPoint;
import fragments.FragmentInjector;

public final class FragmentComponentImpl implements FragmentComponent, FragmentInjector, FragmentEntryPoint, DialogInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    /**
     * The retained component is accepted but not stored; only the singleton and activity
     * components are kept.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
