package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser;

import app.prefs.AppPrefsConstants;

import gf.a_2;

/**
 * Factory for LiveWallpaperDataProcessor; each get() makes a new processor and queries all five
 * providers again, never caching a result.
 */
public final class LiveWallpaperDataProcessor_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 utilsProvider;

  private final a_2 decryptionHelperProvider;

  private final a_2 liveWallpaperParserProvider;

  private final a_2 liveWallpaperRepositoryProvider;

  public LiveWallpaperDataProcessor_Factory(a_2 contextProvider,
      a_2 utilsProvider,
      a_2 decryptionHelperProvider,
      a_2 liveWallpaperParserProvider,
      a_2 liveWallpaperRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.liveWallpaperParserProvider = liveWallpaperParserProvider;
    this.liveWallpaperRepositoryProvider = liveWallpaperRepositoryProvider;
  }

  public static LiveWallpaperDataProcessor_Factory create(a_2 contextProvider,
      a_2 utilsProvider,
      a_2 decryptionHelperProvider,
      a_2 liveWallpaperParserProvider,
      a_2 liveWallpaperRepositoryProvider) {
    return new LiveWallpaperDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, liveWallpaperParserProvider, liveWallpaperRepositoryProvider);
  }

  /**
   * Argument order follows the LiveWallpaperDataProcessor constructor; keep it in step with the
   * constructor and with get().
   */
  public static LiveWallpaperDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, LiveWallpaperParser liveWallpaperParser,
      LiveWallpaperRepository liveWallpaperRepository) {
    return new LiveWallpaperDataProcessor(context, utils, decryptionHelper, liveWallpaperParser, liveWallpaperRepository);
  }

  @Override
  public LiveWallpaperDataProcessor get() {
    // Providers are read in argument order; a provider of the wrong type throws ClassCastException
    // here rather than at wiring time.
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (LiveWallpaperParser) liveWallpaperParserProvider.get(), (LiveWallpaperRepository) liveWallpaperRepositoryProvider.get());
  }
}
