package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.usersettings.UserSettings
import app.di.AppDependencies
import app.inject.EntryPointAccess
import app.settings.ThemeViewModel
import app.theme.ThemePreferences
import app.databinding2.ThemeDialogBinding
import app.log.Logger
import app.ui.base.BaseDialogFragment
import app.util.StringUtils

class SystemThemeDialog : BaseDialogFragment(R.layout.dialog_system_theme) {
    lateinit var userSettings: ThemePreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireBinding() as ThemeDialogBinding).cancelButton.setOnClickListener {
            dismiss()
        }

        val userThemeType = StringUtils.readValue((requireViewModel() as ThemeViewModel).userSettings.systemTheme)
        // To set saved theme of user, if exists
        (requireBinding() as ThemeDialogBinding).themeGroup.getChildAt(when (userThemeType) {
            UserSettings.SystemThemeType.Light -> 0
            UserSettings.SystemThemeType.Dark -> 1
            else -> 2
        }).let { (it as RadioButton).isChecked = true }

        (requireBinding() as ThemeDialogBinding).themeGroup.setOnCheckedChangeListener { _, checkedId ->
            Logger.logMessage("radioBtnGroup")
            // Maps the checked button to the same 0, 1, 2 order used when restoring the saved
            // theme above.
            val theme = when (checkedId) {
                R.id.lightRadioBtn -> 0
                R.id.darkRadioBtn -> 1
                else -> 2
            }
            (requireViewModel() as ThemeViewModel).saveTheme(theme)
            Logger.logValue(checkedId)
            // Recreating the activity applies the new theme; the theme is saved first so the new
            // activity reads it.
            requireActivity().recreate()
            dismiss()
        }
    }

    override fun setupViewModel() {
        val themeViewModel: ThemeViewModel by viewModels()

        // userSettings must already be set by injectDependencies, or this lateinit read throws.
        themeViewModel.injectUserSettings(userSettings)
        // requireViewModel reads dialogViewModel, so it is assigned before the binding uses it.
        dialogViewModel = themeViewModel

        (requireBinding() as ThemeDialogBinding).run {
            viewModel = (requireViewModel() as ThemeViewModel)
        }
    }

    override fun injectDependencies() {
        (EntryPointAccess.get(AppDependencies::class.java, requireActivity().application) as AppDependencies).run {
            userSettings = prefsProvider.get()
        }
    }
}
