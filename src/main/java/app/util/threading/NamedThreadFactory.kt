/*
 * Creates threads that all share the given name and daemon flag, one per runnable.
 */
package app.util.threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(@JvmField val name: String, @JvmField val daemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
        val t = Thread(r, name)
        t.isDaemon = daemon
        return t
    }
}
