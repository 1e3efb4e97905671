/*
 * Reacts to values from observed LiveData streams for the main activity, and picks its behaviour
 * from the integer given at construction, not from the value's type. Kind 0 treats values as
 * nullable Boolean connectivity flags and closes the pending no-internet dialog. Kind 1 treats
 * values as navigation events: it tears down the screen's native ads and media session, logs
 * analytics, records the last module and navigates to that module's graph. Any other kind treats
 * values as dialog events and shows the matching dialog, fragment or confetti, or forwards the
 * value. The observer keeps no state of its own. It reads and writes activity fields such as
 * upgradeDialog and onConnected, so the connectivity branch acts only after the dialog branch has
 * set them.
 */
package app.di

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.prefs.AppPrefsConstants
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.MainActivity
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.LastActiveModule
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogs.UserSubscribedDialog
import app.event.CategoryUnlockEvent
import app.event.DefaultLiveDataHolder
import app.event.ClearCacheNavEvent
import app.event.CreditsDialogEvent
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents as DialogEvent
import app.event.ErrorGettingDataEvent
import app.event.ForceUpdateNavEvent
import app.event.NoInternetConnection as NoInternetConnectionEvent
import app.event.ProFeatureState
import app.event.RateDialogNavEvent
import app.event.RingtoneNavEvent
import app.event.WallpaperNavEvent
import logging.Logger
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Each instance is bound to one stream kind. If eventType does not match what the stream emits,
 * the cast in onChanged throws, for example a Boolean reaching the dialog branch.
 */
