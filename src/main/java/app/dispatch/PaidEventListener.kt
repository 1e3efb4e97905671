/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and a
 * kind number, and each interface method casts target, and usually its argument, to the types one
 * branch expects before forwarding the call. Methods with several branches pick one by kind, so a
 * target must be paired with the kind whose branch casts for its type, or a ClassCastException
 * follows. The branches cover a gzip HTTP upload, grouping of cursor rows, log-store transactions,
 * ad revenue reporting, video frame timing, buffer pools and content committed from an input
 * method. No state is kept between calls beyond what the targets hold.
 */
package app.dispatch

import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.fragment.app.c1_2
import androidx.fragment.app.w1_2
import androidx.room.l0_2

import app.ads.appopen.AppOpenAdCache

import arch.Emitter

import app.ads3.BannerAd

import callback.MultiCallback

import caption.ItemPool
import caption.PoolEntry

import cct.BackendRequest
import cct.BackendResponse
import cct.BackendResponseHolder

import codec.FormatChecker
import codec.FormatSelector
import codec.InvalidFormatException
import codec.Patterns

import com.applovin.impl.fv
import com.applovin.impl.tl
import com.google.android.exoplayer2.Format
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task

import component.ComponentProvider
import component.DeferredListener

import config.RolloutsClient

import core.ConfigListener

import crashlytics.CrashlyticsSubscriber
import crashlytics.NativeComponent
import crashlytics.NativeComponentHolder

import db.SQLiteDatabaseHolder

import decoder.Observer
import decoder.OutputBuffer

import drm.TaskSource

import encoding.EncodingException

import extractor.FrameSink
import extractor.VideoTiming

import input.ResultHolder

import app.ads4.InterstitialAdHelper

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import logging.Logger

import metrics.LogSourceCount

import model.PersistedEvent

import ads.nativead.BaseNativeAd
import ads.nativead.PopulatingFinishedReference

import playback.PlaybackController
import playback.TimeRange

import player.AdEvent
import player.EventSink
import player.TimeConversions

import protocol.ResponseParser

import remoteconfig.ConfigHolder

import scheduling.EventBatch
import scheduling.EventHolder
import scheduling.EventUploader

import store.DelayedActionRunnable
import store.EventStoreClient
import store.EventStoreListener
import store.EventStoreSource
import store.KeyValue
import store.LogStore

import subtitle.ObjectPool
import subtitle.PoolItem

import sync.Reporter

import time.Clock

import util.Callback
import util.IterationCallback
import util.Listener
import util.NumberMath
import util.Producer

import video.FrameReleaseHelper

import view.ContentCompat
import view.ContentInfoBuilder
import view.ContentInfoBuilderApi31
import view.ContentInfoBuilderCompat

/**
 * target and kind are fixed at construction. Methods with one path ignore kind, while apply,
 * onComponentAvailable, execute, recycleItem and onPaidEvent switch on it and fall to their else
 * branch for any value they do not list.
 */
