/*
 * Fills the nine dependency fields of a PromoNotificationView that has already been constructed.
 * injectMembers asks each stored provider for a value and writes it through the matching static
 * setter. PromoNotificationView_Factory.get calls the static setters directly with values it has
 * fetched itself. Each setter is a plain field assignment with no checks, so a null value leaves
 * that field null. The fields are assigned directly, so the view must keep them visible to this
 * package.
 */
package com.landetor.classes.ui.customview;

import com.landetor.core.ads.video.RewordedVideoHelper;
import com.landetor.core.database.callscreen.repository.CallScreenRepository;
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository;
import com.landetor.core.database.ringtones.repository.RingtonesRepository;
import com.landetor.core.database.wallpapers.repository.WallpapersRepository;
import com.landetor.core.events.AppEventsHelper;
import com.landetor.core.firebase.RemoteConfigHelper;
import com.landetor.core.inapp.billing.InAppHelper;
import com.landetor.core.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the factory, this class never constructs the view. It only writes fields on an instance
 * that the caller supplies.
 */
public final class PromoNotificationView_MembersInjector implements MembersInjector<PromoNotificationView> {
  /**
   * The nine providers match the nine fields one to one. None is called until injectMembers runs.
   */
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
   * Stores the providers only. The nine parameters must be given in this exact order because they
   * share no type checks beyond their generic types.
   */
  public PromoNotificationView_MembersInjector(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<InAppHelper> inAppHelperProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<CallScreenRepository> callScreenRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider,
      Provider<RewordedVideoHelper> rewardedVideoHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider, Provider<Utils> utilsProvider) {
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

  /**
   * Static shorthand for the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PromoNotificationView> create(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<InAppHelper> inAppHelperProvider,
      Provider<RingtonesRepository> ringtonesRepositoryProvider,
      Provider<WallpapersRepository> wallpapersRepositoryProvider,
      Provider<CallScreenRepository> callScreenRepositoryProvider,
      Provider<LiveWallpaperRepository> liveWallpapersRepositoryProvider,
      Provider<RewordedVideoHelper> rewardedVideoHelperProvider,
      Provider<AppEventsHelper> appEventsHelperProvider, Provider<Utils> utilsProvider) {
    return new PromoNotificationView_MembersInjector(remoteConfigHelperProvider, inAppHelperProvider, ringtonesRepositoryProvider, wallpapersRepositoryProvider, callScreenRepositoryProvider, liveWallpapersRepositoryProvider, rewardedVideoHelperProvider, appEventsHelperProvider, utilsProvider);
  }

  /**
   * Calling this again on the same instance asks every provider again and overwrites all nine
   * fields with the new values.
   */
  @Override
  public void injectMembers(PromoNotificationView instance) {
    // Each provider is read once per call. The value is passed straight to its setter, so a
    // provider that throws stops injection and leaves the later fields unset.
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectInAppHelper(instance, inAppHelperProvider.get());
    injectRingtonesRepository(instance, ringtonesRepositoryProvider.get());
    injectWallpapersRepository(instance, wallpapersRepositoryProvider.get());
    injectCallScreenRepository(instance, callScreenRepositoryProvider.get());
    injectLiveWallpapersRepository(instance, liveWallpapersRepositoryProvider.get());
    injectRewardedVideoHelper(instance, rewardedVideoHelperProvider.get());
    injectAppEventsHelper(instance, appEventsHelperProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  /**
   * Public and static so PromoNotificationView_Factory can set this field without creating an
   * injector. The same holds for every inject method below.
   */
  public static void injectRemoteConfigHelper(PromoNotificationView instance,
      RemoteConfigHelper remoteConfigHelper) {
    // Plain assignment: it replaces any earlier value and accepts null.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectInAppHelper(PromoNotificationView instance, InAppHelper inAppHelper) {
    instance.inAppHelper = inAppHelper;
  }

  public static void injectRingtonesRepository(PromoNotificationView instance,
      RingtonesRepository ringtonesRepository) {
    instance.ringtonesRepository = ringtonesRepository;
  }

  public static void injectWallpapersRepository(PromoNotificationView instance,
      WallpapersRepository wallpapersRepository) {
    instance.wallpapersRepository = wallpapersRepository;
  }

  public static void injectCallScreenRepository(PromoNotificationView instance,
      CallScreenRepository callScreenRepository) {
    instance.callScreenRepository = callScreenRepository;
  }

  public static void injectLiveWallpapersRepository(PromoNotificationView instance,
      LiveWallpaperRepository liveWallpapersRepository) {
    instance.liveWallpapersRepository = liveWallpapersRepository;
  }

  public static void injectRewardedVideoHelper(PromoNotificationView instance,
      RewordedVideoHelper rewardedVideoHelper) {
    // The parameter type is spelled RewordedVideoHelper while the field is named
    // rewardedVideoHelper; both names must stay as they are for this assignment to compile.
    instance.rewardedVideoHelper = rewardedVideoHelper;
  }

  public static void injectAppEventsHelper(PromoNotificationView instance,
      AppEventsHelper appEventsHelper) {
    instance.appEventsHelper = appEventsHelper;
  }

  /**
   * The last of the nine setters; injectMembers and PromoNotificationView_Factory.get both end
   * with this call.
   */
  public static void injectUtils(PromoNotificationView instance, Utils utils) {
    instance.utils = utils;
  }
}
