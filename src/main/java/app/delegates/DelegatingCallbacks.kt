/*
 * Groups many unrelated callback interfaces into one class whose behaviour depends on the object
 * held in `target`. Most callbacks cast `target` to the one concrete type they need, so an
 * instance only serves the callbacks that match the object it was built with. The secondary
 * constructors choose that object: a container, parser or formatter picked by a kind code, a
 * window insets controller picked by SDK level, or a gesture detector. The companion object holds
 * recursive JSON encode and decode helpers that carry a Long as a typed wrapper object with a
 * string value, plus a reflective asset-path helper.
 */
package app.delegates

import accessibility.ViewCommand

import ads.NativeAdWrapper

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.appcompat.widget.p_2
import androidx.appcompat.widget.r1_2
import androidx.databinding.d_2
import androidx.lifecycle.w_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.h0_2
import androidx.viewpager2.widget.ViewPager2

import audio.AudioRenderer
import audio.SinkErrorTask

import checks.Checks

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import eventbus.EventSink
import eventbus.EventSinkImpl

import events.EventSource
import events.LabeledEvent

import extractor.InputReader

import filters.FramePredicate

import fonts.FontFile

import handlers.ComponentHandler

import id3.TagDecoder

import installcodes.ErrorCodes

import listeners.ComponentListener

import menu.CascadingPopup
import menu.FragmentCallbackRef
import menu.MenuItemModel
import menu.MenuModel
import menu.ShownMenu

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import padding.PaddingSpec

import pager.PageAccessibility

import parsing.ByteScanner

import profiles.ProfileCallback

import splitinstall.ErrorsXmlParser
import splitinstall.XmlElementHandler

import theme.ThemeUtils

import typeface.FontStyleReader

import ui.ColorUtils
import ui.FragmentNavigation

import viewcompat.InsetsControllerApi26
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerBase
import viewcompat.InsetsPaddingListener
import viewcompat.InsetsSnapshot
import viewcompat.ViewCompatHelper
import viewcompat.ViewHelper

/**
 * A cast in a callback fails with ClassCastException when `target` holds a different type.
 * onApplyInsets, run, then, k and m never read `target`.
 */
