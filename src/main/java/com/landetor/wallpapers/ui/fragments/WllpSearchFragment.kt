/*
 * Runs a wallpaper search screen whose SearchView switches between a rounded, inset bar over a
 * most-popular category list and a full-width bar for searching, depending on focus and query
 * text. injectDependencies and initViews fill the repository, ads, billing, view model and both
 * adapters, and onViewCreated relies on all of them being set. onViewCreated then wires the
 * listeners and observers and calls applySearchQuery with any query restored from the saved
 * bundle. applySearchQuery is the shared entry point: with focus it resets the view model's
 * categories and expands the bar, and without focus it runs the search and records currentQuery.
 * updateSearchBarStyle also writes a navigation state to AdsRegistry, so the bar's expansion and
 * that global state always change together.
 */
package com.landetor.wallpapers.ui.fragments

import app.category.adapter.CategoryAdapter
import app.category.adapter.WallpaperSearchAdapter
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.marginBottom
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import dagger.hilt.EntryPoints
import app.databinding.WllpSearchBinding as WllpFragmentSearchBinding
import di.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import extensions.observe
import billing.InAppHelper
import kotlinx.coroutines.launch
import wallpapers.ui.callbacks.KeyboardHideScrollListener
import wallpapers.ui.callbacks.SearchFocusListener
import wallpapers.ui.callbacks.FragmentStateLambda
import wallpapers.ui.callbacks.SearchQueryListener
import logging.Logger
import app.navigation.AdsRegistry
import app.navigation.FavoritesDestination
import app.navigation.IdleNavigationState
import app.prefs.AppPrefsConstants
import search.LoadingState
import viewmodels.CategoryEvent
import app.wallpapers.viewmodels.WallpaperSearchViewModel
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenSingleWallpaperFromSearch as WallpaperSelectedEvent
import wallpapers.ui.callbacks.WallpaperFragmentFunction

class WllpSearchFragment : BaseFragment<WllpFragmentSearchBinding, WallpaperSearchViewModel>(R.layout.wllp_fragment_search) {

    /**
     * Obtained through activityViewModels, so it is shared with the host activity and any other
     * fragment that asks for the same type.
     */
    private val _shared: DialogViewModel by activityViewModels()

    /** The activity-shared DialogViewModel, for the bindings. */
    val sharedViewModel: DialogViewModel get() = _shared

    /** The fragment's WallpaperSearchViewModel, kept by the base class. */
    private var viewModel: WallpaperSearchViewModel
        get() = baseViewModel()
        set(value) = setViewModel(value)

    /**
     * The search adapter receives viewModel.searchResults, and the category adapter receives the
     * list carried by MostPopularLoaded events.
     */
    lateinit var searchListAdapter: WallpaperSearchAdapter
    lateinit var categoriesAdapterMostPopular: CategoryAdapter

    /**
     * Set in injectDependencies, which has to run before initViews because the CategoryAdapter
     * constructor takes this field.
     */
    lateinit var adsManager: AdsManager

    lateinit var wallpapersRepository: WallpapersRepository
    
    lateinit var inAppHelper: InAppHelper
    
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var linearLayoutManagerMPCategories: LinearLayoutManager


    /**
     * Top margin of the collapsed bar, in pixels; it stays 0 if the theme does not resolve
     * actionBarSize.
     */
    private var actionBarHeight: Int = 0
    /**
     * The SearchView's own magnifier and close views; they are shown and hidden by setting scaleY
     * to 1 or 0 rather than by changing visibility.
     */
    lateinit var searchBarLoopIcon: ImageView
    lateinit var searchBarXIcon: ImageView
    private val searchQueryKey = "lastEnteredStringBundleKey"
    /**
     * Changes only in the unfocused branch of applySearchQuery; it is written to the bundle on
     * save and read back in onViewCreated.
     */
    var currentQuery: String? = null
    var isSearchExpanded: Boolean = false
    /**
     * lastQueryHint is read in loadStateObserver; the other fields here are left public.
     */
    var pendingQuery = ""
    var lastSubmittedQuery = ""
    var counter: Int = 0
    var pendingHint: String = ""
    var lastQueryHint: String = ""

