/*
 * Runs one of many deferred actions, chosen by an integer opcode, so that a single Runnable type
 * can carry font callbacks, fragment transition and strict-mode work, profile install scheduling,
 * ad SDK calls, job completion, and media player, codec and image-loading steps. Each instance
 * holds the opcode plus an untyped target and payload. run casts both to the types its branch
 * expects, so whoever builds an instance must pair the opcode with matching objects, or run throws
 * ClassCastException. Opcode 2, and any value without its own branch, falls to the image-loading
 * branch at the end.
 */
package app.task

import a8.ArrayTimeline
import a8.ExoPlaybackException
import a8.ExoPlayerImpl
import a8.FileNameUtil
import a8.MediaSourceHolder
import a8.PlaybackInfoUpdate
import a8.PlayerHandler
import a8.PlayerMessage
import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.g_2
import androidx.fragment.app.h_2
import androidx.fragment.app.w1_2
import androidx.profileinstaller.ProfileInstallerInitializer
import b9.MediaPlaybackController
import bg.Assertions
import c8.ValueHolder
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.Format
import e1.Violation
import fb.Logger
import g8.PreacquiredSession
import h8.SeekMap
import h8.UnseekableSeekMap
import h9.ImageLoader
import ob.FontLoadCallback
import p8.SessionDetails
import t8.AsyncCodecCallback
import x1.AsyncHandler
import x1.InstallTask
import java.util.Random

