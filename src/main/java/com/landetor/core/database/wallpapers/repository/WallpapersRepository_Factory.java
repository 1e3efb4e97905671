package com.landetor.core.database.wallpapers.repository;

import android.content.Context;

import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;

import gf.a_2;

/**
 * Factory for WallpapersRepository; each get() resolves both providers again and returns a new
 * instance, so sharing depends on what the providers themselves return.
 */
public final class WallpapersRepository_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 categoryDAOProvider;

  public WallpapersRepository_Factory(a_2 contextProvider,
      a_2 categoryDAOProvider) {
    this.contextProvider = contextProvider;
    this.categoryDAOProvider = categoryDAOProvider;
  }

  public static WallpapersRepository_Factory create(a_2 contextProvider,
      a_2 categoryDAOProvider) {
    return new WallpapersRepository_Factory(contextProvider, categoryDAOProvider);
  }

  public static WallpapersRepository newInstance(Context context,
      WallpapersCategoryDAO categoryDAO) {
    return new WallpapersRepository(context, categoryDAO);
  }

  @Override
  public WallpapersRepository get() {
    // Casts fail with ClassCastException if a provider yields another type; argument order must
    // match the constructor.
    return newInstance((Context) contextProvider.get(), (WallpapersCategoryDAO) categoryDAOProvider.get());
  }
}
