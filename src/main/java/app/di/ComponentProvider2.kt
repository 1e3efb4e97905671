/*
 * Builds one application dependency per providerId and hands it back through the standard Provider
 * interface. The when in get() picks the branch, and each branch reads the application context and
 * other providers held by module, casting what they return to the type its constructor needs. Many
 * branches form chains: a repository asks for a DAO, and the DAO branch asks for its Room
 * database. Three branches assemble ExoPlayer media stacks with fixed buffer sizes and disk
 * caches, and one builds only a cached data source factory. An id with no branch throws
 * AssertionError.
 */
package app.di

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Assertions
import androidx.room.Room
import app.events.AnalyticsLogger
import app.ads.appopen.AppOpenAdCache
import app.ads3.BannerAd
import billing.InAppHelper
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.database.callscreen.CallScreenDAO
import com.landetor.core.database.callscreen.CallScreenDatabase
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO
import com.landetor.core.database.classicalmusic.ClassicalMusicDatabase
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository
import com.landetor.core.database.livewallpapers.LiveWallpaperDAO
import com.landetor.core.database.livewallpapers.LiveWallpaperDatabase
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.CategoryDAO
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.stickers.StickersDAO
import com.landetor.core.database.stickers.StickersDatabase
import com.landetor.core.database.stickers.repository.StickersRepository
import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO
import com.landetor.core.database.unitconverter.UnitConverterDatabase
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository
import com.landetor.core.database.wallpapers.WallpapersCategoryDAO
import com.landetor.core.database.wallpapers.WallpapersDatabase
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.exoplayer.VideoService
import com.landetor.core.exoplayer.foregroundplayer.ClassicalMusicSource
import com.landetor.core.network.CallScreenDataProcessor
import com.landetor.core.network.ClassicalMusicDataProcessor
import com.landetor.core.network.LiveWallpaperDataProcessor
import com.landetor.core.network.NetworkService
import com.landetor.core.network.UnitConverterDataProcessor
import com.landetor.core.network.parser.callscreen.CallScreenParser
import com.landetor.core.network.parser.classicalmusic.ClassicalMusicParser
import com.landetor.core.network.parser.livewallpaper.LiveWallpaperParser
import com.landetor.core.network.parser.stickers.StickersDataProcessor
import com.landetor.core.network.parser.stickers.StickersParser
import com.landetor.core.network.parser.unitconverter.UnitConverterParser
import com.landetor.core.permissions.PermissionsManager
import com.belmerel.currencyconverter.CurrencyConversionHelper
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.AppStartup
import db.PurchasesDatabase
import ringtone.SoundDownloader
import javax.inject.Provider
import helper.AppHelper
import app.ads4.InterstitialAdManager
import java.io.File
import ads.nativead.NativeAdManager
import preference.PreferenceHelper
import prefs.SharedPrefsManager
import purchases.BillingRepository
import purchases.PurchaseDao
import rewarded.RewardedVideoHelper
import app.prefs.AppPrefsConstants
import app.prefs.SettingsHelper
import app.theme.ThemePreferences

/**
 * get() keeps no state between calls: each call runs the selected branch again and returns a new
 * object. Any reuse of instances depends on how module holds its providers.
 */
