/*
 * Several small callback roles share one open class, and the integer type passed to the
 * constructor picks the behavior of createBinding and construct. As a profile-install callback it
 * turns result codes into log lines. As a summary provider it describes a ListPreference, and as a
 * Gson object constructor it creates empty collections. The other instance methods return their
 * argument or do nothing, so subclasses can override them. The companion's static helpers check
 * navigation argument types and attach or drive an activity's lifecycle reporting.
 */
package app.util.compat

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.databinding.ViewDataBinding
import androidx.databinding.g_2
import androidx.databinding.i_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.preference.ListPreference
import androidx.preference.Preference

import app.preference.SummaryProvider

import com.belmerel.currencyconverter.R
import com.google.gson.internal.ObjectConstructor

import java.lang.ref.ReferenceQueue
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

import navigation.NavType
import navigation.SerializableNavType

import observer.BindingObserver

import org.xmlpull.v1.XmlPullParserException

import profile.ProfileInstallCallback

open class LegacyHelper(@JvmField val type: Int) :
    ProfileInstallCallback, SummaryProvider, ObjectConstructor<Any> {

    /**
     * Type 6 takes the listener of a new BindingObserver, and every other type takes the c field
     * of a new g_2; either cast to i_2 throws ClassCastException if that field holds something
     * else.
     */
    open fun createBinding(
        bri: ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>?
    ): i_2 {
        return when (this.type) {
            6 -> {
                BindingObserver(bri, localFieldId, referenceQueue).listener as i_2
            }

            else -> {
                g_2(bri, localFieldId, referenceQueue).c as i_2
            }
        }
    }

    open fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    /**
     * Throws NameNotFoundException when the package is unknown to the manager, and the returned
     * array can be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Precondition: preference must be a ListPreference, or the cast throws ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // An empty entry gives the "not set" string; otherwise the summary is the selected
        // entry.
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.not_set) else listPreference.entry
    }

    /**
     * Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must then be null
     * or a Throwable; code 9 and unknown codes log an empty message at debug level.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Failure results carry the causing throwable in data
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * No-op hook for subclasses to override.
     */
    open fun onInstallFinished() {}

    open fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return inputConnection
    }

    open fun setEnabled(enabled: Boolean) {}

    /**
     * Type 0 gives a ConcurrentHashMap, which rejects null keys and values; any other type gives a
     * TreeSet with natural ordering, so its elements must be mutually Comparable.
     */
    override fun construct(): Any {
        return when (type) {
            0 -> ConcurrentHashMap<Any, Any>()
            else -> TreeSet<Any>()
        }
    }

    open fun updateTransformationMethod() {}

    companion object {
        @JvmField
        var sInstance: LegacyHelper? = null

        /**
         * A null type accepts the expected one; otherwise the check is by reference, so a distinct
         * but equal NavType instance still throws, with a message ending in value.data.
         */
        @JvmStatic
        @kotlin.jvm.Throws(XmlPullParserException::class)
        fun validateNavType(
            value: TypedValue,
            type: NavType<*>?,
            expectedNavType: SerializableNavType<*>,
            destination: String?,
            foundType: String
        ): NavType<*> {
            if (type == null) {
                return expectedNavType
            }

            if (type !== expectedNavType) {
                throw XmlPullParserException(
                    "Type is " + destination + " but found " + foundType + ": "
                            + value.data,
                )
            }
            return type
        }

        /**
         * On API 29 and above, the lifecycle callbacks are also registered on the activity itself.
         * The tag lookup means repeat calls add no second fragment, and executePendingTransactions
         * commits the add at once instead of later.
         */
        @JvmStatic
        fun initLifeCycle(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                ReportFragment.LifecycleCallbacks.registerIn(activity)
            }
            val manager = activity.fragmentManager
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }

        /**
         * Does nothing unless the activity is a LifecycleOwner whose lifecycle is a
         * LifecycleRegistry.
         */
        @JvmStatic
        fun updateLifeCycleFragment(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifeCycle = activity.lifecycle
                if (lifeCycle is LifecycleRegistry) {
                    lifeCycle.handleLifecycleEvent(event)
                }
            }
        }
    }
}
