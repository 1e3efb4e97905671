/*
 * Shows a bottom sheet that asks for the permissions a "set as" action needs, and closes itself
 * with a fragment result once they are all granted. onAttach fetches the dependencies from the
 * application's entry point, and onViewCreated copies them into PermissionsViewModel, shows layout
 * sections for the setAsAction argument and observes the view model's permission LiveData. Returns
 * from a permission request or a settings screen are logged, then the view model is asked to
 * recheck; observed changes run sendAutoSetResult, which tests the grants for the chosen action.
 * canAutoSet allows one delivery per view, and resultDelivered decides whether closing the sheet
 * is logged as an "X" click.
 */
package com.landetor.ringtones.ui.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import app.navargs.BottomSheetShowListener

import extensions.observe

import app.events.AnalyticsLogger as AppEventsTracker

import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.permissions.PermissionsManager

import app.ringtones.ui.PermissionsViewModel

import dagger.hilt.EntryPoints as EntryPointProvider

import app.navigation.AdsDefaults
import app.navigation.AdsRegistry

import java.util.List as AnalyticsTypes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment

import logging.Logger

import app.di.SingletonComponentImpl

import di.AppDependencies

import app.databinding3.PermissionsBindingBase as BottomSheetPermissionsItemsBinding

class PermissionsFragment : BaseBottomSheetFragment() {
    /**
     * Assigned only in onViewCreated; onActivityResult, onRequestPermissionsResult and
     * sendAutoSetResult all read it, so they depend on the view having been created first.
     */
    lateinit var viewModel: PermissionsViewModel

    lateinit var viewBinding: BottomSheetPermissionsItemsBinding

    /**
     * Filled in onAttach, before onViewCreated hands it to the view model, and read directly by
     * onDismiss.
     */
    lateinit var appEventsHelper: AppEventsTracker

    lateinit var permissionsManager: PermissionsManager