class ComponentProvider2(val module: SingletonComponentImpl, val providerId: Int) : Provider<Any?> {
  /**
   * The return type is Any? because one method serves every id, so callers must cast the result to
   * the type the chosen branch builds.
   */
  override fun `get`(): Any? {
    return when (providerId) {
      0 -> {
        // The cast fails with ClassCastException if appStateProvider does not return a
        // SharedPrefsManager. The same holds for every "as" cast below, so a provider's type and
        // the cast applied to it must change together.
        val prefs = module.appStateProvider.get() as SharedPrefsManager
        AnalyticsLogger(module.applicationModule.applicationContext, prefs)
      }
      1 -> {SharedPrefsManager(module.applicationModule.applicationContext)};
      2 -> {AdsConfigProvider(module.applicationModule.applicationContext)};
      // The four arguments are positional. The ExoPlayer comes from module.cacheProvider, and the
      // casts must follow the MusicService constructor's parameter order.
      3 -> {MusicService(module.cacheProvider.get() as ExoPlayer, module.themeRepository.get() as AppPrefsConstants, module.ringtonesRepository.get() as RingtonesRepository, module.settingsRepository.get() as AnalyticsLogger)};
      4 -> {
        // Music player with a fixed buffer and an on-disk cache in front of the HTTP source
        val context = module.applicationModule.applicationContext
        // These five checks test literal numbers, so they always pass. They mirror the rules
        // DefaultLoadControl applies to the four durations passed to setBufferDurationsMs below.
        // If those durations change, keep these literals equal to them, for example maxBufferMs
        // 10240 must stay at least minBufferMs 1024.
        Assertions.checkArgument(1 >= 0, "bufferForPlaybackMs" + " cannot be less than " + "0")
        Assertions.checkArgument(1 >= 0, "bufferForPlaybackAfterRebufferMs" + " cannot be less than " + "0")
        Assertions.checkArgument(1024 >= 1, "minBufferMs" + " cannot be less than " + "bufferForPlaybackMs")
        Assertions.checkArgument(1024 >= 1, "minBufferMs" + " cannot be less than " + "bufferForPlaybackAfterRebufferMs")
        Assertions.checkArgument(10240 >= 1024, "maxBufferMs" + " cannot be less than " + "minBufferMs")
        // The first argument, true, makes the allocator trim its memory when the load control
        // resets. Memory is handed out in segments of C.DEFAULT_BUFFER_SEGMENT_SIZE bytes.
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        // The argument order is minBufferMs 1024, maxBufferMs 10240, bufferForPlaybackMs 1,
        // bufferForPlaybackAfterRebufferMs 1. Playback can begin or resume after 1 ms of buffered
        // media, and loading aims to keep roughly 1 to 10 seconds ahead.
        val loadControl = DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(1024, 10240, 1, 1).build()
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // With this set, a redirect from http to https (or back) is followed instead of failing
        // the request.
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true)
        // The cache index is stored in an SQLite database managed by this provider, so cached
        // spans survive app restarts.
        val databaseProvider = StandaloneDatabaseProvider(context)
        val filesDir = context.filesDir
        // The folder lives under filesDir, not cacheDir, so Android does not clear it on its own
        // when storage runs low. SimpleCache allows only one instance per folder in a process.
        // Running this branch twice in one process therefore throws. The video and foreground
        // caches use other folder names and do not collide with this one.
        val cacheDir = File(filesDir, "exo_player_cache")
        // 104857600 bytes is 100 × 1024 × 1024, i.e. 100 MiB. Once the cached content passes that
        // size, the least recently used spans are removed first.
        val evictor = LeastRecentlyUsedCacheEvictor(104857600L)
        val cache = SimpleCache(cacheDir, evictor, databaseProvider)
        // Reads go to the cache first. On a miss, data is fetched through the HTTP factory set as
        // upstream and written into the cache as it streams.
        val cacheDataSourceFactory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(cache)
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)
        val builder = ExoPlayer.Builder(context)
        // Each builder setter checks that the builder has not been built yet, so all configuration
        // must happen before build().
        builder.setLoadControl(loadControl)
        // Every media item given to this player is loaded through the caching factory, so repeat
        // plays of the same URL can be served from disk.
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        // build() marks the builder as built, so no setter may follow it.
        builder.build()
      }
      5 -> {AppPrefsConstants(module.appStateProvider.get() as SharedPrefsManager, module.applicationModule.applicationContext, module.settingsRepository.get() as AnalyticsLogger)};
      // The repository gets its DAO from sessionProvider. Branch 7 takes that DAO from the
      // ringtones database, and branch 8 builds that database.
      6 -> {RingtonesRepository(module.applicationModule.applicationContext, module.sessionProvider.get() as CategoryDAO)};
      // Opening the database does not touch disk here. Room opens the file on the first query made
      // through the DAO.
      7 -> {(module.notificationProvider.get() as RingtonesDatabase).getCategoryDao()};
      8 -> {
        // Case 8 calls fallbackToDestructiveMigration() on the builder before build(), while the purchases database in case 18
        // skips it. Keep that difference when editing either one, since the two databases are
        // built with different options.
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, RingtonesDatabase::class.java, "ringtones_db")
        // When the schema version rises and no migration is provided, Room drops and recreates
        // every table, so all stored ringtone rows are lost instead of the open failing.
        builder.fallbackToDestructiveMigration()
        builder.build() as RingtonesDatabase
      }
      // AdsManager takes eleven positional arguments built from other ids, including the
      // interstitial, app-open, native, rewarded and banner ad objects. Each cast must line up
      // with the constructor's parameter order.
      9 -> {AdsManager(module.applicationModule.applicationContext, module.wallpaperCatalog.get() as InterstitialAdManager, module.downloadRepository.get() as AdsConfigProvider, module.classicalCatalog.get() as AppOpenAdCache, module.callScreenProvider.get() as NativeAdManager, module.storageHelper.get() as RewardedVideoHelper, module.billingRepository.get() as InAppHelper, module.themeRepository.get() as AppPrefsConstants, module.consentProvider.get() as BannerAd, module.appStateProvider.get() as SharedPrefsManager, module.settingsRepository.get() as AnalyticsLogger)};
      10 -> {
        val appPrefs = module.themeRepository.get() as AppPrefsConstants
        val adsConfig = module.downloadRepository.get() as AdsConfigProvider
        val revenueHelper = module.ringtoneCatalog.get() as AdsRevenueHelper
        val analytics = module.settingsRepository.get() as AnalyticsLogger
        // Branches 10, 12 and 13 fetch the same four dependencies in different local order. All
        // three still pass them as context, revenue helper, analytics, ads config, app prefs.
        InterstitialAdManager(module.applicationModule.applicationContext, revenueHelper, analytics, adsConfig, appPrefs)
      }
      // The revenue helper built here is what branches 10 to 15 and 21 read from
      // module.ringtoneCatalog, cast to AdsRevenueHelper.
      11 -> {AdsRevenueHelper(module.appStateProvider.get() as SharedPrefsManager, module.settingsRepository.get() as AnalyticsLogger)};
      12 -> {
        val appPrefs = module.themeRepository.get() as AppPrefsConstants
        val revenueHelper = module.ringtoneCatalog.get() as AdsRevenueHelper
        val adsConfig = module.downloadRepository.get() as AdsConfigProvider
        val analytics = module.settingsRepository.get() as AnalyticsLogger
        AppOpenAdCache(module.applicationModule.applicationContext, revenueHelper, analytics, adsConfig, appPrefs)
      }
      13 -> {
        val adsConfig = module.downloadRepository.get() as AdsConfigProvider
        val revenueHelper = module.ringtoneCatalog.get() as AdsRevenueHelper
        val analytics = module.settingsRepository.get() as AnalyticsLogger
        val appPrefs = module.themeRepository.get() as AppPrefsConstants
        NativeAdManager(module.applicationModule.applicationContext, revenueHelper, analytics, adsConfig, appPrefs)
      }
      14 -> {RewardedVideoHelper(module.applicationModule.applicationContext, module.themeRepository.get() as AppPrefsConstants, module.ringtoneCatalog.get() as AdsRevenueHelper, module.downloadRepository.get() as AdsConfigProvider, module.appStateProvider.get() as SharedPrefsManager, module.settingsRepository.get() as AnalyticsLogger)};
      // Billing reaches its purchases data through BillingRepository, then PurchaseDao, then
      // PurchasesDatabase, which are branches 16, 17 and 18.
      15 -> {InAppHelper(module.applicationModule.applicationContext, module.audioFocusProvider.get() as BillingRepository, module.timerProvider.get() as AppStartup, module.downloadRepository.get() as AdsConfigProvider, module.unitConverterProvider.get() as CurrencyConversionHelper, module.ringtoneCatalog.get() as AdsRevenueHelper, module.settingsRepository.get() as AnalyticsLogger)};
      16 -> {BillingRepository(module.applicationModule.applicationContext, module.mediaPlayerProvider.get() as PurchaseDao)};
      // The DAO is read from the database that module.fileCache returns.
      17 -> {(module.fileCache.get() as PurchasesDatabase).purchaseDao()};
      // Unlike the other databases, this builder goes straight to build() with no fallbackToDestructiveMigration() call.
      18 -> {Room.databaseBuilder(module.applicationModule.applicationContext, PurchasesDatabase::class.java, "purchases_db").build() as PurchasesDatabase};
      19 -> {AppStartup(module.applicationModule.applicationContext)};
      20 -> {CurrencyConversionHelper(module.applicationModule.applicationContext)};
      21 -> {BannerAd(module.applicationModule.applicationContext, module.downloadRepository.get() as AdsConfigProvider, module.settingsRepository.get() as AnalyticsLogger, module.ringtoneCatalog.get() as AdsRevenueHelper)};
      // NetworkService draws on the ringtones, wallpapers and live wallpaper repositories together
      // with the decryption helper, so it sits on top of several of the database chains in this
      // class.
      22 -> {NetworkService(module.applicationModule.applicationContext, module.ringtonesRepository.get() as RingtonesRepository, module.wallpapersRepository.get() as WallpapersRepository, module.contactProvider.get() as LiveWallpaperRepository, module.themeRepository.get() as AppPrefsConstants, module.vibrationProvider.get() as DecryptionHelper, module.settingsRepository.get() as AnalyticsLogger)};
      23 -> {WallpapersRepository(module.applicationModule.applicationContext, module.interstitialAdProvider.get() as WallpapersCategoryDAO)};
      24 -> {(module.rewardedAdProvider.get() as WallpapersDatabase).getCategoryDao()};
      25 -> {
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, WallpapersDatabase::class.java, "wallpapers_db")
        // Same destructive fallback as the ringtones database: a schema change without a migration
        // deletes the stored wallpaper categories.
        builder.fallbackToDestructiveMigration()
        builder.build() as WallpapersDatabase
      }
      26 -> {LiveWallpaperRepository(module.applicationModule.applicationContext, module.liveWallpaperProvider.get() as LiveWallpaperDAO)};
      27 -> {(module.stickerProvider.get() as LiveWallpaperDatabase).getLiveWallpaperDao()};
      28 -> {
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, LiveWallpaperDatabase::class.java, "live_wallpapers_db")
        builder.fallbackToDestructiveMigration()
        builder.build() as LiveWallpaperDatabase
      }
      // DecryptionHelper needs no arguments. The data processors below receive it through
      // module.vibrationProvider.
      29 -> {DecryptionHelper()};
      30 -> {
        val prefs = module.appStateProvider.get() as SharedPrefsManager
        SettingsHelper(module.applicationModule.applicationContext, prefs)
      }
      31 -> {PermissionsManager(module.applicationModule.applicationContext, module.appStateProvider.get() as SharedPrefsManager)};
      32 -> {SoundDownloader(module.applicationModule.applicationContext)};
      33 -> {
        val prefs = module.appStateProvider.get() as SharedPrefsManager
        ThemePreferences(module.applicationModule.applicationContext, prefs)
      }
      // The live wallpaper, call screen, unit converter, stickers and classical music processors
      // all take the same five parts in this order: context, AppPrefsConstants, DecryptionHelper,
      // a parser and a repository.
      34 -> {LiveWallpaperDataProcessor(module.applicationModule.applicationContext, module.themeRepository.get() as AppPrefsConstants, module.vibrationProvider.get() as DecryptionHelper, module.crashReporter.get() as LiveWallpaperParser, module.contactProvider.get() as LiveWallpaperRepository)};
      35 -> {LiveWallpaperParser(module.applicationModule.applicationContext)};
      36 -> {CallScreenDataProcessor(module.applicationModule.applicationContext, module.themeRepository.get() as AppPrefsConstants, module.vibrationProvider.get() as DecryptionHelper, module.workManagerProvider.get() as CallScreenParser, module.permissionsHelper.get() as CallScreenRepository)};
      37 -> {CallScreenParser(module.applicationModule.applicationContext)};
      38 -> {CallScreenRepository(module.applicationModule.applicationContext, module.notifier.get() as CallScreenDAO)};
      39 -> {(module.schedulerProvider.get() as CallScreenDatabase).getCallScreenDao()};
      40 -> {
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, CallScreenDatabase::class.java, "call_screen_db")
        builder.fallbackToDestructiveMigration()
        builder.build() as CallScreenDatabase
      }
      // The player here comes from module.premiumProvider, cast to ExoPlayer.
      41 -> {VideoService(module.premiumProvider.get() as ExoPlayer)};
      42 -> {
        // Video player with a fixed buffer and its own on-disk cache in front of the HTTP source
        val context = module.applicationModule.applicationContext
        Assertions.checkArgument(1 >= 0, "bufferForPlaybackMs" + " cannot be less than " + "0")
        Assertions.checkArgument(1 >= 0, "bufferForPlaybackAfterRebufferMs" + " cannot be less than " + "0")
        Assertions.checkArgument(1024 >= 1, "minBufferMs" + " cannot be less than " + "bufferForPlaybackMs")
        Assertions.checkArgument(1024 >= 1, "minBufferMs" + " cannot be less than " + "bufferForPlaybackAfterRebufferMs")
        Assertions.checkArgument(10240 >= 1024, "maxBufferMs" + " cannot be less than " + "minBufferMs")
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        val loadControl = DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(1024, 10240, 1, 1).build()
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true)
        val databaseProvider = StandaloneDatabaseProvider(context)
        val filesDir = context.filesDir
        // A separate folder keeps this cache apart from the music cache in branch 4. With the same
        // 100 MiB limit, the two can hold up to 200 MiB between them.
        val cacheDir = File(filesDir, "exo_player_cache_video")
        val evictor = LeastRecentlyUsedCacheEvictor(104857600L)
        val cache = SimpleCache(cacheDir, evictor, databaseProvider)
        val cacheDataSourceFactory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(cache)
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)
        val builder = ExoPlayer.Builder(context)
        builder.setLoadControl(loadControl)
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        // Setters on this builder may not follow build(), which marks it as used.
        builder.build()
      }
      43 -> {UnitConverterRepository(module.applicationModule.applicationContext, module.soundPackProvider.get() as UnitConverterCategoryDAO)};
      44 -> {(module.localeProvider.get() as UnitConverterDatabase).getCategoryDao()};
      45 -> {
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, UnitConverterDatabase::class.java, "unit_converter_db")
        builder.fallbackToDestructiveMigration()
        builder.build() as UnitConverterDatabase
      }
      46 -> {UnitConverterDataProcessor(module.applicationModule.applicationContext, module.themeRepository.get() as AppPrefsConstants, module.vibrationProvider.get() as DecryptionHelper, module.playlistProvider.get() as UnitConverterParser, module.languageProvider.get() as UnitConverterRepository)};
      47 -> {UnitConverterParser(module.applicationModule.applicationContext)};
      // Unlike the other processors, the parser here is constructed inline, so each
      // StickersDataProcessor gets its own StickersParser instead of one taken from module.
      48 -> {StickersDataProcessor(module.applicationModule.applicationContext, module.themeRepository.get() as AppPrefsConstants, module.vibrationProvider.get() as DecryptionHelper, StickersParser(module.applicationModule.applicationContext), module.speechProvider.get() as StickersRepository)};
      49 -> {StickersRepository(module.applicationModule.applicationContext, module.volumeProvider.get() as StickersDAO)};
      50 -> {(module.equalizerProvider.get() as StickersDatabase).getStickersDao()};
      51 -> {
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, StickersDatabase::class.java, "stickers_db")
        builder.fallbackToDestructiveMigration()
        // A schema change without a migration drops the stored stickers tables.
        builder.build() as StickersDatabase
      }
      52 -> {AppHelper(module.applicationModule.applicationContext)};
      53 -> {ClassicalMusicDataProcessor(module.applicationModule.applicationContext, module.themeRepository.get() as AppPrefsConstants, module.vibrationProvider.get() as DecryptionHelper, module.themeProvider.get() as ClassicalMusicParser, module.classicalMusicRepository.get() as ClassicalMusicRepository)};
      54 -> {ClassicalMusicParser(module.applicationModule.applicationContext)};
      55 -> {ClassicalMusicRepository(module.applicationModule.applicationContext, module.soundPlayer.get() as ClassicalMusicDAO)};
      56 -> {(module.iconProvider.get() as ClassicalMusicDatabase).getCategoryDao()};
      57 -> {
        val builder = Room.databaseBuilder(module.applicationModule.applicationContext, ClassicalMusicDatabase::class.java, "classical_music_db")
        builder.fallbackToDestructiveMigration()
        builder.build() as ClassicalMusicDatabase
      }
      // PreferenceHelper wraps the SharedPrefsManager from module.appStateProvider.
      58 -> {PreferenceHelper(module.appStateProvider.get() as SharedPrefsManager)};
      59 -> {
        val context = module.applicationModule.applicationContext
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true)
        val databaseProvider = StandaloneDatabaseProvider(context)
        // Branch 59 returns a data source factory, not a player. The caller must create the player
        // and media source that use it.
        val filesDir = context.filesDir
        val cacheDir = File(filesDir, "exo_player_cache_foreground_player")
        // 209715200 bytes is 200 × 1024 × 1024, i.e. 200 MiB, twice the limit of the music and
        // video caches.
        val evictor = LeastRecentlyUsedCacheEvictor(209715200L)
        val cache = SimpleCache(cacheDir, evictor, databaseProvider)
        val cacheDataSourceFactory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(cache)
        cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)
        // DefaultDataSource serves local schemes such as file, asset and content itself, and sends
        // other URIs, including http and https, through the caching factory passed here.
        DefaultDataSource.Factory(context, cacheDataSourceFactory)
      }
      60 -> {
        val context = module.applicationModule.applicationContext
        // The attributes come from module.subscriptionProvider cast to AudioAttributes. A wrong
        // provider fails here, before any player is built.
        val audioAttributes = module.subscriptionProvider.get() as AudioAttributes
        Assertions.checkArgument(1 >= 0, "bufferForPlaybackMs" + " cannot be less than " + "0")
        Assertions.checkArgument(1 >= 0, "bufferForPlaybackAfterRebufferMs" + " cannot be less than " + "0")
        Assertions.checkArgument(1024 >= 1, "minBufferMs" + " cannot be less than " + "bufferForPlaybackMs")
        Assertions.checkArgument(1024 >= 1, "minBufferMs" + " cannot be less than " + "bufferForPlaybackAfterRebufferMs")
        Assertions.checkArgument(10240 >= 1024, "maxBufferMs" + " cannot be less than " + "minBufferMs")
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        // The buffer sizes match branches 4 and 42: start after 1 ms, keep 1024 to 10240 ms.
        val loadControl = DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(1024, 10240, 1, 1).build()
        // No media source factory is set, so this player loads through ExoPlayer's defaults and
        // not through any of the disk caches built above.
        val builder = ExoPlayer.Builder(context)
        builder.setLoadControl(loadControl)
        // Audio attributes and noisy handling are applied to the built player, because builder
        // setters can no longer be called once build() has run.
        val player = builder.build()
        // Apply the audio attributes with audio focus handling
        player.setAudioAttributes(audioAttributes, true)
        // Pause when the audio output becomes noisy
        player.setHandleAudioBecomingNoisy(true)
        player
      }
      // The attributes describe music content with media usage and no flags. ALLOW_CAPTURE_BY_ALL
      // lets other apps record this audio output.
      61 -> {AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setFlags(0).setUsage(C.USAGE_MEDIA).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL).build()};
      // The source reads tracks through the repository from module.classicalMusicRepository, the
      // same provider branch 53 uses.
      62 -> {ClassicalMusicSource(module.applicationModule.applicationContext, module.classicalMusicRepository.get() as ClassicalMusicRepository)};
      else -> throw AssertionError(providerId)
    }
  }
}
