/*
 * Robolectric tests that start the app through AppRun, pass the splash with its Continue button,
 * and check navigation by destination ids. A listener on the nav host's controller appends each
 * later destination id to seen, so assertions can find screens that were passed through as well as
 * the current one. app.stop runs after every test.
 */
package start

import android.view.View
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.ui.fragment.EntryActivityFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppRun()
    private val seen = ArrayList<Int>()

    @After fun stop() = app.stop()

    /** From the launcher to MainActivity's splash; Continue (no start ad fills) opens the ringtones graph. */
    private fun startAndContinue() = app.start().also { main ->
        app.idle(Duration.ofSeconds(1))
        assertEquals(R.id.entryActivityFragment, app.destination(main))
        app.idle(Duration.ofSeconds(6))
        // The listener is added only after the first seven seconds of idling, so the splash
        // destination itself never enters seen. JUnit makes a new instance for each test, so every
        // test starts with its own AppRun and an empty list.
        app.navHost(main).navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        val splash = app.screen(main) as EntryActivityFragment
        assertEquals(View.VISIBLE, splash.binding.continueButton.visibility)
        splash.binding.continueButton.performClick()
        app.idle(Duration.ofSeconds(1))
    }

    @Test
    fun startShowsTheSplashThenContinueOpensTheRingtonesGraphAndItsHome() {
        startAndContinue()
        assertTrue(R.id.loadingFragment in seen)
        // The loading screen stores the feed from the content server stand-in and opens the module's home.
        app.idleUntil { R.id.homeRingtonesFragment in seen }
        assertTrue(R.id.homeRingtonesFragment in seen)
    }

    @Test
    fun sectionChooserSwitchesToWallpapersAndBack() {
        val main = startAndContinue()
        main.binding.sectionChooser.findViewById<View>(R.id.wallpapers_section).performClick()
        app.idle(Duration.ofSeconds(1))
        assertTrue(R.id.loadingWallpaperFragment in seen)
        // loadingFragment was already recorded at start, so clearing here makes the next assertion
        // depend only on the ringtones click; without it, the check would pass even if switching
        // back opened nothing.
        seen.clear()
        main.binding.sectionChooser.findViewById<View>(R.id.ringtones_section).performClick()
        app.idle(Duration.ofSeconds(1))
        assertTrue(R.id.loadingFragment in seen)
    }
}
