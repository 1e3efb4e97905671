package start

import android.view.View
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.ui.fragment.EntryActivityFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): the app in its host, Robolectric, from the real
 * Application and launcher, up to the ringtones module; it prints what each screen shows and saves a PNG of it
 * under target/screens. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The destination label may be null, which prints as "null"; the click below needs the splash
     * screen and fails with an exception if another screen shows.
     */
    @Test
    fun run() {
        val app = AppRun()
        try {
            val main = app.start()
            fun show(name: String) {
                app.savePng(main, File("target/screens/$name.png"))
                println("== $name (${app.destination(main)?.let { main.resources.getResourceEntryName(it) }}): " +
                        app.visibleTexts(main).joinToString(" | "))
            }
            app.idle(Duration.ofSeconds(1))
            show("1-splash")
            // StartTest checks that the splash's Continue button is visible after this same 1 + 6
            // seconds.
            app.idle(Duration.ofSeconds(6))
            show("2-splash-continue")
            (app.screen(main) as EntryActivityFragment).binding.continueButton.performClick()
            app.idle(Duration.ofSeconds(1))
            show("3-after-continue")
            // The name must match the fragment's simple class name exactly, or this condition is
            // never true.
            app.idleUntil { app.screen(main)?.javaClass?.simpleName == "HomeRingtonesFragment" }
            app.idle(Duration.ofSeconds(1))
            show("4-ringtones-home")
            main.binding.sectionChooser.findViewById<View>(R.id.wallpapers_section).performClick()
            app.idleUntil { app.screen(main)?.javaClass?.simpleName == "WllpHomeFragment" }
            app.idle(Duration.ofSeconds(1))
            show("5-wallpapers-home")
        } finally {
            // Runs in finally so the app is stopped even when a step throws.
            app.stop()
        }
    }
}
