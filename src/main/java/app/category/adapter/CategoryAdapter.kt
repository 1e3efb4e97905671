/*
 * Feeds a RecyclerView with a mixed list of category entries and native ad slots, handing the kind
 * 0 and kind 1 ItemComparator instances to BaseItemAdapter. getItemViewType maps each item's
 * runtime type to a CategoryItemView type, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then fills it: a category row gets its count label and a premium badge decided
 * from viewModel.premiumStatus() and the lock type, while an ad row receives the ad view held by
 * the item once adsManager reports it loaded.
 */
package app.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseItemAdapter
import app.category.CategoryActions
import app.wallpapers.viewholder.CategoryViewHolder
import app.databinding.CategoryItemBinding
import logging.Logger
import app.nativeads.NativeAdListViewHolder
import app.nativead2.CategoryListNativeAd
import app.ui.binding.NativeAdContainerBinding
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.wallpapers.ui.adapter.CategoryItemView

class CategoryAdapter(
    val context: Context,
    val viewModel: CategoryActions,
    val adsManager: AdsManager
) : BaseItemAdapter<Any>(ItemComparator.categoryCompare, ItemComparator.categoryContentCompare) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than NATIVE_AD, including CategoryItemView.ERROR, gets a
        // CategoryViewHolder; onBindViewHolder leaves ERROR rows unbound.
        return when {
            viewType == CategoryItemView.CATEGORY.type -> {
                Logger.log()
                CategoryViewHolder(layoutInflater, parent)
            }
            viewType == CategoryItemView.NATIVE_AD.type -> {
                Logger.log(CategoryItemView.NATIVE_AD)
                NativeAdListViewHolder(layoutInflater, parent)
            }
            else -> CategoryViewHolder(layoutInflater, parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are neither category data nor a category ad map to ERROR, which
        // onBindViewHolder only logs.
        return when (val item = this.getItem(position)) {
            is WallpaperFullCategoryData -> CategoryItemView.CATEGORY.type
            is CategoryListNativeAd -> CategoryItemView.NATIVE_AD.type
            else -> CategoryItemView.ERROR.type
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        Logger.logTag(CategoryAdapter::class.java.name)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.log()
        when (getItemViewType(position)) {
            CategoryItemView.CATEGORY.type -> {
                val item = this.getItem(position)
                if (item != null && holder is CategoryViewHolder) {
                    item as WallpaperFullCategoryData
                    holder.bind(viewModel, item)
                    val binding = holder.binding as CategoryItemBinding
                    // The resource text carries an {ITEM_NUMBER} placeholder that is replaced with
                    // the count, so a category with 12 wallpapers gets "12" at that spot.
                    binding.titleText.text =
                        binding.titleText.context.getString(R.string.item_number_wallpapers_label)
                            .replace("{ITEM_NUMBER}", item.category.number_of_wallpapers.toString())
                    // Rows are recycled, so every path sets premiumButton visibility explicitly; a
                    // null or false status falls through to the lock type, and only PREMIUM shows
                    // the badge.
                    if (viewModel.premiumStatus().value == true) {
                        binding.premiumButton.visibility = View.GONE
                    } else {
                        when (item.category.lock_type) {
                            CategoryLockTypeEnum.FREE.value -> binding.premiumButton.visibility = View.GONE
                            CategoryLockTypeEnum.VIDEO_LOCK.value -> binding.premiumButton.visibility = View.GONE
                            CategoryLockTypeEnum.PREMIUM.value -> binding.premiumButton.visibility = View.VISIBLE
                            else -> binding.premiumButton.visibility = View.GONE
                        }
                    }
                }
            }
            CategoryItemView.NATIVE_AD.type -> {
                val item = this.getItem(position)
                if (item != null && holder is NativeAdListViewHolder) {
                    item as CategoryListNativeAd
                    // When the ad is not loaded the container is hidden, so a recycled row does
                    // not keep showing an ad from an earlier binding.
                    if (adsManager.isNativeAdLoaded(item)) {
                        val binding = (holder.binding as NativeAdContainerBinding)
                        val nativeContainer = binding.secondaryLayout
                        val nativeAdView = item.getAdView()
                        // An Android view may have only one parent, so the ad view is detached
                        // from whatever row last held it before being added here; if it has no
                        // parent the cast throws, and the exception is swallowed so binding
                        // continues.
                        try {
                            (nativeAdView!!.parent as ViewGroup).removeView(nativeAdView)
                        } catch (e: Exception) {
                        }
                        try {
                            // Clears whatever the recycled container held so only this item's ad
                            // view remains.
                            nativeContainer.removeAllViews()
                        } catch (e: Exception) {
                        }
                        nativeContainer.addView(nativeAdView)
                        (holder.binding as NativeAdContainerBinding).secondaryLayout.visibility = View.VISIBLE
                    } else {
                        (holder.binding as NativeAdContainerBinding).secondaryLayout.visibility = View.GONE
                    }
                }
            }
            else -> Logger.log()
        }
    }
}
