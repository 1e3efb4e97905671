/*
 * Runs one of many unrelated actions, chosen by the integer b fixed at construction, against the
 * target c. Each branch casts c to the type it expects, so a c that does not match its b fails
 * with ClassCastException at run time. There is no branch for 3, so 3, negatives and values above
 * 28 all reach the final else. Several branches clear a field or set a flag after acting, so
 * running the same instance twice does that work only once.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaCodec
import android.os.Build
import android.os.HandlerThread
import android.util.Log

import android.support.v4.media.h_2

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.h1_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.o_2

import compat.ActivityRecreator
import compat.RecreateCallbacks

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.landetor.classes.ConsentActivity
import com.landetor.classes.MainActivity
import com.google.firebase.messaging.b0_2

import inapp.InAppHelper
import client.QueueClient
import tasks.TaskQueue
import playback.Completable
import playback.ResultCallback
import signals.SignalHolder
import calls.PendingCall
import ui.Refresher
import video.VideoSurface
import updates.Updater
import prefs.PreferenceQueue

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

import androidx.room.r_2

import events.PaidEventListener

/** Runnable that performs the task selected by [b] on the object [c]. */
class b_2(@JvmField val c : Any, @JvmField val b : Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> (c as j_2).invalidateOptionsMenu()
            1 -> {
                val host = c as i_2
                // The stored runnable runs only if present and is then cleared, so a repeated run
                // does nothing.
                host.c?.run()
                host.c = null
            }
            2 -> k_2.b(c as k_2)
            4 -> (c as Toolbar).l()
            5 -> {
                val activity = c as Activity
                // A finishing activity is left alone, and no recreate of any kind happens.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // Older releases relaunch through the activity thread; any failure falls back to Activity.recreate().
                    val recreated = run recreate@{
                        // API 28 and later need no workaround.
                        if (sdk >= 28) {
                            activity.recreate()
                            return@recreate true
                        }
                        val isOreo = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreator.relaunchMethod
                        // Because && binds tighter than ||, this bails out when 26 or 27 lacks the
                        // relaunch method, or when both stop methods are missing on any release.
                        // For example, sdk 27 with a relaunch method but no stop methods still
                        // falls back.
                        if (isOreo && relaunchMethod == null || ActivityRecreator.stopMethod == null && ActivityRecreator.legacyStopMethod == null) {
                            return@recreate false
                        }
                        try {
                            // If either reflective field reads as null, control goes to the plain
                            // recreate fallback.
                            val token = ActivityRecreator.tokenField.get(activity) ?: return@recreate false
                            val activityThread = ActivityRecreator.mainThreadField.get(activity) ?: return@recreate false
                            val application = activity.application
                            val callbacks = RecreateCallbacks(activity)
                            // The callbacks are registered before the relaunch call below, and an
                            // h_2 task with index 3 is queued on the main handler ahead of it.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = ActivityRecreator.mainHandler
                            handler.post(h_2(callbacks, token, 3))
                            try {
                                if (isOreo) {
                                    // The relaunch method receives nine positional arguments. If
                                    // invoke throws, the catch below turns that into false.
                                    relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // The finally block queues the h_2 task with index 4 whether or
                                // not the relaunch threw.
                                handler.post(h_2(application, callbacks, 4))
                            }
                            true
                        } catch (e : Throwable) {
                            // Any Throwable, reflective or not, yields false and leads to the
                            // fallback below.
                            false
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            6 -> h1_2.a(4, c as ArrayList<*>)
            7 -> Fragment.h(c as Fragment)
            8 -> {
                val owner = c as n0_2
                // ON_PAUSE is dispatched only when c is zero. ON_STOP below additionally needs b
                // to be zero and d to be set, either here or by an earlier run, and then sets f.
                if (owner.c == 0) {
                    owner.d = true
                    owner.h.e(o_2.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    owner.h.e(o_2.ON_STOP)
                    owner.f = true
                }
            }
            9 -> {
                val tracker = c as r_2
                // Both locks are held, tracker first, while every entry of e is reset to false and
                // b is set.
                synchronized(tracker) {
                    tracker.f = false
                    val observed = tracker.h
                    synchronized(observed) {
                        Arrays.fill(observed.e as BooleanArray, false)
                        observed.b = true
                    }
                }
            }
            10 -> AppLovinFullscreenActivity.a(c as AppLovinFullscreenActivity)
            11 -> com.applovin.exoplayer2.ui.b_2.b(c as com.applovin.exoplayer2.ui.b_2)
            12 -> MessagingServiceImpl.b(c as AppLovinCommunicatorMessage)
            13 -> MaxNativeAdView.c(c as MaxNativeAdView)
            14 -> MaxAdPlacer.b(c as MaxAdPlacer)
            15 -> {
                val activity = c as ConsentActivity
                // The new activity is started before this one finishes.
                activity.defaultState = false
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            16 -> {
                val helper = c as InAppHelper
                helper.handler.handle(helper)
            }
            17 -> {
                val client = c as QueueClient
                (client.queue as TaskQueue).enqueue(PaidEventListener(client, 13))
            }
            18 -> (c as Completable).complete()
            19 -> (c as SignalHolder).signal.fire()
            20 -> {
                val call = c as PendingCall
                // The finished flag makes delivery happen at most once. A null callback still
                // leads to removal and to the flag being set.
                if (!call.finished) {
                    call.callback?.onResult(call.result)
                    call.owner.pendingCalls.remove(call)
                    call.finished = true
                }
            }
            21 -> (c as com.google.android.exoplayer2.drm.a_2).c(null)
            22 -> (c as MediaCodec).start()
            23 -> (c as HandlerThread).quit()
            24 -> (c as Refresher).refresh()
            25 -> {
                val view = c as VideoSurface
                val surface = view.surface
                // Video output is cleared on each listener's owner only when a surface exists.
                // Iterating a CopyOnWriteArrayList tolerates listeners being added or removed
                // meanwhile.
                if (surface != null) {
                    for (callback in view.listeners as CopyOnWriteArrayList<ResultCallback>) {
                        callback.owner.setVideoOutput(null)
                    }
                }
                view.surfaceTexture?.release()
                surface?.release()
                // Nulling both fields after release makes a second run skip the release calls.
                view.surfaceTexture = null
                view.surface = null
            }
            26 -> (c as Updater).update(false)
            27 -> {
                val store = c as PreferenceQueue
                // Holding the queue's lock keeps its contents fixed while they are joined and
                // written.
                synchronized(store.queue as ArrayDeque<*>) {
                    val editor = (store.preferences as SharedPreferences).edit()
                    val key = store.key as String
                    val stringBuilder = StringBuilder()
                    for (item in store.queue as ArrayDeque<String>) {
                        // Each item, the last included, is followed by the separator. For example
                        // ["a", "b"] with "," stores "a,b,".
                        stringBuilder.append(item)
                        stringBuilder.append(store.separator as String)
                    }
                    // commit() writes synchronously while the lock is still held.
                    editor.putString(key, stringBuilder.toString()).commit()
                }
            }
            28 -> {
                val request = c as b0_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${request.a.action} finishing.")
                // trySetResult has no effect if the task was already completed.
                request.b.trySetResult(null)
            }
            else -> com.vungle.ads.s_2.c(c as com.vungle.ads.internal.executor.l_2)
        }
    }
}
