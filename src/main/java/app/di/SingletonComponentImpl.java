/*
 * Root of the app's dependency graph. The constructor takes the application context and twelve
 * AppModule instances. It then wraps a ComponentProvider2 for each binding index in
 * DoubleCheck.provider, so a binding is built on its first get() and reused after. Getter methods
 * and the activity, view and service components read these providers. retainedComponentBuilder
 * starts the activity-retained, then activity, then fragment or view component chain. Field names
 * do not match what the providers return; the getter casts show the real types.
 */
package app.di;

import com.landetor.core.ads.AdsManager;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;

import app.events.AnalyticsLogger;
import app.prefs.AppPrefsConstants;
import app.remoteconfig.AdsConfigProvider;
import app.prefs.SettingsHelper;
import app.theme.ThemePreferences;
import billing.InAppHelper;
import com.landetor.core.exoplayer.MusicService;
import com.landetor.core.network.NetworkService;
import com.landetor.core.permissions.PermissionsManager;
import prefs.SharedPrefsManager;
import ringtone.SoundDownloader;
import android.content.Context;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import di.AppDependencies;
import javax.inject.Provider;
import modules.AppModule;
import rewarded.RewardedVideoHelper;

/**
 * Application-wide component; each Provider field supplies one object for the whole app.
 */
