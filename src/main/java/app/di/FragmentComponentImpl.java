package app.di;

import dialogs.DialogInjector;
import fragments.FragmentEntryPoint;
import fragments.FragmentInjector;

/**
 * Fragment-scope component; keeps the singleton and activity components, but not the retained one
 * passed to it.
 */
public final class FragmentComponentImpl implements FragmentInjector, FragmentEntryPoint, DialogInjector, bf.b_2, df.a_2 {
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityComponent = activityComponentImpl;
    }
}
