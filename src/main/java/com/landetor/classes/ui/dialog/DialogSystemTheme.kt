/*
 * Dialog for choosing a dark, light or system theme from a radio group. onInitDependencyInjection
 * reads UserSettings from a Hilt entry point on the application. onInitDataBinding passes it to
 * DialogSystemThemeViewModel and binds that view model to the layout. onViewCreated checks the
 * radio button at the view model's saved index. Picking another option stores the new mode,
 * recreates the activity and dismisses.
 */
package com.landetor.classes.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.landetor.classes.R
import com.landetor.classes.databinding.DialogSystemThemeBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.DialogSystemThemeViewModel
import com.landetor.common.ui.base.BaseDialogClassWithViewModel
import com.landetor.core.usersettings.UserSettings
import dagger.hilt.EntryPoints
import timber.log.Timber

class DialogSystemTheme : BaseDialogClassWithViewModel<DialogSystemThemeBinding,DialogSystemThemeViewModel>(
    R.layout.dialog_system_theme
) {

    /**
     * Not field-injected; it is filled in onInitDependencyInjection. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSettings : UserSettings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.cancelBtn.setOnClickListener {
            dismiss()
        }

        // Used as a child position in radioBtnGroup, so it must follow the layout's button order;
        // for example, 1 checks the second child.
        val checkOrder = viewModel.ReturnActiveSelectionIndex()

        ( viewBinding.radioBtnGroup.getChildAt(checkOrder) as RadioButton )
            .isChecked = true

        viewBinding.radioBtnGroup.setOnCheckedChangeListener { group, checkedId ->

            Timber.tag("radioBtnGroup")

            // dark = 1, light = 0, anything else follows the system = 2
            when(checkedId){

               R.id.darkRadioBtn->{
                   viewModel.SetNewSelectionMode(1)
               }
               R.id.lightRadioBtn->{
                  viewModel.SetNewSelectionMode(0)
                }
                else->{
                viewModel.SetNewSelectionMode(2)
                }
            }

            Timber.i("radioBtnGroup---> %s",checkedId)

            // Recreating the host activity makes it start again under the newly stored mode.
            requireActivity().recreate()
            dismiss()

        }

    }



    override fun onInitDataBinding() {
        // Fragment-scoped instance. initDependencies must run before it is bound so the layout
        // finds UserSettings in place.
        val dialogViewModel: DialogSystemThemeViewModel by viewModels()
        dialogViewModel.initDependencies(userSettings)
        viewModel = dialogViewModel
        viewModel.also { viewBinding.viewModel = it }

    }


    override fun onInitDependencyInjection() {
        EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java).let {
            userSettings = it.userSettings()
        }
    }


}
