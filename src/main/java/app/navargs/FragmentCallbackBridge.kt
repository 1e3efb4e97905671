/*
 * Routes single-argument callbacks from several fragments through one function object, and a
 * numeric callback id picks both the target member and the branch that handles the value. invoke()
 * casts the incoming value to the type that id expects and hands it to a helper grouped by
 * argument kind: list data, view events, premium events, text, native ad changes or boolean flags.
 * Each helper casts the bound receiver to the fragment class its id belongs to and updates that
 * fragment's adapter, view binding, view models or navigation. Several fragment fields written
 * here are read by later calls, such as the playing row that progress text redraws.
 */
package app.navargs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import app.event.CategoryUnlockEvent
import app.event.DefaultLiveDataHolder as DialogEvent
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import app.event.NoInternetConnection as NoInternetConnectionEvent
import app.event.PremiumEvent
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import app.event.ProFeatureState
import app.event.UnlockCategoryOnRvPromoNotification
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.core.ads.nativeads.BaseNativeAd
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import ads.nativead.NativeAdStateChanges
import app.rewarded.CategoryUnlockResult as RewardedVideoResult
import app.rewarded.CategoryUnlockResult as RewordedVideoUIStates
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.core.firebase.RemoteConfigHelper.InAppType
import com.landetor.ringtones.ui.fragments.CategoryFragment
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.GoProFragment
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.PermissionsFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import app.analytics.events.OpenCategoryEvent as CategoryListViewEvent
import com.landetor.ringtones.ui.viewevent.NoInternetViewEvent
import app.analytics.events.OpenRingtoneEvent
import app.analytics.events.PlayStopSoundEvent
import app.analytics.events.RingtoneListViewEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.databinding3.CategoriesBinding as CategoryFragmentBinding
import app.unlock.CategoryUnlockedDialog
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.ringtones.ui.CategoryLockUpdater
import app.ringtones.ui.CategoriesViewModel as CategoryViewModel
import app.ringtones.ui.RingtonePlayerViewModel
import app.ringtones.ui.RingtonePlayerViewModel2 as RingtonesViewModel
import logging.Logger
import app.prefs.AppPrefsConstants.Companion.justAlphabet
import app.databinding3.storageAllowedIcon
import app.databinding3.storageDontShowAgainText
import app.databinding3.contactsAllowedIcon
import app.databinding3.contactsDontShowAgainText
import app.databinding3.settingsAllowedIcon
import app.databinding3.settingsAllowButton
import app.databinding3.settingsDescription

/**
 * Bound function reference to one of the fragments' callbacks; [callbackId] selects the target member.
 */