class TaskRunnable(
    val opcode: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when(opcode) {
            // The payload is passed through as nullable, so the callback must cope with a null
            // typeface.
            0 -> (target as FontLoadCallback).onTypefaceLoaded(payload as Typeface?)
            1 -> {
                // The target is cast to h_2 but held as g_2, so only g_2's a() is called; the
                // operation payload is used only in the log message.
                val transitionInfo: g_2 = target as h_2
                val operation = payload as w1_2
                transitionInfo.a()
                // Level 2 is Log.VERBOSE, matching the Log.v call, so the message is built only
                // when verbose fragment logging is on.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            3 -> {
                // The fragment name may be null; it appears only in the log text.
                val fragmentName = target as String?
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // The throw leaves run on whichever thread executes it, so a violation under this
                // penalty ends that thread instead of only being logged.
                throw violation
            }
            4 -> {
                target as ProfileInstallerInitializer
                val context = payload as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandler.createAsync(Looper.getMainLooper())
                        else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so the extra delay is 0 to 999 and InstallTask runs
                // 5000 to 5999 ms after this call; an extra of 250, for example, gives 5250 ms.
                val extraDelay = Random().nextInt(Math.max(1000, 1))
                // API 28 and up gets its handler from AsyncHandler.createAsync, older versions get
                // a plain Handler, and both post to the main looper, so InstallTask runs on the
                // main thread.
                handler.postDelayed(InstallTask(context, 0), (extraDelay + 5000).toLong())
            }
            // Opcodes 5 through 20 only forward target and payload, cast to the nullable types
            // they take, to a method on the target's class; any logic lives there.
            5 -> com.applovin.impl.adview.a_2.r(target as com.applovin.impl.adview.a_2?, payload as AppLovinAd?)
            6 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2?, payload as WebView?)
            7 -> com.applovin.impl.adview.a_2.e(target as com.applovin.impl.adview.a_2?, payload as MotionEvent?)
            8 -> AppLovinAdServiceImpl.c(target as AppLovinAdServiceImpl?, payload as p9_2?)
            9 -> NativeCrashReporter.a(target as NativeCrashReporter?, payload as com.applovin.impl.sdk.e_2.b_2?)
            10 -> com.applovin.impl.sdk.i_2.a(target as com.applovin.impl.sdk.i_2?, payload as Activity?)
            11 -> com.applovin.impl.sdk.i_2.d(target as com.applovin.impl.sdk.i_2?, payload as String?)
            12 -> com.applovin.impl.sdk.j_2.j(target as com.applovin.impl.sdk.j_2?, payload as AppLovinSdkInitializationConfiguration?)
            13 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2?, payload as AppLovinBidTokenCollectionListener?)
            14 -> com.applovin.impl.sdk.l_2.a(target as com.applovin.impl.sdk.l_2?, payload as AppLovinBidTokenCollectionListener?)
            15 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2?, payload as AppLovinNativeAdImpl?)
            16 -> com.applovin.impl.sdk.o_2.b(target as com.applovin.impl.sdk.o_2?, payload as Long?)
            17 -> com.applovin.impl.sdk.s_2.d(target as com.applovin.impl.sdk.s_2?, payload as List<*>?)
            18 -> com.applovin.impl.sdk.s_2.a(target as com.applovin.impl.sdk.s_2?, payload as String?)
            19 -> com.applovin.impl.sdk.s_2.c(target as com.applovin.impl.sdk.s_2?, payload as GetTopicsRequest?)
            20 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener?, payload as AppLovinAd?)
            21 -> {
                // Passing false to jobFinished tells the scheduler that the job needs no
                // reschedule; params may be null, as the cast allows.
                val service: JobService = target as JobInfoSchedulerService
                val params = payload as JobParameters?
                service.jobFinished(params, false)
            }
            22 -> {
                val player = target as ExoPlayerImpl
                val update = payload as PlaybackInfoUpdate
                // Each update's acks are subtracted from the player's outstanding count, and the
                // update is applied only when the count reaches zero; for example, 3 pending minus
                // 2 leaves 1, and this update then only records its reasons below.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // Discontinuity and play-when-ready reasons are stored on the player even while
                // acks remain, so the later update that brings the count to zero still carries
                // them.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (pendingAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // Only a change from a non-empty to an empty timeline clears the masking
                    // values; a timeline that was already empty keeps them.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline must be an ArrayTimeline, or the cast throws,
                        // holding one child per media source holder snapshot, which checkState
                        // enforces; each snapshot then takes the child at the same index.
                        val timelines = (newTimeline as ArrayTimeline).timelines.asList()
                        Assertions.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (index in timelines.indices) {
                            (player.mediaSourceHolderSnapshots[index] as MediaSourceHolder).timeline = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    // Starts at the same sentinel that the else branch uses for no discontinuity,
                    // and is replaced only when a discontinuity is reported.
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is suppressed when it lands on the same period
                        // at exactly the current position, since the position did not change.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId
                                && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For non-ad periods, the start is turned into window time by adding
                            // the period's offset in its window; 2,000,000 plus 500,000 gives
                            // 2,500,000 us, for example. Ad periods and empty timelines keep the
                            // raw discontinuity start.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val newPlaybackInfo = update.playbackInfo
                                val periodId = newPlaybackInfo.periodId
                                val startPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                                val period = player.period
                                // getPeriodByUid fills the player's shared period object, which
                                // the next line reads, so these two calls must stay in this order.
                                newTimeline.getPeriodByUid(periodId.periodUid, period)
                                discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before updatePlaybackInfo so that the flag never outlives the update
                    // that used it; the stored reasons are kept until later updates overwrite
                    // them.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason,
                            positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs)
                }
            }
            23 -> {
                target as PlayerHandler
                val message = payload as PlayerMessage
                // An ExoPlaybackException from the handler is logged and rethrown as an unchecked
                // exception, so it leaves run.
                try {
                    // empty lock: only waits for concurrent writers of the message
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Runs in finally, so the message is marked processed even when
                        // handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logger.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            24 -> {
                // The holder's d must be a ValueHolder, or the cast throws; the nullable string is
                // handed to its update unchanged.
                val holder = target as android.support.v4.media.l_2
                val value = payload as String?
                val receiver = holder.d as ValueHolder
                receiver.update(value)
            }
            25 -> {
                val reference = target as PreacquiredSession
                val format = payload as Format?
                val manager = reference.manager
                // A session is acquired only when the manager's p is nonzero and the reference is
                // not released; otherwise the format is ignored. When it is acquired, t must be
                // non-null, or !! throws.
                if (manager.p != 0 && !reference.released) {
                    val looper = manager.t!!
                    reference.session = manager.e(looper, reference.eventDispatcher, format, false)
                    manager.n.add(reference)
                }
            }
            26 -> {
                val callback = target as AsyncCodecCallback
                val flushTask = payload as Runnable?
                synchronized(callback.lock) {
                    // All counter and exception writes happen under callback.lock, and once
                    // shutDown is set, completions are ignored; the inner synchronized blocks
                    // re-enter the same lock, which Java monitors allow.
                    if (!callback.shutDown) {
                        // Each completion takes one off the pending flush count, and only the
                        // completion that brings it to zero flushes; two queued flushes, for
                        // example, give 2, then 1 with no action, then 0 and the flush.
                        callback.pendingFlushCount -= 1L
                        val remaining = callback.pendingFlushCount
                        if (remaining <= 0L) {
                            // A count below zero means more completions than queued flushes, which
                            // is stored as an IllegalStateException rather than thrown.
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                synchronized(callback.lock) {
                                    callback.internalException = e
                                }
                            } else {
                                callback.flushInternal()
                                // Errors from the task are stored in internalException rather than
                                // thrown, and any other exception is wrapped so that the stored
                                // value is always an IllegalStateException.
                                try {
                                    // A null flushTask makes !! throw NullPointerException, which
                                    // the general catch wraps and stores like any other failure.
                                    flushTask!!.run()
                                } catch (e: IllegalStateException) {
                                    synchronized(callback.lock) {
                                        callback.internalException = e
                                    }
                                } catch (e: Exception) {
                                    val wrapped = IllegalStateException(e)
                                    synchronized(callback.lock) {
                                        callback.internalException = wrapped
                                    }
                                }
                            }
                        }
                    }
                }
            }
            27 -> {
                val mediaPeriod = target as MediaPlaybackController
                val seekMap = payload as SeekMap
                // When headers is non-null, the stored map is an unseekable one, but the duration
                // and seekability reported below are still read from the incoming map.
                mediaPeriod.seekMap = if (mediaPeriod.headers == null) seekMap else UnseekableSeekMap(-9223372036854775807L)
                mediaPeriod.durationUs = seekMap.getDurationUs()
                // Live requires both a length of -1 and the sentinel duration; either one alone
                // leaves it false, and dataType then becomes 1 instead of 7.
                val isLive = mediaPeriod.length == -1L && seekMap.getDurationUs() == -9223372036854775807L
                mediaPeriod.isLive = isLive
                mediaPeriod.dataType = if (isLive) 7 else 1
                val durationUs = mediaPeriod.durationUs
                val isSeekable = seekMap.isSeekable()
                val live = mediaPeriod.isLive
                mediaPeriod.listener.onSourceInfoRefreshed(durationUs, isSeekable, live)
                // The listener hears every refresh, but maybeFinishPrepare is called only while
                // prepared is still false.
                if (!mediaPeriod.prepared) {
                    mediaPeriod.maybeFinishPrepare()
                }
            }
            28 -> {
                FileNameUtil.checkValue((target as SessionDetails).value)
                // this path always fails
                throw NullPointerException()
            }
            else -> {
                // Reached by opcode 2 and by every value without its own branch, so an unknown
                // opcode paired with a target that is not an ImageLoader fails with
                // ClassCastException.
                val loader = target as ImageLoader
                val uri = payload as Uri?
                loader.pending = false
                loader.load(uri)
            }
        }
    }

}
