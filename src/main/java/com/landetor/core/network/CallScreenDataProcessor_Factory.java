package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.callscreen.CallScreenParser;

import app.prefs.AppPrefsConstants;

import gf.a_2;

/**
 * Factory for CallScreenDataProcessor; each get() builds a new processor from five providers, read
 * fresh on every call.
 */
public final class CallScreenDataProcessor_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 utilsProvider;

  private final a_2 decryptionHelperProvider;

  private final a_2 callScreenParserProvider;

  private final a_2 callScreenRepositoryProvider;

  public CallScreenDataProcessor_Factory(a_2 contextProvider,
      a_2 utilsProvider,
      a_2 decryptionHelperProvider,
      a_2 callScreenParserProvider,
      a_2 callScreenRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.callScreenParserProvider = callScreenParserProvider;
    this.callScreenRepositoryProvider = callScreenRepositoryProvider;
  }

  public static CallScreenDataProcessor_Factory create(a_2 contextProvider,
      a_2 utilsProvider,
      a_2 decryptionHelperProvider,
      a_2 callScreenParserProvider,
      a_2 callScreenRepositoryProvider) {
    return new CallScreenDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, callScreenParserProvider, callScreenRepositoryProvider);
  }

  /**
   * Parameter order here fixes the order get() must pass values in; reordering the constructor
   * means changing both places together.
   */
  public static CallScreenDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, CallScreenParser callScreenParser,
      CallScreenRepository callScreenRepository) {
    return new CallScreenDataProcessor(context, utils, decryptionHelper, callScreenParser, callScreenRepository);
  }

  @Override
  public CallScreenDataProcessor get() {
    // Each provider is read once per call, left to right; a wrong provider type shows up only here
    // as a ClassCastException.
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (CallScreenParser) callScreenParserProvider.get(), (CallScreenRepository) callScreenRepositoryProvider.get());
  }
}