class FragmentCallbackBridge private constructor(
    receiver: Any?,
    val callbackId: Int,
    reference: Triple<Class<*>, String, String>
) : FunctionReferenceImpl(1, receiver, reference.first, reference.second, reference.third, 0),
    Function1<Any?, Any?> {

    /**
     * Looks up the owner class, member name and JVM signature for the id, then passes them with
     * the receiver to the primary constructor. The triple only describes the referenced callback;
     * invoke() chooses what runs from callbackId alone and never reads the signature strings.
     */
    constructor(receiver: Any?, callbackId: Int) : this(receiver, callbackId, referenceFor(callbackId))

    private companion object {
        /** Owner class, member name and JVM signature of the referenced callback. */
        fun referenceFor(callbackId: Int): Triple<Class<*>, String, String> = when (callbackId) {
            1 -> Triple(
                CategoryFragment::class.java, "onViewEvent",
                "onViewEvent(Lcom/landetor/ringtones/ui/viewevent/CategoryListViewEvent;)V"
            )
            // Ids 2, 10, 13, 15, 17 to 22 and 26 describe Boolean members, and invoke() sends each
            // of them to handleFlag().
            2 -> Triple(CategoryFragment::class.java, "UserPremiumStateChanged", "UserPremiumStateChanged(Z)V")
            3 -> Triple(
                CategoryFragment::class.java, "nativeAdStateChanges",
                "nativeAdStateChanges(Lcom/landetor/core/ads/nativeads/BaseNativeAd\$NativeAdStateChanges;)V"
            )
            4 -> Triple(
                CategoryFragment::class.java, "goToCategoryUnlockFromPromoNotif",
                "goToCategoryUnlockFromPromoNotif(Lcom/landetor/common/ui/communication/viewevents/PremiumUserEvents;)V"
            )
            5 -> Triple(
                CategoryFragment::class.java, "rewordedVideoStateChanged",
                "rewordedVideoStateChanged(Lcom/landetor/core/ads/video/RewordedVideoUIStates;)V"
            )
            // Ids 6 and 24, like the default branch and id 29, take a List, and invoke() sends
            // them to handleData().
            6 -> Triple(FavoritesFragment::class.java, "onViewDataChange", "onViewDataChange(Ljava/util/List;)V")
            7 -> Triple(
                FavoritesFragment::class.java, "onViewEvent",
                "onViewEvent(Lcom/landetor/ringtones/ui/viewevent/RingtoneListViewEvent;)V"
            )
            8 -> Triple(
                FavoritesFragment::class.java, "songProgressChanged",
                "songProgressChanged(Ljava/lang/String;)V"
            )
            9 -> Triple(
                FavoritesFragment::class.java, "nativeAdStateChanges",
                "nativeAdStateChanges(Lcom/landetor/core/ads/nativeads/BaseNativeAd\$NativeAdStateChanges;)V"
            )
            // The premium-state callback exists for four fragments: ids 2, 10, 15 and 26.
            // handleFlag() treats each of them differently.
            10 -> Triple(GoProFragment::class.java, "UserPremiumStateChanged", "UserPremiumStateChanged(Z)V")
            11 -> Triple(
                HomeRingtonesFragment::class.java, "onViewGoProEvent",
                "onViewGoProEvent(Lcom/landetor/common/ui/communication/viewevents/PremiumUserEvents;)V"
            )
            12 -> Triple(
                HomeRingtonesFragment::class.java, "onInAppNotificationClicked",
                "onInAppNotificationClicked(Lcom/landetor/common/ui/communication/viewevents/PremiumUserEvents;)V"
            )
            13 -> Triple(
                HomeRingtonesFragment::class.java, "setBottomAdBlockerSate",
                "setBottomAdBlockerSate(Z)V"
            )
            14 -> Triple(
                HomeRingtonesFragment::class.java, "onViewHomeEvent",
                "onViewHomeEvent(Lcom/landetor/common/ui/communication/viewevents/NavigationUserEvents;)V"
            )
            15 -> Triple(
                HomeRingtonesFragment::class.java, "UserPremiumStateChanged",
                "UserPremiumStateChanged(Z)V"
            )
            16 -> Triple(
                HomeRingtonesFragment::class.java, "nativeAdStateChanges",
                "nativeAdStateChanges(Lcom/landetor/core/ads/nativeads/BaseNativeAd\$NativeAdStateChanges;)V"
            )
            17 -> Triple(HomeRingtonesFragment::class.java, "bannerAdStateChanges", "bannerAdStateChanges(Z)V")
            // Ids 18 to 22 belong to the permissions screen and each one toggles one permission
            // row's views in handleFlag().
            18 -> Triple(
                PermissionsFragment::class.java, "WriteExternalStorageAllowed",
                "WriteExternalStorageAllowed(Z)V"
            )
            19 -> Triple(
                PermissionsFragment::class.java, "ExternalStorageDontShowPermission",
                "ExternalStorageDontShowPermission(Z)V"
            )
            20 -> Triple(
                PermissionsFragment::class.java, "ReadWriteContactsAllowed",
                "ReadWriteContactsAllowed(Z)V"
            )
            21 -> Triple(
                PermissionsFragment::class.java, "ContactsDontShowPermission",
                "ContactsDontShowPermission(Z)V"
            )
            22 -> Triple(PermissionsFragment::class.java, "WriteSettingsAllowed", "WriteSettingsAllowed(Z)V")
            23 -> Triple(
                RingtonesFragment::class.java, "onCatEngNameReceived",
                "onCatEngNameReceived(Ljava/lang/String;)V"
            )
            24 -> Triple(RingtonesFragment::class.java, "onViewDataChange", "onViewDataChange(Ljava/util/List;)V")
            25 -> Triple(
                RingtonesFragment::class.java, "onViewEvent",
                "onViewEvent(Lcom/landetor/ringtones/ui/viewevent/RingtoneListViewEvent;)V"
            )
            26 -> Triple(RingtonesFragment::class.java, "userPremiumStateChanged", "userPremiumStateChanged(Z)V")
            27 -> Triple(
                RingtonesFragment::class.java, "songProgressChanged",
                "songProgressChanged(Ljava/lang/String;)V"
            )
            28 -> Triple(
                RingtonesFragment::class.java, "nativeAdStateChanges",
                "nativeAdStateChanges(Lcom/landetor/core/ads/nativeads/BaseNativeAd\$NativeAdStateChanges;)V"
            )
            // The search list id has no branch of its own in invoke() or handleData(); their
            // default branches handle it.
            29 -> Triple(SearchFragment::class.java, "onSearchListUpdate", "onSearchListUpdate(Ljava/util/List;)V")
            else -> Triple(CategoryFragment::class.java, "onViewDataChange", "onViewDataChange(Ljava/util/List;)V")
        }
    }

    /**
     * Handles list row events for the favorites screen (id 7) and for the ringtone list (id 25 and
     * any other id). Open, play/stop and no-internet events each get their own handling, and any
     * other event type does nothing.
     */
    fun handleViewEvent(event: RingtoneListViewEvent) {
        when (callbackId) {
            7 -> {
                val favoritesFragment = receiver as FavoritesFragment
                if (event is OpenRingtoneEvent) {
                    // Favorites and the ringtone list open details through different fragment
                    // methods, and both pass the row's full ringtone data.
                    favoritesFragment.navigateToRingtoneDetail(event.ringtoneFullData)
                } else if (event is PlayStopSoundEvent) {
                    // Favorites play through RingtonePlayerViewModel, while the ringtone list
                    // further down uses a different view model class. Swapping the two casts would
                    // throw ClassCastException.
                    val favoritesViewModel = favoritesFragment.baseViewModel() as RingtonePlayerViewModel
                    favoritesViewModel.playRingtone(event.ringtone)
                    // handleText() reads these two fields for id 8 to decide which row to redraw
                    // when progress text arrives. They must therefore be set on every play/stop.
                    favoritesFragment.selectedPosition = event.position
                    favoritesFragment.playingRingtoneId = event.ringtone.id
                } else if (event is NoInternetViewEvent) {
                    // Posts a no-internet dialog event built from three FragmentCallback objects
                    // bound to this fragment with ids 2, 3 and 4, plus a true flag.
                    favoritesFragment.viewModel.dialogEvent.setValue(
                        NoInternetConnectionEvent(
                            FragmentCallback(favoritesFragment, 2),
                            FragmentCallback(favoritesFragment, 3),
                            FragmentCallback(favoritesFragment, 4),
                            true
                        )
                    )
                    // Redraws every row once the dialog event is posted, because the row that
                    // raised the event may need to change.
                    favoritesFragment.getViewAdapter().notifyDataSetChanged()
                }
            }
            else -> {
                // Id 25 and any other id land here and assume a RingtonesFragment receiver.
                val ringtonesFragment = receiver as RingtonesFragment
                if (event is OpenRingtoneEvent) {
                    ringtonesFragment.navigateToRingtone(event.ringtoneFullData)
                } else if (event is PlayStopSoundEvent) {
                    // togglePlayback switches the tapped ringtone between playing and stopped. The
                    // row position is stored next so that handleText() can redraw the row later.
                    val ringtonesViewModel = ringtonesFragment.baseViewModel() as RingtonesViewModel
                    ringtonesViewModel.togglePlayback(event.ringtone)
                    // Read by handleText() for id 27 to refresh only the playing row when progress
                    // text changes.
                    ringtonesFragment.playingPosition = event.position
                } else if (event is NoInternetViewEvent) {
                    // Same no-internet dialog as for favorites, but built from FragmentCallback
                    // ids 12, 13 and 14 and posted through this fragment's dialogViewModel.
                    ringtonesFragment.dialogViewModel.dialogEvent.setValue(
                        NoInternetConnectionEvent(
                            FragmentCallback(ringtonesFragment, 12),
                            FragmentCallback(ringtonesFragment, 13),
                            FragmentCallback(ringtonesFragment, 14),
                            true
                        )
                    )
                    ringtonesFragment.viewAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Handles premium-related events for three targets: the category promo notification (id 4),
     * the home toolbar/list/menu go-pro entries (id 11) and the home in-app notification (id 12 or
     * any other id).
     */
    fun handlePremiumEvent(event: PremiumUserEvents) {
        when (callbackId) {
            4 -> {
                val categoryFragment = receiver as CategoryFragment
                // Only the promo notification that carries a category is handled. Other premium
                // events reaching id 4 are ignored.
                if (event is UnlockCategoryOnRvPromoNotification) {
                    val categoryId = event.categoryId
                    // A null or empty categoryId skips loading. Otherwise loadCategory runs in a
                    // coroutine in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment's lifecycle is destroyed.
                    if (categoryId != null && categoryId.length != 0) {
                        categoryFragment.lifecycleScope.launch(
                            block = { categoryFragment.loadCategory(event) }
                        )
                    }
                }
            }
            // The three go-pro entry events lead to the same result: the Go Pro tab is selected
            // and the in-app screen location is recorded as PREMIUM_DIALOG.
            11 -> {
                val homeFragment = receiver as HomeRingtonesFragment
                if (event == PremiumEvent.goProFromToolbar) {
                    homeFragment.selectGoProTab()
                    homeFragment.getCommunicationViewModel()
                        .setInAppScreenLocation(InAppScreenLocation.PREMIUM_DIALOG)
                    Logger.d()
                } else if (event == PremiumEvent.goProFromList) {
                    homeFragment.selectGoProTab()
                    homeFragment.getCommunicationViewModel()
                        .setInAppScreenLocation(InAppScreenLocation.PREMIUM_DIALOG)
                    Logger.d()
                } else if (event == PremiumEvent.goProFromMenu) {
                    homeFragment.selectGoProTab()
                    homeFragment.getCommunicationViewModel()
                        .setInAppScreenLocation(InAppScreenLocation.PREMIUM_DIALOG)
                    Logger.d()
                } else if (event == PremiumEvent.premiumPurchased) {
                    // After a purchase, the home screen goes back to its home tab rather than
                    // staying on Go Pro.
                    homeFragment.resetToHome()
                }
            }
            else -> {
                val homeFragment = receiver as HomeRingtonesFragment
                // Only inAppNotificationClicked reacts here. It records IN_APP_NOTIFICATION as the
                // entry point so the premium screen knows how it was reached.
                if (event == PremiumEvent.inAppNotificationClicked) {
                    homeFragment.selectGoProTab()
                    val inAppEntryType = InAppScreenLocation.IN_APP_NOTIFICATION
                    homeFragment.getCommunicationViewModel().setInAppScreenLocation(inAppEntryType)
                    Logger.d()
                }
            }
        }
    }

    /**
     * Handles String values: playback progress for favorites (id 8) and for the ringtone list (id
     * 27 or any other id), and the category name for analytics (id 23).
     */
    fun handleText(text: String) {
        when (callbackId) {
            8 -> {
                val favoritesFragment = receiver as FavoritesFragment
                val favoritesViewModel = favoritesFragment.baseViewModel() as RingtonePlayerViewModel
                // The progress text is stored on the view model, and only the row at
                // selectedPosition is redrawn, which handleViewEvent() sets on play/stop. This
                // avoids refreshing the whole list on every progress tick.
                favoritesViewModel.songProgress = text
                val ringtoneViewAdapter = favoritesFragment.getViewAdapter()
                ringtoneViewAdapter.notifyItemChanged(favoritesFragment.selectedPosition)
            }
            23 -> {
                val ringtonesFragment = receiver as RingtonesFragment
                Logger.debug()
                // The result of justAlphabet() is what gets measured and truncated below.
                val categoryName = text.justAlphabet()
                // Analytics event names keep at most the first 20 characters of the category name
                val eventName = "ringtones_" +
                    (if (categoryName.length > 20) categoryName.subSequence(0, 20).toString() else categoryName) +
                    "_opened"
                // Logs the event to Firebase analytics only. For example, a 25-character name
                // keeps its first 20 characters, so the name becomes "ringtones_" (10) + 20 +
                // "_opened" (7) = 37 characters, while a 12-character name is kept whole.
                ringtonesFragment.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, eventName)
            }
            else -> {
                val ringtonesFragment = receiver as RingtonesFragment
                val ringtonesViewModel = ringtonesFragment.baseViewModel() as RingtonesViewModel
                ringtonesViewModel.songProgress = text
                val ringtoneViewAdapter = ringtonesFragment.viewAdapter
                // The ringtone list counterpart of id 8. It redraws the row at playingPosition,
                // which handleViewEvent() stores.
                ringtoneViewAdapter.notifyItemChanged(ringtonesFragment.playingPosition)
            }
        }
    }

    /**
     * Builds the list given to each screen's adapter, mixing native ads into category, favorites
     * and ringtone lists. Search results (id 29 and the default) are passed on unchanged.
     */
    fun handleData(data: List<Any>) {
        when (callbackId) {
            // Category list (id 0). The copy keeps the incoming list untouched while ads are
            // inserted into the new one.
            0 -> {
                val categoryFragment = receiver as CategoryFragment

                Logger.debug()

                // Ads are inserted into a copy so that submitList() receives a new list instance,
                // which a diffing adapter compares with its current list.
                val categoryNativeAds = ArrayList<Any>()
                categoryNativeAds.addAll(data.toList())
                val categoryListSize = data.size

                val nativeAdsList = categoryFragment.adsManager
                    .getNativeAds(NativeAdScreenType.CATEGORY_LIST_NATIVE)
                nativeAdsList.size

                Logger.debug()

                // Ads are inserted in the order the ads manager returns them, and each one goes at
                // its own positionInList in the growing list.
                for (nativeAd in nativeAdsList) {
                    if (nativeAd is BaseNativeAd.ListNativeInterface) {
                        val position = nativeAd.positionInList
                        // The bound is the original data size, not the growing list. For example,
                        // with 5 categories, ads at 2 and 4 give [c0, c1, ad, c2, ad, c3, c4], and
                        // an ad at 5 or more is left out.
                        if (position < categoryListSize) {
                            categoryNativeAds.add(position, nativeAd)
                        }
                    }
                }

                // The adapter gets the mixed list of categories and native ads, so its items are
                // not all of one type.
                categoryFragment.viewAdapter.submitList(categoryNativeAds)
            }
            // Favorites (id 6). Every element of data must be RingtoneFullData, because the
            // numbering loop casts each one.
            6 -> {
                val favoritesFragment = receiver as FavoritesFragment
                val favoritesNativeAds = ArrayList<Any>()
                favoritesNativeAds.addAll(data)

                val favoritesListSize = data.size

                // Numbers the ringtones 1-based before any ad is inserted, so ads do not shift the
                // numbers. For example, with 3 favorites the indicators are 1, 2 and 3 wherever
                // the ads end up.
                for (i in 0 until favoritesListSize) {
                    (data[i] as RingtoneFullData).ringtone.listNumberIndicator = i + 1
                }

                data.size
                Logger.d()

                val currentListSize = data.size

                val nativeAdsList = favoritesFragment.getAdsManager()
                    .getNativeAds(NativeAdScreenType.RINGTONE_LIST_NATIVE)
                nativeAdsList.size

                Logger.debug()

                // Same insertion rule as for categories, but it uses the RINGTONE_LIST_NATIVE ads
                // and the favorites count as the bound.
                for (nativeAd in nativeAdsList) {
                    if (nativeAd is BaseNativeAd.ListNativeInterface) {
                        val position = nativeAd.positionInList
                        if (position < currentListSize) {
                            favoritesNativeAds.add(position, nativeAd)
                        }
                    }
                }

                favoritesFragment.getViewAdapter().submitList(favoritesNativeAds)
            }
            // Ringtone list (id 24). It numbers and mixes in ads exactly like favorites, using
            // this fragment's own ads manager and adapter.
            24 -> {
                val ringtonesFragment = receiver as RingtonesFragment
                val ringtoneListWithAds = ArrayList<Any>()
                ringtoneListWithAds.addAll(data)
                val ringtoneListSize = data.size

                // Casting each element means a list holding anything other than RingtoneFullData
                // throws here, before the adapter is updated.
                for (i in 0 until ringtoneListSize) {
                    val currentRingtone = data[i] as RingtoneFullData
                    currentRingtone.ringtone.listNumberIndicator = i + 1
                }

                val currentListSize = data.size
                currentListSize.toString()

                val ringtoneListAds = ringtonesFragment.adsManager
                    .getNativeAds(NativeAdScreenType.RINGTONE_LIST_NATIVE)

                for (nativeAd in ringtoneListAds) {
                    if (nativeAd is BaseNativeAd.ListNativeInterface) {
                        val adNativePosition = nativeAd.positionInList
                        // An ad whose position is at or past the number of ringtones is skipped,
                        // so ads never go after the last ringtone.
                        if (adNativePosition < currentListSize) {
                            ringtoneListWithAds.add(adNativePosition, nativeAd)
                        }
                    }
                }

                ringtonesFragment.viewAdapter.submitList(ringtoneListWithAds)
            }
            else -> {
                // Search results (id 29 or any other id reaching here) go straight to the adapter
                // without ads or numbering.
                val searchFragment = receiver as SearchFragment
                data.size
                Logger.debug()
                val searchListAdapter = searchFragment.searchListAdapter
                // AndroidX ListAdapter runs this callback once the new list has been committed, so
                // the scroll to the top happens after the new results are in place.
                val commitCallback = Runnable { searchFragment.binding.foundResultsState.recyclerView.scrollToPosition(0) }
                searchListAdapter.submitList(data, commitCallback)
            }
        }
    }

    /**
     * Reacts to a native ad changing state by redrawing the rows where ads are placed (ids 3, 9
     * and the ringtone list) or by reloading the home bottom ad (id 16).
     */
    fun handleNativeAdStateChange(event: NativeAdStateChanges) {
        when (callbackId) {
            // The positions come from the remote-config ad list, not from the ad in the event, so
            // every configured ad row is redrawn on any ad change.
            3 -> {
                val categoryFragment = receiver as CategoryFragment
                val categoryNativeAds = categoryFragment.remoteConfigHelper.getCategoryListAds().adIDS

                for (adConfig in categoryNativeAds) {
                    // Only positions inside the adapter's current list are redrawn. For example,
                    // with 8 items, positions 0 to 7 are redrawn, while -1 or 8 are skipped, which
                    // keeps notifyItemChanged within range.
                    if (adConfig.position >= 0 &&
                        adConfig.position < categoryFragment.viewAdapter.currentList.size) {
                        categoryFragment.viewAdapter.notifyItemChanged(adConfig.position)
                    }
                }
            }
            9 -> {
                val favoritesFragment = receiver as FavoritesFragment
                val nativeAd = event.nativeAd

                // Logs the ad's id and state, adding its list position when the ad is a list-type
                // ad.
                Logger.debug(
                    nativeAd.nativeAdId,
                    event.nativeAdState,
                    if (nativeAd is BaseNativeAd.ListNativeInterface) {
                        "This is list type native ad and it's position in list is " + nativeAd.positionInList
                    } else {
                        "and This is list type native"
                    }
                )

                // For favorites, the configured ad positions come from favoritesState, and the
                // same bounds check follows.
                val favoritesNativeAds = favoritesFragment.favoritesState.getRingtoneListAds().adIDS

                for (adConfig in favoritesNativeAds) {
                    if (adConfig.position >= 0 &&
                        adConfig.position < favoritesFragment.getViewAdapter().currentList.size) {
                        favoritesFragment.getViewAdapter().notifyItemChanged(adConfig.position)
                    }
                }
            }
            // The home screen has no ad list to redraw. It reloads its fixed bottom ad instead.
            16 -> {
                val homeFragment = receiver as HomeRingtonesFragment
                homeFragment.loadFixedBottomAd()
            }
            else -> {
                // For the ringtone list, the ad positions are read from analyticsTracker and
                // checked against the adapter's current size before each redraw.
                val ringtonesFragment = receiver as RingtonesFragment
                val ringtoneNativeAds = ringtonesFragment.analyticsTracker.getRingtoneListAds().adIDS

                for (adConfig in ringtoneNativeAds) {
                    if (adConfig.position >= 0 &&
                        adConfig.position < ringtonesFragment.viewAdapter.currentList.size) {
                        ringtonesFragment.viewAdapter.notifyItemChanged(adConfig.position)
                    }
                }
            }
        }
    }

    /**
     * Handles Boolean values for premium state, ad visibility, banner state and the five
     * permission rows. Each id reads the flag in its own way.
     */
    fun handleFlag(state: Boolean) {
        when (callbackId) {
            // Category premium change (id 2) ignores the flag and redraws every row.
            2 -> {
                val categoryFragment = receiver as CategoryFragment
                categoryFragment.viewAdapter.notifyDataSetChanged()
            }
            10 -> {
                val goProFragment = receiver as GoProFragment
                // A false premium state is ignored. A true one posts both the purchase event and
                // the pro-feature dialog event on the shared view model.
                if (state) {
                    goProFragment.sharedViewModel.goProEvent.setValue(PremiumEvent.premiumPurchased)
                    goProFragment.sharedViewModel.dialogEvent.setValue(ProFeatureState.INSTANCE)
                }
            }
            // Stores the flag before reloading, and loadFixedBottomAd is called for both values.
            13 -> {
                val homeFragment = receiver as HomeRingtonesFragment
                homeFragment.adsHidden = state
                homeFragment.loadFixedBottomAd()
            }
            15 -> {
                val homeFragment = receiver as HomeRingtonesFragment
                // The flag is stored and the Go Pro visibility refreshed before the offer check
                // below, which also reads the same state.
                homeFragment.hideGoPro = state
                homeFragment.updateGoProVisibility()
                val firebaseRemoteConfigHelper = homeFragment.remoteConfigHelper

                // The offer flag is read from Firebase once and cached on the helper
                val cachedOfferAvailable = firebaseRemoteConfigHelper.appEntryOfferEnabled
                // A value cached on the helper is used first. Otherwise the remote config boolean
                // is read and stored, so later calls skip the lookup.
                val isPremiumForeverOfferAvailable: Boolean
                if (cachedOfferAvailable != null) {
                    isPremiumForeverOfferAvailable = cachedOfferAvailable
                } else {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    val fetchedOfferAvailable = remoteConfig.getBoolean(
                        firebaseRemoteConfigHelper.remoteConfigKeys.appEntryOffer.key
                    )
                    firebaseRemoteConfigHelper.appEntryOfferEnabled = fetchedOfferAvailable
                    isPremiumForeverOfferAvailable = fetchedOfferAvailable
                }

                // The app-entry offer is considered only when it is enabled, the incoming state is
                // false and the in-app type is not NO_INAPP.
                if (isPremiumForeverOfferAvailable &&
                    !state &&
                    homeFragment.remoteConfigHelper.getInAppType() != InAppType.NO_INAPP) {
                    // The preference key's presence, not its value, marks the offer as shown, so
                    // once written the offer never appears again for that install.
                    if (!homeFragment.localCache.sharedPreferences.contains("premiumDialogOfferShownPrefsKey")) {
                        // The key is written before navigating. This means the offer is not shown
                        // again even if the navigation below does not complete.
                        homeFragment.localCache.sharedPreferences.edit()
                            .putBoolean("premiumDialogOfferShownPrefsKey", true).apply()

                        // Records APP_ENTRY_OFFER_DIALOG as the entry point before the Go Pro tab
                        // is selected, so the premium screen knows why it opened.
                        val inAppEntryType = InAppScreenLocation.APP_ENTRY_OFFER_DIALOG
                        homeFragment.getCommunicationViewModel().setInAppScreenLocation(inAppEntryType)
                        homeFragment.selectGoProTab()
                    }
                }
            }
            // A banner ad state change (id 17) ignores the flag and reloads the fixed bottom ad.
            17 -> {
                val homeFragment = receiver as HomeRingtonesFragment
                homeFragment.loadFixedBottomAd()
            }
            // Storage permission row (id 18): the allowed icon and the allow button are shown in
            // opposite states and both use INVISIBLE, so the row keeps its layout.
            18 -> {
                val permissionsFragment = receiver as PermissionsFragment
                permissionsFragment.viewBinding.storageAllowedIcon.setVisibility(
                    if (state) View.VISIBLE else View.INVISIBLE
                )
                permissionsFragment.viewBinding.storageAllowButton.setVisibility(
                    if (!state) View.VISIBLE else View.INVISIBLE
                )

                // The description is hidden only when the permission is granted, and it is never
                // shown again here if the flag later turns false.
                if (state) {
                    permissionsFragment.viewBinding.storageDescription.setVisibility(View.GONE)
                }

                // Called for both values once the row is updated, so the fragment can re-check its
                // result after each permission change.
                permissionsFragment.sendAutoSetResult()
            }
            // Shows or removes the "don't show again" text for storage. GONE means the text takes
            // no space when hidden.
            19 -> {
                val permissionsFragment = receiver as PermissionsFragment
                permissionsFragment.viewBinding.storageDontShowAgainText.setVisibility(
                    if (state) View.VISIBLE else View.GONE
                )
            }
            // Contacts row (id 20) follows the same pattern as storage: opposite icon and button
            // states, the description hidden on grant, then sendAutoSetResult.
            20 -> {
                val permissionsFragment = receiver as PermissionsFragment
                permissionsFragment.viewBinding.contactsAllowedIcon.setVisibility(
                    if (state) View.VISIBLE else View.INVISIBLE
                )
                permissionsFragment.viewBinding.contactsAllowButton.setVisibility(
                    if (!state) View.VISIBLE else View.INVISIBLE
                )

                if (state) {
                    permissionsFragment.viewBinding.contactsDescription.setVisibility(View.GONE)
                }

                permissionsFragment.sendAutoSetResult()
            }
            21 -> {
                val permissionsFragment = receiver as PermissionsFragment
                permissionsFragment.viewBinding.contactsDontShowAgainText.setVisibility(
                    if (state) View.VISIBLE else View.GONE
                )
            }
            // Unlike the other two rows, the settings row uses GONE for both the icon and the
            // button, so the hidden one takes no space.
            22 -> {
                val permissionsFragment = receiver as PermissionsFragment
                permissionsFragment.viewBinding.settingsAllowedIcon.setVisibility(
                    if (state) View.VISIBLE else View.GONE
                )
                permissionsFragment.viewBinding.settingsAllowButton.setVisibility(
                    if (state) View.GONE else View.VISIBLE
                )

                if (state) {
                    permissionsFragment.viewBinding.settingsDescription.setVisibility(View.GONE)
                }

                permissionsFragment.sendAutoSetResult()
            }
            else -> {
                // Id 26 and any id without its own branch only log the flag, and nothing else
                // changes.
                val ringtonesFragment = receiver as RingtonesFragment
                Logger.log(state)
            }
        }
    }

    /**
     * Entry point for every callback. The value is cast to the type the id expects, so passing a
     * different type throws ClassCastException before any handler runs.
     */
    override operator fun invoke(event: Any?) {
        when (callbackId) {
            0 -> handleData(event as List<Any>)
            // Opening a category navigates with an action carrying its id, name, ringtone count,
            // image URL and color.
            1 -> {
                val viewEvent = event as CategoryListViewEvent
                val categoryFragment = receiver as CategoryFragment
                if (viewEvent is CategoryListViewEvent) {
                    val category = viewEvent.category
                    val navController = categoryFragment.findNavController()
                    val openCategoryAction = CategoryToRingtonesAction(
                        category.category.id,
                        category.catName.catName.toString(),
                        category.category.number_of_ringtones,
                        category.category.image_url,
                        category.category.category_color
                    )
                    navController.navigate(openCategoryAction)
                }
            }
            2 -> handleFlag(event as Boolean)
            3 -> handleNativeAdStateChange(event as NativeAdStateChanges)
            4 -> handlePremiumEvent(event as PremiumUserEvents)
            // Rewarded video result for the category screen. Completion unlocks the selected
            // category and shows the unlocked dialog, while failure only refreshes the promo view.
            5 -> {
                val videoState = event as RewordedVideoUIStates
                val categoryFragment = receiver as CategoryFragment
                Logger.d()
                if (videoState == RewardedVideoResult.completed) {
                    val categoryData = categoryFragment.selectedCategory
                    // With no selected category, a completed video does nothing.
                    if (categoryData != null) {
                        val categoryViewModel = categoryFragment.baseViewModel() as CategoryViewModel
                        val categoryId = categoryData.category.id
                        // The lock update, run with false, is launched in the view model's scope,
                        // which is tied to the ViewModel rather than to the fragment's view.
                        categoryViewModel.viewModelScope.launch(
                            block = { CategoryLockUpdater(categoryViewModel, categoryId, false).run() }
                        )

                        // The selected category is read again before the dialog is built, and a
                        // null here skips the dialog.
                        val categoryData2 = categoryFragment.selectedCategory

                        if (categoryData2 != null) {
                            val unlockedCategoryDialog = CategoryUnlockedDialog()
                            val bundleWithData = Bundle()

                            // The dialog reads its data from the "categoryName" and
                            // "categoryImage" argument keys.
                            bundleWithData.putString(
                                "categoryName",
                                categoryData2.catName.catName.toString()
                            )
                            bundleWithData.putString(
                                "categoryImage",
                                categoryData2.category.image_url
                            )
                            unlockedCategoryDialog.setArguments(bundleWithData)
                            // Shown in the child fragment manager under the CategoryUnlockedDialog
                            // tag, and the shared unlock event is posted next.
                            unlockedCategoryDialog.show(
                                categoryFragment.getChildFragmentManager(),
                                DialogTags.CategoryUnlockedDialog.toString()
                            )
                            categoryFragment.sharedViewModel.dialogEvent.setValue(CategoryUnlockEvent.INSTANCE)
                        }
                    }
                } else if (videoState == RewardedVideoResult.failed) {
                    // On failure the binding is cast to the categories binding so the promo view
                    // can update its visibility.
                    val categoryFragmentBinding = categoryFragment.binding as CategoryFragmentBinding
                    categoryFragmentBinding.promoView.updateVisibility()
                }
            }
            6 -> handleData(event as List<Any>)
            7 -> handleViewEvent(event as RingtoneListViewEvent)
            8 -> handleText(event as String)
            9 -> handleNativeAdStateChange(event as NativeAdStateChanges)
            10 -> handleFlag(event as Boolean)
            11 -> handlePremiumEvent(event as PremiumUserEvents)
            12 -> handlePremiumEvent(event as PremiumUserEvents)
            13 -> handleFlag(event as Boolean)
            // Home navigation from the menu, categories or search. Every categories-from event
            // selects the categories tab, and every home-from event resets to home.
            14 -> {
                val navigationEvent = event as NavigationUserEvents
                val homeFragment = receiver as HomeRingtonesFragment
                if (navigationEvent == DialogEvent.categoriesFromMenu) {
                    homeFragment.selectCategoriesTab()
                } else if (navigationEvent == DialogEvent.homeFromMenu) {
                    homeFragment.resetToHome()
                } else if (navigationEvent == DialogEvent.categoriesFromHome) {
                    homeFragment.selectCategoriesTab()
                } else if (navigationEvent == DialogEvent.homeFromCategories) {
                    homeFragment.resetToHome()
                } else if (navigationEvent == DialogEvent.categoriesFromSearch) {
                    homeFragment.selectCategoriesTab()
                } else if (navigationEvent == DialogEvent.homeFromSearch) {
                    homeFragment.resetToHome()
                }
            }
            15 -> handleFlag(event as Boolean)
            16 -> handleNativeAdStateChange(event as NativeAdStateChanges)
            17 -> handleFlag(event as Boolean)
            18 -> handleFlag(event as Boolean)
            19 -> handleFlag(event as Boolean)
            20 -> handleFlag(event as Boolean)
            21 -> handleFlag(event as Boolean)
            22 -> handleFlag(event as Boolean)
            23 -> handleText(event as String)
            24 -> handleData(event as List<Any>)
            25 -> handleViewEvent(event as RingtoneListViewEvent)
            // Id 26 reaches the default branch of handleFlag(), which only logs the value.
            26 -> handleFlag(event as Boolean)
            27 -> handleText(event as String)
            28 -> handleNativeAdStateChange(event as NativeAdStateChanges)
            else -> handleData(event as List<Any>)
        }
    }
}
