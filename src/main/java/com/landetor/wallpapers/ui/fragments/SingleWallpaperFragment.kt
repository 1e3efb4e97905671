/*
 * Shows a swipeable pager of wallpapers taken from search results, favorites or a category,
 * depending on the navigation argument, with native ad items mixed into the list; from it the user
 * can save an image or set it as wallpaper. injectDependencies pulls services from a Hilt entry
 * point, and initViewModel then binds the activity-scoped view model and builds the adapter. It
 * reads those fields, so it must run second. onViewCreated wires observers that pass each list
 * through insertNativeAds and send view-model events to useImageHandler. Page selection updates
 * the current item, the shared selection state, the neighbour previews and the mask alphas.
 */
package com.landetor.wallpapers.ui.fragments

import app.category.adapter.WallpaperSearchAdapter
import ads.nativead.NativeAdListener
import app.events.AnalyticsLogger
import app.events.EventParameter
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import billing.InAppHelper
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.permissions.PermissionsManager
import com.landetor.wallpapers.ui.viewmodels.UseImageInvokeType
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.EntryPoints
import app.databinding.WallpaperPagerBinding
import decorations.DepthPageCallback
import di.AppDependencies as FragmentDependencies
import app.event.ErrorGettingDataEvent as DialogEvent
import app.event.PremiumEvent.OPEN_PREMIUM as OpenPremiumEvent
import app.event.NoInternetConnection as UnlockDialogEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.UseImageIntentEvent as ActivityResultEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.GallerySaveNotificationEvent as LoadingStateEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.ActivateLoader as ProgressStateEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.UseImageFromPagerAdapter as SetAsRequestedEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.ActivatePermissionsFragment as ShowPermissionsEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.GettingImageErrorEvent as WallpaperSetEvent
import extensions.observe
import utils.StringUtils
import wallpapers.ui.callbacks.WallpaperSelectRunnable
import wallpapers.ui.callbacks.FragmentActionRunnable
import wallpapers.ui.callbacks.FragmentCallbackAdapter
import wallpapers.ui.callbacks.SingleWallpaperLoader
import wallpapers.ui.callbacks.loadSearchResults
import wallpapers.ui.callbacks.showAdAfterDelay
import kotlinx.coroutines.launch
import logging.Logger
import wallpapers.ui.callbacks.SingleWallpaperFragmentArgs
import net.ixrino.NetworkStateLiveData
import app.prefs.AppPrefsConstants
import rewarded.RewardedVideoHelper
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import app.navigation.AdsRegistry as AppState
import app.navigation.InteractionDisabledState as InteractionAllowed
import app.navigation.InteractionBlockedState as InteractionBlocked
import app.navigation.NonWallpaperItemSelected
import app.navigation.WallpaperItemSelected
import transformers.PagerTransformer
import app.wallpapers.viewmodels.WallpaperActionsViewModel