    /**
     * Drops search focus on every pause, so the field comes back unfocused.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.searchView.clearFocus()
    }

    /**
     * Stores currentQuery, which may be null; onViewCreated reads it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(searchQueryKey, currentQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsManager.loadNativeAd()
        adsManager.reloadBanner()
        // With no bundle, currentQuery keeps its field value; with a bundle that lacks the key, it
        // becomes null.
        savedInstanceState?.let {
            currentQuery = it.getString(searchQueryKey, null)
        }
        val tv = TypedValue()
        // Converts the theme's complex dimension to pixels, for example 56dp at density 3 gives
        // 168px.
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        Logger.tag("search_test")
        // With iconifiedByDefault false the text field stays open; clearing focus keeps the field
        // unfocused when the view is created.
        viewBinding.searchView.setIconifiedByDefault(false)
        viewBinding.searchView.clearFocus()
        // Looks up the framework's internal SearchView ids by name in the "android" package.
        searchBarLoopIcon = viewBinding.searchView.findViewById(resources.getIdentifier("search_mag_icon", "id", "android"))
        searchBarXIcon = viewBinding.searchView.findViewById(resources.getIdentifier("search_close_btn", "id", "android"))
        // Hidden at first, since a freshly created view has no query text.
        searchBarXIcon.scaleY = 0f
        viewBinding.searchView.setOnQueryTextListener(SearchQueryListener(this))

        viewBinding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))

        // While the field has focus, back collapses the bar; otherwise it closes the whole
        // activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBinding.searchView.hasFocus()) {
                    viewBinding.searchView.clearFocus()
                    // Passes an empty string whatever text is typed, so the bar and icons return
                    // to their collapsed look.
                    updateSearchBarStyle("", false)
                    updateSearchIcons("", false)
                } else {
                    requireActivity().finish()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // A re-tap on the search tab (SearchReClickHandler) resets the search view.
        observe(_shared.searchFooterReClickEvent) { FragmentStateLambda(this, 1)(it) }
        observe(viewModel.searchResults) { pagingData ->
            searchListAdapter.submitList(pagingData)
        }

        observe(viewModel.categoryEvents) { event ->
            when (event) {
                is CategoryEvent.Navigate -> WallpaperFragmentFunction(this, 2)(event)
                is CategoryEvent.NavigateToMultiplePreview -> {}

                is CategoryEvent.MostPopularLoaded -> {
                    categoriesAdapterMostPopular.submitList(event.categories)
                }
            }
        }
        // A tapped wallpaper opens the pager on the search results.
        observe(viewModel.wallpaperEvents) { event ->
            when (event) {
                is WallpaperSelectedEvent -> {
                    WallpaperFragmentFunction(this, 3)(event)
                }
            }
        }

        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.loadingState()
            .observe(viewLifecycleOwner, loadStateObserver())

        // Left out: nothing in the tree posts a screenState (DialogViewModel has none), and
        // DialogScreenState and ColourDialog stand nowhere.
        // observe(_shared.screenState) {  state ->
        //     when (state) {
        //         is DialogScreenState.OpenColorsDialog -> {
        //             ColourDialog().show(parentFragmentManager, "CustomDialog")
        //         }
        //
        //         is DialogScreenState.CustomDialogDismissed -> {}
        //     }
        // }
        viewModel.loadMostPopularCategories()
        val initialQuery = currentQuery
        // Start in the focused state only while the search view has focus and no query is kept
        val initialFocus = viewBinding.searchView.hasFocus() && currentQuery.isNullOrEmpty()

        // For example, a restored "sunset" without focus takes the unfocused branch, searches
        // "sunset" and expands the bar; a null query without focus collapses the bar and clears
        // focus.
        applySearchQuery(initialQuery, initialFocus)
        // Chooses the soft-keyboard mode from sessionFlag: hidden always when it is true,
        // unchanged otherwise.
        viewLifecycleOwner.lifecycleScope.launch {
            if (AppPrefsConstants.sessionFlag) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }else{
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
            }
        }
    }

    private fun loadStateObserver() = Observer<Any?> { state ->
        if (state == LoadingState) {
            when (lastQueryHint) {
                getString(com.bestringtonesapps.coolringtones.R.string.title_wallpapers) -> {}

                else -> {
                }
            }
        } else {
        }
    }

    /**
     * Takes the dependencies from the application's Hilt entry point rather than from field
     * injection.
     */
    override fun injectDependencies() {
        val appComponent = EntryPoints.get(
            requireActivity().application,
            AppDependencies::class.java
        )
        this.adsManager = appComponent.getAdsManager()
        appComponent.getStorageHelper()
        this.wallpapersRepository = appComponent.getWallpapersRepository()
        inAppHelper = appComponent.getBillingRepository()
    }

