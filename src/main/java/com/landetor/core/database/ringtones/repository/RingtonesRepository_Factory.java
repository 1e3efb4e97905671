/*
 * Builds RingtonesRepository objects for a dependency-injection graph. Each get() asks the two
 * held providers for a Context and a CategoryDAO and passes both to the repository constructor.
 */
package com.landetor.core.database.ringtones.repository;

import android.content.Context;

import com.landetor.core.database.ringtones.CategoryDAO;

import javax.inject.Provider;

public final class RingtonesRepository_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider categoryDAOProvider;
    public RingtonesRepository_Factory(Provider contextProvider,
                                       Provider categoryDAOProvider) {
        this.contextProvider = contextProvider;
        this.categoryDAOProvider = categoryDAOProvider;
    }

    @Override
    public RingtonesRepository get() {
        // A new repository is built on every call and nothing is cached. The providers are
        // untyped, so a provider that returns the wrong type fails here with ClassCastException.
        return newInstance((Context) contextProvider.get(), (CategoryDAO) categoryDAOProvider.get());
    }

    public static RingtonesRepository_Factory create(Provider contextProvider,
                                                     Provider categoryDAOProvider) {
        return new RingtonesRepository_Factory(contextProvider, categoryDAOProvider);
    }

    public static RingtonesRepository newInstance(Context context, CategoryDAO categoryDAO) {
        return new RingtonesRepository(context, categoryDAO);
    }
}
