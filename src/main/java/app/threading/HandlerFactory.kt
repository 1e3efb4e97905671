/*
 * Builds Handlers for a given Looper whose messages are asynchronous, so synchronization barriers
 * do not hold them back. On Android P and newer it calls Handler.createAsync through reflection.
 * On older versions it tries the hidden three-argument constructor with async set to true, and
 * falls back to a plain Handler if that constructor is absent.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class HandlerFactory {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            val mainHandler = runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                // Handler.createAsync is looked up reflectively
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler

            else -> try {
                val constructorAsync = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                // A null callback leaves messages to the Handler's own handleMessage, and true
                // sets the async flag.
                with(constructorAsync) { newInstance(looper, null, true) }
            } catch (ex: NoSuchMethodException) {
                // Hidden constructor absent.  Fall back to non-async constructor.
                Handler(looper)
            }
        }

    }

}
