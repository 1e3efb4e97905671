package app.di;

import android.app.Application;

import com.landetor.classes.BaseApplication;

import lambdas.IndexedAction;

/**
 * Application base class that injects once in onCreate, before super.onCreate runs.
 */
public abstract class InjectableApplication extends Application implements df.b_2 {
    /**
     * Built with IndexedAction index 13, which sets how the component is made.
     */
    public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(new IndexedAction(this, 13));
    public boolean injected = false;

    @Override
    public final Object c() {
        return this.componentManager.c();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to one run even if onCreate is called again.
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) c();
            BaseApplication application = (BaseApplication) this;
            // Only a null check on injector; no fields get assigned here.
            injector.getClass();
        }
        super.onCreate();
    }
}
