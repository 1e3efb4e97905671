package com.landetor.ringtones

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding3.PermissionsBindingImpl
import app.databinding3.PlayButtonBindingImpl
import app.databinding3.RingtoneDownloadItemBindingAltImpl
import app.databinding3.RingtoneDownloadItemBindingImpl
import app.databinding3.ShimmerBindingImpl
import app.databinding3.WatchRewardedVideoBinding
import com.bestringtonesapps.coolringtones.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ringtones module's bindings, reached the way the fragments reach them: DataBindingUtil through the module mapper. */
@RunWith(RobolectricTestRunner::class)
class RingtonesBindingsTest {

    private fun <T : ViewDataBinding> shown(layout: Int): Pair<Activity, T> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding: T = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false)!!
        activity.setContentView(binding.root)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to binding
    }

    @Test
    fun moduleLayoutsInflateToTheirBindingsAndBindTheirTexts() {
        assertTrue(shown<ViewDataBinding>(R.layout.fragment_loading).second is ShimmerBindingImpl)
        assertTrue(shown<ViewDataBinding>(R.layout.view_single_ringtone_player).second is PlayButtonBindingImpl)

        val (a1, options) = shown<RingtoneDownloadItemBindingImpl>(R.layout.view_single_ringtone_set_as_options)
        assertEquals(a1.getString(R.string.set_as_ringtone), options.setAsRingtoneText.text.toString())
        assertEquals(a1.getString(R.string.download_label), options.downloadLabel.text.toString())

        val (a2, permissions) = shown<PermissionsBindingImpl>(R.layout.bottom_sheet_permissions_items)
        assertEquals(a2.getString(R.string.permissions_screen_title), permissions.screenTitle.text.toString())
        assertEquals(a2.getString(R.string.permissions_screen_storage_txt), permissions.storageTitle.text.toString())
        // With no view model bound an allow button does nothing.
        permissions.storageAllowButton.performClick()

        val (a3, premium) = shown<WatchRewardedVideoBinding>(R.layout.fullscreen_premium)
        assertEquals(a3.getString(R.string.or_label), premium.titleText.text.toString())
        // The three watch-video designs come in as included bindings; with no state none of them shows.
        listOf(premium.watchAdButton, premium.freeButton, premium.freeStatus).forEach {
            assertEquals(View.GONE, it.root.visibility)
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun setAsOptionsTakeTheBindingOfTheirDensityFolder() {
        val (activity, options) = shown<ViewDataBinding>(R.layout.view_single_ringtone_set_as_options)
        assertTrue(options is RingtoneDownloadItemBindingAltImpl)
        assertEquals(activity.getString(R.string.set_as_alarm), ((options as RingtoneDownloadItemBindingAltImpl).setAsAlarmText as TextView).text.toString())
    }
}
