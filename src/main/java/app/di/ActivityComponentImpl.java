package app.di;

/**
 * Activity-scope component; holds its parent components so activity injection can reach
 * singletons.
 */
public final class ActivityComponentImpl implements UseImageSwitchMap, MainActivityInjector, bf.a_2,
        dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.j_2, df.a_2 {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * self always refers to this same instance.
     */
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }
}
