/*
 * Assembles a StickersDataProcessor from five injected dependencies. The constructor stores one
 * provider per dependency. Each get() asks every provider for a value and passes the values to
 * newInstance, which constructs a new processor. Nothing is kept between calls except the
 * providers.
 */
package com.landetor.core.network.parser.stickers;

import android.content.Context;

import com.landetor.core.database.stickers.repository.StickersRepository;
import com.landetor.core.decryption.DecryptionHelper;

import javax.inject.Provider;

import app.prefs.AppPrefsConstants;

public final class StickersDataProcessor_Factory implements Provider<StickersDataProcessor> {
    private final Provider<Context> contextProvider;
    private final Provider<DecryptionHelper> decryptionHelperProvider;
    private final Provider<StickersParser> stickersParserProvider;
    private final Provider<StickersRepository> stickersRepositoryProvider;
    private final Provider<AppPrefsConstants> utilsProvider;

    /**
     * The parameter order is Context, AppPrefsConstants, DecryptionHelper, StickersParser,
     * StickersRepository, and the second one is stored in utilsProvider. create and newInstance
     * take the same positional order.
     */
    public StickersDataProcessor_Factory(Provider<Context> provider, Provider<AppPrefsConstants> provider2, Provider<DecryptionHelper> provider3, Provider<StickersParser> provider4, Provider<StickersRepository> provider5) {
        this.contextProvider = provider;
        this.utilsProvider = provider2;
        this.decryptionHelperProvider = provider3;
        this.stickersParserProvider = provider4;
        this.stickersRepositoryProvider = provider5;
    }

    public static StickersDataProcessor_Factory create(Provider<Context> provider, Provider<AppPrefsConstants> provider2, Provider<DecryptionHelper> provider3, Provider<StickersParser> provider4, Provider<StickersRepository> provider5) {
        return new StickersDataProcessor_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static StickersDataProcessor newInstance(Context context, AppPrefsConstants appPrefsConstants, DecryptionHelper decryptionHelper, StickersParser stickersParser, StickersRepository stickersRepository) {
        return new StickersDataProcessor(context, appPrefsConstants, decryptionHelper, stickersParser, stickersRepository);
    }

    @Override
    public StickersDataProcessor get() {
        // Providers are read left to right in constructor order, each exactly once per call. A
        // provider that yields fresh objects therefore supplies a new parser or repository to
        // every processor.
        return newInstance(this.contextProvider.get(), this.utilsProvider.get(), this.decryptionHelperProvider.get(), this.stickersParserProvider.get(), this.stickersRepositoryProvider.get());
    }
}
