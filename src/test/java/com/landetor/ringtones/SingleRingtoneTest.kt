package com.landetor.ringtones

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ivPlayPause
import app.databinding3.layoutControls
import app.databinding3.tvDuration
import app.player.PlaybackState
import com.bestringtonesapps.coolringtones.ringtones.R as RingtonesR
import com.landetor.classes.MainActivity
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
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.ContentUris
import android.media.RingtoneManager
import android.provider.MediaStore
import app.databinding3.layoutSetAction
import app.databinding3.llDownload
import app.databinding3.llSetAsRingtone
import app.databinding3.llSetAsContact
import com.landetor.ringtones.ui.fragments.PermissionsFragment
import java.io.ByteArrayOutputStream
import android.content.Intent
import android.widget.TextView
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.GoProFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import org.robolectric.shadows.ShadowDialog
import start.AppRun
import androidx.test.platform.app.InstrumentationRegistry
import app.ui.viewholder.RingtoneViewHolder
import java.time.Duration
import com.android.volley.toolbox.Volley
import com.google.firebase.analytics.FirebaseAnalytics
import ringtone.DownloadSoundState

/** The single ringtone screen, reached as a user reaches it: start, Continue, a category, a ringtone's arrow. */
@RunWith(RobolectricTestRunner::class)
class SingleRingtoneTest {
    private val app = AppRun()
    private lateinit var main: MainActivity
    private lateinit var home: HomeRingtonesFragment

    /**
     * AppRun is stopped after each test.
     */
    @After fun stop() = app.stop()

    /** The fragment the selected bottom tab shows. */
    private fun tabScreen() = app.tabScreen(home)

    private fun startAtHome() {
        main = app.startAtRingtonesHome()
        home = app.screen(main) as HomeRingtonesFragment
    }

    /** Opens the first category and returns its ringtone list once it shows rows. */
    private fun openFirstCategory(): RingtonesFragment {
        // Elvis binds tighter than >, so this reads (count ?: 0) > 0; the safe cast keeps the wait
        // going while another screen is still shown.
        app.idleUntil { (tabScreen() as? CategoryFragment)?.binding?.includedLayout?.list?.childCount ?: 0 > 0 }
        (tabScreen() as CategoryFragment).binding.includedLayout.list.getChildAt(0).performClick()
        app.idleUntil { (tabScreen() as? RingtonesFragment)?.binding?.listHolder?.list?.childCount ?: 0 > 0 }
        return tabScreen() as RingtonesFragment
    }

    /** Opens the first category, then the ringtone of its first row through the row's arrow. */
    private fun openFirstRingtone(): Pair<RingtoneFullData, SingleRingtoneFragment> {
        val ringtones = openFirstCategory()
        val first = ringtones.viewAdapter.currentList.first() as RingtoneFullData
        val row: RecyclerView = ringtones.binding.listHolder.list
        // The row's arrow opens the ringtone's screen; a tap on the row itself plays its preview.
        row.getChildAt(0).findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        // as binds tighter than the infix to, so only tabScreen() is cast; the pair holds the
        // row's data and the opened screen.
        return first to tabScreen() as SingleRingtoneFragment
    }

