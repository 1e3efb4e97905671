/*
 * Shows the app's language list in a RecyclerView, with a back button that returns to the previous
 * screen. injectDependencies pulls the preferences manager and the theme preferences from the
 * application's AppDependencies entry point. initViewModel passes them to the fragment-scoped
 * LanguageViewModel and builds the adapter around that same ViewModel. Because initViewModel reads
 * those lateinit fields, injectDependencies must run first.
 */
package com.landetor.classes.ui.fragment

import language.LanguageListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import com.bestringtonesapps.coolringtones.R
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LanguageListBinding
import di.AppDependencies
import languages.LanguageList
import prefs.SharedPrefsManager
import app.theme.ThemePreferences
import app.settings.LanguageViewModel

@AndroidEntryPoint
class LanguagesFragment : BaseFragment<LanguageListBinding, LanguageViewModel>(R.layout.fragment_languages) {

    override fun injectDependencies() {
        val depsRemote =
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java
            )

        sharedPrefsManager = depsRemote.getSharedPrefsManager()
        userSettings = depsRemote.getUserSettings()
    }

    /**
     * Assigned only in injectDependencies; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefsManager: SharedPrefsManager
    lateinit var userSettings: ThemePreferences
    lateinit var viewAdapter: LanguageListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun initViewModel() {
        val viewModel: LanguageViewModel by viewModels()

        // The ViewModel gets the application context rather than the fragment's, so it is not tied
        // to the activity's lifetime.
        setViewModel(viewModel = viewModel.apply {
            setDependencies(
                sPM = this@LanguagesFragment.sharedPrefsManager,
                uS = this@LanguagesFragment.userSettings,
                cTX = requireContext().applicationContext
            )
        })

        // The adapter is filled once from the static LanguageList.languages. It receives the
        // ViewModel from baseViewModel(), which is the instance registered just above.
        viewAdapter = LanguageListAdapter(
            viewModel = baseViewModel() as LanguageViewModel
        ).apply {
            this.submit(
                changedList = LanguageList.languages
            )
        }

        linearLayoutManager = LinearLayoutManager(context)

        // The wiring below also turns off change animations on the item animator, so a row rebound
        // after its data changes redraws without a crossfade.
        val languageList = (binding as LanguageListBinding).languageList
        languageList.adapter = viewAdapter
        languageList.layoutManager = linearLayoutManager
        (languageList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as LanguageListBinding).backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
