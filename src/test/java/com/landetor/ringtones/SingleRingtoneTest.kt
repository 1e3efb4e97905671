package com.landetor.ringtones

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ivPlayPause
import app.databinding3.layoutControls
import app.databinding3.tvDuration
import app.player.PlaybackState
import com.bestringtonesapps.coolringtones.ringtones.R as RingtonesR
import com.landetor.classes.MainActivity
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.ui.fragments.CategoryFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import dagger.hilt.EntryPoints
import di.AppDependencies
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppRun
import java.time.Duration

/** The single ringtone screen, reached as a user reaches it: start, Continue, a category, a ringtone's arrow. */
@RunWith(RobolectricTestRunner::class)
class SingleRingtoneTest {
    private val app = AppRun()
    private lateinit var main: MainActivity
    private lateinit var home: HomeRingtonesFragment

    @After fun stop() = app.stop()

    /** The fragment the selected bottom tab shows. */
    private fun tabScreen(): Fragment? =
        (home.childFragmentManager.primaryNavigationFragment as Fragment?)?.childFragmentManager?.primaryNavigationFragment

    private fun startAtHome() {
        main = app.start()
        app.idle(Duration.ofSeconds(7))
        (app.screen(main) as EntryActivityFragment).binding.continueButton.performClick()
        app.idleUntil { app.screen(main) is HomeRingtonesFragment }
        home = app.screen(main) as HomeRingtonesFragment
    }

    /** Opens the first category, then the ringtone of its first row through the row's arrow. */
    private fun openFirstRingtone(): Pair<RingtoneFullData, SingleRingtoneFragment> {
        app.idleUntil { (tabScreen() as? CategoryFragment)?.binding?.includedLayout?.list?.childCount ?: 0 > 0 }
        (tabScreen() as CategoryFragment).binding.includedLayout.list.getChildAt(0).performClick()
        app.idleUntil { (tabScreen() as? RingtonesFragment)?.binding?.listHolder?.list?.childCount ?: 0 > 0 }
        val ringtones = tabScreen() as RingtonesFragment
        val first = ringtones.viewAdapter.currentList.first() as RingtoneFullData
        val row: RecyclerView = ringtones.binding.listHolder.list
        row.getChildAt(0).findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        return first to tabScreen() as SingleRingtoneFragment
    }

    /** The screen shows the opened ringtone; play starts it; the heart stores it as favourite, with a toast. */
    @Test fun openedFromTheListItPlaysAndMarksAFavourite() {
        startAtHome()
        val (ringtone, screen) = openFirstRingtone()
        assertEquals(ringtone.ringtone.name, screen.binding.artistText.text.toString())

        val states = ArrayList<PlaybackState>()
        val texts = ArrayList<String>()
        screen.viewModel.exoPlayerState.observeForever { states += it }
        screen.viewModel.durationText.observeForever { texts += it }
        screen.binding.layoutControls.ivPlayPause.performClick()
        val elapsedOfTotal = Regex("\\d\\d:\\d\\d / 00:(\\d\\d)")
        app.idleUntil { PlaybackState.PLAYING in states && texts.any { elapsedOfTotal.matches(it) } }
        assertTrue(PlaybackState.PLAYING in states)
        // The duration text and the seek bar follow the player's "elapsed / total" (the sample tones last a few seconds).
        val total = elapsedOfTotal.matchEntire(texts.first { elapsedOfTotal.matches(it) })!!.groupValues[1]
        assertEquals(total.toInt(), screen.binding.seekBar.max)
        assertTrue(screen.binding.layoutControls.tvDuration.text.endsWith(total))

        assertEquals(View.VISIBLE, screen.binding.firstButton.visibility)
        screen.binding.firstButton.performClick()
        app.idleUntil { screen.binding.secondButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.firstButton.visibility)
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast())
        val repository = EntryPoints.get(main.application, AppDependencies::class.java).ringtonesRepository()
        assertTrue(runBlocking { repository.isFavorite(ringtone.ringtone.id) })
    }
}
