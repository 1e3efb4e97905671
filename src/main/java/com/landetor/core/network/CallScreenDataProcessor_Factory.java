/*
 * Builds CallScreenDataProcessor objects on demand for code that depends on the javax.inject
 * Provider interface. The five dependency providers are fixed at construction, either directly or
 * via create(), and are read only when get() runs, so each dependency is resolved late and once
 * per call. get() pulls a Context, AppPrefsConstants, DecryptionHelper, CallScreenParser and
 * CallScreenRepository, in that order, and hands them to newInstance(), which can also be called
 * directly with ready objects.
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.callscreen.CallScreenParser;

import app.prefs.AppPrefsConstants;

import javax.inject.Provider;

public final class CallScreenDataProcessor_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  private final Provider callScreenParserProvider;

  private final Provider callScreenRepositoryProvider;

  public CallScreenDataProcessor_Factory(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider callScreenParserProvider,
      Provider callScreenRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.callScreenParserProvider = callScreenParserProvider;
    this.callScreenRepositoryProvider = callScreenRepositoryProvider;
  }

  public static CallScreenDataProcessor_Factory create(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider callScreenParserProvider,
      Provider callScreenRepositoryProvider) {
    return new CallScreenDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, callScreenParserProvider, callScreenRepositoryProvider);
  }

  public static CallScreenDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, CallScreenParser callScreenParser,
      CallScreenRepository callScreenRepository) {
    // Every call makes a new processor; any sharing of instances depends on what the providers
    // return, not on this factory.
    return new CallScreenDataProcessor(context, utils, decryptionHelper, callScreenParser, callScreenRepository);
  }

  @Override
  public CallScreenDataProcessor get() {
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (CallScreenParser) callScreenParserProvider.get(), (CallScreenRepository) callScreenRepositoryProvider.get());
  }
}
