/*
 * Forwards callback values to one of several wallpaper screen fragments, picked by an integer kind
 * fixed when the adapter is built. The class is a function type (Any) -> Unit, so an instance can
 * be passed anywhere a one-argument callback is expected. Most kinds cast the host and the
 * incoming value to the types that kind expects. They then set fragment fields, refresh adapters,
 * mix native ads into lists, log analytics or navigate. Kinds 0–8 drive the single wallpaper
 * screen, 9–14 the category list, 15–19 the wallpaper list, 20–22 favorites and 23 the go-pro
 * screen; 24 and every other number drive the home screen.
 */
package wallpapers.ui.callbacks

import ads.nativead.NativeAdListener as ListNativeAd
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.category.adapter.WallpaperTrio
import app.databinding.ProVersionController
import logging.Logger
import utils.StringUtils
import app.unlock.CategoryUnlockedDialog
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import app.event.CategoryUnlockEvent
import app.event.DefaultLiveDataHolder
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import app.event.PremiumEvent
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import app.event.ProFeatureState
import app.event.UnlockCategoryOnRvPromoNotification
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdScreenType
import ads.nativead.NativeAdStateChanges
import app.rewarded.CategoryUnlockResult
import app.rewarded.CategoryUnlockResult as RewordedVideoUIStates
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment
import wallpapers.ui.callbacks.CategoriesToWallpapersAction as WallpaperCategoriesFragmentDirections
import com.landetor.wallpapers.ui.fragments.WallpapersFragment
import wallpapers.ui.callbacks.WallpapersToSingleArgs as WallpapersFragmentDirections
import com.landetor.wallpapers.ui.fragments.WllpFavoritesFragment
import wallpapers.ui.callbacks.FavoritesToSingleArgs as WllpFavoritesFragmentDirections
import com.landetor.wallpapers.ui.fragments.WllpGoProFragment
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment
import com.landetor.wallpapers.ui.viewevent.CategoryListViewEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenFavoriteSingleWallpaper as FavoriteClickEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent.OpenSingleWallpaper as WallpaperClickEvent
import com.landetor.wallpapers.ui.viewevent.WallpaperListViewEvent
import kotlinx.coroutines.launch

// callbackKind selects which fragment callback this instance forwards to
class FragmentCallbackAdapter(private val host: Any, private val callbackKind: Int) : (Any) -> Unit {

