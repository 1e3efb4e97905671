/*
 * Shows one ringtone with playback controls and a set-as panel, and runs each set-as or download
 * through the grants it needs before handing it to SingleRingtoneViewModel. The fragment fills its
 * collaborators from the AppDependencies entry point and copies them into the view model in
 * initViewModel. onViewCreated then wires click handlers and LiveData observers that drive the
 * play button, the spinners, the premium and rate dialogs and the ads. A set-as click stores the
 * ringtone URL, name and SetAsType in fields, so that later permission results, the contact picker
 * result and the event logging can pick the action up again. Those three fields survive recreation
 * through the saved-state bundle.
 */
package com.landetor.ringtones.ui.fragments

import app.events.AnalyticsLogger
import app.events.EventParameter
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import app.player.PlaybackState as PlaybackStateCompat
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import extensions.observe
import billing.InAppHelper
import com.android.volley.toolbox.Volley
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.AdsManager
import com.landetor.core.ads.interstitial.BaseInterstitialAd.InterstitialAdType
import com.landetor.core.ads.nativeads.BaseNativeAd.OverlayNativeAdSubType
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.utils.RateHelper.RateLocation
import dagger.hilt.EntryPoints
import app.databinding3.SingleRingtoneBinding
import app.databinding3.clLengthSeek
import app.databinding3.downloadPopup
import app.databinding3.ivPlayPause
import app.databinding3.layoutControls
import app.databinding3.layoutSetAction
import app.databinding3.llDownload
import app.databinding3.llSetAsAlarm
import app.databinding3.llSetAsContact
import app.databinding3.llSetAsNotification
import app.databinding3.llSetAsRingtone
import app.databinding3.pbPlayPause
import app.databinding3.tvDuration
import di.AppDependencies
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import ringtone.SoundDownloader
import eventbus.ScreenEventBus
import eventbus.SingleRingtoneScreenOpened
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import net.ixrino.NetworkStateLiveData as ConnectionLiveData
import rewarded.RewardedVideoHelper
import app.event.CategoryUnlockEvent
import app.rewarded.CategoryUnlockResult
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import app.navargs.AutoSetActionListener
import app.navargs.FragmentEventCallback
import app.navargs.SingleRingtoneFragmentArgs
import app.navargs.SingleRingtoneTouchListener
import app.prefs.AppPrefsConstants
import app.prefs.AppPrefsConstants.Companion.justAlphabet
import app.prefs.AppPrefsConstants.Companion.limitIt
import app.prefs.SettingsHelper
import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel

/**
 * Screen for a single ringtone, backed by SingleRingtoneViewModel and the SingleRingtoneBinding
 * layout. Each collaborator below is assigned in injectDependencies and read later by
 * initViewModel and the handlers.
 */
