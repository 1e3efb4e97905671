/*
 * Builds CallScreenRepository instances for dependency injection. get() asks each held provider
 * for a Context and a CallScreenDAO and passes them to newInstance, which calls the repository
 * constructor directly. create() only wraps the two providers in a new factory.
 */
package com.landetor.core.database.callscreen.repository;

import android.content.Context;

import com.landetor.core.database.callscreen.CallScreenDAO;

import javax.inject.Provider;

public final class CallScreenRepository_Factory implements Provider<CallScreenRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CallScreenDAO> callScreenDAOProvider;

  public CallScreenRepository_Factory(Provider<Context> contextProvider,
      Provider<CallScreenDAO> callScreenDAOProvider) {
    this.contextProvider = contextProvider;
    this.callScreenDAOProvider = callScreenDAOProvider;
  }

  @Override
  public CallScreenRepository get() {
    // Nothing is cached here, so every get() call constructs a new repository from whatever the
    // two providers return at that moment.
    return newInstance(contextProvider.get(), callScreenDAOProvider.get());
  }

  public static CallScreenRepository_Factory create(Provider<Context> contextProvider,
      Provider<CallScreenDAO> callScreenDAOProvider) {
    return new CallScreenRepository_Factory(contextProvider, callScreenDAOProvider);
  }

  public static CallScreenRepository newInstance(Context context, CallScreenDAO callScreenDAO) {
    return new CallScreenRepository(context, callScreenDAO);
  }
}
