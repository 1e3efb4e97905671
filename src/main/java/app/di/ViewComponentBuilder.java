package app.di;

import app.events.AnalyticsLogger;
import chooser.EntryPoint;
import com.landetor.classes.ui.customview.PromoNotificationView;
import com.landetor.classes.ui.customview.SectionChooser;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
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
        sectionChooser.appEventsHelper = (AnalyticsLogger) this.singletonComponent.settingsRepository.get();
    }

    /** The promo banner's members, as PromoNotificationView_MembersInjector sets them. */
    @Override
    public final void injectPromoNotificationView(PromoNotificationView view) {
        view.remoteConfigHelper = singletonComponent.getDownloadRepository();
        view.inAppHelper = singletonComponent.getBillingRepository();
        view.ringtonesRepository = singletonComponent.getRingtonesRepository();
        view.wallpapersRepository = singletonComponent.getWallpapersRepository();
        view.callScreenRepository = (CallScreenRepository) singletonComponent.permissionsHelper.get();
        view.liveWallpapersRepository = (LiveWallpaperRepository) singletonComponent.contactProvider.get();
        view.rewardedVideoHelper = singletonComponent.getStorageHelper();
        view.appEventsHelper = singletonComponent.getPreferenceRepository();
        view.utils = singletonComponent.getThemeRepository();
    }
}
