/*
 * View-scope component made by ActivityComponentImpl's view builder. It fills view fields straight
 * from the singleton providers, so views get the same instances as activities. Despite its name,
 * it is the component itself, not a builder.
 */
package app.di;

import app.events.AnalyticsLogger;
import app.prefs.AppPrefsConstants;
import app.remoteconfig.AdsConfigProvider;
import billing.InAppHelper;
import chooser.EntryPoint;
import com.landetor.classes.ui.customview.PromoNotificationView;
import com.landetor.classes.ui.customview.SectionChooser;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import rewarded.RewardedVideoHelper;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-scope component; it injects the app's views from the singleton component.
 */
public final class ViewComponentBuilder implements ViewComponent, EntryPoint, promo.EntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public ViewComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public final void injectSectionChooser(SectionChooser sectionChooser) {
        // SectionChooser receives only the AnalyticsLogger from settingsRepository, index 0.
        sectionChooser.appEventsHelper = (AnalyticsLogger) this.singletonComponent.settingsRepository.get();
    }

    @Override
    public final void injectPromoNotificationView(PromoNotificationView view) {
        // Nine fields are set. Each get() returns the shared singleton, so injecting one view
        // twice assigns the same objects again.
        SingletonComponentImpl c = this.singletonComponent;
        view.utils = (AppPrefsConstants) c.themeRepository.get();
        view.remoteConfigHelper = (AdsConfigProvider) c.downloadRepository.get();
        view.appEventsHelper = (AnalyticsLogger) c.settingsRepository.get();
        view.rewardedVideoHelper = (RewardedVideoHelper) c.storageHelper.get();
        view.inAppHelper = (InAppHelper) c.billingRepository.get();
        view.ringtonesRepository = (RingtonesRepository) c.ringtonesRepository.get();
        view.wallpapersRepository = (WallpapersRepository) c.wallpapersRepository.get();
        // The call-screen and live-wallpaper repositories come from permissionsHelper (index 38)
        // and contactProvider (index 26). The singleton component's field names do not describe
        // these types.
        view.callScreenRepository = (CallScreenRepository) c.permissionsHelper.get();
        view.liveWallpapersRepository = (LiveWallpaperRepository) c.contactProvider.get();
    }
}
