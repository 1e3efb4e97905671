/*
 * Routes app analytics events to Firebase Analytics and AppsFlyer, and can suppress an event after
 * its first send by remembering it in shared preferences. The helpers for category opens and
 * section impressions map their input to fixed event names and pass it to logEvent2. The paid-ad
 * helper writes straight to Firebase instead. logEvent, logMultipleAnalyticsEvent,
 * logSectionImpression and the paid-ad alias only forward to those methods. Callers must set
 * currentSection before calling trackCategoryOpened, since it alone picks that event's name.
 */
package app.events

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.events.AppEventsHelper.CurrentlyActiveSection
import com.landetor.core.events.AppEventsHelper.UserPropertyType
import com.landetor.core.utils.LastActiveModule
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import prefs.SharedPrefsManager

class AnalyticsLogger(
    val context: Context,
    val sharedPrefsManager: SharedPrefsManager
) {

    /**
     * Read only by trackCategoryOpened. It stays the ringtones section until a caller assigns
     * another value.
     */
    var currentSection: CurrentlyActiveSection = CurrentlyActiveSection.RINGTONES_SECTION
    /**
     * This class never reads or writes it itself; callers reach it through externalRingtoneIds.
     */
    var eventQueue = ArrayList<Any>()

    /**
     * Passes this class's simple name to Logger.tag each time an instance is created.
     */
    init {
       Logger.tag(AnalyticsLogger::class.java.simpleName)
    }

    fun trackCategoryOpened(catID: String) {
        // A section with no mapping yields null, and the let below then skips logging entirely.
        val eventName: String? = when (currentSection) {
            CurrentlyActiveSection.RINGTONES_SECTION -> "opened_category_ringtone"
            CurrentlyActiveSection.WALLPAPERS_SECTION -> "opened_category_wallpapers"
            CurrentlyActiveSection.LIVEWALLPAPER_SECTION -> "opened_category_livewallpapers"
            CurrentlyActiveSection.CALLSCREEN_SECTION -> "opened_category_callscreens"
            CurrentlyActiveSection.WHATS_APP_STICKERS_SECTION -> "opened_category_stickers"
            CurrentlyActiveSection.CLASSICAL_MUSIC-> "opened_category_classical_music"
            else -> null
        }
        eventName?.let {
            // Sends to Firebase only, with no one-time check and the category id as the only
            // parameter. For example, the ringtones section with id 42 logs
            // opened_category_ringtone with category_id=42.
            logEvent2(
                listOf(AnalyticsType.Firebase),
                false,
                eventName, EventParameter(
                    "category_id",
                    catID
                )
            )
        }
    }

    fun logEvent2(
        analyticsTypeList: List<AnalyticsType>,
        logOnce: Boolean,
        eventName: String,
        vararg parameters: EventParameter
    ) {
        if (logOnce) {
            // Events flagged as one-time are remembered in preferences
            val key = "${eventName}logged_prefs_key"
            if (sharedPrefsManager.preferences.getBoolean(key, false)) return
            // The flag is stored before any dispatch, so the event counts as logged even when
            // analyticsTypeList is empty or holds no handled type.
            sharedPrefsManager.preferences.edit().putBoolean(key, true).apply()
        }
        analyticsTypeList.forEach { analyticsType ->
            when (analyticsType) {
                AnalyticsType.Firebase -> {
                    val parameterArray = parameters
                    val bundle = Bundle()
                    parameterArray.forEach { parameterObject ->
                        val parameterValue = parameterObject.parameterValue
                        val key = parameterObject.parameterKey
                        // Only Int, Double, Float and String values reach the bundle. Any other
                        // type, such as Long or Boolean, is skipped while the event is still sent.
                        when (parameterValue) {
                            is Int -> bundle.putInt(key, parameterValue)
                            is Double -> bundle.putDouble(key, parameterValue)
                            is Float -> bundle.putFloat(key, parameterValue)
                            is String ->
                                bundle.putString(key, parameterValue)
                        }
                    }
                    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
                }

                AnalyticsType.AppsFlyer -> {
                    val parameterArray = parameters
                    // Unlike the Firebase path, every value goes into the map whatever its type.
                    // An empty map is passed as null.
                    val paramsForEvent = HashMap<String, Any>().also {
                        parameterArray.forEach { parameterObject ->
                            it[parameterObject.parameterKey] = parameterObject.parameterValue
                        }
                    }
                    AppsFlyerLib.getInstance()
                        .logEvent(context, eventName, if (paramsForEvent.size > 0) paramsForEvent else null)
                }

                else -> {}
            }
        }
    }

    fun trackSectionImpression(sectionEnum: LastActiveModule){
        // A module with no name here logs nothing, not even the generic impression.
        val eventName: String? = when (sectionEnum) {
            LastActiveModule.RINGTONE_MODULE -> "section_ringtones_impression"
            LastActiveModule.WALLPAPER_MODULE -> "section_wallpapers_impression"
            LastActiveModule.CALL_SCREEN_MODULE -> "section_call_screens_impression"
            LastActiveModule.LIVE_WALLPAPER_MODULE -> "section_live_wallpapers_impression"
            LastActiveModule.WHATS_APP_STICKERS -> "section_stickers_impression"
            LastActiveModule.UNIT_CONVERTER_MODULE -> "section_unit_converter_impression"
            LastActiveModule.CLASSICAL_MUSIC -> "section_classical_music_impression"
            else -> null
        }

       eventName?.let {
           // Each mapped module logs two Firebase events in order: its own impression, then the
           // shared section_impression, which therefore counts every section.
           logEvent2(
               listOf(AnalyticsType.Firebase),
               false,
               eventName
           )
           logEvent2(
               listOf(AnalyticsType.Firebase),
               false,
               "section_impression"
           )
       }
    }

    fun trackPaidAdImpression(valuemicros:String,
    currency:String,
    precision:String,
    adunitid:String,
    adapterClassName:String){
        // Does not go through logEvent2, so no one-time check applies. Every value is sent as a
        // string, and the adapter class name goes under the key network.
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", Bundle().apply {
            putString("valuemicros",valuemicros)
            putString("currency",currency)
            putString("precision",precision)
            putString("adunitid",adunitid)
            putString("network",adapterClassName)
        })

    }

    /** The section currently shown; the name callers use for currentSection. */
    var currentlyActiveSection: CurrentlyActiveSection
        get() = currentSection
        set(value) { currentSection = value }

    /** Ids of the ringtones the feed marks external; the name callers use for eventQueue. */
    val externalRingtoneIds: ArrayList<Any>
        get() = eventQueue

    /**
     * The spread operator passes the parameters on one by one rather than as a single array
     * element.
     */
    fun logEvent(
        analyticsTypeList: List<AnalyticsType>,
        logOnce: Boolean,
        eventName: String,
        vararg parameters: EventParameter
    ) = logEvent2(analyticsTypeList, logOnce, eventName, *parameters)

    fun logMultipleAnalyticsEvent(
        analyticsTypeList: List<AnalyticsType>,
        logOnce: Boolean,
        eventName: String,
        vararg parameters: EventParameter
    ) = logEvent2(analyticsTypeList, logOnce, eventName, *parameters)

    fun logSectionImpression(sectionEnum: LastActiveModule) = trackSectionImpression(sectionEnum)

    fun logeEventWithParametersForFirebaseNeededForCompains(
        valuemicros: String, currency: String, precision: String, adunitid: String, adapterClassName: String
    ) = trackPaidAdImpression(valuemicros, currency, precision, adunitid, adapterClassName)

    /**
     * The enum constant's name becomes the property name, so renaming a constant changes the
     * property that is reported.
     */
    fun setUserProperty(type: UserPropertyType, value: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(type.name, value)
    }

    /**
     * Goes to the app Logger only and reaches neither analytics service.
     */
    fun logMessage(message: String) {
        Logger.logMessage(message)
    }

    companion object {
        const val NONE = 0
    }
}
