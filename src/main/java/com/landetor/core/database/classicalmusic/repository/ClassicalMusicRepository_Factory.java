/*
 * Supplies ClassicalMusicRepository instances for dependency injection: create wraps a Context
 * provider and a ClassicalMusicDAO provider, and each get call pulls one value from each provider
 * and passes them to newInstance, which calls the repository constructor.
 */
package com.landetor.core.database.classicalmusic.repository;

import android.content.Context;

import com.landetor.core.database.classicalmusic.ClassicalMusicDAO;

import javax.inject.Provider;

public final class ClassicalMusicRepository_Factory implements Provider<ClassicalMusicRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ClassicalMusicDAO> classicalMusicDAOProvider;

  public ClassicalMusicRepository_Factory(Provider<Context> contextProvider,
      Provider<ClassicalMusicDAO> classicalMusicDAOProvider) {
    this.contextProvider = contextProvider;
    this.classicalMusicDAOProvider = classicalMusicDAOProvider;
  }

  @Override
  public ClassicalMusicRepository get() {
    // Nothing is cached here, so every get builds a new repository; whether the context and DAO
    // are shared depends on the providers passed in.
    return newInstance(contextProvider.get(), classicalMusicDAOProvider.get());
  }

  public static ClassicalMusicRepository_Factory create(Provider<Context> contextProvider,
      Provider<ClassicalMusicDAO> classicalMusicDAOProvider) {
    return new ClassicalMusicRepository_Factory(contextProvider, classicalMusicDAOProvider);
  }

  public static ClassicalMusicRepository newInstance(Context context,
      ClassicalMusicDAO classicalMusicDAO) {
    return new ClassicalMusicRepository(context, classicalMusicDAO);
  }
}