open class DelegatingCallbacks(
    @JvmField val target: Any?,
) : r1_2,
    p_2,
    ProfileCallback,
    InsetsPaddingListener,
    d_2,
    FontStyleReader,
    ViewCommand,
    PAGNativeAdInteractionListener,
    ComponentListener,
    ComponentHandler,
    XmlElementHandler,
    Continuation<Any?, Any?> {
    /**
     * Maps a kind code to a fresh target. Code 18 builds the 10-sized ByteScanner that
     * readId3Metadata casts `target` to and fills with a 10-byte header. Any unlisted code, for
     * example 0, falls to the HashSet branch.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> HashMap<Any?, Any?>()
            18 -> ByteScanner(10)
            20 -> SparseArray<Any?>()
            // The pattern writes a literal Z, so the zone is forced to UTC to make that suffix
            // true. Without this line, times would be formatted in the device's default zone.
            28 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).also { format ->
                format.timeZone = TimeZone.getTimeZone("UTC")
            }
            else -> HashSet<Any?>()
        },
    )

    /**
     * API 30 and later gets a controller built from the window alone; API 26–29 and older versions
     * also pass the view.
     */
    constructor(window: Window, view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(window)
        } else if (Build.VERSION.SDK_INT >= 26) {
            InsetsControllerApi26(window, view)
        } else {
            InsetsControllerBase(window, view)
        },
    )

    /**
     * With a null handler, GestureDetector creates its handler on the calling thread's looper, so
     * this constructor must run on a looper thread.
     */
    constructor(context: Context, simpleOnItemGestureListener: h0_2) : this(
        GestureDetector(context, simpleOnItemGestureListener, null),
    )

    override fun onApplyInsets(
        view: View,
        insets: InsetsSnapshot,
        padding: PaddingSpec,
    ): InsetsSnapshot {
        // The bottom inset is always added; top padding keeps whatever the PaddingSpec already
        // held.
        padding.bottom += insets.systemBottom()
        val viewProperties = ViewCompatHelper.viewProperties
        // Direction value 1 is treated as right-to-left, which swaps which system inset feeds
        // start and end.
        val isRtl = ViewHelper.getLayoutDirection(view) == 1
        val left = insets.systemLeft()
        val right = insets.systemRight()
        // In RTL the start edge is on the right. For example, left 0 and right 24 in RTL give
        // start += 24 and end += 0.
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        // Because the additions mutate the PaddingSpec, the values written here are its stored
        // values plus the current insets; the insets are returned unchanged.
        ViewHelper.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    /**
     * If the wrapper has no ad callback, the click is dropped without error; impressions in
     * onAdShowed follow the same rule.
     */
    override fun onAdClicked() {
        (target as NativeAdWrapper).adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        (target as NativeAdWrapper).adCallback?.reportAdImpression()
    }

    /**
     * Runs when an item in a cascading menu is chosen. It cancels pending popup work, finds the
     * shown menu that owns this model, then schedules a FragmentCallbackRef to run 200 ms later.
     */
    override fun c(
        callback: MenuModel,
        result: MenuItemModel,
    ) {
        val popup = target as CascadingPopup
        // A null token removes every pending callback and message on the handler, not only those
        // for this menu.
        popup.handler.removeCallbacksAndMessages(null)
        val index: Int = popup.shownMenus.indexOfFirst { callback === (it as ShownMenu).menu }
        // A model missing from shownMenus posts nothing, but the clear above has already happened.
        if (index == -1) {
            return
        }
        // This is the next deeper shown menu, or null when this menu is the last one; getOrNull
        // avoids an index error.
        val nextCallback: ShownMenu? =
            popup.shownMenus.getOrNull(index + 1) as ShownMenu?
        val wrapperCallback: Runnable =
            FragmentCallbackRef(
                0,
                this,
                nextCallback,
                result,
                callback,
            )
        // The menu model is the token, so i() can cancel exactly this delayed task by removing
        // callbacks with the same model. The delay is counted on the uptime clock.
        popup.handler.postAtTime(
            wrapperCallback,
            callback,
            SystemClock.uptimeMillis() + DEFAULT_CALL_BACK_TIMEOUT_MS,
        )
    }

    override fun g(w: w_2) {
    }

    /**
     * The target page comes from the view argument, but the move is requested on the
     * PageAccessibility's own viewPager, and only when its t flag is true. For example, current
     * item 2 requests item 3 with smooth scrolling. The method returns true in every case.
     */
    override fun onItemReselected(view: View): Boolean {
        val pager = view as ViewPager2
        val b = target as PageAccessibility
        val nextItem = pager.currentItem + 1
        val viewPager = b.viewPager
        if (viewPager.t) {
            viewPager.c(nextItem, true)
        }
        return true
    }

    /**
     * The diagnostics see the code before it is stored on the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        ColorUtils.diagnostics.onResultReceived(code, data)
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * This removes only work posted with this model as token, such as the delayed task scheduled
     * in c().
     */
    override fun i(o_: MenuModel, item: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(o_)
    }

    override fun weightOf(font: Any?): Int = (font as FontFile).weight

    override fun k(value: Any?) {
        Checks.verify(value)
        throw NullPointerException()
    }

    override fun isItalic(font: Any?): Boolean = (font as FontFile).italic

    override fun m(value: Any?) {
        Checks.verify(value)
        throw NullPointerException()
    }

    /**
     * The error is always logged. It is then posted to the dispatcher's handler as a
     * SinkErrorTask; when the dispatcher's c field is null, logging is the only effect.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        FragmentNavigation.logError("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler: Handler? = eventDispatcher.c as Handler?
        if (handler != null) {
            handler.post(
                SinkErrorTask(
                    eventDispatcher,
                    audioSinkError,
                    0,
                ),
            )
        }
    }

    /**
     * Wraps the source and label in one LabeledEvent. `target` must be an EventSinkImpl, or the
     * cast throws.
     */
    fun onNext(source: EventSource, a0: String?) {
        val m = LabeledEvent(source, a0)
        (target as EventSink as EventSinkImpl).send(m)
    }

    /**
     * Walks back-to-back ID3 tags at the start of the input using only peeks. It decodes the first
     * tag, skips the rest, and leaves the peek position just past all of them. It returns null
     * when no tag is present.
     */
    @Throws(IOException::class)
    fun readId3Metadata(
        input: InputReader,
        framePredicate: FramePredicate?,
    ): Metadata? {
        var totalDiscarded = 0
        val scratch = target as ByteScanner
        var result: Metadata? = null

        // Each pass handles one tag. The loop stops at EOF before a full 10-byte header, or when
        // the next three bytes are not the ID3 prefix.
        while (true) {
            try {
                input.peekFully(0, ID3_HEADER_LENGTH, scratch.data)
            } catch (e: EOFException) {
                break
            }

            scratch.setPosition(0)
            // Check the prefix.
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                break
            }

            scratch.skipBytes(3) // Skip major version, minor version and flags.
            // The size is synchsafe, with 7 bits per byte. For example, bytes 00 00 02 01 give
            // 2*128+1 = 257.
            val framesLength: Int = scratch.readSynchsafeInt()
            // The tag length adds the 10-byte header, so 257 frame bytes give a 267-byte tag.
            val tagLength: Int = ID3_HEADER_LENGTH + framesLength
            // Only the first tag is decoded. The already-peeked header is copied in front of the
            // frames so the decoder sees the whole tag from offset 0.
            if (result == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, id3Data, 0, ID3_HEADER_LENGTH)
                input.peekFully(ID3_HEADER_LENGTH, framesLength, id3Data)
                result = TagDecoder(framePredicate).decode(tagLength, id3Data)
            } else {
                // Later tags are skipped but still counted, so the final position lands past them
                // too.
                input.advancePeekPosition(framesLength)
            }

            totalDiscarded += tagLength
        }

        // Resetting and then advancing leaves the peek position exactly totalDiscarded bytes in.
        // For example, tags of 267 and 20 bytes give 287; with no tag it stays at 0.
        input.resetPeekPosition()
        input.advancePeekPosition(totalDiscarded)

        return result
    }

    /**
     * Logs a fixed diagnostic message and uses no state.
     */
    override fun run() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Ignores the task and its outcome and always returns null.
     */
    override fun then(task: Task<Any?>): Any? = null

    /**
     * Handles one split-install-error element. It reads the module and errorCode attributes in any
     * order, stores the parsed code under the module, and skips to the element's end tag.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseSplitInstallError() {
        val bpXmlParser = target as ErrorsXmlParser
        val parser = bpXmlParser.parser
        var module: String? = null
        var errorCode: String? = null
        // If an attribute repeats, its last value wins.
        for (i in 0 until parser.attributeCount) {
            if (MODULE == parser.getAttributeName(i)) {
                module = parser.getAttributeValue(i)
            }
            if (ERROR_CODE == parser.getAttributeName(i)) {
                errorCode = parser.getAttributeValue(i)
            }
        }
        // Both attributes are required. An element with only module throws, and the message names
        // split-install-error.
        if (module == null || errorCode == null) {
            throw XmlPullParserException(
                String.format(
                    MISSING_ATTRIBUTES,
                    SPLIT_INSTALL_ERROR,
                ),
                parser,
                null,
            )
        }

        val code = ErrorCodes.parse(errorCode)
        // The map must be set on the builder beforehand, or parsing fails here. A later element
        // with the same module overwrites the earlier code.
        @Suppress("UNCHECKED_CAST")
        val errorCodes = bpXmlParser.builder.errorCodeByModule as MutableMap<String, Int>?
            ?: throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
        errorCodes[module] = code

        // Stops at the first END_TAG, which for an element with no children is its own closing
        // tag.
        while (parser.next() != XmlPullParser.END_TAG) {
        }
    }

    companion object {
        /**
         * This is the delay c() adds before the chosen-item task runs.
         */
        private const val DEFAULT_CALL_BACK_TIMEOUT_MS = 200L

        /**
         * Volatile, so a value written on one thread is seen by other threads without locking.
         */
        @Volatile
        @JvmField
        var sharedInstance: DelegatingCallbacks? = null

        /**
         * Attribute names are compared exactly and case-sensitively in parseSplitInstallError.
         */
        const val MODULE = "module"

        const val ERROR_CODE = "errorCode"

        // Split install error parser.
        const val MISSING_ATTRIBUTES =
            "'%s' element does not contain 'module'/'errorCode' attributes."

        /**
         * Fills the %s in MISSING_ATTRIBUTES.
         */
        const val SPLIT_INSTALL_ERROR = "split-install-error"

        // Length of an ID3 tag header.
        private const val ID3_HEADER_LENGTH = 10

        // "ID3" read as a 24-bit value.
        private const val ID3_TAG =
            (
                ((('I'.code and 0xFF) shl 16) or
                    (('D'.code and 0xFF) shl 8)) or
                    ('3'.code and 0xFF)
            )

        /**
         * Converts org.json values into plain Kotlin values recursively: objects become HashMaps,
         * arrays become ArrayLists, and JSONObject.NULL becomes null. A Kotlin null or any other
         * type throws IllegalArgumentException.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun decodeJsonValue(obj: Any?): Any? {
            return when {
                obj is Number || obj is String || obj is Boolean -> obj

                obj is JSONObject -> {
                    // An object with some other @type skips both wrapper checks and decodes as an
                    // ordinary map, with the @type key kept.
                    if (obj.has("@type")) {
                        val type = obj.optString("@type")
                        val value = obj.optString("value")
                        if (type == "type.googleapis.com/google.protobuf.Int64Value") {
                            // The number travels as a string to keep 64-bit precision;
                            // "9007199254740993" parses exactly, while a double would round it.
                            try {
                                return value.toLong()
                            } catch (e: NumberFormatException) {
                                throw IllegalArgumentException("Invalid Long format:${value}")
                            }
                        }
                        if (type == "type.googleapis.com/google.protobuf.UInt64Value") {
                            try {
                                return value.toLong()
                            } catch (e: NumberFormatException) {
                                throw IllegalArgumentException("Invalid Long format:${value}")
                            }
                        }
                    }

                    val map = HashMap<String, Any?>()
                    val iter: Iterator<String> = obj.keys()
                    while (iter.hasNext()) {
                        val key = iter.next()
                        map[key] = decodeJsonValue(obj.opt(key))
                    }
                    map
                }

                obj is JSONArray -> {
                    val list = ArrayList<Any?>()
                    for (i in 0 until obj.length()) {
                        list.add(decodeJsonValue(obj.opt(i)))
                    }
                    list
                }

                obj === JSONObject.NULL -> {
                    null
                }

                else -> throw IllegalArgumentException(
                    "Object cannot be decoded from JSON: $obj",
                )
            }
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun encodeJsonValue(obj: Any?): Any? =
            when {
                obj == null || obj === JSONObject.NULL -> JSONObject.NULL

                // Long is tested before Number, so it is wrapped rather than passed through; an
                // Int stays a plain number.
                obj is Long -> {
                    try {
                        JSONObject().also { encoded ->
                            encoded.put("@type", "type.googleapis.com/google.protobuf.Int64Value")
                            encoded.put("value", obj.toString())
                        }
                    } catch (e: JSONException) {
                        throw RuntimeException("Error encoding Long.", e)
                    }
                }

                obj is Number || obj is String || obj is Boolean -> obj

                // Existing JSON containers are returned as the same object, and their contents are
                // not re-encoded.
                obj is JSONObject || obj is JSONArray -> obj

                obj is Map<*, *> -> {
                    val obj2 = JSONObject()
                    for (key in obj.keys) {
                        // A non-String key throws, but only after earlier entries were already
                        // put.
                        require(key is String) { "Object keys must be strings." }
                        val encodedValue = encodeJsonValue(obj[key])
                        try {
                            obj2.put(key, encodedValue)
                        } catch (e: JSONException) {
                            throw RuntimeException(e)
                        }
                    }
                    obj2
                }

                obj is List<*> -> {
                    val array = JSONArray()
                    for (element in obj) {
                        // Each element is encoded recursively, and null elements become
                        // JSONObject.NULL, so indexes are kept.
                        array.put(encodeJsonValue(element))
                    }
                    array
                }

                obj is JSONObject -> {
                    val dup = JSONObject()
                    val iter: Iterator<String> = obj.keys()
                    while (iter.hasNext()) {
                        val key: String = iter.next() ?: throw IllegalArgumentException(
                            "Object keys cannot be null.",
                        )
                        val encodedValue = encodeJsonValue(obj.opt(key))
                        try {
                            dup.put(key, encodedValue)
                        } catch (e: JSONException) {
                            throw RuntimeException(e)
                        }
                    }
                    dup
                }

                obj is JSONArray -> {
                    val array = JSONArray()
                    for (i in 0 until obj.length()) {
                        array.put(encodeJsonValue(obj.opt(i)))
                    }
                    array
                }

                else -> throw IllegalArgumentException(
                    "Object cannot be encoded in JSON: $obj",
                )
            }

        /**
         * Calls AssetManager's addAssetPath by reflection with the file's path, logs the returned
         * cookie and returns it. The cast assumes the reflective call yields an Int.
         */
        @JvmStatic
        fun addAssetPathCompat(
            manager: AssetManager,
            file: File,
        ): Int {
            val cookie = ThemeUtils.invokeMethod(
                manager,
                "addAssetPath",
                Int::class.javaObjectType,
                String::class.java,
                file.path,
            ) as Int
            Log.d("SplitCompat", "addAssetPath completed with $cookie")
            return cookie
        }
    }
}