class SingleRingtoneFragment :
    BaseFragment<SingleRingtoneBinding, SingleRingtoneViewModel>(R.layout.fragment_single_ringtone) {
    @Inject
    lateinit var rewordedVideoManager: RewardedVideoHelper

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appEventsHelper: AnalyticsLogger

    @Inject
    lateinit var utils: AppPrefsConstants

    @Inject
    lateinit var rateHelper: SettingsHelper

    @Inject
    lateinit var ringtonesRepository: RingtonesRepository

    @Inject
    lateinit var musicService: MusicService

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var downloadManager: SoundDownloader

    @Inject
    lateinit var inappHelper: InAppHelper
    /**
     * Set only when the category lookup coroutine in onViewCreated finishes. showGoPremiumDialog
     * reads it, so a premium sheet asked for before that lookup completes would find it
     * uninitialised.
     */
    lateinit var categoryFullData: CategoryFullData
    /**
     * Only read by the PLAYING branch of the player observer; while false, that branch hides the
     * play/pause spinner.
     */
    var isDataLoaded = false
    /**
     * Assigned in initViewModel; every handler below goes through this reference.
     */
    lateinit var viewModel: SingleRingtoneViewModel

    init {
        // Runs at construction, before any lifecycle callback, so later Logger calls from this
        // class carry its name.
        Logger.tag(SingleRingtoneFragment::class.java.name)
    }

    /**
     * Scoped to the activity, so its downloadPopupShown flag and its dialog requests outlive this
     * fragment's view and are shared with the other screens of the same activity.
     */
    val dialogViewModel: DialogViewModel by activityViewModels()
    val args: SingleRingtoneFragmentArgs by navArgs()
    /**
     * Holds the URL and name of the ringtone whose set-as or download is pending. They are kept in
     * fields so that setRingtoneAs, onActivityResult and logSetAsEvent can reach them after a
     * permission round trip.
     */
    var lastClickedRingtoneUrl = ""
    var lastClickedRingtoneName = ""
    var lastSetAsType: SetAsType? = SetAsType.NONE // ->sets as the last invoking type

    /**
     * Filled by the category lookup coroutine and used as the cat_name analytics parameter after
     * being cut to letters and 40 characters.
     */
    var categoryName = ""
    var sourceName = ""
    /**
     * Category ringtone count as text, passed to the go-premium sheet.
     */
    var ringtoneNumber = ""
    /**
     * Follows the network state from ConnectionLiveData. It is also forced to false when the view
     * model reports that a set-as is not allowed.
     */
    var isSetAsEnabled = true
    /**
     * SharedPreferences key that makes the download-finished popup appear only once per install.
     */
    val downloadPopupShownPrefsKey = "DOWNLOAD_POP_UP_SHOWN_PREFS_KEY"
    /**
     * Compared with CategoryLockTypeEnum values in handleCategoryUnlock; a value that matches none
     * of them falls to the go-premium sheet.
     */
    var categoryLockType = 1

    /** Set by FragmentEventCallback's fallback kind: a rewarded video is showing. */
    var isAdShown = false

    /**
     * Builds the view model and hands it every collaborator plus the LiveData it observes. It
     * reads the injected fields, so those fields must already hold values when it runs.
     */
    override fun initViewModel() {
        // Local delegate; the instance is resolved here and then kept in the viewModel field.
        val singleRingtoneViewModel: SingleRingtoneViewModel by viewModels()
        singleRingtoneViewModel.apply {
            ringtonesRepository = this@SingleRingtoneFragment.ringtonesRepository
            musicService = this@SingleRingtoneFragment.musicService
            permissionsManager = this@SingleRingtoneFragment.permissionsManager
            downloadManager = this@SingleRingtoneFragment.downloadManager
            inAppHelper = this@SingleRingtoneFragment.inappHelper
            // The application context is passed rather than the fragment's, so the view model does
            // not hold on to this screen's activity.
            context = requireContext().applicationContext
            appEventsHelper = this@SingleRingtoneFragment.appEventsHelper
            utils = this@SingleRingtoneFragment.utils

            exoPlayerState = musicService.exoPlayerState
            exoPlayerStateError = musicService.exoPlayerStateError
            downloadState = downloadManager.downloadState
            durationProgress = musicService.durationProgress
            typeOfSetAsType = downloadManager.typeOfSetAsType
            // A new Volley queue is created each time the view model is set up here.
            requestQueue = Volley.newRequestQueue(context)
        }
        viewModel = singleRingtoneViewModel

        // The layout binds to the view model, so the binding expressions see the same LiveData
        // observed below.
        binding.viewModel = viewModel
    }

    /**
     * Fills every collaborator field from the application's AppDependencies Hilt entry point. The
     * qualified names point at this fragment's fields, because inside apply the bare names would
     * resolve to the entry point's own accessors.
     */
    override fun injectDependencies() {
        EntryPoints.get(requireActivity().application, AppDependencies::class.java).apply {
            rewordedVideoManager = rewardedVideoHelper()
            this@SingleRingtoneFragment.adsManager = getAdsManager()
            this@SingleRingtoneFragment.appEventsHelper = analyticsLogger()
            this@SingleRingtoneFragment.utils = appPrefsConstants()
            rateHelper = settingsHelper()
            this@SingleRingtoneFragment.ringtonesRepository = ringtonesRepository()
            musicService = musicService()
            permissionsManager = permissionsManager()
            downloadManager = soundDownloader()
            inappHelper = inAppHelper()
        }
    }

    /**
     * Wires the whole screen: ads, the network watch, restored pending state, bindings, the set-as
     * and download handlers, the player and download observers, the premium and rewarded-video
     * flows and the back handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setting up ads by ads manager
        adsManager.nativeAdManager.loadOverlayNativeAds(OverlayNativeAdSubType.BOTTOM_SET_AS)
        // Raised elevation keeps this view above sibling views drawn in the same container.
        ViewCompat.setElevation(requireView(), 101f)
        // Announces this screen on the shared event bus to any listener of screen changes.
        ScreenEventBus.screenEvent.value = SingleRingtoneScreenOpened

        ConnectionLiveData(appContext()).observe(viewLifecycleOwner, Observer { isConnected ->
            isSetAsEnabled = isConnected

        })


        // Restores the pending action after recreation. The keys, including the spelling
        // "lastClickeRingtoneName", must stay identical to those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            lastClickedRingtoneUrl =
                savedInstanceState.getString("lastClickedRingtoneUrl").toString()
            lastClickedRingtoneName =
                savedInstanceState.getString("lastClickeRingtoneName").toString()
            lastSetAsType =
                savedInstanceState.getSerializable("lastSetAsInvokeType") as SetAsType?
        }

        val ringtoneFullData = args.ringtoneFullData
        // Also kept in the companion field, where logRingtoneClick reads the name.
        lastUsedRingtone = ringtoneFullData
        binding.ringtone = ringtoneFullData
        binding.isFavorite = ringtoneFullData.ringtoneFavorites?.favorite
        // Applies the bound values right away instead of on the next frame, so the views show this
        // ringtone before the handlers below are attached.
        binding.executePendingBindings()

        val rawRingtoneUrl = ringtoneFullData.ringtone.ringtone_url
        val ringtoneName = ringtoneFullData.ringtone.name

        // Seek bar touches go to SingleRingtoneTouchListener, which is given this fragment.
        binding.seekBar.setOnTouchListener(SingleRingtoneTouchListener(this))

        // Each set-as handler shows the panel spinner and records the target first. It then runs
        // the action only when storage, write-settings and manage-storage grants are all present.
        // Otherwise it opens the permissions sheet when an explanation is needed, or asks the
        // system directly.
        binding.layoutSetAction.llSetAsRingtone.setOnClickListener {
            showProgressBarDialog()
            lastClickedRingtoneUrl = rawRingtoneUrl
            lastClickedRingtoneName = ringtoneName
            lastSetAsType = SetAsType.RINGTONE // the permissions sheet hands this action back
            if ((hasWritePermissions()) && (hasWriteSettingsPermission()) && (hasManageExternalStorage())) {
                lastSetAsType = SetAsType.RINGTONE
                setRingtoneAs(SetAsType.RINGTONE)
            } else {
                // True when write settings is missing or storage needs a settings redirect.
                // Neither can be granted by a plain runtime dialog, so the permissions screen
                // takes over.
                if (checkNeedToShowPermissionExplanation()) {
                    navigateToPermissions()
                } else {
                    lastSetAsType = SetAsType.RINGTONE
                    requestPermissionsAccordingToOsVersions()
                }
            }
        }
        binding.layoutSetAction.llSetAsNotification.setOnClickListener {
            showProgressBarDialog()
            lastClickedRingtoneUrl = rawRingtoneUrl
            lastClickedRingtoneName = ringtoneName
            lastSetAsType = SetAsType.NOTIFICATION // the permissions sheet hands this action back
            if ((hasWritePermissions()) && (hasWriteSettingsPermission()) && (hasManageExternalStorage())) {
                lastSetAsType = SetAsType.NOTIFICATION
                setRingtoneAs(SetAsType.NOTIFICATION)
            } else {
                if (checkNeedToShowPermissionExplanation()) {
                    navigateToPermissions()
                } else {
                    lastSetAsType = SetAsType.NOTIFICATION
                    requestPermissionsAccordingToOsVersions()
                }
            }
        }
        binding.layoutSetAction.llSetAsAlarm.setOnClickListener {
            showProgressBarDialog()
            lastClickedRingtoneUrl = rawRingtoneUrl
            lastClickedRingtoneName = ringtoneName
            lastSetAsType = SetAsType.ALARM // the permissions sheet hands this action back
            if ((hasWritePermissions()) && (hasWriteSettingsPermission()) && (hasManageExternalStorage())) {
                lastSetAsType = SetAsType.ALARM
                setRingtoneAs(SetAsType.ALARM)
            } else {
                if (checkNeedToShowPermissionExplanation()) {
                    navigateToPermissions()
                } else {
                    lastSetAsType = SetAsType.ALARM
                    requestPermissionsAccordingToOsVersions()
                }
            }
        }
        binding.layoutSetAction.llSetAsContact.setOnClickListener {
            showProgressBarDialog()
            lastClickedRingtoneUrl = rawRingtoneUrl
            lastClickedRingtoneName = ringtoneName
            lastSetAsType = SetAsType.CONTACT // the permissions sheet hands this action back
            if ((hasWritePermissions()) && (hasWriteSettingsPermission()) && (hasManageExternalStorage())) {
                lastSetAsType = SetAsType.CONTACT
                setRingtoneAs(SetAsType.CONTACT)
            } else {
                if (checkNeedToShowPermissionExplanation()) {
                    navigateToPermissions()
                } else {
                    lastSetAsType = SetAsType.CONTACT
                    requestPermissionsAccordingToOsVersions()
                }
            }
        }

        // Download needs no write-settings grant, so it checks only the two storage grants. With
        // both present it downloads at once.
        binding.layoutSetAction.llDownload.setOnClickListener {
            showProgressBarDialog()
            lastClickedRingtoneUrl = rawRingtoneUrl
            lastClickedRingtoneName = ringtoneName
            if ((hasManageExternalStorage()) && (hasWritePermissions())) {
                lastSetAsType = SetAsType.DOWNLOAD
                viewModel.downloadRingtone(lastClickedRingtoneName, lastClickedRingtoneUrl)

            } else if ((hasManageExternalStorage())
            ) {
                lastSetAsType = SetAsType.DOWNLOAD
                getRingtoneAndCutIfWritePermissionIsGranted()
            } else {

                lastSetAsType = SetAsType.DOWNLOAD
                requestPermissionsAccordingToOsVersions()
            }
        }

        val ringtone = ringtoneFullData.ringtone
        binding.layoutControls.ivPlayPause.setOnClickListener {
            viewModel.playPauseRingtone(ringtone)
        }

        // set as listener
        observe(viewModel.setAsTypeLive) { isSetAsTypeEnable ->
            if (isSetAsTypeEnable) {
                logSetAsEvent()
            } else {
                isSetAsEnabled = isSetAsTypeEnable
                showGoPremiumDialog()
            }
            lastSetAsType = SetAsType.NONE
            showRateDialogIfNeeded()

        }
        // Mirrors player state onto the play/pause button. PLAYING shows the pause icon and
        // reveals the length and seek row only once a duration text exists. PAUSED restores the
        // play icon. BUFFERING shows the spinner over a pause icon.
        observe(viewModel.exoPlayerState) { state ->
            binding.state = state

            when (state) {
                PlaybackStateCompat.PLAYING -> {
                    binding.layoutControls.ivPlayPause.setImageResource(
                        com.bestringtonesapps.coolringtones.R.drawable.ic_single_ringtone_pause
                    )
                    if (!isDataLoaded) {
                        binding.layoutControls.pbPlayPause.isGone = true
                    }
                    binding.state = state
                    if (viewModel.durationText.value?.isNotBlank() == true) {
                        binding.layoutControls.clLengthSeek.isVisible = true

                    }
                }

                PlaybackStateCompat.PAUSED -> {
                    resetPlayButton()
                }

                PlaybackStateCompat.BUFFERING ->
                    binding.layoutControls.apply {
                        pbPlayPause.isVisible = true
                        ivPlayPause.setImageResource(
                            com.bestringtonesapps.coolringtones.R.drawable.ic_single_ringtone_pause
                        )
                    }

                // No change while preparing or in any other state; the button keeps whatever the
                // last handled state set.
                PlaybackStateCompat.PREPARING -> {}

                else -> {}
            }
        }
        observe(viewModel.durationText) { duration ->
            binding.layoutControls.tvDuration.text = duration
        }

        // Any non-null playback error is treated as a lost connection: the snackbar's retry does
        // nothing, and the button goes back to play.
        viewModel.exoPlayerStateError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                requireActivity().showNoInternetSnackBar(binding.root.context) {}
                resetPlayButton()
            }
        }

        observe(viewModel.durationProgress) { progress ->
            binding.progress = progress
        }

        // Results posted under "requestKey" go to AutoSetActionListener, which is given this
        // fragment.
        setFragmentResultListener("requestKey", AutoSetActionListener(this))

        // The heart follows the stored favourite; adding one shows a toast.
        observe(viewModel.favoriteStateChanged) { FragmentEventCallback(this, 7)(it) }
        observe(viewModel.favStateChangedByUser) { FragmentEventCallback(this, 5)(it) }

        // Loads the ringtone's category on the main dispatcher. Name, id and ringtone count feed
        // analytics and the premium sheet, and those fields stay empty until this completes.
        lifecycleScope.launch(Dispatchers.Main) {
            categoryFullData = ringtonesRepository.getCategoryByRingtone(ringtoneFullData.ringtone.id)
            categoryName = categoryFullData.catName.catName.toString()
            sourceName = categoryFullData.category.id
            // The premium dialog's "Unlock N in NAME" count, as CategoryLoadCoroutine2 sets it.
            ringtoneNumber = categoryFullData.category.number_of_ringtones.toString()
        }

        // inApphelper instance
        observe(viewModel.inAppHelper.isaProActiveLive) { premium ->
            if (premium) {
                handleCategoryUnlock()
            }
        }

        // Every download state update, whatever its value, hides the set-as spinner.
        observe(viewModel.downloadState) { removeProgressBarDialog() }

        // Each type the downloader emits is applied through the view model with the view's
        // context.
        observe(viewModel.typeOfSetAsType) { setAs ->
            viewModel.setAs(binding.root.context, setAs)
        }

        // A watched rewarded video leads to the lock handling. A video that was not watched falls
        // back to the set-as interstitial.
        observe(rewordedVideoManager.isVideoAdWatchedLd) { isVideoSuccessfullyWatched ->
            when (isVideoSuccessfullyWatched) {
                true -> {
                    handleCategoryUnlock()
                }

                false -> {
                    adsManager.interstitialAdManager.showAd(InterstitialAdType.ON_SET_AS)
                }
            }

        }

        // A watched video unlocks the category (a stored lock-state row) and shows the category-unlocked dialog.
        observe(rewordedVideoManager.unlockResult) { FragmentEventCallback(this, 4)(it) }

        // Back always hides the bottom navigation first. With the download popup open, back closes
        // it by leaving the screen. Otherwise showDownloadPopup either shows the popup once or
        // leaves at once. For example, after a save on a fresh install, the first back shows the
        // popup and the second back leaves.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                hideNavbar()
                if (dialogViewModel.downloadPopupShown) {
                    dialogViewModel.downloadPopupShown = false
                    navigateBack(viewLifecycleOwner)
                } else showDownloadPopup()
            }
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Handles request 3000, the contact choice. On RESULT_OK the chosen contact URI and its last
     * path segment go to the view model together with the pending ringtone, and the set is logged.
     * The rate dialog or interstitial follows even when the user cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            3000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val datas = data?.data
                    // The last path segment of the contact URI is logged only when present, and is
                    // passed on either way.
                    val imgcur = datas?.lastPathSegment
                    if (imgcur != null) {
                        Logger.d(imgcur)
                    }
                    viewModel.setRingtoneToContact(
                        lastClickedRingtoneName,
                        lastClickedRingtoneUrl,
                        SetAsType.CONTACT,
                        imgcur,
                        datas
                    )
                    logSetAsEvent()
                }
                showRateDialogIfNeeded()
            }
        }
    }

    /**
     * Logs a set-ringtone click with letters-only names capped at 40 characters, then a
     * used_ringtone event with the ringtone id. A third event follows only when that id is in the
     * helper's externalRingtoneIds list.
     */
    private fun logRingtoneClick() {
        val analyticsType = AnalyticsType.Firebase
        val categoryNameTrimmed = categoryName.justAlphabet().limitIt(40)
        val ringtoneName = lastUsedRingtone.ringtone.name.justAlphabet().limitIt(40)
        appEventsHelper.logEvent(
            listOf(analyticsType), false, "set_rt_click",
            EventParameter("cat_name", categoryNameTrimmed),
            EventParameter("rngt_name", ringtoneName)
        )
        appEventsHelper.logEvent(
            listOf(analyticsType),
            false,
            "used_ringtone",
            EventParameter("item_id", args.ringtoneFullData.ringtone.id)
        )

        if (appEventsHelper.externalRingtoneIds.contains(args.ringtoneFullData.ringtone.id)) {
            appEventsHelper.logEvent(
                listOf(analyticsType),
                false,
                "used_ringtone_external",
                EventParameter("item_id", args.ringtoneFullData.ringtone.id)
            )
        }
    }

    /**
     * Bumps the stored total counter and the counter for lastSetAsType, then logs both. For
     * example, with anythingCount 4 and ringtoneCount 1, a RINGTONE set logs set_as_ringtone with
     * number_of_set 2 and set_as_anything with total_number_of_set 5.
     */
    private fun logSetAsEvent() {
        val eventName: String
        var timesSetAs = 0
        // The total counter is raised for every call, including when the type matches no branch
        // below.
        utils.anythingCount++
        val totalTimesSetAs = utils.anythingCount
        val categoryNameTrimmed = categoryName.justAlphabet().limitIt(40)
        val ringtoneNameTrimmed = lastClickedRingtoneName.justAlphabet().limitIt(40)
        when (lastSetAsType) {
            SetAsType.RINGTONE -> {
                eventName = "set_as_ringtone"
                utils.ringtoneCount++
                timesSetAs = utils.ringtoneCount
            }

            SetAsType.NOTIFICATION -> {
                eventName = "set_as_notif"
                utils.notifCount++
                timesSetAs = utils.notifCount
            }

            SetAsType.ALARM -> {
                eventName = "set_as_alarm"
                utils.alarmCount++
                timesSetAs = utils.alarmCount
            }

            SetAsType.CONTACT -> {
                eventName = "set_as_contact"
                utils.contactCount++
                timesSetAs = utils.contactCount
            }

            SetAsType.DOWNLOAD -> {
                eventName = "set_as_save"
                utils.saveCount++
                timesSetAs = utils.saveCount
            }

            else -> {
                eventName = ""
            }
        }

        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase), false, eventName,
            EventParameter("number_of_set", timesSetAs),
            EventParameter("cat_name", categoryNameTrimmed),
            EventParameter("rngt_name", ringtoneNameTrimmed)
        )
        appEventsHelper.logEvent(
            listOf(AnalyticsType.Firebase),
            false,
            "set_as_anything",
            EventParameter("total_number_of_set", totalTimesSetAs),
            EventParameter("cat_name", categoryNameTrimmed),
            EventParameter("rngt_name", ringtoneNameTrimmed)
        )
    }


    /**
     * Reads categoryFullData, so it depends on the category lookup having completed.
     */
    private fun showGoPremiumDialog() {
        val categoryName = categoryFullData.catName.catName.toString()
        val categoryImage = categoryFullData.category.image_url
        val itemNum = ringtoneNumber
        viewModel.goPremiumBottomSheet(this, categoryName, categoryImage, itemNum)
    }


    /**
     * When the SET_AS rate limit has expired the rate dialog is shown. Otherwise an interstitial
     * is shown after 500 ms. That delayed job runs in the view's lifecycle scope and is cancelled
     * if the view is destroyed first.
     */
    private fun showRateDialogIfNeeded() {
        if (
            rateHelper.isRateLimitExpired(requireContext(), RateLocation.SET_AS)
        ) {
            dialogViewModel.showRateDialog()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                adsManager.interstitialAdManager.showAd(InterstitialAdType.ON_SET_AS)
            }
        }
    }

    /**
     * Releases the player again on fragment destruction; any exception thrown there is swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            viewModel.releasePlayer()
        } catch (_: Exception) {
        }
    }

    /**
     * Stops and releases playback as soon as the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.releasePlayer()
    }


    /**
     * Chooses what an unlock trigger (premium turning on or a watched video) shows, based on the
     * category lock type: nothing for FREE, the go-premium sheet for VIDEO_LOCK or any unknown
     * value, and the activity-level premium dialog for PREMIUM.
     */
    private fun handleCategoryUnlock() {
        when (categoryLockType) {
            CategoryLockTypeEnum.FREE.value -> {}
            CategoryLockTypeEnum.VIDEO_LOCK.value -> showGoPremiumDialog()
            CategoryLockTypeEnum.PREMIUM.value -> dialogViewModel.showPremiumDialog()
            else -> showGoPremiumDialog()
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the spinner's space, so the controls do not shift.
     */
    fun resetPlayButton() {
        binding.layoutControls.ivPlayPause.setImageResource(com.bestringtonesapps.coolringtones.R.drawable.ic_single_ringtone_play)
        binding.layoutControls.pbPlayPause.visibility = View.INVISIBLE
    }


    /**
     * Asks for the set-as interstitial on every resume, including returns from the permission
     * screens and the contact picker, then resumes the banner, native and overlay ads.
     */
    override fun onResume() {
        super.onResume()

        adsManager.interstitialAdManager.showAd(InterstitialAdType.ON_SET_AS)

        adsManager.resumeBannerAds()
        adsManager.resumeNativeAds()
        adsManager.resumeOverlayAds()

    }

    /**
     * Writes the pending action under the keys read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("lastClickedRingtoneUrl", lastClickedRingtoneUrl)
        outState.putString("lastClickeRingtoneName", lastClickedRingtoneName)
        outState.putSerializable("lastSetAsInvokeType", lastSetAsType)
    }

    /**
     * Dispatches the pending action to the view model using the stored URL and name. The contact
     * path also receives this fragment; NONE does nothing.
     */
    fun setRingtoneAs(setAsType: SetAsType) {

        when (setAsType) {
            SetAsType.RINGTONE -> {
                viewModel.setRingtone(lastClickedRingtoneUrl, lastClickedRingtoneName)

            }

            SetAsType.NOTIFICATION -> {
                viewModel.setNotification(lastClickedRingtoneUrl, lastClickedRingtoneName)
            }

            SetAsType.ALARM -> {
                viewModel.setAlarm(lastClickedRingtoneUrl, lastClickedRingtoneName)
            }

            SetAsType.CONTACT -> {
                viewModel.setContact(lastClickedRingtoneUrl, lastClickedRingtoneName, this)
            }

            SetAsType.DOWNLOAD -> {
                viewModel.downloadRingtone(lastClickedRingtoneName, lastClickedRingtoneUrl)
            }

            else -> {}
        }
    }

    /**
     * Opens the activity's no-internet dialog, giving it this screen's navbar and back callbacks.
     */
    private fun showPermissionsDialog() {
        dialogViewModel.showNoInternetConnectionDialog(
            ::hideNavbar,
            ::showNavbar,
            ::navigateBack,
            true
        )

    }

    /**
     * Logs the permissions screen impression and sends the pending action and ringtone id to the
     * permissions screen. Each of the three global actions is tried in its own try block, so a
     * failing one does not stop the next.
     */
    private fun navigateToPermissions() {
        appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_screen_imp")
        // The permissions screen receives the pending action as its enum name plus the ringtone
        // id; the click handler set lastSetAsType before coming here.
        val bundle = Bundle().apply {
            // toString of a null lastSetAsType would give the text "null" here.
            putString("setAsAction", lastSetAsType.toString())
            putString("ringtoneID", args.ringtoneFullData.ringtone.id)
        }
        try {
            findNavController()
                .navigate(R.id.action_global_permissionsFragment, bundle, null)
        } catch (e: Exception) {
        }
        try {
            findNavController()
                .navigate(R.id.action_global_permissionsFragmentFavorites, bundle, null)
        } catch (e: Exception) {
        }
        try {
            findNavController()
                .navigate(R.id.action_global_permissionsFragmentSearch, bundle, null)
        } catch (e: Exception) {
        }
    }

    // Storage counts as granted from API 29 on (PermissionsManager); write settings is the system's
    // "modify system settings" grant that setting a default sound needs.
    private fun hasWritePermissions() = permissionsManager.isStoragePermissionGranted(requireActivity())

    /**
     * Manage-storage grant, checked separately from plain storage by PermissionsManager.
     */
    private fun hasManageExternalStorage() = permissionsManager.isExternalStoragePermissionGranted(requireActivity())

    private fun hasWriteSettingsPermission() = permissionsManager.isWriteSettingsGranted(requireActivity())

    /**
     * The permissions sheet explains the grants a dialog cannot ask for: write settings (a system
     * screen) and storage once the user chose "don't ask again".
     */
    private fun checkNeedToShowPermissionExplanation() =
        !hasWriteSettingsPermission() || permissionsManager.needsSettingsRedirect(requireActivity(), 2000)

    /** Asks for the first grant lastSetAsType still lacks: storage (2000), contacts (2001), write settings (2002). */
    private fun requestPermissionsAccordingToOsVersions() {
        // The when branches are checked in order and at most one request is made per call. For
        // example, for CONTACT with storage granted but contacts missing, only 2001 is asked. If
        // no branch matches, nothing is requested and the spinner stays until another update hides
        // it.
        val activity = requireActivity()
        when {
            !hasWritePermissions() -> permissionsManager.requestPermission(activity, 2000, this)
            lastSetAsType == SetAsType.CONTACT && !permissionsManager.isContactsPermissionGranted(activity) ->
                permissionsManager.requestPermission(activity, 2001, this)
            lastSetAsType != SetAsType.DOWNLOAD && !hasWriteSettingsPermission() ->
                permissionsManager.requestPermission(activity, 2002, this)
        }
    }

    /**
     * Downloads the pending ringtone when storage is granted, otherwise asks for the missing
     * grant.
     */
    private fun getRingtoneAndCutIfWritePermissionIsGranted() {
        if (hasWritePermissions()) viewModel.downloadRingtone(lastClickedRingtoneName, lastClickedRingtoneUrl)
        else requestPermissionsAccordingToOsVersions()
    }

    /**
     * Besides showing the spinner, it records that an action was started here; showDownloadPopup
     * needs that record before it will show the popup.
     */
    private fun showProgressBarDialog() {
        savedHere = true
        binding.layoutSetAction.progressBar1.visibility = View.VISIBLE
    }

    /**
     * Hides the set-as panel spinner; it is called from the download observer and from
     * resetSetAsButtons.
     */
    private fun removeProgressBarDialog() {
        binding.layoutSetAction.progressBar1.visibility = View.GONE
    }

    /** FragmentEventCallback 2, once a set as ended: the set-as panel's spinner goes. */
    fun resetSetAsButtons() = removeProgressBarDialog()

    /** FragmentEventCallback 2, once a set as other than contact finished: the rate dialog or the interstitial. */
    fun onSetAsCompleted() = showRateDialogIfNeeded()

    /** Set once a set as or download was asked for on this screen. */
    private var savedHere = false

    /** The one-time "download finished" popup, after a sound was saved here; otherwise back leaves at once. */
    private fun showDownloadPopup() {
        // Preferences file named after the package. The flag it stores makes the popup appear at
        // most once across all ringtone screens.
        val prefs = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        if (!savedHere || prefs.getBoolean(downloadPopupShownPrefsKey, false)) {
            navigateBack(viewLifecycleOwner)
            return
        }
        // The stored flag is written before the popup shows. The activity-scoped flag tells the
        // next back press to close the screen.
        prefs.edit().putBoolean(downloadPopupShownPrefsKey, true).apply()
        dialogViewModel.downloadPopupShown = true
        binding.layoutSetAction.popupText.setText(com.bestringtonesapps.coolringtones.R.string.download_finished_popup_text)
        binding.containerLayout.visibility = View.VISIBLE
        binding.layoutSetAction.downloadPopup.visibility = View.VISIBLE
    }

    /** The home's bottom navigation. */
    private fun hideNavbar() {
        // Null-safe lookup: when the activity has no bottom_navigation view, nothing happens.
        requireActivity().findViewById<View>(com.bestringtonesapps.coolringtones.R.id.bottom_navigation)?.visibility = View.GONE
    }

    private fun showNavbar() {
        requireActivity().findViewById<View>(com.bestringtonesapps.coolringtones.R.id.bottom_navigation)?.visibility = View.VISIBLE
    }

    /**
     * Restores the bottom navigation before going up, because the back handler hid it.
     */
    private fun navigateBack(owner: LifecycleOwner = viewLifecycleOwner) {
        showNavbar()
        findNavController().navigateUp()
    }

    /**
     * Long snackbar anchored to the activity's content view; its OK action runs onRetry.
     */
    private fun Activity.showNoInternetSnackBar(context: Context, onRetry: () -> Unit) {
        Snackbar.make(findViewById(android.R.id.content), context.getString(com.bestringtonesapps.coolringtones.R.string.no_internet_label), Snackbar.LENGTH_LONG)
            .setAction(android.R.string.ok) { onRetry() }.show()
    }

    companion object {

        /**
         * Shared by every instance and kept past this fragment's life. onViewCreated overwrites it
         * each time a ringtone screen opens, so it names the most recently opened ringtone.
         */
        lateinit var lastUsedRingtone: RingtoneFullData
    }
}
