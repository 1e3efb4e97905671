/*
 * Handles the framework MediaBrowser connection events for the holder it is given and turns each
 * one into a result on the host's connectionEvents. On connect it reads the service's extras to
 * set up a Messenger channel and a session token with an extra binder on the holder's c_2. If no
 * token was set, it falls back to a plain framework token, then builds a controller and registers
 * a ControllerCallbackBridge on it before publishing success. Failure and suspension publish a
 * false result with a message, and suspension first clears the channel and token that onConnected
 * stored.
 */
package android.support.v4.media;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;

import androidx.lifecycle.g0_2;

import app.lifecycle.BundleReader;
import app.delegates.DelegatingCallbacks;
import player.BrowserHolder;
import player.ControllerCallbackBridge;
import player.ControllerHost;
import results.ResultPayload;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 extends MediaBrowser.ConnectionCallback {

    /**
     * Shared holder that supplies browserImpl, the host and the context; its host receives every
     * result this callback publishes.
     */
    public final BrowserHolder a;

    public b_2(BrowserHolder h) {
        a = h;
    }

    @Override
    public final void onConnected() {
        BrowserHolder owner = this.a;
        c_2 v21Impl = owner.browserImpl;
        // browserImpl may be unset, and then only the token fallback and controller setup below
        // run.
        if (v21Impl != null) {
            MediaBrowser mediaBrowser = v21Impl.b;

            Bundle extras = null;
            // If getExtras throws IllegalStateException, it is logged, extras stays null, and both
            // the messenger and session-binder steps are skipped.
            try {
                extras = mediaBrowser.getExtras();
            } catch (IllegalStateException exception) {
                Log.e("MediaBrowserCompat", "Unexpected IllegalStateException", exception);
            }
            if (extras != null) {
                extras.getInt("extra_service_version", 0);
                IBinder mConnectionBinder = BundleReader.getBinder(extras, "extra_messenger");
                if (mConnectionBinder != null) {
                    // The service binder is wrapped together with the root hints bundle c that the
                    // c_2 constructor built.
                    v21Impl.f = new l_2(mConnectionBinder, v21Impl.c);
                    a_2 connectionHandler = v21Impl.d;
                    Messenger messenger = new Messenger(connectionHandler);
                    v21Impl.g = messenger;
                    // The handler keeps only a weak reference to its own Messenger;
                    // onConnectionSuspended later replaces it with an empty one.
                    connectionHandler.b = new WeakReference<>(messenger);

                    // register the client messenger with the service
                    try {
                        l_2 serviceBinder = v21Impl.f;
                        Context context = v21Impl.a;
                        Messenger messenger2 = v21Impl.g;
                        // The registration carries this app's package name, process id and the
                        // root hints, and replyTo lets the service answer through messenger2,
                        // whose target is d.
                        Bundle data = new Bundle();
                        data.putString("data_package_name", context.getPackageName());
                        data.putInt("data_calling_pid", android.os.Process.myPid());
                        data.putBundle("data_root_hints", (Bundle) serviceBinder.d);
                        Message message = Message.obtain();
                        message.what = 6;
                        message.arg1 = 1;
                        message.setData(data);
                        message.replyTo = messenger2;
                        ((Messenger) serviceBinder.c).send(message);
                    } catch (RemoteException exception) {
                        // A failed send is only logged; the channel fields stay set and connection
                        // setup continues.
                        Log.i("MediaBrowserCompat", "Remote error registering client messenger.");
                    }
                }

                android.support.v4.media.session.d_2 sessionBinder =
                        android.support.v4.media.session.c_2.k(BundleReader.getBinder(extras, "extra_session_binder"));
                // h is replaced only when the extras carry a session binder, and a null framework
                // token then clears h rather than keeping an older value.
                if (sessionBinder != null) {
                    MediaSession.Token realToken = mediaBrowser.getSessionToken();
                    if (realToken != null) {
                        v21Impl.h = new MediaSessionCompat$Token(realToken, sessionBinder);
                    } else {
                        v21Impl.h = null;
                    }
                }
            }
        }

        ControllerHost mb = owner.host;
        Context context = owner.context;
        c_2 impl = mb.browser.a;
        // Fallback for when no token was built above, for example when extras were missing: the
        // framework token is wrapped with no extra binder, and h stays null if the browser has no
        // token.
        if (impl.h == null) {
            MediaSession.Token realToken = impl.b.getSessionToken();
            if (realToken != null) {
                impl.h = new MediaSessionCompat$Token(realToken, null);
            }
        }

        MediaSessionCompat$Token sessionToken = impl.h;
        // The controller is built from whatever token h holds at this point, including null.
        android.support.v4.media.session.n_2 mediaController =
                new android.support.v4.media.session.n_2(context, sessionToken);
        ControllerHost host = owner.host;
        ControllerCallbackBridge callback = new ControllerCallbackBridge(host);
        ConcurrentHashMap callbacks = (ConcurrentHashMap) mediaController.f;
        // A callback already in the map only logs a warning, and none of the handler or binder
        // registration below runs for it.
        if (callbacks.putIfAbsent(callback, Boolean.TRUE) != null) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so the framework
            // callback and the f_2 handler deliver on the thread that ran onConnected.
            Handler handler = new Handler();
            callback.b = new android.support.v4.media.session.f_2(callback, handler.getLooper());
            android.support.v4.media.session.f_2 callbackHandler = callback.b;
            callbackHandler.a = true;
            android.support.v4.media.session.j_2 controllerImpl =
                    (android.support.v4.media.session.j_2) mediaController.c;
            controllerImpl.a.registerCallback(callback.a, handler);
            // The extra binder is read under the token's own lock b, nested inside
            // controllerImpl.b.
            synchronized (controllerImpl.b) {
                MediaSessionCompat$Token token = controllerImpl.e;
                android.support.v4.media.session.d_2 extraBinder;
                synchronized (token.b) {
                    extraBinder = token.d;
                }
                // With an extra binder, an i_2 stub is mapped to the callback in d and passed to
                // the binder's k; a RemoteException there is logged and the stub stays in d.
                if (extraBinder != null) {
                    android.support.v4.media.session.i_2 stub = new android.support.v4.media.session.i_2(callback);
                    controllerImpl.d.put(callback, stub);
                    callback.c = stub;

                    try {
                        MediaSessionCompat$Token currentToken = controllerImpl.e;
                        android.support.v4.media.session.d_2 currentBinder;
                        synchronized (currentToken.b) {
                            currentBinder = currentToken.d;
                        }
                        ((android.support.v4.media.session.b_2) currentBinder).k(stub);
                        callback.d(13, null, null);
                    } catch (RemoteException exception) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", exception);
                    }
                } else {
                    // Without an extra binder, the callback is queued in controllerImpl.c with no
                    // stub.
                    callback.c = null;
                    controllerImpl.c.add(callback);
                }
            }
        }

        // The controller is stored on the host before the true result is handed to
        // connectionEvents.
        mb.controller = mediaController;
        g0_2 liveData = owner.host.connectionEvents;
        Boolean flag = Boolean.TRUE;
        liveData.i(new DelegatingCallbacks(new ResultPayload(flag)));
    }

    @Override
    public final void onConnectionFailed() {
        BrowserHolder owner = this.a;
        // Publishes a false result with a fixed message and touches no browser state.
        owner.host.connectionEvents.i(new DelegatingCallbacks(new ResultPayload("Couldn't connect to media browser", Boolean.valueOf(false))));
    }

    @Override
    public final void onConnectionSuspended() {
        BrowserHolder browserHolder = this.a;
        c_2 v21Impl = browserHolder.browserImpl;
        // Clears the messenger, token and service binder that onConnected set, and empties the
        // handler's weak reference, before the false result is published.
        if (v21Impl != null) {
            v21Impl.g = null;
            v21Impl.h = null;
            v21Impl.f = null;
            a_2 connectionHandler = v21Impl.d;
            connectionHandler.b = new WeakReference<>(null);
        }
        browserHolder.host.connectionEvents.i(new DelegatingCallbacks(new ResultPayload("The connection was suspended", Boolean.valueOf(false))));
    }
}
