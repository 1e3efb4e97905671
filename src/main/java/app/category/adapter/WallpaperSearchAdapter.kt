/*
 * Serves three different RecyclerView lists from one adapter, with behaviour picked by a mode
 * fixed in the constructor: a wallpaper pager with native ads (0), a list of wallpaper rows with
 * native ads (1), and search results that mix categories, wallpaper quartets and text labels (2).
 * Each constructor pairs its mode with its own view model type and item comparators, and the bind
 * code casts viewModel back to that type. For each position, getItemViewType classifies the item
 * by its class, createHolder inflates the matching holder and onBindViewHolder fills it; the
 * search case is handled in bindSearchHolder. Native ad rows get the ad's view moved in through
 * attachAdView.
 */
package app.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.wallpapers.ui.adapter.SearchViewItem
import com.landetor.wallpapers.ui.adapter.ViewPagerAdapterView
import com.landetor.wallpapers.ui.adapter.WallpaperItemView
import app.base.BaseItemAdapter
import logging.Logger
import app.wallpapers.viewholder.CategoryViewHolder
import app.wallpapers.viewholder.LabelViewHolder
import app.wallpapers.viewholder.QuartetViewHolder
import app.wallpapers.viewholder.WallpaperItemViewHolder
import app.wallpapers.viewholder.WallpaperViewHolder
import app.wallpapers.viewmodels.WallpaperSearchViewModel
import app.wallpapers.viewmodels.WallpaperActionsViewModel
import listeners.PreviewViewModel
import app.nativeads.NativeAdListViewHolder
import app.nativeads.NativeAdPagerViewHolder
import app.nativead2.WallpaperListNativeAd
import app.nativead2.WallpaperPagerNativeAd
import ads.nativead.BaseNativeAd

class WallpaperSearchAdapter : BaseItemAdapter<Any> {

    /**
     * Search results mode, using the mixed comparators because this list holds several item
     * classes; it is the only constructor that stores a Context.
     */
    constructor(context: Context, viewModel: WallpaperSearchViewModel) : super(ItemComparator.mixedCompare, ItemComparator.mixedContentCompare) {
        mode = 2
        this.context = context
        this.viewModel = viewModel
    }

    /**
     * Pager mode. adsManager is set here and in the list constructor only, and no search-mode path
     * reads it.
     */
    constructor(
        adsManager: AdsManager,
        viewModel: WallpaperActionsViewModel
    ) : super(
        ItemComparator.wallpaperCompare,
        ItemComparator.wallpaperContentCompare
    ) {
        mode = 0
        this.adsManager = adsManager
        this.viewModel = viewModel
        Logger.tag("ImagePagerAdapter")
    }

    /**
     * List mode, rendering WallpaperTrio rows and list native ads.
     */
    constructor(
        viewModel: PreviewViewModel,
        adsManager: AdsManager
    ) : super(
        ItemComparator.nativeAdCompare,
        ItemComparator.nativeAdContentCompare
    ) {
        mode = 1
        this.viewModel = viewModel
        this.adsManager = adsManager
        Logger.tag(WallpaperSearchAdapter::class.java.name)
    }

    // 0: wallpaper pager, 1: wallpaper list, 2: search results
    private val mode: Int
    /**
     * The title text in bindSearchHolder does not read this field, because inside apply the name
     * context resolves to the TextView's own context.
     */
    private var context: Context? = null
    /**
     * Holds a WallpaperSearchViewModel, WallpaperActionsViewModel or PreviewViewModel depending on
     * the constructor; the casts in list and search binding assume that pairing and throw
     * ClassCastException if another type is assigned.
     */
    lateinit var viewModel: Any
    private lateinit var adsManager: AdsManager

