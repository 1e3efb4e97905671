/*
 * Base for activities that are filled from the Hilt graph. The constructor registers a
 * context-available listener, and when the context arrives that listener calls inject(). inject()
 * gets the activity component through a lazily created ActivityComponentManager and fills fields
 * from the singleton providers. moduleKind picks the target: 0 treats this as a ConsentActivity,
 * and any other value treats it as a MainActivity. The injected flag limits injection to once per
 * instance.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.landetor.classes.ConsentActivity;
import com.landetor.classes.MainActivity;
import com.landetor.core.ads.AdsManager;
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;

import app.events.AnalyticsLogger;
import app.prefs.AppPrefsConstants;
import app.remoteconfig.AdsConfigProvider;
import app.theme.ThemePreferences;
import billing.InAppHelper;
import musicservice.MusicServiceConnection;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import preference.PreferenceHelper;
import prefs.SharedPrefsManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by getComponentManager. It is volatile so the unlocked read in the
     * double-checked pattern sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock guarding creation of componentManager.
     */
    public final Object componentLock = new Object();
    public final int moduleKind;
    /**
     * Set before any field is fetched, so a repeated inject() call returns at once.
     */
    public boolean injected = false;

    public InjectableActivity(int i) {
        this.moduleKind = i;
        // Every kind registers the injector here in the constructor, so the listener is in place
        // before the activity's context becomes available.
        if (i != 1) {
            this.injected = false;
            registerInjector();
            return;
        }
        registerInjector();
    }

    @Override
    public final Object generatedComponent() {
        int i = this.moduleKind;
        // Both kinds use the same manager. Its generatedComponent() builds the activity component
        // on first call and returns that one afterwards.
        ActivityComponentManager componentManager2 = i != 0 ? getComponentManager() : getComponentManager();
        return componentManager2.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = this.moduleKind;
        Object dao;
        // Both kinds wrap the default factory with DefaultViewModelFactories.getActivityFactory in the same way.
        if (i != 0) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
            dao = DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
        } else {
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = super.getDefaultViewModelProviderFactory();
            dao = DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory2);
        }
        return (ViewModelProvider.Factory) dao;
    }

    public final void registerInjector() {
        int i = this.moduleKind;
        // The callback gets the activity's kind, normalised: any non-zero kind becomes 1 and 0
        // stays 0.
        if (i != 0) {
            addOnContextAvailableListener(new ActivityCallback(this, 1));
            return;
        }
        addOnContextAvailableListener(new ActivityCallback(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        int i = this.moduleKind;
        ActivityComponentManager manager;
        if (i != 0) {
            // Double-checked locking. The unlocked check skips the lock once the manager is set.
            // The second check inside the lock stops two racing threads from each creating a
            // manager.
            if (this.componentManager == null) {
                synchronized (this.componentLock) {
                    if (this.componentManager == null) {
                        AppCompatActivity activity = this;
                        if (i != 0) {
                            manager = new ActivityComponentManager(activity);
                        } else {
                            manager = new ActivityComponentManager(activity);
                        }
                        this.componentManager = manager;
                    }
                }
            }
            return this.componentManager;
        }
        // Kind 0 follows the same lazy, locked creation path.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    AppCompatActivity activity = this;
                    if (i != 0) {
                        manager = new ActivityComponentManager(activity);
                    } else {
                        manager = new ActivityComponentManager(activity);
                    }
                    this.componentManager = manager;
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reads the singleton component behind the activity component and assigns each field from a
     * singleton provider. Each get() returns the one app-wide instance, so all activities share
     * these objects.
     */
    public final void inject() {
        int i = this.moduleKind;
        if (i != 0) {
            // A second call finds injected already true and does nothing.
            if (!this.injected) {
                this.injected = true;
                // These casts require a MainActivity whenever moduleKind is non-zero; any other
                // subclass throws ClassCastException here.
                MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                MainActivity mainActivity = (MainActivity) this;
                SingletonComponentImpl singletonComponentImpl = ((ActivityComponentImpl) injector).singletonComponent;
                // Field names and provider names differ; the casts show the type each provider
                // yields. For example, settingsRepository (index 0) yields the AnalyticsLogger and
                // remoteConfigProvider (index 33) yields the ThemePreferences.
                mainActivity.appEventsHelper = (AnalyticsLogger) singletonComponentImpl.settingsRepository.get();
                mainActivity.ringtonesRepository = (RingtonesRepository) singletonComponentImpl.ringtonesRepository.get();
                mainActivity.userSettings = (ThemePreferences) singletonComponentImpl.remoteConfigProvider.get();
                mainActivity.sharedPrefsManager = (SharedPrefsManager) singletonComponentImpl.appStateProvider.get();
                mainActivity.utilsSubscriptions = (PreferenceHelper) singletonComponentImpl.shortcutProvider.get();
                mainActivity.remoteConfigHelper = (AdsConfigProvider) singletonComponentImpl.downloadRepository.get();
                mainActivity.utils = (AppPrefsConstants) singletonComponentImpl.themeRepository.get();
                mainActivity.adsManager = (AdsManager) singletonComponentImpl.adsManager.get();
                mainActivity.inAppHelper = (InAppHelper) singletonComponentImpl.billingRepository.get();
                mainActivity.musicServiceConnection = (MusicServiceConnection) singletonComponentImpl.mediaSessionProvider.get();
                mainActivity.classicalMusicRepository = (ClassicalMusicRepository) singletonComponentImpl.classicalMusicRepository.get();
            }
        } else if (!this.injected) {
            this.injected = true;
            UseImageSwitchMap useImageSwitchMap = (UseImageSwitchMap) generatedComponent();
            ConsentActivity consentActivity = (ConsentActivity) this;
            AppPrefsConstants utils = (AppPrefsConstants) ((ActivityComponentImpl) useImageSwitchMap).singletonComponent.themeRepository.get();
        }
    }
}