    /**
     * Set when a result is sent, so onDismiss logs "permissions_screen_X_click" only for closes
     * that delivered nothing.
     */
    var resultDelivered = false
    /**
     * Reset on each onViewCreated and cleared after the first delivery, so later LiveData
     * emissions cannot post the result or navigate up a second time.
     */
    var canAutoSet = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val model = viewModel
        val activity = requireActivity()
        // Branches on the request code stored in the view model, not on the requestCode parameter.
        // Each branch logs "allow" if that grant is now held, otherwise "X".
        when (model.requestCode) {
            PERMISSIONS_STORAGE -> {
                if (model.permissionsManager.isStoragePermissionGranted(activity)) {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_allow_click"
                    )
                } else {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_X_click"
                    )
                }
            }
            PERMISSIONS_CONTACTS -> {
                if (model.permissionsManager.isContactsPermissionGranted(activity)) {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_allow_click"
                    )
                } else {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_X_click"
                    )
                }
            }
            // Only this handler checks code 2002, which tests the write-settings grant.
            2002 -> {
                if (model.permissionsManager.isWriteSettingsGranted(activity)) {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_allow_click"
                    )
                } else {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_X_click"
                    )
                }
            }
        }
        // Runs after logging, so the view model can refresh the permission state the fragment
        // observes.
        model.checkPermissions(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Called after super.onAttach so requireActivity and its application are available.
        setupAttributesByDependencies()
    }

    private fun setupAttributesByDependencies() {
        // The entry point is cast to SingletonComponentImpl to reach the PermissionsManager
        // provider, whose result is cast as well.
        val appDependencies = EntryPointProvider.get(
            requireActivity().application,
            AppDependencies::class.java,
        ) as SingletonComponentImpl
        appEventsHelper = appDependencies.appEventsHelper()
        permissionsManager = appDependencies.permissionsManagerProvider.get() as PermissionsManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached to the container here; the dialog fragment adds the returned
        // view itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_permissions_items,
            container,
            false,
        )
        // Lets LiveData used in the layout's binding expressions follow the view's lifecycle.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!resultDelivered) {
            appEventsHelper.logEvent(
                AnalyticsTypes.of(AnalyticsType.Firebase),
                false,
                "permissions_screen_X_click"
            )
        }
        super.onDismiss(dialog)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.d()

        // Only the storage and contacts codes map to a permission; any other code gives null and
        // skips the marking step.
        val permission = when (requestCode) {
            PERMISSIONS_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            PERMISSIONS_CONTACTS -> Manifest.permission.WRITE_CONTACTS
            else -> null
        }
        // When the platform reports that no rationale should be shown for the permission, the
        // manager records that this request code needs the settings dialog. onViewCreated reads
        // that flag back through isSettingsDialogRequired.
        permission?.takeIf { !shouldShowRequestPermissionRationale(it) }?.let {
            viewModel.permissionsManager.markSettingsDialogRequired(requestCode)
        }

        val model = viewModel
        val activity = requireActivity()
        // The same logging as onActivityResult, but with no write-settings branch, and again keyed
        // on the view model's stored request code.
        when (model.requestCode) {
            PERMISSIONS_STORAGE -> {
                if (model.permissionsManager.isStoragePermissionGranted(activity)) {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_allow_click"
                    )
                } else {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_X_click"
                    )
                }
            }
            PERMISSIONS_CONTACTS -> {
                if (model.permissionsManager.isContactsPermissionGranted(activity)) {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_allow_click"
                    )
                } else {
                    model.appEventsHelper.logEvent(
                        AnalyticsTypes.of(AnalyticsType.Firebase),
                        false,
                        "please_allow_screen_X_click"
                    )
                }
            }
        }
        model.checkPermissions(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.tag(PermissionsFragment::class.java.name)

        // A local delegate scoped to this fragment; the helpers and "dont show" LiveData are
        // reassigned on it every time the view is created.
        val lazyViewModel: PermissionsViewModel by viewModels()
        val model = lazyViewModel
        val activity = requireActivity()
        model.permissionsManager = permissionsManager
        model.appEventsHelper = appEventsHelper
        // Seeds the two "dont show" LiveData with the stored settings-dialog flags for storage and
        // contacts.
        model.externalStorageDontShowPermission =
            MutableLiveData(model.permissionsManager.isSettingsDialogRequired(activity, PERMISSIONS_STORAGE))
        model.contactsDontShowPermission =
            MutableLiveData(model.permissionsManager.isSettingsDialogRequired(activity, PERMISSIONS_CONTACTS))
        viewModel = lazyViewModel

        // The layout receives the view model, the fragment and the activity, so its expressions
        // can call into each of them.
        viewBinding.permissionsViewModel = viewModel
        viewBinding.setFragment(this)
        viewBinding.setActivity(requireActivity())
        AdsRegistry.removeAds(AdsDefaults)

        canAutoSet = true
        // All three sections start hidden. RINGTONE, NOTIFICATION and ALARM then show steps and
        // footer, CONTACT shows button and footer, DOWNLOAD shows only the footer, and any other
        // value leaves all three hidden.
        viewBinding.stepLayout.setVisibility(/* value = */ GONE)
        viewBinding.footerLayout.setVisibility(/* value = */ GONE)
        viewBinding.buttonLayout.setVisibility(/* value = */ GONE)
        when (SetAsType.valueOf(/* value = */ setAsAction)) {
            SetAsType.RINGTONE -> {
                viewBinding.stepLayout.setVisibility(/* value = */ VISIBLE)
                viewBinding.footerLayout.setVisibility(/* value = */ VISIBLE)
            }
            SetAsType.NOTIFICATION -> {
                viewBinding.stepLayout.setVisibility(/* value = */ VISIBLE)
                viewBinding.footerLayout.setVisibility(/* value = */ VISIBLE)
            }
            SetAsType.ALARM -> {
                viewBinding.stepLayout.setVisibility(/* value = */ VISIBLE)
                viewBinding.footerLayout.setVisibility(/* value = */ VISIBLE)
            }
            SetAsType.CONTACT -> {
                viewBinding.buttonLayout.setVisibility(/* value = */ VISIBLE)
                viewBinding.footerLayout.setVisibility(/* value = */ VISIBLE)
            }
            SetAsType.DOWNLOAD -> {
                viewBinding.footerLayout.setVisibility(/* value = */ VISIBLE)
            }
            else -> {}
        }
        // On API 29 (Q) and above the footer is hidden whatever the action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.footerLayout.setVisibility(/* value = */ GONE)
        }

        // Asks for a first check before the observers are registered.
        viewModel.checkPermissions(requireActivity())

        // A change in any of the five observed values re-runs the grant test, so the result can
        // follow whichever grant arrives last.
        observe(this, viewModel.storagePermissionState) {
            sendAutoSetResult()
        }
        observe(this, viewModel.externalStorageDontShowPermission) {
            sendAutoSetResult()
        }
        observe(this, viewModel.contactsPermissionState) {
            sendAutoSetResult()
        }
        observe(this, viewModel.contactsDontShowPermission) {
            sendAutoSetResult()
        }
        observe(this, viewModel.phonePermissionState) {
            sendAutoSetResult()
        }

        // If no dialog exists yet, no show listener is set.
        dialog?.setOnShowListener(BottomSheetShowListener())
    }

    /**
     * Tests the grants for the current action and, once they hold, sends the action back to the
     * caller and closes the sheet; repeated calls after that do nothing until the view is created
     * again.
     */
    fun sendAutoSetResult() {
        val model = viewModel
        val activity = requireActivity()
        val type = SetAsType.valueOf(setAsAction)
        // For example, CONTACT with contacts and storage granted gives true, but with storage
        // missing gives false and nothing happens. DOWNLOAD needs storage only, while the three
        // ringtone-like types also need write settings.
        val successCondition = when (type) {
            SetAsType.RINGTONE -> model.permissionsManager.isWriteSettingsGranted(activity) && model.permissionsManager.isStoragePermissionGranted(activity)
            SetAsType.NOTIFICATION -> model.permissionsManager.isWriteSettingsGranted(activity) && model.permissionsManager.isStoragePermissionGranted(activity)
            SetAsType.ALARM -> model.permissionsManager.isWriteSettingsGranted(activity) && model.permissionsManager.isStoragePermissionGranted(activity)
            SetAsType.CONTACT -> model.permissionsManager.isContactsPermissionGranted(activity) && model.permissionsManager.isStoragePermissionGranted(activity)
            SetAsType.DOWNLOAD -> model.permissionsManager.isStoragePermissionGranted(activity)
            else -> false
        }

        if (successCondition && canAutoSet) {
            resultDelivered = true
            val navController = findNavController()
            // Posts under "requestKey" a bundle whose "autoSetAction" is the action name, such as
            // "ALARM", before navigating up closes the sheet.
            setFragmentResult(
                "requestKey",
                bundleOf(Pair("autoSetAction", setAsAction)),
            )
            navController.navigateUp()

            // Cleared only after navigating, so a call made during navigation would still find it
            // true.
            canAutoSet = false
        }
    }

    /**
     * Read from the "setAsAction" argument. Missing arguments and a missing key both fall back to
     * RINGTONE's name, so a sheet opened with no arguments behaves as a ringtone request.
     */
    val setAsAction: String
        get() {
            val bundle = arguments ?: return SetAsType.RINGTONE.toString()
            return bundle.getString("setAsAction", SetAsType.RINGTONE.toString())
        }

    companion object {
        /**
         * Compared with both the permission callback's request code and the view model's stored
         * request code, and passed to the settings-dialog flags.
         */
        private const val PERMISSIONS_STORAGE = 2000
        private const val PERMISSIONS_CONTACTS = 2001
    }
}
