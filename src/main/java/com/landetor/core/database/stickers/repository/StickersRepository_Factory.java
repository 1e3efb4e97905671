/*
 * Builds StickersRepository objects for a dependency-injection graph. Each get() asks the held
 * providers for a Context and a StickersDAO and passes both to the repository constructor.
 */
package com.landetor.core.database.stickers.repository;

import android.content.Context;

import com.landetor.core.database.stickers.StickersDAO;

import javax.inject.Provider;

public final class StickersRepository_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider stickersDAOProvider;

    public StickersRepository_Factory(Provider contextProvider,
                                      Provider stickersDAOProvider) {
        this.contextProvider = contextProvider;
        this.stickersDAOProvider = stickersDAOProvider;
    }

    @Override
    public StickersRepository get() {
        // A fresh repository is made on every call with no caching. Casting the untyped providers'
        // results means a provider of the wrong type fails here with ClassCastException.
        return newInstance((Context) contextProvider.get(), (StickersDAO) stickersDAOProvider.get());
    }

    public static StickersRepository_Factory create(Provider contextProvider,
                                                    Provider stickersDAOProvider) {
        return new StickersRepository_Factory(contextProvider, stickersDAOProvider);
    }

    public static StickersRepository newInstance(Context context, StickersDAO stickersDAO) {
        return new StickersRepository(context, stickersDAO);
    }
}