    /**
     * Classifies each item by its runtime class into the current mode's view type constants, which
     * createHolder and the list and search bind code switch on. In search mode a String, and any
     * item that is not recognised, becomes a label.
     */
    override fun getItemViewType(position: Int): Int {
        when (mode) {
            0 -> {
                val item = getItem(position)
                return when {
                    item is WallpaperFullData -> {
                        ViewPagerAdapterView.WALLPAPER.type
                    }
                    item is WallpaperPagerNativeAd -> {
                        ViewPagerAdapterView.NATIVE_AD.type
                    }
                    else -> {
                        ViewPagerAdapterView.ERROR.type
                    }
                }
            }
            1 -> {
                val item = getItem(position)
                return when {
                    item is WallpaperTrio -> {
                        WallpaperItemView.WALLPAPER.type
                    }
                    item is WallpaperListNativeAd -> {
                        WallpaperItemView.NATIVE_AD.type
                    }
                    else -> {
                        WallpaperItemView.ERROR.type
                    }
                }
            }
            else -> {
                val item = getItem(position)
                return when {
                    item is WallpaperFullCategoryData -> {
                        SearchViewItem.CATEGORY_ITEM.type
                    }
                    item is WallpaperQuartet -> {
                        SearchViewItem.WALLPAPER_QUARTET_ITEM.type
                    }
                    item is String -> {
                        SearchViewItem.LABEL_ITEM.type
                    }
                    else -> {
                        SearchViewItem.LABEL_ITEM.type
                    }
                }
            }
        }
    }

