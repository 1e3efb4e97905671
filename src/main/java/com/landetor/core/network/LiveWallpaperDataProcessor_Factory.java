/*
 * Produces LiveWallpaperDataProcessor objects for injection through the javax.inject Provider
 * interface. Its state is just five providers, set once in the constructor and never changed, for
 * the context, the AppPrefsConstants helper, the DecryptionHelper, the LiveWallpaperParser and the
 * LiveWallpaperRepository. A call to get() fetches one value from each and builds a fresh
 * processor through newInstance().
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser;

import app.prefs.AppPrefsConstants;

import javax.inject.Provider;

public final class LiveWallpaperDataProcessor_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  private final Provider liveWallpaperParserProvider;

  /**
   * NetworkService_Factory also takes a LiveWallpaperRepository provider; whether both consumers
   * receive one shared object depends on the providers passed in, not on either factory.
   */
  private final Provider liveWallpaperRepositoryProvider;

  public LiveWallpaperDataProcessor_Factory(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider liveWallpaperParserProvider,
      Provider liveWallpaperRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.liveWallpaperParserProvider = liveWallpaperParserProvider;
    this.liveWallpaperRepositoryProvider = liveWallpaperRepositoryProvider;
  }

  public static LiveWallpaperDataProcessor_Factory create(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider liveWallpaperParserProvider,
      Provider liveWallpaperRepositoryProvider) {
    return new LiveWallpaperDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, liveWallpaperParserProvider, liveWallpaperRepositoryProvider);
  }

  /**
   * Static, so callers already holding the dependencies can skip the providers entirely;
   * arguments, including nulls, go straight to the constructor.
   */
  public static LiveWallpaperDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, LiveWallpaperParser liveWallpaperParser,
      LiveWallpaperRepository liveWallpaperRepository) {
    return new LiveWallpaperDataProcessor(context, utils, decryptionHelper, liveWallpaperParser, liveWallpaperRepository);
  }

  @Override
  public LiveWallpaperDataProcessor get() {
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (LiveWallpaperParser) liveWallpaperParserProvider.get(), (LiveWallpaperRepository) liveWallpaperRepositoryProvider.get());
  }
}
