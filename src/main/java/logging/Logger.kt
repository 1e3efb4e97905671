package logging

import timber.log.Timber

/**
 * The app's logger: the one class behind the `logging`, `app.log`, `app.logging`, `app.util(s)` and `oh` Logger
 * names. `tag` sets the tag of the next line; every other member writes one debug line through Timber with what it
 * is handed (the decompiled callers often hand nothing).
 */
object Logger {
    /**
     * Values go in as a format argument, so a % inside one prints as is. For example, log("a",
     * null) writes "log a null".
     */
    private fun line(name: String, args: Array<out Any?>) = Timber.d("%s %s", name, args.joinToString(" "))

    /**
     * Timber keeps an explicit tag for the next line logged on this thread only. Returning this
     * lets Logger.tag(x).d(...) chain.
     */
    @JvmStatic fun tag(tag: Any?): Logger { Timber.tag(tag.toString()); return this }
    /**
     * A null tag becomes the text "null", as toString gives it.
     */
    @JvmStatic fun setTag(tag: Any?) { Timber.tag(tag.toString()) }
    @JvmStatic fun logTag(tag: Any?) { Timber.tag(tag.toString()) }
    @JvmStatic fun init(vararg args: Any?) = line("init", args)
    @JvmStatic fun flush(vararg args: Any?) {}
    @JvmStatic fun log(vararg args: Any?) = line("log", args)
    @JvmStatic fun debug(vararg args: Any?) = line("debug", args)
    @JvmStatic fun d(vararg args: Any?) = line("d", args)
    @JvmStatic fun trace(vararg args: Any?) = line("trace", args)
    @JvmStatic fun error(vararg args: Any?) = line("error", args)
    @JvmStatic fun e(vararg args: Any?) = line("e", args)
    @JvmStatic fun info(vararg args: Any?) = line("info", args)
    @JvmStatic fun warn(vararg args: Any?) = line("warn", args)
    @JvmStatic fun logInfo(vararg args: Any?) = line("logInfo", args)
    @JvmStatic fun logValue(vararg args: Any?) = line("logValue", args)
    @JvmStatic fun logUnknownState(vararg args: Any?) = line("logUnknownState", args)
    @JvmStatic fun logMessage(vararg args: Any?) = line("logMessage", args)
    @JvmStatic fun logEvent(vararg args: Any?) = line("logEvent", args)
    @JvmStatic fun logTab(vararg args: Any?) = line("logTab", args)
    @JvmStatic fun logState(vararg args: Any?) = line("logState", args)
    @JvmStatic fun logSetAs(vararg args: Any?) = line("logSetAs", args)
    @JvmStatic fun logDone(vararg args: Any?) = line("logDone", args)
    @JvmStatic fun logD(vararg args: Any?) = line("logD", args)
    @JvmStatic fun logCall(vararg args: Any?) = line("logCall", args)
}

/** `logging.logError()`: an error line. */
fun logError(vararg args: Any?) = Logger.error(*args)
