/*
 * A search screen fragment. injectDependencies fills the ads, repository and billing fields.
 * initViewModel passes them to a fragment-scoped SearchViewModel and to two list adapters.
 * onViewCreated uses adsManager and the adapters, so both methods must run before it.
 * onViewCreated then wires the search view's listeners, back handling and LiveData observers,
 * refreshes the view model and replays the saved query through performSearch. performSearch is the
 * one entry for a new query: it restyles the bar through updateSearchBarLayout, toggles its icons
 * through updateSearchIcons, and either marks categories as loading or asks the view model to
 * search.
 */
package com.landetor.ringtones.ui.fragments

import app.adapter.CategoryRingtoneAdapter
import adapters.SearchListAdapter
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import app.event.DefaultLiveDataHolder
import app.navargs.FragmentLiveDataObserver
import app.navargs.FragmentCallback
import app.navargs.FragmentEventCallback
import app.navargs.FragmentCallbackBridge
import app.extensions.LiveDataExtensions
import app.navargs.FragmentBackCallback
import app.navargs.KeyboardHideScrollListener
import app.navargs.SearchFocusListener
import app.navargs.SearchQueryListener
import app.navargs.resetSearchView
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import dagger.hilt.EntryPoints
import app.databinding3.SearchResultsBinding
import di.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import extensions.observe
import billing.InAppHelper
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.AdsRegistry
import app.navigation.FavoritesDestination
import app.navigation.IdleNavigationState
import search.LoadingState
import app.ringtones.ui.SearchViewModel

class SearchFragment : BaseFragment<SearchResultsBinding, SearchViewModel>(R.layout.fragment_search) {
    /**
     * Public and lateinit: it is created in initViewModel, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchListAdapter: SearchListAdapter
    private lateinit var categoriesAdapterMostPopular: CategoryRingtoneAdapter

    private lateinit var adsManager: AdsManager
    private lateinit var ringtonesRepository: RingtonesRepository

    private lateinit var inAppHelper: InAppHelper

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var linearLayoutManagerMPCategories: LinearLayoutManager

    /**
     * Pixel height of the theme's actionBarSize, resolved in onViewCreated. It stays 0 if the
     * attribute does not resolve, and is used as the top margin of the collapsed search bar.
     */
    private var actionBarHeight = 0

    /**
     * The platform SearchView's own magnifier and close icons, looked up by framework id. They are
     * shown or hidden by setting scaleY to 1 or 0, not by visibility.
     */
    private lateinit var searchBarLoopIcon: ImageView
    private lateinit var searchBarXIcon: ImageView


    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; only its
     * searchFooterReClickEvent is observed here.
     */
    val searchViewModel by activityViewModels<DialogViewModel>()

    /** The fragment's SearchViewModel, kept by the base class. */
    private var viewModel: SearchViewModel
        get() = baseViewModel()
        set(value) = setViewModel(value)

    private val lastEnteredBundleKey = "lastEnteredStringBundleKey"
    /**
     * The last query passed to the view model. It is only written on the non-category branch of
     * performSearch, and is saved to and restored from the instance bundle.
     */
    var query: String? = null

    /**
     * Written only by updateSearchBarLayout: true when the query is non-empty or a category was
     * chosen.
     */
    var isSearchExpanded: Boolean = false

    /** The tapped category that FragmentEventCallback 0 hands to its ringtone list: id, name, count, image, colour. */
    var pendingQuery = ""
    var pendingHint = ""
    var searchViewMargin = 0
    var previousQuery = ""
    var previousHint = ""

    override fun onPause() {
        super.onPause()
        binding.searchView.clearFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves null if no search has run yet; onViewCreated reads it back with a null default.
        outState.putString(lastEnteredBundleKey, query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsManager.loadNativeAd()
        adsManager.reloadBanner()

        // Only a recreated fragment has a bundle. Otherwise the field keeps whatever value this
        // instance already holds.
        if (savedInstanceState != null) {
            query = savedInstanceState.getString(lastEnteredBundleKey, null)
        }

        val tv = TypedValue()
        // resolveAttribute with true follows references to the final value.
        // complexToDimensionPixelSize then turns it into pixels, e.g. 56dp at density 3 gives
        // 168px.
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        Logger.log("search_test")
        // Keeps the field expanded instead of collapsed to an icon. clearFocus stops it from
        // taking focus as soon as the view appears.
        binding.searchView.isIconifiedByDefault = false
        binding.searchView.clearFocus()
        // getIdentifier finds the framework's view id by name at runtime; the non-null cast throws
        // if the view is not there.
        val searchIconId = resources.getIdentifier("search_mag_icon", "id", "android")
        searchBarLoopIcon = binding.searchView.findViewById<View>(searchIconId) as ImageView

        val searchXIconId = resources.getIdentifier("search_close_btn", "id", "android")
        searchBarXIcon = binding.searchView.findViewById<View>(searchXIconId) as ImageView
        // The close icon starts hidden until a query exists.
        searchBarXIcon.scaleY = 0F

        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))

