/*
 * Tests the app's settings screens and its app-wide dialogs under Robolectric. Some tests build
 * one screen alone: the language row binding with a LanguageViewModel wired by hand, or
 * LanguagesFragment and SystemThemeDialog inside a bare FragmentActivity through show, with
 * DepsApp answering Hilt's EntryPoints lookups. Others start the whole app with AppRun and drive
 * it from MainActivity. Every test writes its preconditions into the SharedPrefsManager on the
 * test application before a screen opens, then reads the stored choice or the static
 * ThemePreferences.themeChanged after a click.
 */
package shell

import android.view.LayoutInflater
import android.view.View
import app.event.ForceUpdateNavEvent
import org.robolectric.RuntimeEnvironment
import app.databinding2.LanguageItemBinding
import app.events.AnalyticsLogger
import app.settings.LanguageViewModel
import app.theme.ThemePreferences
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import model.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.SharedPrefsManager
import utils.StringUtils
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefsConstants
import app.remoteconfig.AdsConfigProvider
import com.landetor.classes.ui.fragment.LanguagesFragment
import di.AppDependencies
import languages.LanguageList
import locale.SchemaUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import android.widget.RadioButton
import app.ui.dialog.SystemThemeDialog
import javax.inject.Provider
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import android.app.AlarmManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import com.landetor.classes.MainActivity
import android.app.NotificationManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.landetor.classes.ui.fragment.SettingsFragment
import java.io.File
import java.time.Duration
import app.ui.dialog.StillListeningDialog
import app.ui.dialog.WikipediaDialogFragment
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsManager(app)

    @Test
    fun languageRowClickStoresTheChoiceAndSaysWhetherItChanged() {
        // setDependencies stands in for injection, so the view model works with no Hilt component.
        val vm = LanguageViewModel().apply { setDependencies(prefs, ThemePreferences(app, prefs), app) }
        val row = LanguageItemBinding.inflate(LayoutInflater.from(app), null, false)
        row.mlanguage = Language("Deutsch", "de")
        row.mviewState = vm
        row.invalidateAll()
        // Applies the newly set variables right away, so the label is bound before it is read.
        row.executePendingBindings()
        assertEquals("Deutsch", row.label.text.toString())

        // The first click stores "de" as the language and, the language being new, sets
        // themeChanged to true.
        row.rootLayout.performClick()
        assertEquals("de", vm.getChosenLanguage())
        assertEquals("de", StringUtils.getLanguageCode(app))
        assertEquals(true, ThemePreferences.themeChanged.value)

        // Clicking the already chosen language sets themeChanged to false, so the flag tells
        // whether the choice changed.
        row.rootLayout.performClick()
        assertEquals(false, ThemePreferences.themeChanged.value)
    }

    /** The app's singletons as the settings and languages screens look them up (EntryPoints on the application). */
    class DepsApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Lazy, so SharedPrefsManager is built only after the framework has attached the
         * application's context.
         */
        val prefs by lazy { SharedPrefsManager(this) }
        /**
         * Keyed by class, because the proxy below answers each component method by its return
         * type.
         */
        val deps: Map<Class<*>, Any> by lazy {
            mapOf(ThemePreferences::class.java to ThemePreferences(this, prefs), SharedPrefsManager::class.java to prefs,
                AdsConfigProvider::class.java to AdsConfigProvider(this),
                AppPrefsConstants::class.java to AppPrefsConstants(prefs, this, AnalyticsLogger(this, prefs)))
        }
        /**
         * The proxy stands for the component: each method returns the map entry for its return
         * type, a Provider-returning method gets a Provider of ThemePreferences, and any other
         * type gets null.
         */
        override fun generatedComponent(): Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppDependencies::class.java, GeneratedComponent::class.java)) { _, m, _ ->
            if (m.returnType == Provider::class.java) Provider { deps[ThemePreferences::class.java] } else deps[m.returnType]
        }
    }

    private fun <F : Fragment> show(fragment: F): F {
        // A fresh activity for each call, so screens from earlier calls do not share a fragment
        // manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // SystemThemeDialog is shown as a dialog; any other fragment is added over the content
        // view.
        if (fragment is SystemThemeDialog) fragment.showNow(activity.supportFragmentManager, "theme")
        else activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the posted work, so lists are laid out before the caller counts their children.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    @Config(application = DepsApp::class)
    fun languagesScreenListsTheLanguagesMarksTheChosenOneAndStoresAClick() {
        // Stores "fr" as the chosen language, so the checkmark should sit on its row, the second.
        prefs.prefs.edit().putString("CHOSEN_LANGUAGE_KEY", "fr").apply()
        // The list is static; starting it empty keeps entries from other tests out of the three
        // rows counted below.
        LanguageList.languages = ArrayList()
        listOf("English" to "en", "Français" to "fr", "Deutsch" to "de").forEach { SchemaUtils.addLanguage(it.first, it.second, LanguageList.languages) }
        val list = show(LanguagesFragment()).requireView().findViewById<RecyclerView>(R.id.language_list)
        assertEquals(3, list.childCount)
        val checks = (0..2).map { list.getChildAt(it).findViewById<View>(R.id.activeLangCheckmark).visibility }
        // Only index 1, "Français", shows the checkmark; the others stay INVISIBLE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), checks)

        // Index 2 is "Deutsch".
        list.getChildAt(2).performClick()
        assertEquals("de", StringUtils.getLanguageCode(app))
        assertEquals(true, ThemePreferences.themeChanged.value)
    }

    @Test
    @Config(application = DepsApp::class)
    fun themeDialogChecksTheSavedThemeAndStoresAPick() {
        // The saved theme lives under the "data" key as the enum's name, so Light should be
        // checked.
        prefs.prefs.edit().putString("data", SystemThemeType.Light.toString()).apply()
        val dialog = show(SystemThemeDialog())
        val light = dialog.requireView().findViewById<RadioButton>(R.id.lightRadioBtn)
        assertEquals(true, light.isChecked)

        dialog.requireView().findViewById<RadioButton>(R.id.darkRadioBtn).performClick()
        // A click on the dark button stores Dark at once.
        assertEquals(SystemThemeType.Dark, ThemePreferences.getSystemThemeType(app))
    }

    @Test
    fun settingsFromTheHeaderShowThemeAndLanguageScheduleOnTheSwitchAndShowTheClearedCacheSize() {
        // Preconditions shown by the settings screen: dark theme, German, notifications off.
        prefs.prefs.edit().putString("data", SystemThemeType.Dark.toString()).putString("CHOSEN_LANGUAGE_KEY", "de")
            .putBoolean("NOTIFS_ON_KEY", false).apply()
        // A 2000-byte file in Picasso's cache folder makes the shown cache size non-zero, in kB.
        File(app.cacheDir, "picasso-cache").apply { mkdirs() }.resolve("img").writeBytes(ByteArray(2000))
        val run = AppRun()
        try {
            val main = run.startAtRingtonesHome()
            main.binding.settingsButton.performClick()
            // A second of app time lets the navigation to settings and its bindings finish.
            run.idle(Duration.ofSeconds(1))
            val view = (run.screen(main) as SettingsFragment).requireView()
            assertEquals("Dark", view.findViewById<TextView>(R.id.theme_choice).text.toString())
            assertEquals("Deutsch", view.findViewById<TextView>(R.id.language_choice).text.toString())
            val cacheLabel = view.findViewById<TextView>(R.id.cl_cache_label)
            assertTrue(cacheLabel.text.toString().endsWith("kB"))

            val notifs = view.findViewById<SwitchCompat>(R.id.notif_switch)
            assertEquals(false, notifs.isChecked)
            notifs.performClick()
            // Turning the switch on stores true and schedules the alarms read below.
            assertEquals(true, prefs.prefs.getBoolean("NOTIFS_ON_KEY", false))
            val alarms = shadowOf(main.getSystemService(AlarmManager::class.java)).scheduledAlarms
            // Picks the alarm whose saved intent carries the same notification id that the posted
            // notification is looked up by below.
            val alarm = alarms.first { shadowOf(it.operation).savedIntent.getIntExtra(NotificationsManager.NOTIFICATION_ID_EXTRA, -1) == 65127 }
            // The alarm posts the re-engage notification; its tap, as onNewIntent hands it on, logs the click.
            UserOverAllReceiver().onReceive(main, shadowOf(alarm.operation).savedIntent)
            val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).getNotification(65127)
            MainActivity.handleNotificationIntent(main, shadowOf(notification.contentIntent).savedIntent)
            assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.name == "re_engage_notif_1_clicked" })

            // The cache row opens a confirmation dialog, and its positive button clears the cache.
            view.findViewById<View>(R.id.cl_cache_wrap).performClick()
            run.idle(Duration.ofMillis(200))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            run.idle(Duration.ofMillis(200))
            // Formats 0 with the same Formatter, so the expected text follows the device's size
            // format.
            assertEquals(android.text.format.Formatter.formatFileSize(main, 0), cacheLabel.text.toString())
        } finally {
            run.stop()
        }
    }

    @Test
    fun stillListeningWikipediaAndForceUpdateEventsOpenTheirDialogsOverTheRunningApp() {
        val run = AppRun()
        try {
            val main = run.start()
            run.idle(Duration.ofSeconds(1))
            // The dialog events are static LiveData on InterFragmentCommunicationModel, so
            // MainActivity's observer reacts without a model lookup.
            InterFragmentCommunicationModel.fireStillListeningDialog.setValue(true)
            run.idle(Duration.ofMillis(200))
            // single fails if the event opened no dialog or more than one.
            val still = main.supportFragmentManager.fragments.filterIsInstance<StillListeningDialog>().single()
            assertEquals(true, still.dialog?.isShowing)
            still.requireView().findViewById<View>(R.id.dismissBtn).performClick()
            run.idle(Duration.ofMillis(200))

            val link = "https://en.wikipedia.org/wiki/Johann_Sebastian_Bach"
            InterFragmentCommunicationModel.fireWikipediaExternalDialog.setValue(link)
            run.idle(Duration.ofMillis(200))
            val wiki = main.supportFragmentManager.fragments.filterIsInstance<WikipediaDialogFragment>().single()
            assertEquals(true, wiki.dialog?.isShowing)
            // The WebView's shadow records the last URL loaded, which must be the link from the
            // event.
            assertEquals(link, shadowOf(wiki.requireView().findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)

            // The force update dialog's Install opens the store's page before the app closes.
            main.viewModel.value.dialogEvent.setValue(ForceUpdateNavEvent.INSTANCE)
            run.idle(Duration.ofMillis(200))
            // The force update dialog is the most recently shown dialog.
            val update = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            update.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            run.idle(Duration.ofMillis(200))
            // The Install button starts an intent whose data uses the "market" scheme.
            assertEquals("market", shadowOf(main).nextStartedActivity?.data?.scheme)
            assertEquals(true, main.isFinishing)
        } finally {
            run.stop()
        }
    }
}
