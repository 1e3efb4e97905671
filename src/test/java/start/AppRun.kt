package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belmerel.currencyconverter.CurrencyConversionHelper
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.ConsentActivity
import com.landetor.classes.MainActivity
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.core.network.NetworkService
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.squareup.picasso.PicassoProvider
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import java.io.File
import java.time.Duration

/** Runs the app as a user starts it: the content server stand-in, the launcher, then MainActivity. */
class AppRun(val server: ContentServer = ContentServer()) {
    /**
     * Kept so stop() can close every activity this run built, in reverse order.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    fun start(): MainActivity {
        // The activity-shared events are static: a value another test left pending is not this run's.
        with(InterFragmentCommunicationModel) {
            listOf(entryAdSequenceFinished, navigationBetweenModules, sectionChooserEvent, tutorialPopupEvent, autoNavDrawerEvent)
                .forEach { it.pending.set(false) }
        }
        // FileProvider keeps each authority's roots in a static map: an earlier test's files folder is not this run's.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // The server starts first. The static URLs then point every fetch of this run at its base
        // address.
        val base = server.start()
        NetworkService.ringtonesUrl = "$base/ringtones.txt"
        NetworkService.wallpapersUrl = "$base/wallpapers.txt"
        CurrencyConversionHelper.ratesUrl = "$base/latest-rates.txt"
        // The host creates the manifest's providers before the app's activities; Robolectric leaves that to us.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val consent = Robolectric.buildActivity(ConsentActivity::class.java).also { controllers += it }.setup().get()
        // One second lets the consent screen hand on to MainActivity. The check reports otherwise
        // instead of failing later.
        idle(Duration.ofSeconds(1))
        val next = shadowOf(consent).nextStartedActivity
        check(next?.component?.className == MainActivity::class.java.name) { "the launcher did not open MainActivity" }
        // Built with the consent's started intent, so MainActivity gets the extras the launcher
        // passed.
        return Robolectric.buildActivity(MainActivity::class.java, next).also { controllers += it }.setup().get()
    }

    /** Starts the app as [start] does, waits for the splash's Continue, presses it (the start ad finds no fill)
     * and waits for the ringtones home. */
    fun startAtRingtonesHome(): MainActivity {
        val main = start()
        // Seven seconds of app time lets the splash reach its Continue button.
        idle(Duration.ofSeconds(7))
        (screen(main) as EntryActivityFragment).binding.continueButton.performClick()
        idleUntil { screen(main) is HomeRingtonesFragment }
        return main
    }

    /** Closes the activities this run opened (their observers on the static events go with them) and the server. */
    fun stop() {
        // Reversed, so MainActivity closes before the consent activity. runCatching keeps one
        // failed teardown from skipping the rest and the server stop.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Lets the main looper run for [time] of app time, with the real threads (Volley, Room) working. */
    fun idle(time: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        // Whole 100 ms steps: 250 ms gives two steps, and the last 50 ms are not advanced, only
        // run by idle(). Under 100 ms, only idle() runs.
        val steps = time.toMillis() / 100
        // The sleep gives Volley and Room threads wall time to post their results before the next
        // step.
        repeat(steps.toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
        looper.idle()
    }

    /** Idles until [done] holds, for at most 20 s of wall time. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // A timeout fails nothing here: the caller's next assertion reports it.
        while (!done() && System.currentTimeMillis() < deadline) idle(Duration.ofMillis(200))
    }

    fun navHost(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun screen(main: MainActivity): Fragment? = navHost(main).childFragmentManager.primaryNavigationFragment

    /** The screen that the selected bottom tab of a module's home shows. */
    fun tabScreen(home: Fragment): Fragment? =
        home.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun destination(main: MainActivity) = navHost(main).navController.currentDestination?.id

    /** The texts a user sees on the activity's window. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Before layout the decor view can be 0×0, and createBitmap rejects a zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Runs what the main looper holds (Volley and Room hand their results there) until [done] holds, for at most 20 s. */
fun idleMainUntil(done: () -> Boolean) {
    // Unlike AppRun.idle, this never advances the looper's clock. Delayed posts wait until
    // something else moves it.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
    }
}
