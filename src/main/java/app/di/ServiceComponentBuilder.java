/*
 * Service-scope component that gives services access to the app-wide graph by holding the
 * singleton component it was built from.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import services.ServiceEntryPoint;
import services.ServiceInjector;

public final class ServiceComponentBuilder implements ServiceInjector, ServiceEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }
}
