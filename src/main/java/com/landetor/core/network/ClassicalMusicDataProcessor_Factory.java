package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser;

import app.prefs.AppPrefsConstants;

import gf.a_2;

/**
 * Factory for ClassicalMusicDataProcessor; get() returns a new processor each call, built from
 * whatever the five providers currently return.
 */
public final class ClassicalMusicDataProcessor_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 utilsProvider;

  private final a_2 decryptionHelperProvider;

  private final a_2 classicalMusicParserProvider;

  private final a_2 classicalMusicRepositoryProvider;

  public ClassicalMusicDataProcessor_Factory(a_2 contextProvider,
      a_2 utilsProvider,
      a_2 decryptionHelperProvider,
      a_2 classicalMusicParserProvider,
      a_2 classicalMusicRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.classicalMusicParserProvider = classicalMusicParserProvider;
    this.classicalMusicRepositoryProvider = classicalMusicRepositoryProvider;
  }

  public static ClassicalMusicDataProcessor_Factory create(a_2 contextProvider,
      a_2 utilsProvider,
      a_2 decryptionHelperProvider,
      a_2 classicalMusicParserProvider,
      a_2 classicalMusicRepositoryProvider) {
    return new ClassicalMusicDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, classicalMusicParserProvider, classicalMusicRepositoryProvider);
  }

  /**
   * The argument order matches the ClassicalMusicDataProcessor constructor; a change to that
   * constructor must be mirrored here and in get().
   */
  public static ClassicalMusicDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, ClassicalMusicParser classicalMusicParser,
      ClassicalMusicRepository classicalMusicRepository) {
    return new ClassicalMusicDataProcessor(context, utils, decryptionHelper, classicalMusicParser, classicalMusicRepository);
  }

  @Override
  public ClassicalMusicDataProcessor get() {
    // The casts are unchecked at compile time, so a provider bound to the wrong type fails only
    // here, when get() runs.
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (ClassicalMusicParser) classicalMusicParserProvider.get(), (ClassicalMusicRepository) classicalMusicRepositoryProvider.get());
  }
}