    /**
     * Dispatches on callbackKind and keeps no state of its own; every effect lands on the host
     * fragment. The casts use plain as, so pairing a kind with the wrong host class or value type
     * throws ClassCastException at the first cast.
     */
    override fun invoke(value: Any) {
        when (callbackKind) {
            0 -> (host as SingleWallpaperFragment).useImageHandler(value as ImageUsageEvent)
            // Reacts only to ads of the viewpager native type, and only while the host reports
            // isNavigating; state changes for any other screen type are ignored here.
            1 -> { val nativeAd = value as NativeAdStateChanges; val host = host as SingleWallpaperFragment
                if(nativeAd.nativeAd.screenType == NativeAdScreenType.WALLPAPER_VIEWPAGER_NATIVE) {
                    if(host.isNavigating) {
                        // filterIsInstance keeps only the wallpaper entries of the pager's current
                        // list and drops any ad items already in it, so insertNativeAds starts
                        // from wallpapers alone.
                        host.insertNativeAds(host.imagePagerAdapter.currentList.filterIsInstance<WallpaperFullData>())
                    }
                }
            }
            2 -> { val catLockType = value as Int; (host as SingleWallpaperFragment).categoryLockType = catLockType }
            3 -> { val isUnlocked = value as Boolean; val host = host as SingleWallpaperFragment
                // The host stores the inverse of the incoming flag: true, meaning unlocked,
                // becomes isCategoryLocked = false.
                Logger.info();host.isCategoryLocked = !isUnlocked }
            4 -> { val isSubscribed = value as Boolean; (host as SingleWallpaperFragment).isSubscribed = isSubscribed }
            // The cast to List<WallpaperFullData> is unchecked, so a wrong element type only fails
            // later, when insertNativeAds reads an element.
            5 -> { @Suppress("UNCHECKED_CAST") val list = value as List<WallpaperFullData>; val host = host as SingleWallpaperFragment
                host.insertNativeAds(list)
            }
            6 -> { val isAddedToFavorites = value as Boolean; val host = host as SingleWallpaperFragment

                    // A Toast appears only when the wallpaper was added; a false value does
                    // nothing.
                    if (isAddedToFavorites) host.requireActivity().let {
                        Toast.makeText(
                            it,
                            R.string.added_to_favorites_toast,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
            7 -> (host as SingleWallpaperFragment).useImageHandler(value as ImageUsageEvent)
            8 -> (host as SingleWallpaperFragment).useImageHandler(value as ImageUsageEvent)
            9 -> { val list = value as List<*>; val host = host as WallpaperCategoriesFragment
                // Null entries are dropped from the copy, while size below is taken from the
                // original list, nulls included.
                val items = ArrayList<Any>()
                items.addAll(list.filterNotNull())
                // size is read before any ad goes in, so every ad position is checked against the
                // category count and not the growing list. With 5 categories, an ad at position 2
                // lands at index 2 (6 items), while an ad at position 5 is skipped because 5 < 5
                // is false.
                val size = list.size
                val ads = host.adsManager.getNativeAds(NativeAdScreenType.CATEGORY_LIST_NATIVE)
                Logger.info()
                // list ads are inserted at their configured position when it lies inside the list
                for (ad in ads) {
                    // Only ads of the ListNativeAd type carry a list position; other native ads
                    // returned for this screen type are not added.
                    if (ad is ListNativeAd) {
                        val position = ad.listPosition()
                        if (position < size) {
                            items.add(position, ad)
                        }
                    }
                }
                host.viewAdapter.submitList(items)
            }
            10 -> { val catViewEvent = value as CategoryListViewEvent; val host = host as WallpaperCategoriesFragment
                Logger.debug()
                when (catViewEvent) {
                    is CategoryListViewEvent -> {
                        // categoryData feeds the navigation arguments: id, display name as a
                        // string, wallpaper count, image URL and colour of the chosen category.
                        val it = catViewEvent.categoryData
                            host.findNavController().navigate(
                                WallpaperCategoriesFragmentDirections.actionWallpaperCategoriesFragmentToWallpapersFragment(
                                    it.category.id,
                                    it.catName.catName.toString(),
                                    it.category.number_of_wallpapers,
                                    it.category.image_url,
                                    it.category.category_color
                                )
                            )
                    }
                }
            }
            // Any unlock state change redraws the whole category list. The flag is not read, so
            // every row rebinds and shows its current lock state.
            11 -> { val isUnlocked = value as Boolean; (host as WallpaperCategoriesFragment).viewAdapter.notifyDataSetChanged() }
            12 -> { val nativeAd = value as NativeAdStateChanges; val host = host as WallpaperCategoriesFragment

                // Only configured ad slots whose position lies inside the current list are
                // refreshed. With 10 items and slots at 3 and 12, only row 3 gets
                // notifyItemChanged.
                host.appConfig.getAdsListMain().adIDS.filter { it.position >= 0 && it.position < host.viewAdapter.currentList.size }
                    .forEach {
                            host.viewAdapter.notifyItemChanged(it.position)
                    }
            }
            13 -> { val event = value as PremiumUserEvents; val host = host as WallpaperCategoriesFragment
                // Only the promo unlock event with a non-empty category id starts work; every
                // other premium event is ignored.
                if (event is UnlockCategoryOnRvPromoNotification && !event.categoryId.isNullOrEmpty()) {
                    // Runs in the fragment's lifecycleScope, so the unlock coroutine is cancelled
                    // when the fragment's lifecycle is destroyed.
                    host.lifecycleScope.launch { host.unlockCategoryFromPromo(event) }
                }
            }
            14 -> { val unlockResult = value as RewordedVideoUIStates; val host = host as WallpaperCategoriesFragment
                Logger.debug();when(unlockResult){
                        // On a completed rewarded video, the selected category is unlocked through
                        // the view model, a dialog shows its name and image, and categoryUnlocked
                        // is posted. Nothing happens if no category is selected.
                        CategoryUnlockResult.completed -> {
                            Logger.debug()
                            host.selectedCategory?.let { selectedCategory ->
                                host.baseViewModel().unlockCategory(selectedCategory.category.id)
                                host.selectedCategory?.let { selectedCategory ->
                                    CategoryUnlockedDialog().apply {
                                        // The dialog reads its name and image from these two
                                        // argument keys, categoryName and categoryImage.
                                        val bundle = Bundle()
                                        bundle.putString("categoryName", selectedCategory.catName.catName.toString())
                                        bundle.putString("categoryImage", selectedCategory.category.image_url)
                                        this.arguments = bundle
                                        show(host.childFragmentManager, DialogTags.CategoryUnlockedDialog.toString())
                                    }
                                    // Posting categoryUnlocked after the dialog is shown lets
                                    // other observers of categoryEvents react to the same unlock.
                                    host.baseViewModel().categoryEvents.postValue(CategoryUnlockEvent.categoryUnlocked)
                                }
                            }
                        }
                        // On failure, the host's binding is cast to ProVersionController to show
                        // the pro upsell view; a binding of another type would throw here.
                        CategoryUnlockResult.failed -> { Logger.debug()
                            (host.binding as ProVersionController).proVersionView.show()
                        }
                    }

                }
            15 -> { val catName = value as String; val host = host as WallpapersFragment

                    // The name is cut to its first 20 characters before it becomes part of the
                    // event name. A 25-character name keeps characters 0–19, giving wallpapers_<20
                    // chars>_opened.
                    val name = StringUtils.toEventName(catName)
                    val formattedName = if (name.length <= 20) {
                        name
                    } else {
                        name.subSequence(0, 20).toString()
                    }
                    // The event is sent to Firebase only, with false as the second argument.
                    host.appEventsHelper.logEvent(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "wallpapers_${formattedName}_opened"
                    )
            }
            16 -> { val list = value as List<*>; val host = host as WallpapersFragment
                val items = mutableListOf<Any>()
                val wallpaperTrio = mutableListOf<WallpaperTrio>()
                // groups the wallpapers into rows of three
                var i = 0
                // The outer loop starts a new row; the inner loop fills up to three slots,
                // advancing i and o together. Seven wallpapers give rows [0,1,2], [3,4,5] and [6],
                // and the last row leaves second and third unset.
                while (list.size > i) {
                        val trio = WallpaperTrio()
                        var o = 0
                        while (list.size > i && o < 3) {
                                when (o) {
                                    0 -> {
                                        // Each element is cast to WallpaperFullData, and only its
                                        // wallpaper field goes into the row.
                                        trio.first = (list[i] as WallpaperFullData).wallpaper}
                                    1 -> {
                                        trio.second = (list[i] as WallpaperFullData).wallpaper}
                                    2 -> {
                                        trio.third = (list[i] as WallpaperFullData).wallpaper}
                                }
                            o++
                            i++
                        }
                    wallpaperTrio.add(trio)
                }
                items.addAll(wallpaperTrio)
                // Ad positions here count rows, not wallpapers. With 7 wallpapers there are 3
                // rows, so an ad at position 2 goes before the last row and one at position 3 is
                // skipped.
                val size = wallpaperTrio.size
                for (ad in host.adsManager.getNativeAds(NativeAdScreenType.WALLPAPER_LIST_NATIVE)) {
                    if (ad is ListNativeAd) {
                        val position = ad.listPosition()
                        if (position < size) {
                            items.add(position, ad)
                        }
                    }
                }
                host.viewAdapter.submitList(items)
            }
            17 -> { val it = value as WallpaperListViewEvent; val host = host as WallpapersFragment

                when(it){is WallpaperClickEvent -> {
                        val wallpaper = it.wallpaper
                        // A first navigation uses the global action with a bundle holding the
                        // wallpaper id, category id, the from-category type and an empty
                        // lastSearchTerm; any exception it throws is swallowed.
                        try{val navArgs = Bundle().apply {
                                putString("wallpaperId", wallpaper.id)
                                putString("categoryId", wallpaper.categoryID)
                                putInt("singleWallpaperType", SingleWallpaperFragment.SingleWallpaperFragType.FROM_CATEGORY.type)
                                putString("lastSearchTerm", "")
                            }
                            host.findNavController().navigate(com.bestringtonesapps.coolringtones.wallpapers.R.id.action_global_permissionSearchCatsToSingle, navArgs, null)
                        }
                        catch (_: Exception){}
                        // A second navigation then runs through the generated directions with the
                        // same id, category and type. It is also wrapped so that a failure, for
                        // example a missing action from the current destination, is swallowed.
                        try { host.findNavController().navigate(
                            WallpapersFragmentDirections.actionWallpapersFragmentToSingleWallpaperFragment(
                                wallpaper.id, wallpaper.categoryID, SingleWallpaperFragment.SingleWallpaperFragType.FROM_CATEGORY.type
                            )
                        )}catch (_: Exception){}

                        }
                    }
            }
            // This kind only logs the unlock flag and touches no fragment.
            18 -> { val isUnlocked = value as Boolean

                    Logger.info(isUnlocked)
            }
            19 -> { val host = host as WallpapersFragment

                // Same bounds check as the category list: only slots from the tertiary ads list
                // that index into the current adapter list are refreshed.
                host.analyticsHelper.getAdsListTertiary().adIDS.filter { it.position >= 0 && it.position < host.viewAdapter.currentList.size }
                    .forEach {
                            host.viewAdapter.notifyItemChanged(it.position)
                    }
            }
            20 -> { val list = value as List<*>; val host = host as WllpFavoritesFragment
                val items = mutableListOf<Any>()
                val wallpaperTrio = mutableListOf<WallpaperTrio>()
                // groups the wallpapers into rows of three
                var i = 0
                // Favorites are grouped into rows of three exactly as in the wallpaper list, so 4
                // favorites make two rows, the second holding only first.
                while (list.size > i) {
                        val trio = WallpaperTrio()
                        var o = 0
                        while (list.size > i && o < 3) {
                                when (o) {
                                    0 -> trio.first = (list[i] as WallpaperFullData).wallpaper

                                    1 -> trio.second = (list[i] as WallpaperFullData).wallpaper
                                    2 -> trio.third = (list[i] as WallpaperFullData).wallpaper
                                }
                            o++
                            i++
                        }
                    wallpaperTrio.add(trio)
                }
                items.addAll(wallpaperTrio)
                // The ad positions are compared with the row count taken before insertion, so each
                // position is checked against the original number of rows.
                val size = wallpaperTrio.size
                for (ad in host.adsManager.getNativeAds(NativeAdScreenType.WALLPAPER_LIST_NATIVE)) {
                    if (ad is ListNativeAd) {
                        val position = ad.listPosition()
                        if (position < size) {
                            items.add(position, ad)
                        }
                    }
                }
                host.viewAdapter.submitList(items)
            }
            21 -> { val event = value as WallpaperListViewEvent; val host = host as WllpFavoritesFragment

                    // Only the favorite click event navigates. It passes the from-favorites type,
                    // so the single wallpaper screen knows it was opened from favorites.
                    when(event){is FavoriteClickEvent -> {
                            val wallpaper = event.wallpaper
                            host.findNavController().navigate(
                                WllpFavoritesFragmentDirections.actionFavoritesFragmentToSingleWallpaperFragment(
                                    wallpaper.id,
                                    wallpaper.categoryID,
                                    SingleWallpaperFragment.SingleWallpaperFragType.FROM_FAVORITES.type
                                )
                            )
                            }
                        }
            }
            22 -> { val host = host as WllpFavoritesFragment

                host.analyticsHelper.getAdsListTertiary().adIDS.filter { it.position >= 0 && it.position < host.viewAdapter.currentList.size }
                    .forEach {
                            host.viewAdapter.notifyItemChanged(it.position)
                    }
            }
            23 -> { val isUnlocked = value as Boolean; val host = host as WllpGoProFragment
                // Only an unlock posts events: premiumActivated to premium observers and the
                // unlocked state to dialog observers. A false value posts nothing.
                if(isUnlocked){ host.communicationModel.premiumEvent.postValue(PremiumEvent.premiumActivated)
                    host.communicationModel.dialogEvent.postValue(ProFeatureState.unlocked)
                }
            }
            24 -> { val event = value as PremiumUserEvents; val host = host as WllpHomeFragment
                // The three go-pro click events share one path: record the premium dialog as the
                // source, then open the go-pro screen.
                if (event == PremiumEvent.goProClicked) {
                    host.communicationModel.goProFromWhere = InAppScreenLocation.PREMIUM_DIALOG
                    host.openGoPro()
                } else if (event == PremiumEvent.goProBannerClicked) {
                    host.communicationModel.goProFromWhere = InAppScreenLocation.PREMIUM_DIALOG
                    host.openGoPro()
                } else if (event == PremiumEvent.goProMenuClicked) {
                    host.communicationModel.goProFromWhere = InAppScreenLocation.PREMIUM_DIALOG
                    host.openGoPro()
                } else if (event == PremiumEvent.premiumActivated) {
                    // Premium activation switches to the categories tab through the delayed
                    // selection, not the immediate one.
                    host.selectCategoriesTabDelayed()
                }
            }
            25 -> { val event = value as PremiumUserEvents; val host = host as WllpHomeFragment
                // Only the in-app notification click is handled: it opens go-pro and records the
                // in-app notification as the source. Other events are ignored.
                if (event == PremiumEvent.inAppNotificationClicked) {
                    host.openGoPro()
                    host.communicationModel.goProFromWhere = InAppScreenLocation.IN_APP_NOTIFICATION
                    Logger.debug()
                }
            }
            26 -> { val isHidden = value as Boolean; val host = host as WllpHomeFragment

                // The hidden flag is stored before updateBottomAdView runs, so the update sees the
                // new value.
                host.fixedBottomHidden = isHidden
                host.updateBottomAdView()
            }
            27 -> { val event = value as NavigationUserEvents; val host = host as WllpHomeFragment

                // The events come in pairs: the plain tab, menu and default variants select the
                // categories tab at once, and each Later variant uses the delayed selection.
                // Unmatched events do nothing.
                if (event == DefaultLiveDataHolder.showCategoriesFromTab) {
                    host.selectCategoriesTab()
                }else if(event == DefaultLiveDataHolder.showCategoriesLaterFromTab){
                    host.selectCategoriesTabDelayed()
                }else if(event == DefaultLiveDataHolder.showCategories){
                    host.selectCategoriesTab()
                }else if(event == DefaultLiveDataHolder.showCategoriesLater){
                    host.selectCategoriesTabDelayed()
                }else if(event == DefaultLiveDataHolder.showCategoriesFromMenu){
                    host.selectCategoriesTab()
                }else if(event == DefaultLiveDataHolder.showCategoriesLaterFromMenu){
                    host.selectCategoriesTabDelayed()
                }
            }
            28 -> { val isShown = value as Boolean; val host = (host as WllpHomeFragment)
                // The incoming flag is stored in goProHidden unchanged, then updateGoProVisibility
                // applies it.
                host.goProHidden = isShown
                host.updateGoProVisibility()
            }
            else -> { value as NativeAdStateChanges; val host = host as WllpHomeFragment
                // Every kind not listed above, including negative numbers, ends here: the value
                // must be a NativeAdStateChanges and the host a WllpHomeFragment, and only the
                // bottom ad view is updated.
                host.updateBottomAdView()
            }
        }
    }
}
