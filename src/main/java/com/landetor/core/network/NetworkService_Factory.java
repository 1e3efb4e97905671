/*
 * Supplies NetworkService instances through the javax.inject Provider interface. It keeps seven
 * providers, set once and never reassigned: the Context, the ringtone, wallpaper and
 * live-wallpaper repositories, the AppPrefsConstants helper, the DecryptionHelper and the
 * AnalyticsLogger. get() resolves all seven in declaration order and hands them to newInstance(),
 * which calls the NetworkService constructor. create() and newInstance() are static entry points
 * for callers that want to build the factory or the service without an existing factory instance.
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.decryption.DecryptionHelper;

import app.events.AnalyticsLogger;
import app.prefs.AppPrefsConstants;

import javax.inject.Provider;

public final class NetworkService_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider ringtonesRepositoryProvider;

  /**
   * Must yield a WallpapersRepository, for example one built by WallpapersRepository_Factory; the
   * cast in get() enforces the type.
   */
  private final Provider wallpapersRepositoryProvider;

  private final Provider liveWallpaperRepositoryProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  private final Provider appEventsHelperProvider;

  public NetworkService_Factory(Provider contextProvider,
      Provider ringtonesRepositoryProvider,
      Provider wallpapersRepositoryProvider,
      Provider liveWallpaperRepositoryProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider appEventsHelperProvider) {
    this.contextProvider = contextProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.wallpapersRepositoryProvider = wallpapersRepositoryProvider;
    this.liveWallpaperRepositoryProvider = liveWallpaperRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
  }

  /**
   * Arguments are positional and all share the raw Provider type, so swapping two repository
   * providers compiles but fails with ClassCastException at the first get().
   */
  public static NetworkService_Factory create(Provider contextProvider,
      Provider ringtonesRepositoryProvider,
      Provider wallpapersRepositoryProvider,
      Provider liveWallpaperRepositoryProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider appEventsHelperProvider) {
    return new NetworkService_Factory(contextProvider, ringtonesRepositoryProvider, wallpapersRepositoryProvider, liveWallpaperRepositoryProvider, utilsProvider, decryptionHelperProvider, appEventsHelperProvider);
  }

  public static NetworkService newInstance(Context context, RingtonesRepository ringtonesRepository,
      WallpapersRepository wallpapersRepository,
      LiveWallpaperRepository liveWallpaperRepository, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, AnalyticsLogger appEventsHelper) {
    return new NetworkService(context, ringtonesRepository, wallpapersRepository, liveWallpaperRepository, utils, decryptionHelper, appEventsHelper);
  }

  @Override
  public NetworkService get() {
    // A single get() resolves seven dependencies, so the cost and side effects of each provider
    // are paid on every call; nothing is cached here.
    return newInstance((Context) contextProvider.get(), (RingtonesRepository) ringtonesRepositoryProvider.get(), (WallpapersRepository) wallpapersRepositoryProvider.get(), (LiveWallpaperRepository) liveWallpaperRepositoryProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (AnalyticsLogger) appEventsHelperProvider.get());
  }
}
