/*
 * Creates ClassicalMusicDataProcessor instances behind the javax.inject Provider interface, wiring
 * each one with a context, the AppPrefsConstants helper, a DecryptionHelper, a
 * ClassicalMusicParser and a ClassicalMusicRepository. create() and the constructor only store the
 * five providers; nothing is fetched until get(), which reads each provider once, left to right,
 * and passes the results to newInstance().
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser;

import app.prefs.AppPrefsConstants;

import javax.inject.Provider;

public final class ClassicalMusicDataProcessor_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  private final Provider classicalMusicParserProvider;

  private final Provider classicalMusicRepositoryProvider;

  public ClassicalMusicDataProcessor_Factory(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider classicalMusicParserProvider,
      Provider classicalMusicRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.classicalMusicParserProvider = classicalMusicParserProvider;
    this.classicalMusicRepositoryProvider = classicalMusicRepositoryProvider;
  }

  /**
   * create() does nothing beyond calling the constructor and adds no caching, so two calls give
   * two independent factories over the same providers.
   */
  public static ClassicalMusicDataProcessor_Factory create(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider classicalMusicParserProvider,
      Provider classicalMusicRepositoryProvider) {
    return new ClassicalMusicDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, classicalMusicParserProvider, classicalMusicRepositoryProvider);
  }

  public static ClassicalMusicDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, ClassicalMusicParser classicalMusicParser,
      ClassicalMusicRepository classicalMusicRepository) {
    return new ClassicalMusicDataProcessor(context, utils, decryptionHelper, classicalMusicParser, classicalMusicRepository);
  }

  @Override
  public ClassicalMusicDataProcessor get() {
    // Java evaluates these arguments left to right, so if one provider throws, the ones after it
    // are never asked and no processor is built; a value of the wrong type ends in
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (ClassicalMusicParser) classicalMusicParserProvider.get(), (ClassicalMusicRepository) classicalMusicRepositoryProvider.get());
  }
}