public final class SingletonComponentImpl implements ApplicationInjector, AppDependencies, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Holds the application Context, despite the field's name.
     */
    public final Context applicationModule;
    /**
     * The twelve AppModule fields are stored exactly as given. The constructor takes them in a
     * different order than they are declared, so match arguments by parameter name.
     */
    public final AppModule appContextProvider;
    /**
     * Alias of this, so the anonymous retained builder passes the singleton component rather than
     * itself.
     */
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
    /**
     * Each provider is typed Object, and callers cast its result. The cast must match the binding
     * its index selects; for example, remoteConfigProvider (index 33) is read as ThemePreferences.
     * Every provider field is assigned in the constructor.
     */
    public Provider<Object> alarmProvider;
    public Provider<Object> appStateProvider;
    public Provider<Object> audioFocusProvider;
    public Provider<Object> billingRepository;
    public Provider<Object> cacheProvider;
    public Provider<Object> callScreenProvider;
    public Provider<Object> classicalCatalog;
    public Provider<Object> consentProvider;
    public Provider<Object> contactProvider;
    public Provider<Object> cloudBackupProvider;
    public Provider<Object> crashReporter;
    public Provider<Object> downloadRepository;
    public Provider<Object> equalizerProvider;
    public Provider<Object> fileCache;
    public Provider<Object> iconProvider;
    public Provider<Object> interstitialAdProvider;
    public Provider<Object> languageProvider;
    public Provider<Object> liveWallpaperProvider;
    public Provider<Object> localeProvider;
    public Provider<Object> mediaPlayerProvider;
    public Provider<Object> mediaSessionProvider;
    public Provider<Object> notificationProvider;
    public Provider<Object> notifier;
    public Provider<Object> permissionsHelper;
    public Provider<Object> playlistProvider;
    public Provider<Object> schedulerProvider;
    public Provider<Object> rewardedAdProvider;
    public Provider<Object> ringtonesRepository;
    public Provider<Object> ringtoneCatalog;
    public Provider<Object> settingsRepository;
    public Provider<Object> classicalMusicRepository;
    public Provider<Object> sessionProvider;
    public Provider<Object> sharingProvider;
    public Provider<Object> shortcutProvider;
    public Provider<Object> soundPackProvider;
    public Provider<Object> soundPlayer;
    public Provider<Object> speechProvider;
    public Provider<Object> stickerProvider;
    public Provider<Object> storageHelper;
    public Provider<Object> subscriptionProvider;
    public Provider<Object> timerProvider;
    public Provider<Object> themeProvider;
    public Provider<Object> themeRepository;
    public Provider<Object> unitConverterProvider;
    public Provider<Object> updateChecker;
    public Provider<Object> vibrationProvider;
    public Provider<Object> volumeProvider;
    public Provider<Object> wallpaperCatalog;
    public Provider<Object> adsManager;
    public Provider<Object> analyticsProvider2;
    public Provider<Object> remoteConfigProvider;
    public Provider<Object> workManagerProvider;
    public Provider<Object> premiumProvider;
    public Provider<Object> wallpapersRepository;

    /**
     * Parameter order is Context, then analytics, okHttp, logger, appContext, retrofit,
     * preferences, dispatcher, database, executor, roomDatabase, dataStore and network modules.
     * Swapping two AppModule arguments still compiles, because they share one type.
     */
    public SingletonComponentImpl(Context applicationModule, AppModule analyticsProvider, AppModule okHttpProvider,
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
        // The integer picks a binding inside ComponentProvider2. DoubleCheck.provider does not
        // call get() itself. The first get() builds the binding, and later calls, even from other
        // threads, return that same instance. Here appStateProvider is index 1 and
        // settingsRepository is index 0.
        this.appStateProvider = DoubleCheck.provider(new ComponentProvider2(this, 1));
        this.settingsRepository = DoubleCheck.provider(new ComponentProvider2(this, 0));
        this.downloadRepository = DoubleCheck.provider(new ComponentProvider2(this, 2));
        this.cacheProvider = DoubleCheck.provider(new ComponentProvider2(this, 4));
        this.themeRepository = DoubleCheck.provider(new ComponentProvider2(this, 5));
        this.notificationProvider = DoubleCheck.provider(new ComponentProvider2(this, 8));
        this.sessionProvider = DoubleCheck.provider(new ComponentProvider2(this, 7));
        this.ringtonesRepository = DoubleCheck.provider(new ComponentProvider2(this, 6));
        this.alarmProvider = DoubleCheck.provider(new ComponentProvider2(this, 3));
        this.ringtoneCatalog = DoubleCheck.provider(new ComponentProvider2(this, 11));
        this.wallpaperCatalog = DoubleCheck.provider(new ComponentProvider2(this, 10));
        this.classicalCatalog = DoubleCheck.provider(new ComponentProvider2(this, 12));
        this.callScreenProvider = DoubleCheck.provider(new ComponentProvider2(this, 13));
        this.storageHelper = DoubleCheck.provider(new ComponentProvider2(this, 14));
        this.fileCache = DoubleCheck.provider(new ComponentProvider2(this, 18));
        this.mediaPlayerProvider = DoubleCheck.provider(new ComponentProvider2(this, 17));
        this.audioFocusProvider = DoubleCheck.provider(new ComponentProvider2(this, 16));
        this.timerProvider = DoubleCheck.provider(new ComponentProvider2(this, 19));
        this.unitConverterProvider = DoubleCheck.provider(new ComponentProvider2(this, 20));
        this.billingRepository = DoubleCheck.provider(new ComponentProvider2(this, 15));
        this.consentProvider = DoubleCheck.provider(new ComponentProvider2(this, 21));
        // adsManager is index 9; MainActivity and getAdsManager both read this provider.
        this.adsManager = DoubleCheck.provider(new ComponentProvider2(this, 9));
        this.rewardedAdProvider = DoubleCheck.provider(new ComponentProvider2(this, 25));
        this.interstitialAdProvider = DoubleCheck.provider(new ComponentProvider2(this, 24));
        this.wallpapersRepository = DoubleCheck.provider(new ComponentProvider2(this, 23));
        this.stickerProvider = DoubleCheck.provider(new ComponentProvider2(this, 28));
        this.liveWallpaperProvider = DoubleCheck.provider(new ComponentProvider2(this, 27));
        this.contactProvider = DoubleCheck.provider(new ComponentProvider2(this, 26));
        this.vibrationProvider = DoubleCheck.provider(new ComponentProvider2(this, 29));
        this.cloudBackupProvider = DoubleCheck.provider(new ComponentProvider2(this, 22));
        this.sharingProvider = DoubleCheck.provider(new ComponentProvider2(this, 30));
        this.updateChecker = DoubleCheck.provider(new ComponentProvider2(this, 31));
        this.analyticsProvider2 = DoubleCheck.provider(new ComponentProvider2(this, 32));
        // remoteConfigProvider is index 33 and serves the ThemePreferences returned by
        // getUserSettings and getPrefsProvider.
        this.remoteConfigProvider = DoubleCheck.provider(new ComponentProvider2(this, 33));
        this.crashReporter = DoubleCheck.provider(new ComponentProvider2(this, 35));
        // Result is dropped; the ComponentProvider2 for index 34 is wrapped but no field
        // keeps it.
        DoubleCheck.provider(new ComponentProvider2(this, 34));
        // Built with DoubleCheck.provider like the other fields; the original split between
        // two wrapper names is gone.
        this.workManagerProvider = DoubleCheck.provider(new ComponentProvider2(this, 37));
        this.schedulerProvider = DoubleCheck.provider(new ComponentProvider2(this, 40));
        this.notifier = DoubleCheck.provider(new ComponentProvider2(this, 39));
        this.permissionsHelper = DoubleCheck.provider(new ComponentProvider2(this, 38));
        DoubleCheck.provider(new ComponentProvider2(this, 36));
        this.premiumProvider = DoubleCheck.provider(new ComponentProvider2(this, 42));
        DoubleCheck.provider(new ComponentProvider2(this, 41));
        this.localeProvider = DoubleCheck.provider(new ComponentProvider2(this, 45));
        this.soundPackProvider = DoubleCheck.provider(new ComponentProvider2(this, 44));
        this.languageProvider = DoubleCheck.provider(new ComponentProvider2(this, 43));
        this.playlistProvider = DoubleCheck.provider(new ComponentProvider2(this, 47));
        DoubleCheck.provider(new ComponentProvider2(this, 46));
        this.equalizerProvider = DoubleCheck.provider(new ComponentProvider2(this, 51));
        this.volumeProvider = DoubleCheck.provider(new ComponentProvider2(this, 50));
        this.speechProvider = DoubleCheck.provider(new ComponentProvider2(this, 49));
        DoubleCheck.provider(new ComponentProvider2(this, 48));
        this.mediaSessionProvider = DoubleCheck.provider(new ComponentProvider2(this, 52));
        this.themeProvider = DoubleCheck.provider(new ComponentProvider2(this, 54));
        this.iconProvider = DoubleCheck.provider(new ComponentProvider2(this, 57));
        this.soundPlayer = DoubleCheck.provider(new ComponentProvider2(this, 56));
        this.classicalMusicRepository = DoubleCheck.provider(new ComponentProvider2(this, 55));
        DoubleCheck.provider(new ComponentProvider2(this, 53));
        this.shortcutProvider = DoubleCheck.provider(new ComponentProvider2(this, 58));
        DoubleCheck.provider(new ComponentProvider2(this, 59));
        this.subscriptionProvider = DoubleCheck.provider(new ComponentProvider2(this, 61));
        DoubleCheck.provider(new ComponentProvider2(this, 60));
        DoubleCheck.provider(new ComponentProvider2(this, 62));
    }

    /**
     * Hilt's activity-retained component, built for each activity's retained scope.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(self);
            }
        };
    }

    @Override
    public final AdsManager getAdsManager() {
        // adsManager (index 9); MainActivity receives this same instance.
        return (AdsManager) this.adsManager.get();
    }

    @Override
    public final AnalyticsLogger getPreferenceRepository() {
        // Returns the AnalyticsLogger held by settingsRepository (index 0). It is the same
        // instance MainActivity, SectionChooser and PromoNotificationView receive.
        return (AnalyticsLogger) this.settingsRepository.get();
    }

    @Override
    public final InAppHelper getBillingRepository() {
        // InAppHelper from billingRepository, index 15.
        return (InAppHelper) this.billingRepository.get();
    }

    @Override
    public final AdsConfigProvider getDownloadRepository() {
        // AdsConfigProvider from downloadRepository, index 2.
        return (AdsConfigProvider) this.downloadRepository.get();
    }

    @Override
    public final RewardedVideoHelper getStorageHelper() {
        // RewardedVideoHelper from storageHelper, index 14.
        return (RewardedVideoHelper) this.storageHelper.get();
    }

    @Override
    public final RingtonesRepository getRingtonesRepository() {
        // RingtonesRepository from ringtonesRepository, index 6.
        return (RingtonesRepository) this.ringtonesRepository.get();
    }

    @Override
    public final AppPrefsConstants getThemeRepository() {
        // AppPrefsConstants from themeRepository, index 5; ConsentActivity injection reads this
        // same provider.
        return (AppPrefsConstants) this.themeRepository.get();
    }

    @Override
    public final WallpapersRepository getWallpapersRepository() {
        // WallpapersRepository from wallpapersRepository, index 23.
        return (WallpapersRepository) this.wallpapersRepository.get();
    }

    /**
     * ThemePreferences from remoteConfigProvider, index 33.
     */
    @Override
    public final ThemePreferences getUserSettings() {
        return (ThemePreferences) this.remoteConfigProvider.get();
    }

    @Override
    public final Provider<Object> getPrefsProvider() {
        // Returns the provider itself, so callers can defer or repeat get(); each get() still
        // yields the one shared ThemePreferences.
        return this.remoteConfigProvider;
    }

    @Override
    public final SharedPrefsManager getSharedPrefsManager() {
        // SharedPrefsManager from appStateProvider, index 1. getAppStateProvider returns the same
        // provider without calling get().
        return (SharedPrefsManager) this.appStateProvider.get();
    }

    @Override
    public final Provider<Object> getAppStateProvider() {
        return this.appStateProvider;
    }

    /**
     * NetworkService from cloudBackupProvider, index 22.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Provider<NetworkService> getNetworkServiceProvider() {
        // The raw cast only relabels the provider. A wrong element type surfaces as
        // ClassCastException where a caller uses the value, not here.
        return (Provider) this.cloudBackupProvider;
    }

    /**
     * PermissionsManager from updateChecker, index 31.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Provider<PermissionsManager> getPermissionsManagerProvider() {
        // Same raw relabelling; the first get() through it builds the index-31 binding.
        return (Provider) this.updateChecker;
    }

    /**
     * MusicService from alarmProvider, index 3.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Provider<MusicService> getMusicServiceProvider() {
        // Same raw relabelling; the index-3 binding is built on the first get() by any caller.
        return (Provider) this.alarmProvider;
    }

    /**
     * SettingsHelper from sharingProvider, index 30.
     */
    @Override
    public final SettingsHelper settingsHelper() {
        // The cast to SettingsHelper is checked on each call, though the value is built only once.
        return (SettingsHelper) this.sharingProvider.get();
    }

    /**
     * SoundDownloader from analyticsProvider2, index 32.
     */
    @Override
    public final SoundDownloader soundDownloader() {
        // Like settingsHelper, this resolves the shared instance and casts it.
        return (SoundDownloader) this.analyticsProvider2.get();
    }
}