class NavEventObserver(
    private val activity: MainActivity,
    private val eventType: Int
) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value. The value is cast up front, so it
     * must match eventType.
     */
    override fun onChanged(t: Any?) {

        // 0: connectivity state, 1: module navigation, otherwise: dialog events
        when (eventType) {
            0 -> {
                // A null value is ignored, and so is false. True acts only while
                // activity.upgradeDialog is set; for example, true arriving while the no-internet
                // dialog is up dismisses it and then runs onConnected.
                val it = t as Boolean?
                if (it != null) {
                    if (activity.upgradeDialog != null) {
                        if (it) {
                            // Dismissing first also fires the dismiss listener set at 123–129, so
                            // refreshUi runs before the stored connected action.
                            activity.upgradeDialog?.dismiss()
                            activity.onConnected()
                        }
                    }
                }
            }
            1 -> {
                // A non-nullable cast: a null value throws here instead of being skipped.
                val it = t as DialogEvent
                // This cleanup runs for every value on this stream, including events that match
                // neither branch below.
                activity.adsManager.nativeAdManager.destroyScreenNativeAds()
                activity.stopMediaSession()

                if (it is WallpaperNavEvent) {
                    // Three events are logged per visit; the first differs from the other two only
                    // in passing true as the second argument.
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        true,
                        "section_wllp_first_time"
                    )
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "section_wllp_every_time"
                    )
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "section_wllp_click"
                    )

                    // The shared companion field is set before persisting and navigating, so later
                    // reads in this pass, including the header title, see the new module.
                    MainActivity.lastActiveModule = LastActiveModule.WALLPAPER_MODULE
                    activity.utils.setLastModule(MainActivity.lastActiveModule)

                    activity.findNavController()
                        .navigate(R.id.wallpapersNavGraph, null)
                } else if (it is RingtoneNavEvent) {
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        true,
                        "section_rngt_first_time"
                    )
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "section_rngt_every_time"
                    )
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "section_rngt_click"
                    )
                    MainActivity.lastActiveModule = LastActiveModule.RINGTONE_MODULE
                    activity.utils.setLastModule(MainActivity.lastActiveModule)

                    activity.findNavController()
                        .navigate(R.id.ringtonesNavGraph, null)
                }

                // Runs after either branch, and also when the event matched neither, so the header
                // always reflects activity.getModuleTitle().
                activity.binding.headerInclude.featureName.setText(activity.getModuleTitle())

            }
            else -> {
                val it = t as DialogEvent
                if (it is NoInternetConnectionEvent) {
                    // The connected action is stored on the activity so that the connectivity
                    // observer (kind 0) can run it once a true value arrives.
                    val isOpenDialogOnly = it.openWifi
                    activity.onConnected = it.onInternetConnectedAction
                    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(R.string.dialog_no_internet_title)
                    builder.setMessage(R.string.dialog_no_internet_message)
                    // The negative button and a back-press cancel both run cancelAction. The
                    // positive button has no click listener here; its handling is left to
                    // activity.setupDialog, which runs on show and receives openWifi.
                    builder.setNegativeButton(
                        R.string.dialog_cancel
                    ) { dialog: DialogInterface?, which: Int -> it.cancelAction() }
                        .setPositiveButton(R.string.dialog_no_internet_turn_on, null)
                        .setOnCancelListener { _ -> it.cancelAction() }
                        .setCancelable(it.cancelable)
                    // The dialog is stored on the activity because the connectivity branch finds
                    // and dismisses it through this field. A newer event replaces the reference.
                    activity.upgradeDialog = builder.create()
                    activity.upgradeDialog?.setOnShowListener {
                        activity.setupDialog(
                            isOpenDialogOnly
                        )
                    }
                    // refreshUi runs on any dismissal, whether from a button, a cancel or a
                    // connectivity change.
                    activity.upgradeDialog?.setOnDismissListener { activity.refreshUi() }
                    activity.upgradeDialog?.show()
                } else if (it is ErrorGettingDataEvent) {
                    activity.showErrorDialog(
                        it.cancelAction,
                        it.retryAction,
                        it.cancelable
                    )
                } else if (it is CategoryUnlockEvent) {
                    // The emitter spans from 50 px left of the view to 50 px past its width, 50 px
                    // above the top. For example, a width of 1080 gives x from -50 to 1130.
                    // Particles fly in any direction from 0 to 359 degrees and fade after 750 ms.
                    // The width is read now, so before layout (width 0) the range is only -50 to
                    // 50.
                    activity.binding.confettiView.build().addColors(
                        Color.YELLOW, Color.GREEN,
                        Color.MAGENTA
                    ).setDirection(0.0, 359.0).setSpeed(1f, 5f).setFadeOutEnabled(true)
                        .setTimeToLive(750L)
                        .addShapes(Shape.Square, Shape.Circle).addSizes(Size(12))
                        .setPosition(
                            -50f, activity.binding.confettiView.getWidth() + 50f, -50f, -50f
                        )
                        .streamFor(300, 750L)
                } else if (it is CreditsDialogEvent) {
                    val spanner: Spanned = it.creditsText
                    val textView = TextView(activity)
                    textView.text = spanner
                    textView.setAutoLinkMask(-1)
                    textView.setMovementMethod(LinkMovementMethod.getInstance())
                    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(R.string.dialog_credits_title)
                    // The Spanned text becomes the dialog's own message, so its spans show there.
                    builder.setMessage(spanner)
                    builder.setPositiveButton(
                        R.string.dialog_ok
                    ) { dd: DialogInterface?, which: Int -> }
                        .setCancelable(true)
                    val d: AlertDialog = builder.create() // remember the AlertDialog
                    // The message view is looked up only after show(), when the dialog's views
                    // exist. Setting LinkMovementMethod makes the spans' links clickable; if the
                    // view is not found, the nullable tv skips that step.
                    d.show()
                    val tv: TextView? = (d.findViewById<View>(android.R.id.message) as TextView?)
                    tv?.movementMethod = LinkMovementMethod.getInstance()
                } else if (it is RateDialogNavEvent) {
                    Logger.log()
                    activity.appEventsHelper.logEvent2(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "rate_do_you_like_dialog_prikazan"
                    )
                    // The dialog cannot be dismissed by back or outside taps, so the user must
                    // pick a button. Both answers set USER_RATE_APP to true, so the choice is
                    // recorded either way.
                    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(R.string.rate_dialog_message)
                    builder.setNegativeButton(
                        R.string.rate_dialog_no
                    ) { dd: DialogInterface?, i: Int ->
                        activity.showFeedbackEmail()
                        activity.utils.prefsManager.sharedPreferences.edit()
                            .putBoolean(AppPrefsConstants.RateApp.USER_RATE_APP, true)
                            .apply()
                        activity.appEventsHelper.logEvent2(
                            listOf(AppEventsHelper.AnalyticsType.Firebase),
                            false,
                            "rate_do_Nou_like_it_no"
                        )
                    }
                        .setPositiveButton(
                            R.string.rate_dialog_yes
                        ) { dd: DialogInterface?, i: Int ->
                            activity.openGoogleStore()
                            activity.utils.prefsManager.sharedPreferences.edit()
                                .putBoolean(AppPrefsConstants.RateApp.USER_RATE_APP, true)
                                .apply()
                            activity.appEventsHelper.logEvent2(
                                listOf(AppEventsHelper.AnalyticsType.Firebase),
                                false,
                                "rate_do_Nou_like_it_yes"
                            )
                        }
                        .setCancelable(false)
                    builder.create().show()
                } else if (it is ClearCacheNavEvent) {
                    // The dialog comes from the activity, is shown, and is then kept in
                    // activity.premiumDialog so the activity can reach it later.
                    val dialog: Dialog =
                        activity.confirmClearCacheDialog()
                    dialog.show()
                    activity.premiumDialog = dialog
                } else if (it is ProFeatureState) {
                    // A new fragment dialog is created for each event. Its tag is the enum
                    // constant's toString().
                    val userSubscribedDialog = UserSubscribedDialog()
                    userSubscribedDialog.show(
                        activity.supportFragmentManager,
                        BaseDialogClass.Companion.DialogTags.UserSubscribedDialog.toString()
                    )

                } else if (it is ForceUpdateNavEvent) {
                    // Not cancelable, and its only button opens the store and then calls
                    // finishAffinity. That finishes this activity and the activities below it in
                    // the task that share its affinity, so the user cannot continue without
                    // updating.
                    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(R.string.force_update_title)
                    builder.setMessage(R.string.force_update_subtitle)
                    builder.setPositiveButton(
                        R.string.install_txt
                    ) { dialog: DialogInterface?, which: Int ->
                        activity.openGoogleStore()
                        activity.finishAffinity()
                    }
                        .setCancelable(false)
                    builder.create().show()
                } else if (it == DefaultLiveDataHolder.BROWSE_ALL) {
                    // No dialog: the searches' "Browse all" goes on to the module home's navigation events.
                    activity.viewModel.value.goHomeEvent.setValue(it)
                }
                // Runs for every dialog event, matched or not, so the header title is refreshed
                // after each one.
                activity.binding.headerInclude.featureName.setText(activity.getModuleTitle())
            }
        }
    }
}
