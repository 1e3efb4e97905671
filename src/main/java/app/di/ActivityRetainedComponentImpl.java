package app.di;

/**
 * Retained-across-activity component; viewModelProvider is built once per instance.
 */
public final class ActivityRetainedComponentImpl implements ye.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, df.a_2 {
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public gf.a_2 viewModelProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        // Wrapped by ef.a_2.a around a ComponentProvider, so what get() yields depends on that
        // wrapper.
        this.viewModelProvider = ef.a_2.a(new ComponentProvider());
    }
}