        val fragmentBackCallback = FragmentBackCallback(this, 5)
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, fragmentBackCallback)

        LiveDataExtensions.observe(this, viewModel.searchResultsLiveData, FragmentCallbackBridge(this, 29))
        observe(this, viewModel.categoryClicks) { FragmentEventCallback(this, 0)(it) }
        observe(this, viewModel.ringtoneClicks) { FragmentEventCallback(this, 1)(it) }
        // The empty query's "Most popular categories" (refresh below loads them).
        observe(this, viewModel.categoryListLiveData) { categoriesAdapterMostPopular.submitList(it as List<Any>) }
        viewModel.isUserPremium.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))

        observe(this, searchViewModel.searchFooterReClickEvent) { FragmentCallback(this, 1)(it) }
        viewModel.refresh()

        val query_ = query
        // True only when the field has focus and the query is null or empty; this value goes to
        // performSearch as fromChooseCategory. Otherwise the restored query, null on first
        // creation, is searched.
        val searchViewFocus: Boolean = binding.searchView.hasFocus() && query.isNullOrEmpty()
        performSearch(query_, searchViewFocus)
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { resetSearchView() }
    }

    /**
     * The by viewModels() instance is scoped to this fragment, but initialize is called again
     * every time this method runs.
     */
    override fun initViewModel() {
        binding.fragment = this

        val fragmentViewModel: SearchViewModel by viewModels()
        fragmentViewModel.initialize(ringtonesRepository, inAppHelper, requireContext().applicationContext)
        viewModel = fragmentViewModel

        binding.viewModel = viewModel

        linearLayoutManager = LinearLayoutManager(context)
        searchListAdapter = SearchListAdapter(requireContext().applicationContext, viewModel)

        // The cast assumes the default SimpleItemAnimator. Turning off change animations stops
        // updated rows from cross-fading.
        binding.foundResultsState.recyclerView.apply {
            adapter = searchListAdapter
            layoutManager = linearLayoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.foundResultsState.recyclerView.addOnScrollListener(KeyboardHideScrollListener(this))

        categoriesAdapterMostPopular = CategoryRingtoneAdapter(requireContext().applicationContext, viewModel, adsManager)
        linearLayoutManagerMPCategories = LinearLayoutManager(context)

        binding.initialState.categoriesRecyclerView.apply {
            adapter = categoriesAdapterMostPopular
            layoutManager = linearLayoutManagerMPCategories
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun injectDependencies() {
        // Fetches the Hilt entry point from the application component to get singletons without
        // field injection.
        val appDependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        val storageHelper = appDependencies.getStorageHelper()
        adsManager = appDependencies.getAdsManager()
        ringtonesRepository = appDependencies.getRingtonesRepository()
        inAppHelper = appDependencies.getBillingRepository()
    }

    fun updateSearchIcons(
        query: String?,
        fromChooseCategory: Boolean
    ) {
        // The magnifier shows only for an empty query outside category mode, and the close icon
        // whenever text exists. With "rock" and false, the magnifier is 0 and the close icon is 1;
        // with null and true, both are 0.
        searchBarLoopIcon.scaleY = if (query.isNullOrEmpty() && !fromChooseCategory) 1F else 0F
        searchBarXIcon.scaleY = if (query.isNullOrEmpty()) 0F else 1F
    }

    fun updateSearchBarLayout(
        query: String?,
        fromChooseCategory: Boolean
    ) {
        // Collapsed bar margins are actionBarHeight on top and 16dp at the sides, e.g. 44px at
        // density 2.75. The expanded bar drops both margins to 0.
        var paddingTopFinal: Int = actionBarHeight
        var paddingSmallFinal: Int = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val queryIsEmpty = query == null || query.isEmpty()
        isSearchExpanded = !queryIsEmpty || fromChooseCategory
        if (isSearchExpanded) {
            paddingTopFinal = 0
            paddingSmallFinal = 0
        }

        val state = if (isSearchExpanded) {
            IdleNavigationState
        } else {
            FavoritesDestination
        }

        AdsRegistry.setNavigationState(state)

        // The expanded bar uses search_bg, the collapsed one the rounded-corner background.
        val backgroundDrawable = if (isSearchExpanded) {
            com.bestringtonesapps.coolringtones.R.drawable.search_bg
        } else {
            com.bestringtonesapps.coolringtones.R.drawable.search_bg_round_corner
        }

        binding.searchView.background = ContextCompat.getDrawable(requireContext(), backgroundDrawable)

        val lp = binding.searchView.layoutParams as ViewGroup.MarginLayoutParams
        // Keeps the current bottom margin. Assigning layoutParams back requests a new layout so
        // the margins take effect.
        lp.setMargins(
            paddingSmallFinal,
            paddingTopFinal,
            paddingSmallFinal,
            (binding.searchView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
        binding.searchView.layoutParams = lp
    }

    /**
     * The hint is always reset first, and the category branch then blanks it. The category branch
     * neither searches nor updates this.query; it only posts LoadingState, which must happen on
     * the main thread because it uses setValue.
     */
    fun performSearch(query: String?, fromChooseCategory: Boolean) {
        binding.searchView.queryHint =
            resources.getString(com.bestringtonesapps.coolringtones.R.string.title_ringtones)
        if (fromChooseCategory) {
            viewModel.categoriesLiveData.setValue(LoadingState)
            updateSearchBarLayout(query, fromChooseCategory)
            updateSearchIcons(query, fromChooseCategory)
            binding.searchView.queryHint =  ""
        } else {
            updateSearchIcons(query, fromChooseCategory)
            updateSearchBarLayout(query, fromChooseCategory)
            viewModel.performSearch(requireContext(), query)
            this.query = query
            // An empty query also drops focus from the field.
            if (query.isNullOrEmpty()) binding.searchView.clearFocus()
        }
    }

}
