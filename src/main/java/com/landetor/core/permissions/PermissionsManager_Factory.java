/*
 * Supplies PermissionsManager objects for dependency injection. create wraps a Context provider
 * and a SharedPrefsManager provider. Each get() pulls one value from each provider and passes them
 * to newInstance, which always constructs a new PermissionsManager. newInstance can also be called
 * directly with ready objects.
 */
package com.landetor.core.permissions;

import android.content.Context;

import prefs.SharedPrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  public PermissionsManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    // Providers are read only here, at request time, so nothing is resolved when the factory is
    // built.
    return newInstance(contextProvider.get(), sharedPrefsManagerProvider.get());
  }

  public static PermissionsManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    return new PermissionsManager_Factory(contextProvider, sharedPrefsManagerProvider);
  }

  public static PermissionsManager newInstance(Context context,
      SharedPrefsManager sharedPrefsManager) {
    return new PermissionsManager(context, sharedPrefsManager);
  }
}