    /**
     * Pager mode switches on the holder's class, list mode on the view type recomputed for the
     * position, and search mode hands off to bindSearchHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                when (holder) {
                    is WallpaperViewHolder -> {
                        val item = currentList[position] as WallpaperFullData
                        holder.bind(item)
                        holder.binding.executePendingBindings()
                        // A new ClickListener built with this adapter and 0 is set on every bind,
                        // replacing the one left by the holder's previous item.
                        holder.binding.cardView.setOnClickListener(ClickListener(this, 0))
                    }
                    is NativeAdPagerViewHolder -> {
                        val nativeAd = currentList[position] as WallpaperPagerNativeAd
                        // When the ads manager reports the ad loaded, its view is moved into
                        // secondaryLayout and shown; otherwise the layout is hidden, which also
                        // hides any ad view left from the holder's previous item.
                        if (adsManager.isNativeAdLoaded(nativeAd)) {
                            attachAdView(nativeAd, holder.binding.secondaryLayout)
                            holder.binding.secondaryLayout.visibility = View.VISIBLE
                        } else {
                            holder.binding.secondaryLayout.visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                when (getItemViewType(position)) {
                    WallpaperItemView.WALLPAPER.type -> {
                        // Null items are skipped, and the holder class is checked again so a
                        // mismatched holder is left unbound rather than cast.
                        getItem(position)?.let { wallpaper ->
                            if (holder is WallpaperItemViewHolder) {
                                holder.bind(viewModel as PreviewViewModel, wallpaper as WallpaperTrio)
                                holder.binding.executePendingBindings()
                            }
                        }
                    }
                    WallpaperItemView.NATIVE_AD.type -> {
                        getItem(position)?.let { item ->
                            if (holder is NativeAdListViewHolder) {
                                val nativeAd = item as WallpaperListNativeAd
                                if (adsManager.isNativeAdLoaded(nativeAd)) {
                                    attachAdView(nativeAd, holder.binding.secondaryLayout)
                                    holder.binding.secondaryLayout.visibility = View.VISIBLE
                                } else {
                                    holder.binding.secondaryLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                    else -> Logger.warn()
                }
            }
            else -> {
                bindSearchHolder(holder, position)
            }
        }
    }

    /**
     * Re-derives the view type from the item and binds the matching holder, skipping any item that
     * is null or whose holder class does not match.
     */
    private fun bindSearchHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == SearchViewItem.CATEGORY_ITEM.type) {
            getItem(position)?.let { categoryData ->
                if (holder is CategoryViewHolder) {
                    val data = categoryData as WallpaperFullCategoryData
                    holder.bind(viewModel as WallpaperSearchViewModel, data)
                    holder.binding.titleText.apply {
                        // The string resource's {ITEM_NUMBER} token is replaced by the category's
                        // wallpaper count, so for a category with 42 wallpapers the token becomes
                        // 42.
                        text = context.getString(R.string.item_number_wallpapers_label).replace(
                            "{ITEM_NUMBER}", data.category.number_of_wallpapers.toString()
                        )
                    }
                    // The premium button shows only when the premium state value is not true and
                    // the lock type equals PREMIUM. A null or false state falls through to the
                    // lock type check, and free, video-locked or unknown lock types hide the
                    // button.
                    if ((viewModel as WallpaperSearchViewModel).premiumState().value == true) {
                        holder.binding.premiumButton.visibility = View.GONE
                    } else when (data.category.lock_type) {
                        CategoryLockTypeEnum.FREE.value ->
                            holder.binding.premiumButton.visibility = View.GONE
                        CategoryLockTypeEnum.VIDEO_LOCK.value ->
                            holder.binding.premiumButton.visibility = View.GONE
                        CategoryLockTypeEnum.PREMIUM.value ->
                            holder.binding.premiumButton.visibility = View.VISIBLE
                        else ->
                            holder.binding.premiumButton.visibility = View.GONE
                    }
                }
            }
        } else if (itemType == SearchViewItem.WALLPAPER_QUARTET_ITEM.type) {
            getItem(position)?.let { quartet ->
                if (holder is QuartetViewHolder) {
                    holder.bind(viewModel as WallpaperSearchViewModel, quartet as WallpaperQuartet)
                    holder.binding.executePendingBindings()
                }
            }
        } else if (itemType == SearchViewItem.LABEL_ITEM.type) {
            getItem(position)?.let { displayLabel ->
                if (holder is LabelViewHolder) {
                    // Any item that is neither a category nor a quartet is typed as a label, so
                    // this cast expects a String at every such position.
                    holder.bind(displayLabel as String)
                    holder.binding.executePendingBindings()
                }
            }
        } else {
            Logger.debug()
        }
    }

    /**
     * Only search mode acts on attach; the other modes ignore the event.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (mode) {
            2 -> {
                Logger.tag(WallpaperSearchAdapter::class.java.name)
            }
            else -> {}
        }
    }

    /**
     * Maps each view type of the current mode to a new holder inflated into parent; unknown types
     * fall back to the mode's main holder, which is a wallpaper page, a wallpaper row or a label.
     */
    override fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                when (viewType) {
                    ViewPagerAdapterView.WALLPAPER.type -> {
                        WallpaperViewHolder(inflater, parent)
                    }
                    ViewPagerAdapterView.NATIVE_AD.type -> {
                        NativeAdPagerViewHolder(inflater, parent)
                    }
                    else -> WallpaperViewHolder(inflater, parent)
                }
            }
            1 -> {
                when (viewType) {
                    WallpaperItemView.WALLPAPER.type -> {
                        Logger.debug()
                        WallpaperItemViewHolder(inflater, parent)
                    }
                    WallpaperItemView.NATIVE_AD.type -> {
                        Logger.debug()
                        NativeAdListViewHolder(inflater, parent)
                    }
                    else -> {
                        Logger.debug()
                        WallpaperItemViewHolder(inflater, parent)
                    }
                }
            }
            else -> {
                when (viewType) {
                    SearchViewItem.CATEGORY_ITEM.type -> CategoryViewHolder(
                        inflater,
                        parent
                    )
                    SearchViewItem.WALLPAPER_QUARTET_ITEM.type -> QuartetViewHolder(
                        inflater,
                        parent
                    )
                    SearchViewItem.LABEL_ITEM.type -> LabelViewHolder(
                        inflater,
                        parent
                    )
                    else -> {
                        LabelViewHolder(inflater, parent)
                    }
                }
            }
        }
    }

    /**
     * Pager mode counts currentList directly; the other modes use the base adapter's count.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                return currentList.size

            }
            else -> return super.getItemCount()
        }
    }

    /**
     * Moves the ad's view into holder. A view can have only one parent, so it is first detached
     * from its old parent; if it has none, the cast throws and the empty catch ignores it. holder
     * is then emptied so that a recycled layout keeps only the new ad view. Both mode branches run
     * the same steps.
     */
    fun attachAdView(ad: BaseNativeAd, holder: ViewGroup) {
        when (mode) {
            0 -> {
                val adView = ad.getAdView()
                try {
                    (adView!!.parent as ViewGroup).removeView(adView)
                } catch (e: Exception) {
                }

                try {
                    holder.removeAllViews()
                } catch (e: Exception) {
                }

                holder.addView(adView)
            }
            else -> {
                val adView = ad.getAdView()
                try {
                    (adView!!.parent as ViewGroup).removeView(adView)
                } catch (e: Exception) {
                }

                try {
                    holder.removeAllViews()
                } catch (e: Exception) {
                }

                holder.addView(adView)
            }
        }
    }
}
