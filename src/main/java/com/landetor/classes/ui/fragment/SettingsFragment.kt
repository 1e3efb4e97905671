/*
 * Builds the settings screen. Switches write straight to ThemePreferences, and the other rows
 * either navigate to the theme and language screens or hand actions such as cache clearing, rating
 * and sharing to SettingsViewModel. A manage-consent row is shown or hidden by updateAdVisibility,
 * which runs once from initViewModel and again on every ThemePreferences.preferenceUpdates
 * emission. It combines a remote config flag cached on AdsConfigProvider with
 * BaseApplication.consentForm. Each view creation also resets the shared AdsRegistry navigation
 * state to idle, and destroying the fragment clears the companion adShown flag.
 */
package com.landetor.classes.ui.fragment

import app.navigation.AdsRegistry
import app.navigation.IdleNavigationState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bestringtonesapps.coolringtones.R
import com.landetor.classes.BaseApplication
import utils.StringUtils
import app.remoteconfig.AdsConfigProvider
import dagger.hilt.EntryPoints
import app.databinding2.SettingsBindingBase
import di.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import extensions.observe as observeLiveData
import logging.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as FirebaseRemoteConfigHolder
import app.theme.ThemePreferences
import app.prefs.AppPrefsConstants
import com.landetor.classes.ui.viewmodel.SettingsViewModel
import app.ui.SettingsObserver

class SettingsFragment : BaseFragment<SettingsBindingBase, SettingsViewModel>(R.layout.fragment_settings) {

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance and outlives each
         * fragment; onDestroy sets it back to false.
         */
        var adShown = false
    }

    lateinit var userSettings: ThemePreferences
    lateinit var utils: AppPrefsConstants
    lateinit var remoteConfigHelper: AdsConfigProvider

    init {
        // Runs on every construction, including when the framework recreates the fragment.
        Logger.d()
    }

    /**
     * Scoped to the host activity, so the same instance is shared with that activity's other
     * fragments and outlives this fragment.
     */
    private val dialogViewModel: DialogViewModel by activityViewModels()

    override fun onDestroy() {
        super.onDestroy()
        adShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, not only the first.
        AdsRegistry.navigationState.setValue(IdleNavigationState)
        (baseViewModel() as SettingsViewModel).userThemeSelection.setValue(
            StringUtils.readThemeSelection(requireContext())
        )

        val settingsBinding = binding as SettingsBindingBase
        settingsBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // isChecked is assigned before the listener is attached, so restoring the stored state
        // does not write it back to the preferences. The photo switch below follows the same
        // order.
        settingsBinding.notifSwitch.isChecked = (baseViewModel() as SettingsViewModel).areNotifsOn()
        settingsBinding.notifSwitch.setOnCheckedChangeListener { _, checked ->
            (baseViewModel() as SettingsViewModel).userSettings.setNotifs(
                on = checked
            )
        }
        settingsBinding.defaultPhotoSwitch.isChecked = (baseViewModel() as SettingsViewModel).isDefaultCsContactPhotoOn()
        settingsBinding.defaultPhotoSwitch.setOnCheckedChangeListener { _, checked ->
            (baseViewModel() as SettingsViewModel).userSettings.setUseDefaultContactPhoto(
                on = checked
            )
        }

        // Each emission recomputes the consent row's visibility as well as the cache label, so a
        // preference change can show or hide that row while the screen is open.
        observeLiveData(ThemePreferences.preferenceUpdates) {
            updateAdVisibility()
            // The clear-cache confirmation sets it once the caches are deleted: the label shows the new size.
            settingsBinding.cacheLabel.text = (baseViewModel() as SettingsViewModel).returnCurrentCacheSizeLabel(requireContext())
        }

        (baseViewModel() as SettingsViewModel).userThemeSelection.observe(viewLifecycleOwner, SettingsObserver(this, 2))

        settingsBinding.themeWrap.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_themeFragment)
        }
        settingsBinding.languageWrap.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_languagesFragment)
        }
        // Read once per view creation and not observed.
        settingsBinding.languageChoice.text = (baseViewModel() as SettingsViewModel).returnCurrentLanguage()
        // The size label is set once per view creation, and again when the caches were cleared (above).
        settingsBinding.cacheLabel.text = (baseViewModel() as SettingsViewModel).returnCurrentCacheSizeLabel(
            requireContext()
        )
        settingsBinding.cacheWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).clearCache(requireContext())
        }
        settingsBinding.appVersion.text = (baseViewModel() as SettingsViewModel).returnCurrentAppVersion()
        settingsBinding.rateWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).rateApp(requireActivity())
        }
        settingsBinding.shareWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).shareApp(requireActivity())
        }
        settingsBinding.moreAppsWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).moreApps(requireActivity())
        }
        settingsBinding.privacyWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).privacyPolicy(requireActivity())
        }
        settingsBinding.termsOfUseWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).termsOfUse(requireActivity())
        }
    }

    /**
     * Also binds the ViewModel into the layout's data-binding variable and wires the consent row.
     * It reads userSettings, utils and the binding, so all of them must already exist when it
     * runs.
     */
    override fun initViewModel() {
        val viewModel: SettingsViewModel by viewModels()

        setViewModel(
            viewModel = viewModel.apply {
                setDependencies(
                    uS = this@SettingsFragment.userSettings,
                    u = this@SettingsFragment.utils
                )
            }
        )

        (binding as SettingsBindingBase).viewModel = baseViewModel() as SettingsViewModel
        (binding as SettingsBindingBase).manageConsentWrap.setOnClickListener {
            (baseViewModel() as SettingsViewModel).showConsentForm(requireActivity())
        }

        updateAdVisibility()
    }

    /**
     * The row is VISIBLE only when BaseApplication.consentForm is non-null and the flag is true;
     * otherwise it is GONE. Example: on the first call consentButtonEnabled is null, remote config
     * returns true and consentForm exists, so true is stored and the row shows. Later calls reuse
     * the stored true without reading remote config again. If consentForm is null, the row is GONE
     * whatever the flag.
     */
    fun updateAdVisibility() {
        val helper = remoteConfigHelper
        // The remote flag is fetched once and cached on the helper
        val cachedFlag = helper.consentButtonEnabled
        val showConsentButton: Boolean
        if (cachedFlag != null) {
            showConsentButton = cachedFlag
        } else {
            // Reads whatever value the remote config instance currently holds for the key; no
            // fetch is started here.
            val remoteConfig = FirebaseRemoteConfigHolder.getInstance()
            val fetchedFlag = remoteConfig.getBoolean(helper.remoteConfigKeys.manageConsentButton.key)
            helper.consentButtonEnabled = fetchedFlag
            showConsentButton = fetchedFlag!!
        }

        // Only show the button if a consent form is available and the remote flag allows it
        if (BaseApplication.consentForm != null && showConsentButton) {
            (binding as SettingsBindingBase).manageConsentWrap.visibility = View.VISIBLE
        } else {
            (binding as SettingsBindingBase).manageConsentWrap.visibility = View.GONE
        }
    }

    /**
     * remoteConfigHelper must be set here before initViewModel calls updateAdVisibility, or the lateinit
     * read throws.
     */
    override fun injectDependencies() {
        val depsRemote =
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java
            )

        // userSettings and utils feed SettingsViewModel.setDependencies in initViewModel.
        userSettings = depsRemote.userSettings
        utils = depsRemote.getUtils()
        remoteConfigHelper = depsRemote.getRemoteConfigHelper()

    }

}
