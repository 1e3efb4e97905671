/*
 * Supplies WallpapersRepository objects through the javax.inject Provider interface. It holds two
 * providers, and each get() asks them for a Context and a WallpapersCategoryDAO, then builds a new
 * repository from them.
 */
package com.landetor.core.database.wallpapers.repository;

import android.content.Context;

import com.landetor.core.database.wallpapers.WallpapersCategoryDAO;

import javax.inject.Provider;

public final class WallpapersRepository_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider categoryDAOProvider;

  public WallpapersRepository_Factory(Provider contextProvider,
      Provider categoryDAOProvider) {
    this.contextProvider = contextProvider;
    this.categoryDAOProvider = categoryDAOProvider;
  }

  public static WallpapersRepository_Factory create(Provider contextProvider,
      Provider categoryDAOProvider) {
    return new WallpapersRepository_Factory(contextProvider, categoryDAOProvider);
  }

  public static WallpapersRepository newInstance(Context context,
      WallpapersCategoryDAO categoryDAO) {
    return new WallpapersRepository(context, categoryDAO);
  }

  @Override
  public WallpapersRepository get() {
    // The raw providers return Object, so a provider bound to the wrong type fails here with a
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (WallpapersCategoryDAO) categoryDAOProvider.get());
  }
}
