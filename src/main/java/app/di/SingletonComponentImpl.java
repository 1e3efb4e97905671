package app.di;

import com.landetor.core.ads.AdsManager;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;

import app.events.AnalyticsLogger;
import app.prefs.AppPrefsConstants;
import app.remoteconfig.AdsConfigProvider;
import billing.InAppHelper;
import deps.AppDependencies;
import modules.AppModule;
import providers.SingletonProviders;
import rewarded.RewardedVideoHelper;

/**
 * Application-wide component; each gf.a_2 field supplies one object for the whole app.
 */
public final class SingletonComponentImpl implements ApplicationInjector, AppDependencies, ze.a_2,
        dagger.hilt.android.internal.managers.d_2, df.a_2 {
    public final a8.n_2 applicationModule;
    public final AppModule appContextProvider;
    public final SingletonComponentImpl self = this;
    public final AppModule dataStoreProvider;
    public final AppModule databaseProvider;
    public final AppModule dispatcherProvider;
    public final AppModule preferencesProvider;
    public final AppModule networkProvider;
    public final AppModule retrofitProvider;
    public final AppModule okHttpProvider;
    public final AppModule roomDatabaseProvider;
    public final AppModule executorProvider;
    public final AppModule loggerProvider;
    public final AppModule analyticsProvider;
    public gf.a_2 alarmProvider;
    public gf.a_2 appStateProvider;
    public gf.a_2 audioFocusProvider;
    public gf.a_2 billingRepository;
    public gf.a_2 cacheProvider;
    public gf.a_2 callScreenProvider;
    public gf.a_2 classicalCatalog;
    public gf.a_2 consentProvider;
    public gf.a_2 contactProvider;
    public gf.a_2 cloudBackupProvider;
    public gf.a_2 crashReporter;
    public gf.a_2 downloadRepository;
    public gf.a_2 equalizerProvider;
    public gf.a_2 fileCache;
    public gf.a_2 iconProvider;
    public gf.a_2 interstitialAdProvider;
    public gf.a_2 languageProvider;
    public gf.a_2 liveWallpaperProvider;
    public gf.a_2 localeProvider;
    public gf.a_2 mediaPlayerProvider;
    public gf.a_2 mediaSessionProvider;
    public gf.a_2 notificationProvider;
    public gf.a_2 notifier;
    public gf.a_2 permissionsHelper;
    public gf.a_2 playlistProvider;
    public gf.a_2 schedulerProvider;
    public gf.a_2 rewardedAdProvider;
    public gf.a_2 ringtonesRepository;
    public gf.a_2 ringtoneCatalog;
    public gf.a_2 settingsRepository;
    public gf.a_2 classicalMusicRepository;
    public gf.a_2 sessionProvider;
    public gf.a_2 sharingProvider;
    public gf.a_2 shortcutProvider;
    public gf.a_2 soundPackProvider;
    public gf.a_2 soundPlayer;
    public gf.a_2 speechProvider;
    public gf.a_2 stickerProvider;
    public gf.a_2 storageHelper;
    public gf.a_2 subscriptionProvider;
    public gf.a_2 timerProvider;
    public gf.a_2 themeProvider;
    public gf.a_2 themeRepository;
    public gf.a_2 unitConverterProvider;
    public gf.a_2 updateChecker;
    public gf.a_2 vibrationProvider;
    public gf.a_2 volumeProvider;
    public gf.a_2 wallpaperCatalog;
    public gf.a_2 adsManager;
    public gf.a_2 analyticsProvider2;
    public gf.a_2 remoteConfigProvider;
    public gf.a_2 workManagerProvider;
    public gf.a_2 premiumProvider;
    public gf.a_2 wallpapersRepository;

    /**
     * The AppModule arguments are only stored; nothing in this constructor calls them.
     */
    public SingletonComponentImpl(a8.n_2 applicationModule, AppModule analyticsProvider, AppModule okHttpProvider,
            AppModule loggerProvider, AppModule appContextProvider, AppModule retrofitProvider,
            AppModule preferencesProvider, AppModule dispatcherProvider, AppModule databaseProvider,
            AppModule executorProvider, AppModule roomDatabaseProvider, AppModule dataStoreProvider,
            AppModule networkProvider) {
        this.applicationModule = applicationModule;
        this.appContextProvider = appContextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.databaseProvider = databaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.retrofitProvider = retrofitProvider;
        this.okHttpProvider = okHttpProvider;
        this.roomDatabaseProvider = roomDatabaseProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        // The second argument to cached picks which object a provider builds, so it must stay
        // paired with its field; the field names do not follow the numbers.
        this.appStateProvider = SingletonProviders.cached(this, 1);
        // Index 0 goes into settingsRepository, which getPreferenceRepository and MainActivity
        // injection cast to AnalyticsLogger.
        this.settingsRepository = SingletonProviders.cached(this, 0);
        this.downloadRepository = SingletonProviders.cached(this, 2);
        this.cacheProvider = SingletonProviders.cached(this, 4);
        this.themeRepository = SingletonProviders.cached(this, 5);
        this.notificationProvider = SingletonProviders.cached(this, 8);
        this.sessionProvider = SingletonProviders.cached(this, 7);
        this.ringtonesRepository = SingletonProviders.cached(this, 6);
        // Assignment order differs from index order; keep it when a provider may look up fields
        // assigned earlier.
        this.alarmProvider = SingletonProviders.cached(this, 3);
        this.ringtoneCatalog = SingletonProviders.cached(this, 11);
        this.wallpaperCatalog = SingletonProviders.cached(this, 10);
        this.classicalCatalog = SingletonProviders.cached(this, 12);
        this.callScreenProvider = SingletonProviders.cached(this, 13);
        this.storageHelper = SingletonProviders.cached(this, 14);
        this.fileCache = SingletonProviders.cached(this, 18);
        this.mediaPlayerProvider = SingletonProviders.cached(this, 17);
        this.audioFocusProvider = SingletonProviders.cached(this, 16);
        this.timerProvider = SingletonProviders.cached(this, 19);
        this.unitConverterProvider = SingletonProviders.cached(this, 20);
        this.billingRepository = SingletonProviders.cached(this, 15);
        this.consentProvider = SingletonProviders.cached(this, 21);
        // adsManager is set only after the providers above it, so at this point those fields are
        // no longer null.
        this.adsManager = SingletonProviders.cached(this, 9);
        this.rewardedAdProvider = SingletonProviders.cached(this, 25);
        this.interstitialAdProvider = SingletonProviders.cached(this, 24);
        this.wallpapersRepository = SingletonProviders.cached(this, 23);
        this.stickerProvider = SingletonProviders.cached(this, 28);
        this.liveWallpaperProvider = SingletonProviders.cached(this, 27);
        this.contactProvider = SingletonProviders.cached(this, 26);
        this.vibrationProvider = SingletonProviders.cached(this, 29);
        this.cloudBackupProvider = SingletonProviders.cached(this, 22);
        this.sharingProvider = SingletonProviders.cached(this, 30);
        this.updateChecker = SingletonProviders.cached(this, 31);
        this.analyticsProvider2 = SingletonProviders.cached(this, 32);
        this.remoteConfigProvider = SingletonProviders.cached(this, 33);
        this.crashReporter = SingletonProviders.cached(this, 35);
        // Result is dropped; the FavoritesToSingleAction for index 34 is wrapped but no field
        // keeps it.
        ef.a_2.a(new FavoritesToSingleAction(this, 34));
        // Built with FavoritesToSingleAction through ef.a_2.a, unlike the fields that use
        // SingletonProviders.cached.
        this.workManagerProvider = ef.a_2.a(new FavoritesToSingleAction(this, 37));
        this.schedulerProvider = SingletonProviders.cached(this, 40);
        this.notifier = SingletonProviders.cached(this, 39);
        this.permissionsHelper = SingletonProviders.cached(this, 38);
        // Like 34, the wrapped providers for 36, 41, 46, 48, 53, 59, 60 and 62 are not stored.
        ef.a_2.a(new FavoritesToSingleAction(this, 36));
        this.premiumProvider = ef.a_2.a(new FavoritesToSingleAction(this, 42));
        ef.a_2.a(new FavoritesToSingleAction(this, 41));
        this.localeProvider = ef.a_2.a(new FavoritesToSingleAction(this, 45));
        this.soundPackProvider = SingletonProviders.cached(this, 44);
        this.languageProvider = SingletonProviders.cached(this, 43);
        this.playlistProvider = SingletonProviders.cached(this, 47);
        ef.a_2.a(new FavoritesToSingleAction(this, 46));
        this.equalizerProvider = ef.a_2.a(new FavoritesToSingleAction(this, 51));
        this.volumeProvider = SingletonProviders.cached(this, 50);
        this.speechProvider = SingletonProviders.cached(this, 49);
        ef.a_2.a(new FavoritesToSingleAction(this, 48));
        // mediaSessionProvider is what MainActivity casts to MusicServiceConnection.
        this.mediaSessionProvider = ef.a_2.a(new FavoritesToSingleAction(this, 52));
        this.themeProvider = SingletonProviders.cached(this, 54);
        this.iconProvider = SingletonProviders.cached(this, 57);
        this.soundPlayer = SingletonProviders.cached(this, 56);
        this.classicalMusicRepository = SingletonProviders.cached(this, 55);
        ef.a_2.a(new FavoritesToSingleAction(this, 53));
        this.shortcutProvider = ef.a_2.a(new FavoritesToSingleAction(this, 58));
        ef.a_2.a(new FavoritesToSingleAction(this, 59));
        // subscriptionProvider gets index 61; MainActivity gets SubscriptionUtils from
        // shortcutProvider, index 58.
        this.subscriptionProvider = ef.a_2.a(new FavoritesToSingleAction(this, 61));
        ef.a_2.a(new FavoritesToSingleAction(this, 60));
        ef.a_2.a(new FavoritesToSingleAction(this, 62));
    }

    /**
     * Each getter casts the provider's object; a wrong index in the constructor fails here with
     * ClassCastException.
     */
    public final AdsManager getAdsManager() {
        return (AdsManager) this.adsManager.get();
    }

    /**
     * Despite its name, this returns AnalyticsLogger from settingsRepository.
     */
    public final AnalyticsLogger getPreferenceRepository() {
        return (AnalyticsLogger) this.settingsRepository.get();
    }

    public final InAppHelper getBillingRepository() {
        return (InAppHelper) this.billingRepository.get();
    }

    /**
     * Returns AdsConfigProvider from downloadRepository, index 2.
     */
    public final AdsConfigProvider getDownloadRepository() {
        return (AdsConfigProvider) this.downloadRepository.get();
    }

    /**
     * Returns RewardedVideoHelper from storageHelper, index 14.
     */
    public final RewardedVideoHelper getStorageHelper() {
        return (RewardedVideoHelper) this.storageHelper.get();
    }

    public final RingtonesRepository getRingtonesRepository() {
        return (RingtonesRepository) this.ringtonesRepository.get();
    }

    /**
     * Returns AppPrefsConstants from themeRepository, index 5.
     */
    public final AppPrefsConstants getThemeRepository() {
        return (AppPrefsConstants) this.themeRepository.get();
    }

    public final WallpapersRepository getWallpapersRepository() {
        return (WallpapersRepository) this.wallpapersRepository.get();
    }
}