class PaidEventListener(
    val target: Any,
    val kind: Int
) : c1_2, ConfigListener, Emitter, OnPaidEventListener,
    NativeAd.OnNativeAdLoadedListener, Reporter, EventStoreListener, Listener,
    IterationCallback, Producer, FrameSink, FormatSelector, Observer, DeferredListener {

    override fun notifyOwner() {
        val fragmentHost = target as w1_2
        fragmentHost.a()
    }

    /**
     * The exception is fixed at construction and the receiver is supplied per call, so one
     * instance can report the same error to any TaskSource it is given.
     */
    override fun accept(o: Any) {
        val exception = target as Exception
        (o as TaskSource).onError(exception)
    }

    /**
     * Each branch casts o to a different type. Kind 3 and the else branch return null, while kinds
     * 4 and 9 return a value computed from o.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            3 -> {
                val string = target as String
                val sqLiteDatabaseHolder = o as SQLiteDatabaseHolder
                sqLiteDatabaseHolder.execSql(string)
                return null
            }
            4 -> {
                val appLovinAdRewardImpl = target as Emitter
                val adResponse = o as tl
                return com.applovin.impl.sdk.ad.b_2.z(appLovinAdRewardImpl, adResponse)
            }
            // Posts the encoded body to request.url and turns the outcome into a BackendResponse.
            // Connect and encoding failures become error codes instead of exceptions, and only the
            // 200 path reads a response body.
            9 -> {
                val backendRequest = target as BackendRequest
                val request = o as BackendResponseHolder
                val endPoint = request.url
                var logTag = l0_2.z("CctTransportBackend")
                if (Log.isLoggable(logTag, 4)) {
                    Log.i(logTag, String.format("Making request to: %s", endPoint))
                }
                val urlConnection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is a fixed 30,000 ms (30 s), while the read timeout comes
                // from backendRequest.
                urlConnection.setConnectTimeout(30000)
                urlConnection.setReadTimeout(backendRequest.readTimeout)
                urlConnection.setDoOutput(true)
                // Redirects are not followed here. Codes 301, 302 and 307 are returned below with
                // the Location URL, so the caller decides where to send the request next.
                urlConnection.setInstanceFollowRedirects(false)
                urlConnection.setRequestMethod("POST")
                urlConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                // The body is gzip-compressed below to match this header. Accept-Encoding lets the
                // server reply gzipped, and the reading code checks for that.
                urlConnection.setRequestProperty("Content-Encoding", "gzip")
                urlConnection.setRequestProperty("Content-Type", "application/json")
                urlConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The key header is sent only when the request carries a key.
                if (apiKey != null) {
                    urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream, which writes its trailer,
                    // before they close the connection's output stream.
                    urlConnection.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzippedOutputStream ->
                            val writer = BufferedWriter(OutputStreamWriter(gzippedOutputStream))
                            backendRequest.encoder.encode(request.body, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // they must be caught before the IOException clause. Both map to 500, while
                    // encoding or other I/O failures map to 400. Every error response has no
                    // redirect URL and a next-request time of 0.
                    l0_2.q("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    l0_2.q("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    l0_2.q("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendResponse(400, null, 0L)
                } catch (e: IOException) {
                    l0_2.q("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendResponse(400, null, 0L)
                }
                // getResponseCode blocks until the server replies. From here on an IOException is
                // not caught and reaches the caller.
                val statusCode = urlConnection.getResponseCode()
                logTag = l0_2.z("CctTransportBackend")
                if (Log.isLoggable(logTag, 4)) {
                    Log.i(logTag, String.format("Status Code: %d", statusCode))
                }
                l0_2.o("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"))
                l0_2.o("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"))
                // Example: status 307 returns BackendResponse(307, URL(Location header), 0)
                // without reading any body.
                if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
                    val location = urlConnection.getHeaderField("Location")
                    return BackendResponse(statusCode, URL(location), 0L)
                }
                // Any other code that is not 200, such as 404 or 503, is returned as it is with no
                // body read.
                if (statusCode != 200) {
                    return BackendResponse(statusCode, null, 0L)
                }
                urlConnection.getInputStream().use { stream ->
                    val responseStream: InputStream = if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) GZIPInputStream(stream) else stream
                    responseStream.use {
                        val reader = BufferedReader(InputStreamReader(it))
                        val responseParser = ResponseParser.parse(reader)
                        // Only the next-request delay parsed from the body is kept. Besides that,
                        // the response carries just the status.
                        return BackendResponse(statusCode, null, responseParser.nextRequestMillis)
                    }
                }
            }
            else -> {
                // Groups cursor rows by the long in column 0 into sets of KeyValue built from
                // columns 1 and 2, and a key seen for the first time gets a new HashSet. Example:
                // rows (7,a,b), (7,c,d) and (9,e,f) leave key 7 with two entries and key 9 with
                // one. An empty cursor leaves map unchanged, and the cursor is not closed here.
                val map = target as MutableMap<Long, MutableSet<KeyValue>>
                val cursor = o as Cursor
                @Suppress("UNUSED_VARIABLE") val encoding = LogStore.defaultEncoding
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(0)
                    val keyValues = map[key] ?: HashSet<KeyValue>().also { map[key] = it }
                    keyValues.add(KeyValue(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * Converts microseconds to a frame index by multiplying by the frame rate and dividing by one
     * million, then clamps the result into 0..frameCount-1. Example: 2,500,000 µs at 30 fps gives
     * 75; with 60 frames that clamps to 59, and a negative time clamps to 0.
     */
    override fun clampFrameIndex(timeUs: Long): Long {
        val videoTiming = target as VideoTiming
        val frameCount = videoTiming.frameCount
        return NumberMath.clamp((timeUs * videoTiming.frameRate) / 1000000, 0L, frameCount - 1)
    }

    /**
     * Returns 1 when the checker accepts the format and 0 when it rejects it. It returns -1 when
     * the check throws InvalidFormatException, which is swallowed, while other exceptions
     * propagate.
     */
    override fun supportsFormat(o: Any): Int {
        val format = target as Format
        val formatChecker = o as FormatChecker
        @Suppress("UNUSED_VARIABLE") val pattern = Patterns.pattern
        var supportedFormat = -1
        try {
            supportedFormat = if (formatChecker.isFormatSupported(format)) 1 else 0
        } catch (e: InvalidFormatException) {
        }
        return supportedFormat
    }

    override fun notifyReady(o: Any, c: Callback) {
        (o as EventSink).onReady()
    }

    /**
     * Runs once a deferred component arrives. Kind 28 stores the component, and any other kind
     * registers a subscriber with the component's rollouts handler.
     */
    override fun onComponentAvailable(c: ComponentProvider) {
        when (kind) {
            28 -> {
                val nativeComponentHolder = target as NativeComponentHolder
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                nativeComponentHolder.componentRef.set(c.get() as NativeComponent)
            }
            else -> {
                val crashlyticsSubscriber = target as CrashlyticsSubscriber
                val dataCollectionArbiter = (c.get() as ConfigHolder).defaultInstance().rolloutsHandler
                (dataCollectionArbiter.subscribers as MutableSet<Any>).add(crashlyticsSubscriber)
                val client: Task<*> = (dataCollectionArbiter.configClient as RolloutsClient).fetch()
                client.addOnSuccessListener(dataCollectionArbiter.executor as Executor, MultiCallback(10, dataCollectionArbiter, client, crashlyticsSubscriber))
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    /**
     * Every branch works on a log store. Kind 10 returns the transaction's Int result, kind 12
     * returns drop counts, and the other kinds return null.
     */
    override fun execute(): Any? {
        when (kind) {
            10 -> {
                val emitter = (target as EventStoreClient) as LogStore
                val epochTime = (emitter.clock as Clock).now()
                // The cutoff is now minus the configured maximum age. Example: now 1,000,000 ms
                // with maxAgeMillis 600,000 passes 400,000 to the transaction.
                val timeWindow = epochTime - emitter.config.maxAgeMillis
                return (emitter.inTransaction(fv(emitter, timeWindow, 1)) as Int)
            }
            11 -> {
                val eventStoreClient = (target as EventHolder).store as LogStore
                eventStoreClient.inTransaction(DelayedActionRunnable(eventStoreClient, 0))
                return null
            }
            12 -> {
                val logStore = (target as EventStoreSource) as LogStore
                var hashMap = LogSourceCount.defaultCount
                val listener = com.google.firebase.messaging.r_2(9)
                val map = HashMap<Any, Any>()
                val database = logStore.database()
                // endTransaction sits in finally, so the transaction always ends.
                // setTransactionSuccessful is reached only when the query and cursor handling
                // finish; if either throws, the work is rolled back.
                database.beginTransaction()
                var metrics: LogSourceCount
                try {
                    val txn = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                    val rawQuery = database.rawQuery(txn, arrayOf<String>())
                    // The result of withCursor, cast to LogSourceCount, is what this branch
                    // returns once the transaction commits.
                    metrics = LogStore.withCursor(rawQuery, MultiCallback(5, logStore, map, listener)) as LogSourceCount
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            else -> {
                val getLogEventDropped = target as EventBatch
                val logStore = getLogEventDropped.store as LogStore
                // The events are loaded inside a transaction. Each one is then scheduled with the
                // uploader, with arguments 1 and false, after that transaction has ended.
                val persistedEvents = logStore.inTransaction(androidx.room.b_2(23)) as Iterable<PersistedEvent>
                for (event in persistedEvents) {
                    (getLogEventDropped.scheduler as EventUploader).schedule(event, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Swaps the argument order: the stored function takes the string first and the bundle second.
     */
    override fun f(bundle: Bundle, s: String) {
        val function = target as (String, Bundle) -> Unit
        function.invoke(s, bundle)
    }

    /**
     * Wraps content committed by an input method as a ContentInfo and offers it to the view in
     * target. The method returns true only when performReceiveContent returns null.
     */
    fun commitContentFromIme(holder: ResultHolder, i: Int, bundle: Bundle?): Boolean {
        val inputContentInfo = target as View
        var extras = bundle
        // When bit 1 of i is set on API 25 and later, permission is requested first. If that
        // request throws, the method returns false before any content is offered.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                (holder.impl as FragmentCallbackRef).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfoCompat = (holder.impl as FragmentCallbackRef).inputContentInfo() as InputContentInfo
            // The caller's bundle is copied rather than changed, or a new one is created when it
            // is null, before the content info is stored under the extra key.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat)
        }
        val clipData = ClipData((holder.impl as FragmentCallbackRef).getDescription(), ClipData.Item((holder.impl as FragmentCallbackRef).contentUri()))
        // API 31 and later use the API 31 builder and older versions use the compat builder. Both
        // receive the same source value, 2.
        val builder: ContentInfoBuilder = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoBuilderApi31(clipData, 2)
        } else {
            ContentInfoBuilderCompat(clipData, 2)
        }
        builder.setLinkUri((holder.impl as FragmentCallbackRef).linkUri())
        builder.setExtras(extras)
        return ContentCompat.performReceiveContent(inputContentInfo, builder.build()) == null
    }

    /**
     * Derives the vsync duration from the display refresh rate and puts the offset at 80 percent
     * of it. Example: 60 Hz gives 1,000,000,000 / 60 = 16,666,666 ns and an offset of 13,333,332
     * ns. With no display, both fields get the sentinel that applyTimeRange compares an end
     * against.
     */
    fun updateRefreshRate(display: Display?) {
        val frameReleaseHelper = target as FrameReleaseHelper
        if (display != null) {
            frameReleaseHelper.vsyncDurationNs = (1000000000.0 / display.getRefreshRate()).toLong()
            frameReleaseHelper.vsyncOffsetNs = (frameReleaseHelper.vsyncDurationNs * 80) / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            frameReleaseHelper.vsyncDurationNs = -9223372036854775807L
            frameReleaseHelper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * The duration is end minus start, converted to milliseconds. hasDuration and durationUnknown
     * are always opposites, set by whether end equals the sentinel. finished is cleared before
     * update() runs.
     */
    fun applyTimeRange(range: TimeRange) {
        val playbackController = target as PlaybackController
        @Suppress("UNUSED_VARIABLE") val unused = PlaybackController.counter
        val start = range.start
        val end = range.end
        playbackController.durationMs = TimeConversions.toMillis(end - start)
        playbackController.hasDuration = !(end == -9223372036854775807L)
        playbackController.durationUnknown = end == -9223372036854775807L
        playbackController.finished = false
        playbackController.update()
    }

    /**
     * Delivers the event fixed in target to whichever sink is passed in.
     */
    override fun invoke(o: Any) {
        val event = target as AdEvent
        (o as EventSink).onEvent(event)
    }

    /**
     * Returns a buffer to its pool after clearing its flags and data. Kind 25 uses an array pool
     * guarded by a lock, and every other kind uses a plain collection.
     */
    fun recycleItem(item: OutputBuffer) {
        when (kind) {
            25 -> {
                val getPooledObject = target as ObjectPool
                val buffer = item as PoolItem
                // Under the pool's lock the item goes into freeItems at index freeCount and the
                // count is raised, so indices below freeCount hold the free items. Example: with
                // freeCount 3 the item lands at index 3 and the count becomes 4.
                synchronized(getPooledObject.lock) {
                    buffer.flags = 0
                    buffer.data = null
                    val forConsumption = getPooledObject.freeCount
                    getPooledObject.freeCount = forConsumption + 1
                    getPooledObject.freeItems[forConsumption] = buffer
                    // Wakes a single thread waiting on the lock, and only when the queue is not
                    // empty.
                    if (!getPooledObject.queue.isEmpty() && getPooledObject.freeCount > 0) {
                        (getPooledObject.lock as Object).notify()
                    }
                }
            }
            else -> {
                val itemPool = target as ItemPool
                val poolEntry = item as PoolEntry
                poolEntry.flags = 0
                poolEntry.data = null
                itemPool.freeEntries.add(poolEntry)
            }
        }
    }

    /**
     * Stores the loaded ad on the wrapper, attaches a paid-event listener built from the wrapper
     * and the ad, and records the load time in epoch milliseconds. It then binds the ad with a
     * PopulatingFinishedReference.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val baseNativeAd = target as BaseNativeAd
        baseNativeAd.nativeAd = ad
        ad.setOnPaidEventListener(androidx.fragment.app.d_2(5, baseNativeAd, ad))
        baseNativeAd.loadTime = Date().getTime()
        baseNativeAd.bind(ad, PopulatingFinishedReference(baseNativeAd, 0))
        Logger.d()
    }

    /**
     * Every kind reports revenue the same way. The micros value goes to trackMicros and, as a
     * Double, to trackRevenue. Then the value, currency, precision, ad id and mediation adapter
     * class name are logged as strings. Kind 5 reads an app-open cache, kind 6 a banner and any
     * other kind an interstitial helper.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            5 -> {
                val appOpenCache = target as AppOpenAdCache
                appOpenCache.revenueTracker.trackMicros(value.getValueMicros())
                val adValueRevenue = value.getValueMicros().toDouble()
                appOpenCache.revenueTracker.trackRevenue(adValueRevenue)
                val appEvents = appOpenCache.appEvents
                val valueInMicros = value.getValueMicros().toString()
                val currencyCode = value.getCurrencyCode()
                val precisionType = value.getPrecisionType().toString()
                val appOpenAdId = appOpenCache.remoteConfig.appOpenSettings().getAdIDS().getAppOpen()
                // If the ad or its response info is null, the safe call yields null and toString()
                // turns it into the text "null", which is what gets logged.
                appEvents.logPaidEvent(valueInMicros, currencyCode, precisionType, appOpenAdId, appOpenCache.appOpenAd?.getResponseInfo()?.getMediationAdapterClassName().toString())
            }
            6 -> {
                val bannerAd = target as BannerAd
                bannerAd.revenueTracker.trackMicros(value.getValueMicros())
                val adValueRevenue2 = value.getValueMicros().toDouble()
                bannerAd.revenueTracker.trackRevenue(adValueRevenue2)
                val appEvents2 = bannerAd.appEvents
                val valueInMicros2 = value.getValueMicros().toString()
                val currencyCode2 = value.getCurrencyCode()
                val precisionType2 = value.getPrecisionType().toString()
                val bannerAdId = bannerAd.remoteConfig.bannerSettings().getAdIDS().getBanner()
                // adView must be non-null here, because only its response info is null-checked.
                appEvents2.logPaidEvent(valueInMicros2, currencyCode2, precisionType2, bannerAdId, bannerAd.adView.getResponseInfo()?.getMediationAdapterClassName().toString())
            }
            else -> {
                val interstitialAdHelper = target as InterstitialAdHelper
                interstitialAdHelper.revenueTracker.trackMicros(value.getValueMicros())
                val adValueRevenue3 = value.getValueMicros().toDouble()
                interstitialAdHelper.revenueTracker.trackRevenue(adValueRevenue3)
                val appEvents3 = interstitialAdHelper.appEvents
                val costToRegister = value.getValueMicros().toString()
                val currencyCode3 = value.getCurrencyCode()
                val precisionType3 = value.getPrecisionType().toString()
                // The interstitial's ad unit id comes from the provider function applied to
                // placement, not from remote config as in the other two branches.
                val adUnitId = interstitialAdHelper.adUnitIdProvider.invoke(interstitialAdHelper.placement) as String
                appEvents3.logPaidEvent(costToRegister, currencyCode3, precisionType3, adUnitId, interstitialAdHelper.interstitialAd?.getResponseInfo()?.getMediationAdapterClassName().toString())
            }
        }
    }
}
