/*
 * Supplies the application's singleton dependency component on request. It casts the stored owner
 * to Application and builds the component with twelve separate AppModule instances.
 */
package lambdas;

import android.app.Application;

import app.di.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import modules.AppModule;

/**
 * Indexed lambda; index 13 is the application's component supplier, which builds the singleton component.
 */
public final class IndexedAction implements ComponentSupplier {
    public final Object owner;
    public final int index;

    public IndexedAction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Each call builds a new SingletonComponentImpl, so the caller must keep the result if one
        // component is wanted. The owner must be an Application, or the cast throws
        // ClassCastException.
        switch (this.index) {
            case 13:
                return new SingletonComponentImpl((Application) this.owner, new AppModule(), new AppModule(),
                        new AppModule(), new AppModule(), new AppModule(), new AppModule(), new AppModule(),
                        new AppModule(), new AppModule(), new AppModule(), new AppModule(), new AppModule());
            default:
                // Any other index fails at once with an AssertionError carrying the index, rather
                // than returning null.
                throw new AssertionError(this.index);
        }
    }
}
