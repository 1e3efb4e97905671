/*
 * Base application that builds the app-wide component lazily through ApplicationComponentManager.
 * It injects itself once in onCreate, before calling super.onCreate().
 */
package app.di;

import android.app.Application;

import com.landetor.classes.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import lambdas.IndexedAction;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager builds the component from this IndexedAction on the first generatedComponent()
     * call and returns the same component after that.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new IndexedAction(this, 13));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            BaseApplication application = (BaseApplication) this;
            // Calling getClass() throws NullPointerException if the injector is null.
            injector.getClass();
        }
        super.onCreate();
    }
}
