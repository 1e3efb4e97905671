package com.landetor.ringtones

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import com.google.android.material.shape.MaterialShapeDrawable
import android.media.RingtoneManager
import android.view.View
import android.widget.TextView
import app.databinding3.layoutSetAction
import app.databinding3.llSetAsRingtone
import com.bestringtonesapps.coolringtones.R as AppR
import com.bestringtonesapps.coolringtones.ringtones.R as RingtonesR
import com.google.android.gms.ads.MobileAds
import app.unlock.CategoryUnlockedDialog
import com.landetor.classes.MainActivity
import com.landetor.ringtones.ui.dialogs.DialogGoPremium
import com.landetor.ringtones.ui.fragments.CategoryFragment
import com.landetor.ringtones.ui.fragments.GoProFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import dagger.hilt.EntryPoints
import di.AppDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppRun

/**
 * The premium dialog of a video-locked category ("Alarms" in the sample catalogue), reached as a user reaches it:
 * start, Continue, the category, a ringtone's arrow, set as ringtone (the user has bought nothing).
 */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {
    private val app = AppRun()
    private lateinit var main: MainActivity
    private lateinit var home: HomeRingtonesFragment

    @After fun stop() {
        // Test fill is global on MobileAds; turned off after each test so the next one starts with
        // no video.
        MobileAds.setTestFill(false)
        app.stop()
    }

    /**
     * The screen currently shown inside the home fragment's selected tab.
     */
    private fun tabScreen() = app.tabScreen(home)

    /** Opens the locked category's first ringtone and asks to set it as ringtone: the premium dialog opens. */
    private fun setAsOnALockedRingtone(fill: Boolean = false): Pair<SingleRingtoneFragment, DialogGoPremium> {
        main = app.startAtRingtonesHome()
        home = app.screen(main) as HomeRingtonesFragment
        // The ringtone list loads the rewarded video; only this call makes the ads stand-in fill it.
        if (fill) MobileAds.setTestFill(true)
        // Waits for the category list to fill before searching it for "Alarms".
        app.idleUntil { (tabScreen() as? CategoryFragment)?.binding?.includedLayout?.list?.childCount ?: 0 > 2 }
        val list = (tabScreen() as CategoryFragment).binding.includedLayout.list
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { "Alarms" in texts(it) }.performClick()
        app.idleUntil { (tabScreen() as? RingtonesFragment)?.binding?.listHolder?.list?.childCount ?: 0 > 0 }
        (tabScreen() as RingtonesFragment).binding.listHolder.list.getChildAt(0)
            .findViewById<View>(RingtonesR.id.play_button).performClick()
        app.idleUntil { tabScreen() is SingleRingtoneFragment }
        val screen = tabScreen() as SingleRingtoneFragment
        // Lets the screen finish loading before the tap.
        app.idle(java.time.Duration.ofSeconds(1))
        screen.binding.layoutSetAction.llSetAsRingtone.performClick()
        // The dialog is added asynchronously, so wait for its tag.
        app.idleUntil { screen.childFragmentManager.findFragmentByTag("GoPremium") != null }
        val dialog = screen.childFragmentManager.findFragmentByTag("GoPremium") as DialogGoPremium
        // Lets the dialog bind its image, texts and button state before they are read.
        app.idle(java.time.Duration.ofSeconds(1))
        return screen to dialog
    }

    /**
     * Depth-first list of every TextView's text under the view.
     */
    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The tints of the shapes a MaterialButton draws its background with: the dialog's colour is one of them. */
    private fun tints(d: Drawable?): List<Int> = when (d) {
        is MaterialShapeDrawable -> listOfNotNull(d.tintList?.defaultColor)
        is LayerDrawable -> (0 until d.numberOfLayers).flatMap { tints(d.getDrawable(it)) }
        is DrawableWrapper -> tints(d.drawable)
        else -> emptyList()
    }

    /**
     * Set as on a locked category's ringtone shows the premium dialog with the category's image and "Unlock 2 in
     * Alarms", the design remote config names (3: the free button with its status text), grey while no video is
     * there; nothing is saved or set; close dismisses it.
     */
    @Test fun setAsOnALockedRingtoneShowsThePremiumDialogAndSetsNothing() {
        val (screen, dialog) = setAsOnALockedRingtone()
        assertEquals("Unlock 2 in Alarms", dialog.binding.subtitleText.text.toString())
        assertTrue(dialog.binding.coverImage.drawable != null)
        assertEquals(View.VISIBLE, dialog.binding.freeStatus.root.visibility)
        assertEquals(View.GONE, dialog.binding.watchAdButton.root.visibility)
        assertFalse(dialog.binding.freeStatus.actionButton.isEnabled)
        // Grey while no video is loaded.
        assertTrue(main.getColor(AppR.color.gray_500) in tints(dialog.binding.freeStatus.actionButton.background))
        // Nothing set or saved: no default ringtone and no inserts into the content resolver.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE))
        assertTrue(shadowOf(main.contentResolver).insertStatements.isEmpty())

        // The first button closes the dialog.
        dialog.binding.firstButton.performClick()
        app.idle(java.time.Duration.ofSeconds(1))
        assertNull(screen.childFragmentManager.findFragmentByTag("GoPremium"))
    }

    /**
     * With fill on the ads stand-in, the dialog's button is green; the watched video unlocks the category (its
     * lock-state row), shows the category-unlocked dialog naming it, and set as ringtone then sets it.
     */
    @Test fun aWatchedVideoUnlocksTheCategory() {
        val (screen, dialog) = setAsOnALockedRingtone(fill = true)
        val button = dialog.binding.freeStatus.actionButton
        // The button is enabled only once the video has loaded.
        app.idleUntil { button.isEnabled }
        assertTrue(main.getColor(AppR.color.green) in tints(button.background))
        val saved = java.io.ByteArrayOutputStream()
        val savedUri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        // The saved tone is written to MediaStore audio row 1; registering a stream there gives
        // the write a target, and the ringtone set later must be this URI.
        shadowOf(main.contentResolver).registerOutputStream(savedUri, saved)

        button.performClick()
        app.idleUntil { screen.childFragmentManager.findFragmentByTag("CategoryUnlockedDialog") != null }
        val unlockedDialog = screen.childFragmentManager.findFragmentByTag("CategoryUnlockedDialog") as CategoryUnlockedDialog
        assertTrue("Alarms unlocked!" in texts(unlockedDialog.requireView()))
        assertNull(screen.childFragmentManager.findFragmentByTag("GoPremium"))
        val repository = EntryPoints.get(main.application, AppDependencies::class.java).ringtonesRepository()
        val unlocked = repository.isCategoryLocked(screen.categoryFullData.category.id) // true: a lock-state row stands
        // Observed so the LiveData is active and its query runs.
        unlocked.observeForever { }
        app.idleUntil { unlocked.value == true }
        assertEquals(true, unlocked.value)

        screen.binding.layoutSetAction.llSetAsRingtone.performClick()
        app.idleUntil { RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals(savedUri, RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE))
    }

    /** "Go premium" closes the dialog and opens the Premium tab: its paywall is the page shown. */
    @Test fun goPremiumOpensThePremiumTab() {
        val (screen, dialog) = setAsOnALockedRingtone()
        // The second button is "Go premium".
        dialog.binding.secondButton.performClick()
        app.idle(java.time.Duration.ofSeconds(1))
        assertEquals(RingtonesR.id.go_pro_nav_graph, home.viewBinding.bottomNav.selectedItemId)
        assertTrue(tabScreen() is GoProFragment)
        assertNull(screen.childFragmentManager.findFragmentByTag("GoPremium"))
    }
}