    /** From the start, hearts the first category's first ringtone, then opens the Favorites tab once it lists a row. */
    private fun heartFirstRingtoneAndOpenFavourites(): Pair<RingtoneFullData, FavoritesFragment> {
        startAtHome()
        val (ringtone, screen) = openFirstRingtone()
        screen.binding.firstButton.performClick()
        // The second button replaces the heart once the ringtone is stored as favourite.
        app.idleUntil { screen.binding.secondButton.visibility == View.VISIBLE }
        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.favorites_fragments_nav_graph).performClick()
        app.idleUntil { (tabScreen() as? FavoritesFragment)?.binding?.listLayout?.list?.childCount ?: 0 > 0 }
        return ringtone to tabScreen() as FavoritesFragment
    }

    /** A leftward swipe on a row of the category's list opens that ringtone (SwipeActionCallback, mode 1). */
    @Test fun swipeOnAListRowOpensTheRingtone() {
        startAtHome()
        val ringtones = openFirstCategory()
        val list: RecyclerView = ringtones.binding.listHolder.list
        val second = ringtones.viewAdapter.currentList[1] as RingtoneFullData
        val row = list.getChildAt(1)
        val y = row.top + row.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + at, action, x, y, 0))
        // Pressed 10 px in from the right edge, at the row's vertical middle.
        touch(android.view.MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        // Twenty moves, 10 ms apart, each a twentieth of the width to the left: with a 1000 px
        // list, x goes 940, 890 and so on, down to -10 at the last step.
        for (step in 1..20) touch(android.view.MotionEvent.ACTION_MOVE, list.width - 10f - step * list.width / 20f, step * 10L)
        // Released at the left edge 210 ms after the press, 10 ms after the last move.
        touch(android.view.MotionEvent.ACTION_UP, 0f, 210)
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        assertEquals(second.ringtone.name, (tabScreen() as SingleRingtoneFragment).binding.artistText.text.toString())
    }

    /** A preview started on a row is not paused when the arrow opens that same ringtone's screen. */
    @Test fun aPlayingPreviewKeepsPlayingIntoItsScreen() {
        startAtHome()
        val ringtones = openFirstCategory()
        // The player belongs to the list's base view model's music service, the one the single
        // screen goes on using.
        val player = ringtones.baseViewModel().musicService.exoPlayer
        val list = ringtones.binding.listHolder.list
        (list.findViewHolderForAdapterPosition(0) as RingtoneViewHolder).binding.rootLayout.performClick()
        // Waits until the row's tap has asked the player to play.
        app.idleUntil { player.playWhenReady }
        list.getChildAt(0).findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        // The same player still plays after the arrow opened the screen.
        assertTrue(player.playWhenReady)
    }

    /** The screen shows the opened ringtone; play starts it; the heart stores it as favourite, with a toast. */
    @Test fun openedFromTheListItPlaysAndMarksAFavourite() {
        startAtHome()
        val (ringtone, screen) = openFirstRingtone()
        assertEquals(ringtone.ringtone.name, screen.binding.artistText.text.toString())

        // Every value the LiveData takes is kept, so a state that passes quickly is still seen.
        val states = ArrayList<PlaybackState>()
        val texts = ArrayList<String>()
        screen.viewModel.exoPlayerState.observeForever { states += it }
        screen.viewModel.durationText.observeForever { texts += it }
        val analytics = FirebaseAnalytics.getInstance(main)
        // Events logged before this point are skipped by counting from here.
        val logged = analytics.loggedEvents.size
        fun played() = analytics.loggedEvents.drop(logged).filter { it.name.startsWith("ringtone_played") }
        screen.binding.layoutControls.ivPlayPause.performClick()
        // Matches "elapsed / total" with a total under a minute; group 1 is the total's seconds,
        // so "00:02 / 00:07" gives "07".
        val elapsedOfTotal = Regex("\\d\\d:\\d\\d / 00:(\\d\\d)")
        app.idleUntil { PlaybackState.PLAYING in states && texts.any { elapsedOfTotal.matches(it) } }
        assertTrue(PlaybackState.PLAYING in states)
        // The duration text and the seek bar follow the player's "elapsed / total" (the sample tones last a few seconds).
        val total = elapsedOfTotal.matchEntire(texts.first { elapsedOfTotal.matches(it) })!!.groupValues[1]
        // The seek bar's max counts whole seconds: "07" means a max of 7.
        assertEquals(total.toInt(), screen.binding.seekBar.max)
        assertTrue(screen.binding.layoutControls.tvDuration.text.endsWith(total))
        // The first play logs a first-time event with the category's name, a later play a next-time event.
        app.idleUntil { played().isNotEmpty() }
        // If the preview is still playing, this click pauses it so the next one is a fresh play;
        // if it ended by itself, only the next click runs.
        if (screen.viewModel.isExoPlayerActive()) screen.binding.layoutControls.ivPlayPause.performClick()
        screen.binding.layoutControls.ivPlayPause.performClick()
        app.idleUntil { played().size == 2 }
        assertEquals(listOf("ringtone_played_first_time", "ringtone_played_next_time"), played().map { it.name })
        // The first category opened is "Classic", so the list is not in alphabetical order.
        assertEquals("Classic", played()[0].params.getString("cat_name"))

        assertEquals(View.VISIBLE, screen.binding.firstButton.visibility)
        screen.binding.firstButton.performClick()
        app.idleUntil { screen.binding.secondButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.firstButton.visibility)
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast())
        val repository = EntryPoints.get(main.application, AppDependencies::class.java).ringtonesRepository()
        // isFavorite suspends, hence runBlocking.
        assertTrue(runBlocking { repository.isFavorite(ringtone.ringtone.id) })
    }

    /**
     * Set as ringtone without the write-settings grant opens the permissions sheet; Allow sends the user to the
     * system's screen, and once the grant is there the sheet hands the action back: the ringtone is saved and
     * becomes the default ringtone. Download saves it under its name.
     */
    @Test fun setAsRingtoneThroughThePermissionsSheetAndDownload() {
        startAtHome()
        val appOps = main.getSystemService(android.app.AppOpsManager::class.java)
        fun writeSettings(mode: Int) =
            appOps.setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), main.packageName, mode)
        writeSettings(android.app.AppOpsManager.MODE_ERRORED)
        val (ringtone, screen) = openFirstRingtone()
        val saved = ByteArrayOutputStream()
        // The saved sound is expected as row 1 of the audio collection; writes to that URI are
        // captured in saved.
        val savedUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(main.contentResolver).registerOutputStream(savedUri, saved)

        screen.binding.layoutSetAction.llSetAsRingtone.performClick()
        // Waits until the sheet, or any other fragment, is attached.
        app.idleUntil { screen.childFragmentManager.fragments.isNotEmpty() || screen.parentFragmentManager.fragments.any { it is PermissionsFragment } }
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<PermissionsFragment>().single()
        assertEquals(View.VISIBLE, sheet.viewBinding.stepLayout.visibility)
        sheet.viewBinding.systemSettingsAllowButton.performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.intent.action)
        // The grant is set before the result is handed back, so the sheet finds it when it resumes
        // the action.
        writeSettings(android.app.AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        app.idleUntil { RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals(savedUri, RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE))
        // A WAV file starts with the four bytes "RIFF".
        assertEquals("RIFF", String(saved.toByteArray(), 0, 4))
        assertTrue(tabScreen() is SingleRingtoneFragment)

        screen.binding.layoutSetAction.llDownload.performClick()
        val inserts = shadowOf(main.contentResolver).insertStatements
        // Two inserts: the first from setting the ringtone, the second from the download.
        app.idleUntil { inserts.size == 2 }
        assertEquals(ringtone.ringtone.name + ".wav", inserts.last().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(android.os.Environment.DIRECTORY_RINGTONES, inserts.last().contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // A sound the server does not have ends the download in Error.
        val states = ArrayList<DownloadSoundState>()
        screen.downloadManager.downloadState.observeForever { states += it }
        // Same server and path as the ringtone's file, with the last segment replaced by one the
        // server lacks.
        screen.downloadManager.saveSound(Volley.newRequestQueue(main), "Missing", ringtone.ringtone.ringtone_url.substringBeforeLast('/') + "/none.wav")
        app.idleUntil { DownloadSoundState.Error in states }
        assertTrue(DownloadSoundState.Error in states)
    }

    /** On a single ringtone the header's credits name the ringtone and its author; the header's back returns to the list. */
    @Test fun headerCreditsAndBack() {
        startAtHome()
        val (ringtone, _) = openFirstRingtone()
        // The secondary button is the credits.
        home.viewBinding.secondaryButton.performClick()
        app.idle(Duration.ofSeconds(1))
        val credits = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(credits, credits.contains(ringtone.ringtone.name) && credits.contains(ringtone.ringtone.author))
        ShadowDialog.getLatestDialog().dismiss()
        // MainActivity's back closes the open section chooser first; the next back leaves the ringtone.
        assertTrue(main.binding.sectionChooser.visibility == View.VISIBLE)
        // The first back closes the section chooser; the second returns to the list.
        home.viewBinding.primaryButton.performClick()
        app.idle(Duration.ofSeconds(1))
        home.viewBinding.primaryButton.performClick()
        app.idleUntil { tabScreen() is RingtonesFragment }
        assertTrue(tabScreen() is RingtonesFragment)
    }

    /**
     * The home's observers: the premium notification (non-premium user) and the promo banner's Go Pro open the
     * Premium tab (its paywall is shown); the back key on the home leaves the app.
     */
    @Test fun premiumNotificationPromoGoProAndBackKey() {
        startAtHome()
        app.idleUntil { tabScreen() is CategoryFragment }
        MainActivity.handleNotificationIntent(main, Intent().putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", 656129)) // as onNewIntent hands it
        app.idle(Duration.ofSeconds(1))
        assertEquals(RingtonesR.id.go_pro_nav_graph, home.viewBinding.bottomNav.selectedItemId)
        assertTrue(tabScreen() is GoProFragment)

        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.categories_nav_graph).performClick()
        app.idleUntil { tabScreen() is CategoryFragment }
        (tabScreen() as CategoryFragment).binding.promoView.findViewById<View>(com.bestringtonesapps.coolringtones.R.id.inAppNotif_clean_action_btn).performClick()
        app.idle(Duration.ofSeconds(1))
        assertEquals(RingtonesR.id.go_pro_nav_graph, home.viewBinding.bottomNav.selectedItemId)
        assertTrue(tabScreen() is GoProFragment)

        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.categories_nav_graph).performClick()
        app.idleUntil { tabScreen() is CategoryFragment }
        // Back at the categories root finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Back on the Favorites tab (the back key), "Browse" on the empty Favorites and back on the Search tab (the
     * header's) return to the categories; the Favorites tab shows its list again after Browse.
     */
    @Test fun backAndBrowseOnFavoritesAndBackOnSearchReturnToTheCategories() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // a user's taps: the search field's focus goes with back
        startAtHome()
        app.idleUntil { tabScreen() is CategoryFragment }
        for ((tab, back) in listOf<Pair<Int, () -> Unit>>(
            RingtonesR.id.favorites_fragments_nav_graph to { main.onBackPressedDispatcher.onBackPressed() },
            RingtonesR.id.favorites_fragments_nav_graph to { (tabScreen() as FavoritesFragment).binding.emptyLayout.browseButton.performClick() },
            RingtonesR.id.search_nav_graph to { home.viewBinding.primaryButton.performClick() })) {
            home.viewBinding.bottomNav.findViewById<View>(tab).performClick()
            // Waits until the chosen tab has replaced the categories.
            app.idleUntil { tabScreen() !is CategoryFragment }
            // MainActivity's back closes the open section chooser first, the search's back its expanded field.
            repeat(3) { if (tabScreen() !is CategoryFragment) { back(); app.idle(Duration.ofMillis(500)) } }
            assertEquals(RingtonesR.id.categories_nav_graph, home.viewBinding.bottomNav.selectedItemId)
            assertTrue(tabScreen() is CategoryFragment)
        }
        // After Browse, the Favorites tab shows its list again, with Browse.
        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.favorites_fragments_nav_graph).performClick()
        // isShown is true only when the button and all its ancestors are visible.
        app.idleUntil { (tabScreen() as? FavoritesFragment)?.binding?.emptyLayout?.browseButton?.isShown == true }
        assertTrue((tabScreen() as FavoritesFragment).binding.emptyLayout.browseButton.isShown)
    }

    /**
     * A ringtone opened from the search results has the header's credits, as one opened from a category. Back from one
     * opened while the field had focus, the field empties itself and lists none of the earlier results.
     */
    @Test fun ringtoneOpenedFromSearchHasCredits() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        startAtHome()
        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.search_nav_graph).performClick()
        app.idleUntil { tabScreen() is SearchFragment }
        val search = tabScreen() as SearchFragment
        app.idle(Duration.ofSeconds(1)) // the bar opens itself (and takes focus) 300 ms after the tab shows
        search.binding.searchView.setQuery("ocean", true)
        app.idleUntil { search.binding.foundResultsState.recyclerView.childCount > 0 }
        search.binding.foundResultsState.recyclerView.getChildAt(0).findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        main.onBackPressedDispatcher.onBackPressed()
        app.idleUntil { tabScreen() is SearchFragment }
        app.idle(Duration.ofMillis(100))
        search.binding.searchView.requestFocus() // a tap on the field before the bar resets itself (300 ms)
        app.idle(Duration.ofSeconds(1))
        assertEquals("", search.binding.searchView.query.toString())
        assertEquals(View.GONE, search.binding.foundResultsState.root.visibility)

        search.binding.searchView.setQuery("wa", true)
        app.idleUntil { search.binding.foundResultsState.recyclerView.childCount > 0 }
        search.binding.searchView.clearFocus() // the keyboard closed
        search.binding.foundResultsState.recyclerView.getChildAt(0).findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        app.idle(Duration.ofSeconds(1))
        // The credits button is shown for a ringtone opened from the results.
        assertEquals(View.VISIBLE, home.viewBinding.secondaryButton.visibility)
    }

    /** A hearted ringtone is a row of the Favorites tab, and its arrow opens it. */
    @Test fun favouritesTabListsAndOpensAHeartedRingtone() {
        val (ringtone, favourites) = heartFirstRingtoneAndOpenFavourites()
        // Only the one hearted ringtone is a row.
        assertEquals(1, favourites.binding.listLayout.list.childCount)
        favourites.binding.listLayout.list.getChildAt(0).findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        assertEquals(ringtone.ringtone.name, (tabScreen() as SingleRingtoneFragment).binding.artistText.text.toString())
    }

    /** A tap on a Favorites row plays its preview (FragmentCallbackBridge 7 hands the row's play event to the player). */
    @Test fun favouritesRowPlaysItsPreview() {
        val (ringtone, favourites) = heartFirstRingtoneAndOpenFavourites()
        val states = ArrayList<PlaybackState>()
        favourites.baseViewModel().exoPlayerState.observeForever { states += it }
        (favourites.binding.listLayout.list.findViewHolderForAdapterPosition(0) as RingtoneViewHolder).binding.rootLayout.performClick()
        app.idleUntil { PlaybackState.PLAYING in states }
        assertTrue(PlaybackState.PLAYING in states)
        assertEquals(ringtone.ringtone.id, favourites.playingRingtoneId)
    }

    /**
     * A preview the player cannot load (the server's clip is broken) shows the error dialog, on a category's list
     * (RingtonesLiveDataObserver 1) and on the Favorites tab (FavoritesObserver 2), each time only after the tap.
     */
    @Test fun brokenPreviewShowsTheErrorDialog() {
        // Set before the start, so every clip request is broken from the first one.
        app.server.brokenClips = true
        startAtHome()
        // Only a dialog still showing counts, so an earlier error that was dismissed does not pass
        // the later checks.
        fun errorShown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "The content could not be loaded."
        fun tapFirstRowThenDialog(list: RecyclerView) {
            // Checked before each tap, so the dialog must come from that tap.
            assertTrue(!errorShown())
            (list.findViewHolderForAdapterPosition(0) as RingtoneViewHolder).binding.rootLayout.performClick()
            app.idleUntil { errorShown() }
            assertTrue(errorShown())
            ShadowDialog.getLatestDialog().dismiss()
        }
        app.idleUntil { (tabScreen() as? CategoryFragment)?.binding?.includedLayout?.list?.childCount ?: 0 > 0 }
        (tabScreen() as CategoryFragment).binding.includedLayout.list.getChildAt(0).performClick()
        app.idleUntil { (tabScreen() as? RingtonesFragment)?.binding?.listHolder?.list?.childCount ?: 0 > 0 }
        val list = (tabScreen() as RingtonesFragment).binding.listHolder.list
        tapFirstRowThenDialog(list)
        // Hearts the same first row so the Favorites tab has a row to tap.
        list.getChildAt(0).findViewById<View>(RingtonesR.id.favorite_button).performClick()
        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.favorites_fragments_nav_graph).performClick()
        app.idleUntil { (tabScreen() as? FavoritesFragment)?.binding?.listLayout?.list?.childCount ?: 0 > 0 }
        tapFirstRowThenDialog((tabScreen() as FavoritesFragment).binding.listLayout.list)
    }

    /** The search tab with an empty query lists the most popular categories. */
    @Test fun emptySearchListsPopularCategories() {
        startAtHome()
        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.search_nav_graph).performClick()
        app.idleUntil { (tabScreen() as? SearchFragment)?.binding?.initialState?.categoriesRecyclerView?.adapter?.itemCount ?: 0 > 0 }
        val search = tabScreen() as SearchFragment
        app.idle(Duration.ofSeconds(1)) // the bar opens itself (and takes focus) 300 ms after the tab shows
        search.binding.searchView.clearFocus()
        // The empty query is submitted after the field has lost focus.
        search.binding.searchView.setQuery("", true)
        app.idle(Duration.ofSeconds(1))
        // The empty search lists three popular categories.
        assertEquals(3, search.binding.initialState.categoriesRecyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.binding.initialState.root.visibility)
    }

    /** "Browse all" on the empty search selects the categories tab (FragmentCallbackBridge 14 on the home's dialog events). */
    @Test fun browseAllOnTheEmptySearchOpensTheCategories() {
        startAtHome()
        home.viewBinding.bottomNav.findViewById<View>(RingtonesR.id.search_nav_graph).performClick()
        app.idleUntil { tabScreen() is SearchFragment }
        (tabScreen() as SearchFragment).binding.initialState.titleText.performClick()
        app.idleUntil { tabScreen() is CategoryFragment }
        assertEquals(RingtonesR.id.categories_nav_graph, home.viewBinding.bottomNav.selectedItemId)
        assertTrue(tabScreen() is CategoryFragment)
    }

    /**
     * Set as contact ringtone: the contact picker opens (request 3000); the picked contact, handed back as the
     * system would, gets the saved ringtone as its CUSTOM_RINGTONE.
     */
    @Test fun setAsContactRingtoneThroughThePicker() {
        startAtHome()
        val (_, screen) = openFirstRingtone()
        val saved = ByteArrayOutputStream()
        val savedUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(main.contentResolver).registerOutputStream(savedUri, saved)

        screen.binding.layoutSetAction.llSetAsContact.performClick()
        // The list asked for the notification permission on the way; the picker is the request after it.
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        app.idleUntil {
            // Drains the started-for-result activities until the contact picker comes up. When
            // none is left the inner loop ends, and the wait goes on with what was found.
            while (picker?.intent?.action != Intent.ACTION_PICK) picker = shadowOf(main).nextStartedActivityForResult ?: break
            picker?.intent?.action == Intent.ACTION_PICK
        }
        val pick = picker!!
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, pick.intent.data)
        // Any contact URI serves; the update is expected at this same URI.
        val contact = android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "7")
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        val updates = shadowOf(main.contentResolver).updateStatements
        app.idleUntil { updates.isNotEmpty() }
        assertEquals(contact, updates.last().uri)
        // The contact's CUSTOM_RINGTONE holds the saved sound's URI as a string.
        assertEquals(savedUri.toString(), updates.last().contentValues.getAsString(android.provider.ContactsContract.Contacts.CUSTOM_RINGTONE))
    }
}
