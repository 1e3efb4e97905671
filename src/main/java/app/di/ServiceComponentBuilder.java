package app.di;

import services.ServiceEntryPoint;
import services.ServiceInjector;

/**
 * Service-scope component; holds only the singleton component.
 */
public final class ServiceComponentBuilder implements ServiceInjector, ServiceEntryPoint, df.a_2 {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }
}