    /**
     * Gets a fragment-scoped view model through viewModels, initialises it with the application
     * context, and stores it through the base-class setter before the binding and adapters use it.
     */
    override fun initViews() {
        val searchViewModel: WallpaperSearchViewModel by viewModels()
        searchViewModel.init(wallpapersRepository, inAppHelper, requireContext().applicationContext)
        viewModel = searchViewModel
        viewBinding.fragment = this
        viewBinding.viewModel = viewModel

        linearLayoutManager = LinearLayoutManager(context)
        searchListAdapter = WallpaperSearchAdapter(
            context = requireContext().applicationContext,
            viewModel = viewModel
        )
        viewBinding.includeFound.recyclerView.adapter = searchListAdapter
        viewBinding.includeFound.recyclerView.layoutManager = linearLayoutManager
        (viewBinding.includeFound.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Both lists get change animations turned off; only the results list gets the scroll
        // listener.
        viewBinding.includeFound.recyclerView.addOnScrollListener(KeyboardHideScrollListener(this))


        linearLayoutManagerMPCategories = LinearLayoutManager(context)
        categoriesAdapterMostPopular = CategoryAdapter(
            context = requireContext().applicationContext,
            viewModel =  viewModel,
            adsManager = adsManager
        )

        viewBinding.includeInitial.recyclerView.adapter = categoriesAdapterMostPopular
        viewBinding.includeInitial.recyclerView.layoutManager = linearLayoutManagerMPCategories
        (viewBinding.includeInitial.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
     * Shows the magnifier only when the text is empty and the field is unfocused, and shows the X
     * whenever there is text. For example, empty text with focus hides both icons.
     */
    private fun updateSearchIcons(text: String?, hasFocus: Boolean) {
        searchBarLoopIcon.scaleY = if (text.isNullOrEmpty() && !hasFocus) 1f else 0f
        searchBarXIcon.scaleY = if (text.isNullOrEmpty()) 0f else 1f
    }

    /**
     * Expands the bar whenever there is text or focus; the collapsed bar gets 16dp side margins
     * (44px at density 2.75) and the action-bar height on top.
     */
    private fun updateSearchBarStyle(text: String?, hasFocus: Boolean) {
        var topMargin = actionBarHeight
        val sessionFlag = AppPrefsConstants.sessionFlag
        var horizontalMargins = (Resources.getSystem().displayMetrics.density * 16).toInt()

        isSearchExpanded = !text.isNullOrEmpty() || hasFocus

        // The expanded search bar sits flush with the screen edges
        if (isSearchExpanded) {
            topMargin = 0
            horizontalMargins = 0
        }

        val bgRes =
            if (isSearchExpanded) com.bestringtonesapps.coolringtones.R.drawable.search_bg
            else com.bestringtonesapps.coolringtones.R.drawable.search_bg_round_corner

        viewBinding.searchView.background =
            ContextCompat.getDrawable(requireContext(), bgRes)

        // The cast requires the parent layout to give the SearchView margin layout params;
        // assigning the params back applies the new margins.
        val params = viewBinding.searchView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            horizontalMargins,
            topMargin,
            horizontalMargins,
            viewBinding.searchView.marginBottom
        )
        viewBinding.searchView.layoutParams = params

        // Expanded sets IdleNavigationState and collapsed sets FavoritesDestination.
        if (isSearchExpanded) AdsRegistry.state.setValue(IdleNavigationState)
        else AdsRegistry.state.setValue(FavoritesDestination)
    }

    /**
     * Always resets the hint to the wallpapers title first; the focused branch then blanks it so
     * no placeholder shows while typing.
     */
    fun applySearchQuery(query: String?, hasFocus: Boolean) {

        val hint = resources.getString(com.bestringtonesapps.coolringtones.R.string.title_wallpapers)
        viewBinding.searchView.queryHint = hint

        val uiState = LoadingState
        if (hasFocus) {
            AdsRegistry.state.setValue(IdleNavigationState)
            // Puts the view model's categories into LoadingState whenever the field gains focus.
            viewModel.categories.setValue(uiState)
            updateSearchBarStyle(query, true)
            updateSearchIcons(query, true)
            viewBinding.searchView.queryHint = ""
        } else {
            updateSearchIcons(query, false)
            updateSearchBarStyle(query, false)
            viewModel.performSearch(query, requireContext())
            // Because currentQuery is written only here, focusing the field never overwrites the
            // query that gets saved.
            currentQuery = query
            if(query.isNullOrEmpty())  viewBinding.searchView.clearFocus()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0;
    }
}
