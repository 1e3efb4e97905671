/*
 * Dialog that picks the app theme through a three-option radio group. It preselects the stored
 * theme, and any new choice is saved via ThemeViewModel before the activity is recreated.
 * onInitDependencyInjection pulls ThemePreferences from a Hilt entry point. onInitDataBinding then
 * hands it to a fragment-scoped ThemeViewModel and binds that model to the layout.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.usersettings.UserSettings
import di.AppDependencies
import dagger.hilt.EntryPoints
import app.settings.ThemeViewModel
import app.theme.ThemePreferences
import app.databinding2.ThemeDialogBinding
import logging.Logger
import com.landetor.common.ui.base.BaseDialogClassWithViewModel
import utils.StringUtils

class SystemThemeDialog : BaseDialogClassWithViewModel<ThemeDialogBinding, ThemeViewModel>(R.layout.dialog_system_theme) {
    lateinit var userSettings: ThemePreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewBinding as ThemeDialogBinding).cancelButton.setOnClickListener {
            dismiss()
        }

        val userThemeType = StringUtils.readValue((viewModel as ThemeViewModel).userSettings.systemTheme)
        // To set saved theme of user, if exists
        (viewBinding as ThemeDialogBinding).themeGroup.getChildAt(when (userThemeType) {
            UserSettings.SystemThemeType.Light -> 0
            UserSettings.SystemThemeType.Dark -> 1
            else -> 2
        }).let { (it as RadioButton).isChecked = true }

        (viewBinding as ThemeDialogBinding).themeGroup.setOnCheckedChangeListener { _, checkedId ->
            Logger.logMessage("radioBtnGroup")
            // The checked id becomes the same 0/1/2 code. For example, darkRadioBtn saves 1, and
            // any unlisted id saves 2.
            val theme = when (checkedId) {
                R.id.lightRadioBtn -> 0
                R.id.darkRadioBtn -> 1
                else -> 2
            }
            (viewModel as ThemeViewModel).saveTheme(theme)
            Logger.logValue(checkedId)
            // Recreating the activity applies the saved theme. Each user change triggers one save
            // and one recreate.
            requireActivity().recreate()
            dismiss()
        }
    }

    override fun onInitDataBinding() {
        // Delegated via viewModels, so the model is scoped to this dialog fragment and created on
        // first access.
        val themeViewModel: ThemeViewModel by viewModels()

        // userSettings must already be set by onInitDependencyInjection, or this lateinit read throws.
        themeViewModel.injectUserSettings(userSettings)
        // viewModel is assigned before the binding uses it.
        viewModel = themeViewModel

        (viewBinding as ThemeDialogBinding).run {
            // Gives the layout binding the same ThemeViewModel instance that the click handlers
            // use.
            this.viewModel = (this@SystemThemeDialog.viewModel as ThemeViewModel)
        }
    }

    override fun onInitDependencyInjection() {
        (EntryPoints.get(requireActivity().application, AppDependencies::class.java) as AppDependencies).run {
            // The provider's result is cast to ThemePreferences. Any other type throws
            // ClassCastException here.
            this@SystemThemeDialog.userSettings = prefsProvider.get() as ThemePreferences
        }
    }
}
