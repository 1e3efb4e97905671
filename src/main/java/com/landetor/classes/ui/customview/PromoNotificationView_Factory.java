/*
 * Builds PromoNotificationView instances for a dependency-injection graph. Every get call reads
 * the context and attribute set from their providers and constructs the view through newInstance.
 * It then fills the nine dependency fields, one at a time, through the static setters of
 * PromoNotificationView_MembersInjector. create is a static shorthand for the constructor.
 * newInstance builds a view with none of its fields set.
 */
package com.landetor.classes.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call returns a new view, so the factory itself caches nothing.
 */
public final class PromoNotificationView_Factory implements Factory<PromoNotificationView> {
  /**
   * These two providers feed the view's constructor; the other nine feed fields that are set only
   * after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AttributeSet> attrsProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<InAppHelper> inAppHelperProvider;

  private final Provider<RingtonesRepository> ringtonesRepositoryProvider;

  private final Provider<WallpapersRepository> wallpapersRepositoryProvider;

  private final Provider<CallScreenRepository> callScreenRepositoryProvider;

  private final Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider;

  private final Provider<RewordedVideoHelper> rewardedVideoHelperProvider;

  private final Provider<AppEventsHelper> appEventsHelperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Only stores the providers. None is asked for a value until get runs.
   */
  public PromoNotificationView_Factory(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<InAppHelper> inAppHelperProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<CallScreenRepository> callScreenRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider,
      Provider<RewordedVideoHelper> rewardedVideoHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider, Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.attrsProvider = attrsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.inAppHelperProvider = inAppHelperProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.wallpapersRepositoryProvider = wallpapersRepositoryProvider;
    this.callScreenRepositoryProvider = callScreenRepositoryProvider;
    this.liveWallpapersRepositoryProvider = liveWallpapersRepositoryProvider;
    this.rewardedVideoHelperProvider = rewardedVideoHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PromoNotificationView get() {
    // The constructor runs before any field is assigned, so code in the view's constructor still
    // sees every injected field as null.
    PromoNotificationView instance = newInstance(contextProvider.get(), attrsProvider.get());
    // Each provider's get is called at this point, once per factory get call. Whether it hands
    // back a shared or a new object is up to that provider.
    PromoNotificationView_MembersInjector.injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    PromoNotificationView_MembersInjector.injectInAppHelper(instance, inAppHelperProvider.get());
    PromoNotificationView_MembersInjector.injectRingtonesRepository(instance, ringtonesRepositoryProvider.get());
    PromoNotificationView_MembersInjector.injectWallpapersRepository(instance, wallpapersRepositoryProvider.get());
    PromoNotificationView_MembersInjector.injectCallScreenRepository(instance, callScreenRepositoryProvider.get());
    PromoNotificationView_MembersInjector.injectLiveWallpapersRepository(instance, liveWallpapersRepositoryProvider.get());
    PromoNotificationView_MembersInjector.injectRewardedVideoHelper(instance, rewardedVideoHelperProvider.get());
    PromoNotificationView_MembersInjector.injectAppEventsHelper(instance, appEventsHelperProvider.get());
    // Fields are set in the same order as in PromoNotificationView_MembersInjector.injectMembers.
    // The view is returned only after all nine are assigned.
    PromoNotificationView_MembersInjector.injectUtils(instance, utilsProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the same eleven providers in the same order.
   */
  public static PromoNotificationView_Factory create(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<InAppHelper> inAppHelperProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<CallScreenRepository> callScreenRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider,
      Provider<RewordedVideoHelper> rewardedVideoHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider, Provider<Utils> utilsProvider) {
    return new PromoNotificationView_Factory(contextProvider, attrsProvider, remoteConfigHelperProvider, inAppHelperProvider, ringtonesRepositoryProvider, wallpapersRepositoryProvider, callScreenRepositoryProvider, liveWallpapersRepositoryProvider, rewardedVideoHelperProvider, appEventsHelperProvider, utilsProvider);
  }

  /**
   * Returns a view with no dependencies set. Callers must inject the fields themselves before the
   * view uses them.
   */
  public static PromoNotificationView newInstance(Context context, AttributeSet attrs) {
    return new PromoNotificationView(context, attrs);
  }
}
