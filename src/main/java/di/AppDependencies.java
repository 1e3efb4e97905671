/*
 * Gives code that is not injected a way to reach the app's singletons. The dependency injection
 * framework implements only the abstract methods. Every default method forwards to one of those,
 * so a caller using any alias gets the same binding. For the objects exposed through a Provider,
 * each alias call goes through Provider.get(). Whether that returns a shared instance depends on
 * the binding's own scope, not on this interface.
 */
package di;

import app.events.AnalyticsLogger;
import app.prefs.AppPrefsConstants;
import app.prefs.SettingsHelper;
import app.remoteconfig.AdsConfigProvider;
import app.theme.ThemePreferences;
import billing.InAppHelper;
import com.landetor.core.ads.AdsManager;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.exoplayer.MusicService;
import com.landetor.core.network.NetworkService;
import com.landetor.core.permissions.PermissionsManager;
import javax.inject.Provider;
import prefs.SharedPrefsManager;
import rewarded.RewardedVideoHelper;
import ringtone.SoundDownloader;

/**
 * The app's entry point into its singleton component: what fragments and dialogs look up with
 * {@code EntryPoints.get(application, AppDependencies.class)}. Each object is asked for under several names.
 */
public interface AppDependencies {
    /**
     * This is the only AdsManager method the component implements, and both aliases below return
     * exactly what it returns.
     */
    AdsManager getAdsManager();

    default AdsManager adsManager() { return getAdsManager(); }

    default AdsManager provideAdsManager() { return getAdsManager(); }

    /**
     * The AnalyticsLogger binding goes by this name. Whatever their names say, the five defaults
     * after it all return this same object.
     */
    AnalyticsLogger getPreferenceRepository();

    default AnalyticsLogger preferenceRepository() { return getPreferenceRepository(); }

    default AnalyticsLogger appEventsHelper() { return getPreferenceRepository(); }

    default AnalyticsLogger analyticsLogger() { return getPreferenceRepository(); }

    default AnalyticsLogger getAppEventsHelper() { return getPreferenceRepository(); }

    default AnalyticsLogger provideAppEventsHelper() { return getPreferenceRepository(); }

    /**
     * This is the AdsConfigProvider binding. The five aliases below forward here, so calling any
     * of them costs no more than calling this one.
     */
    AdsConfigProvider getDownloadRepository();

    default AdsConfigProvider downloadRepository() { return getDownloadRepository(); }

    default AdsConfigProvider remoteConfigHelper() { return getDownloadRepository(); }

    default AdsConfigProvider getRemoteConfigHelper() { return getDownloadRepository(); }

    default AdsConfigProvider provideRemoteConfigHelper() { return getDownloadRepository(); }

    default AdsConfigProvider provideAdsConfigProvider() { return getDownloadRepository(); }

    /**
     * This is the InAppHelper binding, with four forwarding aliases. In Java, inAppHelper and
     * inappHelper are two separate methods because they differ in case.
     */
    InAppHelper getBillingRepository();

    default InAppHelper billingRepository() { return getBillingRepository(); }

    default InAppHelper inAppHelper() { return getBillingRepository(); }

    default InAppHelper inappHelper() { return getBillingRepository(); }

    default InAppHelper provideInAppHelper() { return getBillingRepository(); }

    /**
     * This is the AppPrefsConstants binding, and all five of its aliases forward here.
     */
    AppPrefsConstants getThemeRepository();

    default AppPrefsConstants themeRepository() { return getThemeRepository(); }

    default AppPrefsConstants utils() { return getThemeRepository(); }

    default AppPrefsConstants getUtils() { return getThemeRepository(); }

    default AppPrefsConstants appPrefsConstants() { return getThemeRepository(); }

    default AppPrefsConstants provideUtils() { return getThemeRepository(); }

    RewardedVideoHelper getStorageHelper();

    default RewardedVideoHelper rewardedVideoHelper() { return getStorageHelper(); }

    default RewardedVideoHelper provideRewardedVideoHelper() { return getStorageHelper(); }

    RingtonesRepository getRingtonesRepository();

    default RingtonesRepository ringtonesRepository() { return getRingtonesRepository(); }

    WallpapersRepository getWallpapersRepository();

    default WallpapersRepository provideWallpapersRepository() { return getWallpapersRepository(); }

    default WallpapersRepository wallpapersRepository() { return getWallpapersRepository(); }

    ThemePreferences getUserSettings();

    default ThemePreferences userSettings() { return getUserSettings(); }

    /**
     * It is handed out as a raw Provider<Object> with no alias and no typed accessor, so a caller
     * must cast what get() returns.
     */
    Provider<Object> getPrefsProvider();

    SharedPrefsManager getSharedPrefsManager();

    default SharedPrefsManager sharedPrefsManager() { return getSharedPrefsManager(); }

    Provider<Object> getAppStateProvider();

    /**
     * NetworkService is kept as a Provider rather than an instance. The two aliases below call
     * get() on every use instead of holding the object.
     */
    Provider<NetworkService> getNetworkServiceProvider();

    default NetworkService networkService() { return getNetworkServiceProvider().get(); }

    default NetworkService provideNetworkService() { return getNetworkServiceProvider().get(); }

    Provider<PermissionsManager> getPermissionsManagerProvider();

    default PermissionsManager permissionsManager() { return getPermissionsManagerProvider().get(); }

    default PermissionsManager providePermissionManager() { return getPermissionsManagerProvider().get(); }

    Provider<MusicService> getMusicServiceProvider();

    default MusicService musicService() { return getMusicServiceProvider().get(); }

    /**
     * settingsHelper and soundDownloader are abstract bindings under these short names only, with
     * no get-prefixed form or alias.
     */
    SettingsHelper settingsHelper();

    SoundDownloader soundDownloader();
}
