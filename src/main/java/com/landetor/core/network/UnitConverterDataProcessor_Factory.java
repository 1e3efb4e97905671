/*
 * Hands out UnitConverterDataProcessor objects through the javax.inject Provider interface. The
 * constructor, or the static create(), captures providers for a context, the AppPrefsConstants
 * helper, a DecryptionHelper, a UnitConverterParser and a UnitConverterRepository. Each get()
 * draws one value from every provider and builds a new processor from them by way of
 * newInstance(). The fields are final and the factory holds no built objects.
 */
package com.landetor.core.network;

import android.content.Context;

import com.landetor.core.database.unitconverter.repository.UnitConverterRepository;
import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.network.parser.unitconverter.UnitConverterParser;

import app.prefs.AppPrefsConstants;

import javax.inject.Provider;

/**
 * Because the providers are raw, the compiler cannot check that each one yields the type get()
 * casts it to; a mismatch shows up only at runtime.
 */
public final class UnitConverterDataProcessor_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  private final Provider unitConverterParserProvider;

  private final Provider unitConverterRepositoryProvider;

  public UnitConverterDataProcessor_Factory(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider unitConverterParserProvider,
      Provider unitConverterRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.unitConverterParserProvider = unitConverterParserProvider;
    this.unitConverterRepositoryProvider = unitConverterRepositoryProvider;
  }

  public static UnitConverterDataProcessor_Factory create(Provider contextProvider,
      Provider utilsProvider,
      Provider decryptionHelperProvider,
      Provider unitConverterParserProvider,
      Provider unitConverterRepositoryProvider) {
    return new UnitConverterDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, unitConverterParserProvider, unitConverterRepositoryProvider);
  }

  public static UnitConverterDataProcessor newInstance(Context context, AppPrefsConstants utils,
      DecryptionHelper decryptionHelper, UnitConverterParser unitConverterParser,
      UnitConverterRepository unitConverterRepository) {
    // The argument order mirrors the processor's constructor: context, utils, decryptionHelper,
    // parser, repository.
    return new UnitConverterDataProcessor(context, utils, decryptionHelper, unitConverterParser, unitConverterRepository);
  }

  @Override
  public UnitConverterDataProcessor get() {
    return newInstance((Context) contextProvider.get(), (AppPrefsConstants) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (UnitConverterParser) unitConverterParserProvider.get(), (UnitConverterRepository) unitConverterRepositoryProvider.get());
  }
}