class SingleWallpaperFragment :
    BaseFragment<WallpaperPagerBinding, WallpaperActionsViewModel>(R.layout.single_wallpaper_fragment) {

    /**
     * Shared by every instance. It is set only when a wallpaper page (not an ad) is selected, so
     * reading it before that throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var currentWallpaper: WallpaperFullData
    }

    init {
        Logger.tag(SingleWallpaperFragment::class.java.name)
    }

    /**
     * Assigned in initViewModel; every use before that throws.
     */
    lateinit var viewModel: WallpaperActionsViewModel

    lateinit var rewordedVideoManager: RewardedVideoHelper

    lateinit var adsManager: AdsManager

    lateinit var appEventsHelper: AnalyticsLogger

    lateinit var inAppHelper: InAppHelper

    lateinit var wallpapersRepository: WallpapersRepository

    lateinit var permissionsManager: PermissionsManager


    /**
     * Its differ.currentList is the list the pager shows, and all position lookups in this
     * fragment index into it.
     */
    lateinit var imagePagerAdapter: WallpaperSearchAdapter

    /**
     * Read only by the save and set-as gate, where a lock applies only while this is true and
     * isSubscribed is false.
     */
    var isCategoryLocked = false
    var isSubscribed = false

    lateinit var categoryFullData: WallpaperFullCategoryData

    /**
     * Resolved from args in onViewCreated. An unmatched value leaves it null, which picks the
     * category source.
     */
    var fragType: SingleWallpaperFragType? = null

    /**
     * Signed scroll progress: negative while dragging back from pagerIndex, positive while
     * dragging forward.
     */
    private var pagerOffset = 0f

    /**
     * Becomes true on the first list emission.
     */
    private var isInitialized = false
    /**
     * Set on back press just before the back stack is popped.
     */
    var isNavigating = false

    /**
     * Assigned only when a snackbar is shown, hence the isInitialized check in onDestroy.
     */
    lateinit var snackBarWithDownloadMassage: Snackbar

    val dialogViewModel: DialogViewModel by activityViewModels()

    val args: SingleWallpaperFragmentArgs by navArgs()

    /**
     * -1 means no page selected yet; updatePreviews returns early for it. It survives recreation
     * through the saved-state bundle.
     */
    private var pagerIndex: Int = -1

    /**
     * Gates save and set-as. The observers in onViewCreated only ever set it to true.
     */
    var isUnlocked = true
    /**
     * Passed as text to the go-premium dialog.
     */
    var wallpapersNumber = ""

    /**
     * Compared against CategoryLockTypeEnum values. It holds 1 until the lock-type observer
     * delivers.
     */
    var categoryLockType = 1

    @Keep
    enum class SingleWallpaperFragType(val type: Int, val span: Int) {
        FROM_CATEGORY(0, 1),
        FROM_FAVORITES(1, 2),
        FROM_SEARCH(2, 2);

        companion object {
            private val VALUES = values()
            /**
             * Linear search over the cached values: 1 gives FROM_FAVORITES, and a value with no
             * entry, such as 5, gives null.
             */
            fun getByValue(value: Int) = VALUES.find { it.type == value }
        }
    }


    override fun initViewModel() {
        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity and outlives this fragment's view.
        val singleWllpViewModel: WallpaperActionsViewModel by viewModels(ownerProducer = { requireActivity() })

        // Gets the application context, which outlives this fragment.
        singleWllpViewModel.setDependencies(
            wallpapersRepository,
            inAppHelper,
            permissionsManager,
            appEventsHelper,
            requireContext().applicationContext
        )

        viewModel = singleWllpViewModel

        // Built after viewModel is assigned because the adapter is handed the view model.
        imagePagerAdapter = WallpaperSearchAdapter(adsManager, viewModel)
        binding.listener = viewModel
        binding.fragment = this@SingleWallpaperFragment
    }

    override fun injectDependencies() {
        // Needs requireActivity, so it can only run while the fragment is attached.
        val dependencies = EntryPoints.get(requireActivity().application, FragmentDependencies::class.java)
        rewordedVideoManager = dependencies.rewardedVideoHelper()
        adsManager = dependencies.adsManager()
        appEventsHelper = dependencies.appEventsHelper()
        inAppHelper = dependencies.inAppHelper()
        wallpapersRepository = dependencies.wallpapersRepository()
        permissionsManager = dependencies.permissionsManager()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setElevation(requireView(), 101f)
        // Stays true while this view exists and is reset in onDestroyView.
        AppPrefsConstants.isFirstRun = true

        // onSaveInstanceState always writes both keys and falls back to None, so the cast finds a
        // value on restore.
        savedInstanceState?.let {
            viewModel.useImageType = it.getSerializable("lastWllpSetAsInvokeType") as UseImageInvokeType
            pagerIndex = it.getInt("lastPagerIndex")
        }

        // Coming online unlocks the actions. Going offline does not lock them again.
        NetworkStateLiveData(requireActivity()).observe(viewLifecycleOwner) {
            if (it) {
                isUnlocked = true
            }
        }
        // A watched rewarded video also unlocks the actions.
        rewordedVideoManager.isVideoWatched.observe(viewLifecycleOwner) {
            if (it) {
                isUnlocked = true
            }
        }

        fragType = SingleWallpaperFragType.getByValue(args.singleWallpaperType)

        lifecycleScope.launch {
            SingleWallpaperLoader(this@SingleWallpaperFragment).load()
        }

        // Keeps one page on each side laid out, so neighbouring pages can be drawn while swiping.
        binding.pager.offscreenPageLimit = 1
        val pagerNextItemVisibleWidth =
            resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMargin =
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        val pageTransformer = PagerTransformer(pagerNextItemVisibleWidth + currentItemHorizontalMargin)
        binding.pager.setPageTransformer(pageTransformer)

        binding.pager.addItemDecoration(
            DepthPageCallback(requireActivity())
        )

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // When swiping back from pagerIndex 3, ViewPager2 reports position 2 with offset
                // 0.7, which gives -0.3. Swiping forward reports position 3 with offset 0.2, which
                // stays 0.2.
                pagerOffset = if (position < pagerIndex) positionOffset - 1 else positionOffset
                updateButtonsAlpha(pagerOffset)
            }

            override fun onPageSelected(position: Int) {
                // Updated first, so later scroll callbacks compare against the new page.
                pagerIndex = position
                onPagerPageSelected(position)
                updatePreviews(position)
            }
        })


        // The adapter is attached only while the fragment has a context.
        binding.pager.adapter = if (context != null) imagePagerAdapter else null

        // The list source depends on fragType; a null fragType falls through to the category list.
        val wallpapers = when (fragType) {
            SingleWallpaperFragType.FROM_SEARCH -> viewModel.searchResults
            SingleWallpaperFragType.FROM_FAVORITES -> viewModel.wallpapersRepository.getFavorites()
            else -> viewModel.getCategoryWallpapers(args.categoryId)
        }

        // Every emission rebuilds the pager list with ads through insertNativeAds.
        observe(wallpapers) {
            isInitialized = true
            insertNativeAds(it)
        }

        observe(viewModel.isLoading, FragmentCallbackAdapter(this, 6))

        // All three view-model event streams go through the same handler.
        observe(viewModel.permissionEvents) {
            useImageHandler(it)
        }

        observe(viewModel.progressState) {
            useImageHandler(it)
        }

        observe(viewModel.commandEvents) {
            useImageHandler(it)
        }

        // Any emission rebinds every page of the adapter.
        observe(adsManager.firstLiveData) {
            imagePagerAdapter.notifyDataSetChanged()
        }

        observe(viewModel.getCategoryLockType(args.categoryId)) {
            categoryLockType = it
        }

        // Search results are fetched only when the pager was opened from search.
        if (fragType == SingleWallpaperFragType.FROM_SEARCH) {
            lifecycleScope.launch {
                loadSearchResults(this@SingleWallpaperFragment)
            }
        }


        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isNavigating = true
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // Uses the restored index. It does nothing on a fresh start (-1) or while the list is
        // still shorter than the index.
        updatePreviews(pagerIndex)
    }

    /**
     * Turns view-model events into UI work: starting actions, launching intents, showing feedback,
     * toggling loaders and navigating to the permissions screen.
     */
    fun useImageHandler(event: ImageUsageEvent) {
        Logger.trace()
        when (event) {
            is SetAsRequestedEvent -> {
                setAsWallpaper()
            }
            is ActivityResultEvent -> {
                // The result returns through onActivityResult, where request code 5000 shows an
                // ad.
                startActivityForResult(event.intent, event.requestCode)
                Logger.trace()
            }
            is LoadingStateEvent -> {
                Logger.debug(event.success)
                // Success shows a brief snackbar pinned to the top; failure posts an error dialog
                // whose actions only log.
                if (event.success) {
                    // Snackbar.make accepts a custom duration in milliseconds, so this shows for
                    // one second.
                    val snackBar = Snackbar.make(
                        binding.snackBarParent,
                        resources.getString(com.bestringtonesapps.coolringtones.R.string.snackbar_download_wallpapers),
                        1000
                    )
                    showSnackbarOnTop(snackBar)
                } else {
                    dialogViewModel.dialogEvent.value =
                        DialogEvent(
                            cancelAction = {
                                Logger.trace()
                            },
                            retryAction = {
                                Logger.trace()
                            },
                            cancelable = true
                        )
                }
            }
            is ProgressStateEvent -> {
                // Interaction stays blocked for as long as a loader is active.
                AppState.interactionState.value =
                    if (event.activate) InteractionBlocked else InteractionAllowed
                // Deactivation restores both buttons, whatever action was running.
                if (!event.activate) {
                    binding.commandsBar.setAsProgress.visibility = View.GONE
                    binding.commandsBar.setAsIcon.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_set_as_wallpapers)
                    )
                    binding.commandsBar.saveProgress.visibility = View.GONE
                    binding.commandsBar.saveIcon.visibility = View.VISIBLE
                } else {
                    // Only the button matching the invoke type shows a spinner; any other type
                    // resets both.
                    val invokeType = event.usageType
                    if (invokeType == UseImageInvokeType.SetAsWallPaper) {
                        binding.commandsBar.setAsProgress.visibility = View.VISIBLE
                        binding.commandsBar.setAsIcon.setImageDrawable(null)
                    } else if (invokeType == UseImageInvokeType.Save) {
                        binding.commandsBar.saveProgress.visibility = View.VISIBLE
                        binding.commandsBar.saveIcon.visibility = View.GONE
                    } else {
                        binding.commandsBar.setAsProgress.visibility = View.GONE
                        binding.commandsBar.setAsIcon.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_set_as_wallpapers)
                        )
                        binding.commandsBar.saveProgress.visibility = View.GONE
                        binding.commandsBar.saveIcon.visibility = View.VISIBLE
                    }
                }
            }
            is WallpaperSetEvent -> {
                // An ad is shown first, then the error dialog is posted.
                showAd(AdsManager.AdModuleType.WALLPAPER_TYPE_SET_AS_WLLP)
                dialogViewModel.dialogEvent.value =
                    DialogEvent(
                        cancelAction = {
                            Logger.trace()
                        },
                        retryAction = {
                            Logger.trace()
                        },
                        cancelable = true
                    )
            }
            is ShowPermissionsEvent -> {
                // Each permissions route is tried in turn; a failing one is ignored.
                try {
                    findNavController().navigate(
                        R.id.action_global_wllpPermissionsFragment,
                        null,
                        null
                    )
                } catch (e: Exception) {
                }
                try {
                    findNavController().navigate(
                        R.id.action_global_wllpPermissionsFragmentFavorites,
                        null,
                        null
                    )
                } catch (e: Exception) {
                }
                try {
                    findNavController().navigate(
                        R.id.action_global_wllpPermissionsFragmentSearch,
                        null,
                        null
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Re-anchors the snackbar to the top of its parent and keeps a reference so onDestroy can
     * dismiss it.
     */
    private fun showSnackbarOnTop(sBar: Snackbar) {
        val view = sBar.view
        // This cast requires snackBarParent to be a CoordinatorLayout.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        // 48 is the value of Gravity.TOP.
        layoutParams.gravity = 48
        view.layoutParams = layoutParams
        snackBarWithDownloadMassage = sBar
        sBar.show()
    }

    /**
     * Posts the unlock dialog through the activity-wide dialog view model. All three callbacks
     * only log.
     */
    fun showUnlockDialog() {
        dialogViewModel.dialogEvent.value =
            UnlockDialogEvent(
                {
                    Logger.trace()
                },
                {
                    Logger.trace()
                },
                {
                    Logger.trace()
                },
                true
            )
    }

    /**
     * Runs in the view's lifecycle scope, so a pending delayed ad is cancelled when the view is
     * destroyed. It must be called while a view exists.
     */
    fun showAd(adModuleType: AdsManager.AdModuleType) {
        viewLifecycleOwner.lifecycleScope.launch {
            showAdAfterDelay(this@SingleWallpaperFragment, adModuleType)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.trace()

        // Only request codes 2000 and 2001 map to a permission; any other code skips the
        // settings-dialog check.
        val permission = when (requestCode) {
            2000 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            2001 -> Manifest.permission.WRITE_CONTACTS
            else -> null
        }
        // When the system would not show a rationale for the mapped permission, the manager
        // records that request code through markSettingsDialogRequired.
        if (permission != null && !shouldShowRequestPermissionRationale(permission)) {
            viewModel.permissionsManager.markSettingsDialogRequired(requestCode)
        }

        // Every result is forwarded to the view model, whatever the request code.
        viewModel.onStoragePermissionResult(requireActivity(), this@SingleWallpaperFragment)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the ad tiers and asks for the set-as interstitial.
        adsManager.loadNativeAd()
        adsManager.interstitialHelper.showAd(InterstitialAdType.ON_SET_AS, AdsManager.AdModuleType.WALLPAPER_TYPE_SET_AS_WLLP)
        adsManager.loadSecondaryAds()
        adsManager.loadTertiaryAds()
        adsManager.loadPrimaryAds()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // viewModel is lateinit. If state is saved before initViewModel ran, the access throws and
        // None is stored instead.
        try {
            outState.putSerializable(
                "lastWllpSetAsInvokeType",
                viewModel.useImageType
            )
        } catch (e: Exception) {
            outState.putSerializable(
                "lastWllpSetAsInvokeType",
                UseImageInvokeType.None
            )
        }
        outState.putInt("lastPagerIndex", pagerIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed only if a snackbar was ever shown.
        if (this::snackBarWithDownloadMassage.isInitialized) {
            snackBarWithDownloadMassage.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the true set in onViewCreated.
        AppPrefsConstants.isFirstRun = false
    }

    /**
     * Inserts each loaded native ad at its own position() into a copy of the list, then submits
     * the merged list. Insertions shift later items. With 10 items and ads at 3 and 7, the first
     * ad pushes item 3 to index 4, and the second lands at index 7 of the grown list. A position
     * of 10 or more is dropped, because positions are checked against the original size, not the
     * grown one.
     */
    fun insertNativeAds(list: List<Any>) {
        Logger.debug(list.size)
        val nonNativeAdsItems = list.toMutableList()
        val usualItemsSize = list.size
        val nativeAdsList = adsManager.getNativeAds(NativeAdScreenType.WALLPAPER_VIEWPAGER_NATIVE)
        nativeAdsList.size
        Logger.debug()
        nativeAdsList.forEach {
            if (it is NativeAdListener) {
                val nativeAdPosition = it.position()
                if (nativeAdPosition < usualItemsSize && adsManager.isNativeAdLoaded(it)) {
                    nonNativeAdsItems.add(nativeAdPosition, it)
                }
            }
        }

        // This callback runs after the differ has applied the list, so pager indices match
        // nonNativeAdsItems.
        imagePagerAdapter.differ.submitList(nonNativeAdsItems) {
            // Bring back the page that was shown before the list changed.
            if (pagerIndex in nonNativeAdsItems.indices) {
                binding.pager.setCurrentItem(pagerIndex, false)
                // The same page selects nothing: its hearts follow the new list (a toggled favourite) by hand.
                binding.pager.post(FragmentActionRunnable(this, 0))
            } else WallpaperSelectRunnable(this, ArrayList(nonNativeAdsItems)).run()
        }
    }

    /**
     * FREE does nothing. PREMIUM navigates to the premium screen. VIDEO_LOCK and any unknown value
     * show the go-premium dialog.
     */
    fun handleCategoryLock() {
        when (categoryLockType) {
            CategoryLockTypeEnum.FREE.value -> {
            }
            CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                showGoPremiumDialog()
            }
            CategoryLockTypeEnum.PREMIUM.value -> {
                dialogViewModel.navigationEvent.value = OpenPremiumEvent
            }
            else -> {
                showGoPremiumDialog()
            }
        }
    }

    /**
     * Analytics events are logged before the gate, so they are recorded even when the action is
     * then blocked.
     */
    fun saveWallpaper() {
        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            "wallpaper_save_single_list_item"
        )

        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase),
            false, "used_wallpaper",
            EventParameter("item_id", args.wallpaperId)
        )

        // The gate runs in order: the unlock dialog first, then the category lock, which applies
        // only to a locked, non-free category for a user who is not subscribed.
        if (!isUnlocked) {
            showUnlockDialog()
            return
        }
        if (isCategoryLocked && !isSubscribed && categoryLockType != CategoryLockTypeEnum.FREE.value) {
            Logger.debug()
            handleCategoryLock()
            return
        }

        // Set before saving, so progress events and saved state know which button is busy.
        viewModel.useImageType = UseImageInvokeType.Save
        viewModel.saveBitmapToGallery(requireActivity(), this@SingleWallpaperFragment)
    }

    /**
     * categoryFullData must be assigned before this runs; reading it unset throws.
     */
    fun showGoPremiumDialog() {
        viewModel.showGoPremiumDialogHelper(
            this@SingleWallpaperFragment,
            categoryFullData.catName.catName.toString(),
            categoryFullData.category.image_url,
            wallpapersNumber
        )
    }

    fun setAsWallpaper() {
        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            "wallpaper_set_as_kruzno_dugme"
        )

        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase),
            false, "used_wallpaper",
            EventParameter("item_id", args.wallpaperId)
        )

        // Same gate, in the same order, as saveWallpaper.
        if (!isUnlocked) {
            showUnlockDialog()
            return
        }
        if (isCategoryLocked && !isSubscribed && categoryLockType != CategoryLockTypeEnum.FREE.value) {
            Logger.debug()
            handleCategoryLock()
            return
        }
        // The current item is cast to WallpaperFullData, so it must be a wallpaper, not an ad
        // item. A null full_image_url skips the download.
        viewModel.useImageType = UseImageInvokeType.SetAsWallPaper

        (viewModel.currentWallpaper as WallpaperFullData).wallpaper.full_image_url?.run {
            viewModel.downloadImage(this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 5000 is handled here.
        if (requestCode == 5000) {
            showAd(AdsManager.AdModuleType.WALLPAPER_TYPE_SET_AS_WLLP)
        }
    }

    /**
     * Cross-fades the three masks with scroll progress. Offsets within ±0.05 leave them unchanged.
     * For example, -0.3 gives bottom 0, top 0.3 and mask 0.7, while 0.4 gives mask 0, top 0.6 and
     * bottom 0.4.
     */
    fun updateButtonsAlpha(offset: Float) {
        Logger.debug()

        if (offset < -0.05) {
            binding.apply {
                backgroundMaskBottom.alpha = 0f
                backgroundMaskTop.alpha = Math.abs(offset)
                backgroundMask.alpha = (1 - Math.abs(offset))
            }
        } else if (offset > 0.05f) {
            binding.apply {
                backgroundMask.alpha = 0f
                backgroundMaskTop.alpha = (1 - Math.abs(offset))
                backgroundMaskBottom.alpha = Math.abs(offset)
            }
        }

    }

    /**
     * position must be inside the differ's current list.
     */
    fun onPagerPageSelected(position: Int) {
        Logger.debug(position)

        // The view model receives whatever item is selected, ad items included; the companion
        // field gets wallpapers only.
        viewModel.currentWallpaper = imagePagerAdapter.differ.currentList[position]
        if (imagePagerAdapter.differ.currentList[position] is WallpaperFullData) {
            currentWallpaper = imagePagerAdapter.differ.currentList[position] as WallpaperFullData
            AppState.selectedItem.value = WallpaperItemSelected
        } else {
            AppState.selectedItem.value = NonWallpaperItemSelected
        }

        binding.isExpanded = imagePagerAdapter.differ.currentList[position] is WallpaperFullData

        // Bound from the item's favourite flag, and false for ad items or a missing favourites
        // record.
        binding.isSubscribed =
            (imagePagerAdapter.differ.currentList[position] as? WallpaperFullData)?.wallpaperFavorites?.favorite
                ?: false

        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Binds preview URLs: titleText for the current item, urlText for the next and subtitleText
     * for the previous. Position 0 in a list of three wallpapers gives item 0, item 1 and null.
     */
    fun updatePreviews(position: Int) {
        if (position < 0) {
            return
        }

        if (imagePagerAdapter.differ.currentList.size > position) {
            // Cleared first, so a neighbour that is an ad, or that is missing, leaves its text
            // null.
            binding.titleText = null

            binding.urlText = null

            binding.subtitleText = null

            if (imagePagerAdapter.differ.currentList[position] is WallpaperFullData) {
                binding.titleText =
                    (imagePagerAdapter.differ.currentList[position] as WallpaperFullData).wallpaper.preview_image_url
            }

            if (position + 1 < imagePagerAdapter.differ.currentList.size &&
                imagePagerAdapter.differ.currentList[position + 1] is WallpaperFullData
            ) {
                binding.urlText =
                    (imagePagerAdapter.differ.currentList[position + 1] as WallpaperFullData).wallpaper.preview_image_url
            }
            if (position - 1 >= 0 && imagePagerAdapter.differ.currentList[position - 1] is WallpaperFullData) {
                binding.subtitleText =
                    (imagePagerAdapter.differ.currentList[position - 1] as WallpaperFullData).wallpaper.preview_image_url
            }

            // Resets the masks to the resting state, with only the top mask fully visible.
            binding.backgroundMaskBottom.alpha = 0f
            binding.backgroundMask.alpha = 0.0f
            binding.backgroundMaskTop.alpha = 1f
            binding.executePendingBindings()

        }
    }

}
