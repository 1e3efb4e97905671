/*
 * Backs a settings screen by reading and writing theme, notification and contact-photo choices
 * through ThemePreferences and opening the legal pages through the preferences-constants helper.
 * Its other actions start activities, show a dialog or post an event, using the Activity, Fragment
 * or Context passed to each call. The view model keeps none of these Android objects itself.
 * setDependencies must run first, because the preference and legal-page methods read lateinit
 * fields that throw until it does.
 */
package com.landetor.classes.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.ui.dialog.SystemThemeDialog as DialogSystemTheme
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.usersettings.UserSettings
import app.prefs.AppPrefsConstants as Utils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.event.ClearCacheNavEvent
import app.settings.CacheViewModel
import app.theme.ThemePreferences
import com.landetor.classes.BaseApplication
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel

import javax.inject.Inject

/**
 * The injected constructor takes no arguments, so both collaborators arrive only through
 * setDependencies.
 */
class SettingsViewModel @Inject constructor() : ViewModel() {

    fun setDependencies(uS: ThemePreferences, u: Utils) {
        userSettings = uS
        utils = u
        // This reads userSettings, so it has to follow the assignment above it.
        userThemeSelection = userSettings.systemTheme
    }

    lateinit var userSettings: ThemePreferences

    lateinit var utils: Utils

    lateinit var userThemeSelection: MutableLiveData<UserSettings.SystemThemeType>


    fun setNotifsOn(notifsOn: Boolean) {
        userSettings.setNotifs(notifsOn)
    }


    fun setCsDefaultContactPhotoOn(defaultContactPhotoOn: Boolean) {
        userSettings.setUseDefaultContactPhoto(defaultContactPhotoOn)
    }


    fun areNotifsOn() : Boolean = userSettings.getNotificationsON()


    fun isDefaultCsContactPhotoOn() : Boolean = userSettings.getCsDefaultContactPhotoON()


    fun returnCurrentCacheSizeLabel(context: Context) : String =
        CacheViewModel.formatCacheSize(context)


    fun returnCurrentLanguage() : String = userSettings.returnCurrentLanguageName()


    /**
     * The first attempt opens a market URI limited to the Play Store app. If that start throws,
     * for example because the store app is absent, it falls back to the web store page, which any
     * handler such as a browser can open. A failure there is swallowed, so a missing handler does
     * not crash the screen.
     */
    fun rateApp(act: Activity) {
        try {
            val uri: Uri =
                Uri.parse("market://details?id=com.example.ringtones")
            val gotoMarket =
                Intent(Intent.ACTION_VIEW, uri)
            gotoMarket.setPackage("com.android.vending")
            act.startActivity(gotoMarket)
        } catch (e: Exception) {
            try {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.ringtones")
                    )
                )
            } catch (e: Exception) {
                // no app can open the store page; ignored
            }
        }
    }


    fun shareApp(act: Activity) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "De beste app")
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"
        )

        act.startActivity(Intent.createChooser(sendIntent, "Share De beste app :)"))
    }


    /**
     * This follows the same two-step pattern as rateApp, but both steps use the same https page.
     * Only the first step is restricted to the store app.
     */
    fun moreApps(act: Activity) {
        try {
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
            val gotoMarket = Intent(Intent.ACTION_VIEW, uri)
            gotoMarket.setPackage("com.android.vending")
            act.startActivity(gotoMarket)
        } catch (e: Exception) {
            try {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                    )
                )
            } catch (e: Exception) {
                // no app can open the store page; ignored
            }
        }
    }


    fun privacyPolicy(act: Activity) {
        // The cast throws ClassCastException unless the caller is an AppCompatActivity, and
        // termsOfUse has the same requirement.
        utils.openPrivacyPolicy(act as AppCompatActivity)
    }


    fun termsOfUse(act: Activity) {
        utils.openTermsAndConditions(act as AppCompatActivity)
    }


    fun activateThemeSelection(frag: Fragment) {
        // Using the child fragment manager ties the dialog to the calling fragment's lifecycle,
        // and the enum name gives it a tag to look it up by.
        DialogSystemTheme()
            .show(frag.childFragmentManager, BaseDialogClass.Companion.DialogTags.SystemThemeDialog.toString())
    }


    fun returnCurrentAppVersion() : String =
        "13.2.1"

    /**
     * Asks the activity (its dialog hub) for the clear-cache confirmation; the activity deletes the
     * caches once the user confirms.
     */
    fun clearCache(context: Context) {
        // With the context as owner, the provider returns the activity-scoped instance, the same
        // one the activity observes. The cast throws if the context is not a ViewModelStoreOwner.
        ViewModelProvider(context as ViewModelStoreOwner)[InterFragmentCommunicationModel::class.java]
            .dialogEvent.setValue(ClearCacheNavEvent.INSTANCE)
    }

    /** Shows the consent form again (the settings row shows only while one is loaded). */
    fun showConsentForm(act: Activity) {
        // Nothing happens when no form is loaded, and the completion callback is left empty.
        BaseApplication.consentForm?.show(act) { }
    }
}
