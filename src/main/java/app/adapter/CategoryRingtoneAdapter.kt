/*
 * Adapter for a RecyclerView that runs in one of two modes fixed by the constructor: mode 0 lists
 * categories mixed with native ads, and mode 1 lists ringtones mixed with native ads.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder turns that type
 * into a holder. onBindViewHolder fills the holder, reading view model state through casts of the
 * untyped viewModel field. Native ad rows go through attachNativeAd, which moves the ad's view
 * into the row's container, and the comparators handed to the base adapter come from
 * ItemDiffCallback and match the mode's item types.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ringtones.callbacks.CategoryViewModel
import app.ringtones.callbacks.RingtoneItemViewModel
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.AdsManager
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.ui.adapter.CategoryItemView
import com.landetor.ringtones.ui.adapter.RingtoneItemView
import ads.nativead.BaseNativeAd as NativeAdItem
import app.databinding3.CategoryItemBindingBase
import app.nativeads.NativeAdListViewHolder
import app.nativead2.CategoryListNativeAd
import app.nativead2.RingtoneListNativeAd
import app.ui.viewholder.CategoryViewHolder
import app.ui.viewholder.RingtoneViewHolder
import app.base.BaseItemAdapter
import app.base.BindingViewHolder
import logging.Logger

class CategoryRingtoneAdapter: BaseItemAdapter<Any> {

    val context: Context
    /**
     * Typed Any so one field can hold either view model; every use casts it back, so the cast must
     * match the mode, for example a CategoryViewModel only while mode is 0.
     */
    val viewModel: Any
    val adsManager: AdsManager
    /**
     * 0 selects category behaviour and 1 ringtone behaviour in each when below; every branch
     * treats any value other than 0 like 1.
     */
    val mode: Int

    /**
     * Category mode passes the category id and content comparators to the base adapter; the
     * argument types of the view model decide whether this constructor or the ringtone one is
     * called.
     */
    constructor(
        context: Context,
        viewModel: CategoryViewModel,
        adsManager: AdsManager
    ): super(ItemDiffCallback.categoryIdComparator, ItemDiffCallback.categoryContentComparator) {
        mode = 0
        this.context = context
        this.viewModel = viewModel
        this.adsManager = adsManager
    }

    /**
     * Ringtone mode, with the ringtone comparators and the view model as the first argument.
     */
    constructor(
        viewModel: RingtoneItemViewModel,
        context: Context,
        adsManager: AdsManager
    ): super(ItemDiffCallback.ringtoneIdComparator, ItemDiffCallback.ringtoneContentComparator) {
        mode = 1
        this.viewModel = viewModel
        this.context = context
        this.adsManager = adsManager
        Logger.tag(CategoryRingtoneAdapter::class.java.name)
    }




    /**
     * Any view type other than the item type and the native ad type, including the ERROR type that
     * getItemViewType gives unknown items, still gets a NativeAdListViewHolder, which
     * onBindViewHolder then only logs for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                var itemViewHolder: BindingViewHolder<*>
                if (viewType == CategoryItemView.CATEGORY.type) {
                    Logger.logValue(CategoryItemView.CATEGORY)
                    itemViewHolder = CategoryViewHolder(inflater, parent)
                } else if (viewType == CategoryItemView.NATIVE_AD.type){
                    Logger.logValue(CategoryItemView.NATIVE_AD)
                    itemViewHolder = NativeAdListViewHolder(inflater, parent)
                } else {
                    itemViewHolder = NativeAdListViewHolder(inflater, parent)
                }

                return itemViewHolder
            }
            else -> {
                var itemViewHolder: BindingViewHolder<*>
                if (viewType == RingtoneItemView.RINGTONE.type) {
                    Logger.logValue(RingtoneItemView.RINGTONE)
                    itemViewHolder = RingtoneViewHolder(inflater, parent)
                } else if (viewType == RingtoneItemView.NATIVE_AD.type){
                    Logger.logValue(RingtoneItemView.NATIVE_AD)
                    itemViewHolder = NativeAdListViewHolder(inflater, parent)
                } else {
                    itemViewHolder = NativeAdListViewHolder(inflater, parent)
                }

                return itemViewHolder
            }
        }

    }

    /**
     * An Android view can have only one parent, and addView throws if the child is still attached
     * elsewhere, so the ad view is first taken out of whatever row last showed it and the target
     * row is emptied. Exceptions from either step are swallowed, so an ad view with no parent
     * passes through. Both mode branches run the same steps.
     */
    fun attachNativeAd(nativeAd: NativeAdItem, parent: ViewGroup) {
        when (mode) {
            0 -> {
                val adView: View? = nativeAd.getAdView()
                try {
                    (adView!!.parent as ViewGroup).removeView(adView)
                } catch (ignore: Exception) { }
                try {
                    parent.removeAllViews()
                } catch (ignore: Exception) { }

                parent.addView(adView)
            }

            else -> {
                val adView: View? = nativeAd.getAdView()
                try {
                    (adView!!.parent as ViewGroup).removeView(adView)
                } catch (ignore: Exception) { }
                try {
                    parent.removeAllViews()
                } catch (ignore: Exception) { }

                parent.addView(adView)
            }
        }

    }

    /**
     * Get the view type of the item at the specified position of the dataset.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, in mode 0 a CategoryListNativeAd yields CategoryItemView.NATIVE_AD.type,
        // while a RingtoneFullData in a mode-0 list yields the ERROR type.
        when (mode) {
            0 -> {
                val item = getItem(position)
                return when (item) {
                    is CategoryFullData -> {
                        return CategoryItemView.CATEGORY.type
                    }

                    is CategoryListNativeAd -> {
                        CategoryItemView.NATIVE_AD.type
                    }

                    else -> {
                        CategoryItemView.ERROR.type
                    }
                }
            }
            else -> {
                val item = getItem(position)
                return when (item) {
                    is RingtoneFullData -> {
                        return RingtoneItemView.RINGTONE.type
                    }

                    is RingtoneListNativeAd -> {
                        RingtoneItemView.NATIVE_AD.type
                    }

                    else -> {
                        RingtoneItemView.ERROR.type
                    }
                }
            }
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (mode) {
            0 -> {
                Logger.tag(CategoryRingtoneAdapter::class.java.name)
            }

            else -> {

            }
        }

    }

    /**
     * Branches on the view type recomputed for the position, then checks the holder's class before
     * using it, so a holder of the wrong class for the item is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val type: Int = getItemViewType(position)
                if (type == CategoryItemView.CATEGORY.type) {
                    val data = getItem(position)
                    if (data != null && holder is CategoryViewHolder) {
                        val categoryData = data as CategoryFullData
                        holder.bind(viewModel as CategoryViewModel, categoryData)
                        // The description comes from a string resource with {ITEM_NUMBER} replaced
                        // by the category's ringtone count, so a count of 25 puts "25" in place of
                        // the placeholder.
                        val binding = holder.binding as CategoryItemBindingBase
                        binding.categoryDescription.text = binding.categoryDescription.context.getString(R.string.item_number_ringtones_label)
                            .replace("{ITEM_NUMBER}", categoryData.category.number_of_ringtones.toString())


                        // The action button shows only for a PREMIUM category while the access
                        // state is not unlocked. An unlocked state hides it for every lock type,
                        // and a null isUnlocked counts as locked because of the == true test.
                        if ((viewModel as CategoryViewModel).accessState.isUnlocked == true) {
                            binding.actionButton.visibility = View.GONE
                        } else if (categoryData.category.lock_type == CategoryLockTypeEnum.FREE.value) {
                            binding.actionButton.visibility = View.GONE
                        } else if (categoryData.category.lock_type == CategoryLockTypeEnum.VIDEO_LOCK.value) {
                            binding.actionButton.visibility = View.GONE
                        } else if (categoryData.category.lock_type == CategoryLockTypeEnum.PREMIUM.value) {
                            binding.actionButton.visibility = View.VISIBLE
                        } else {
                            binding.actionButton.visibility = View.GONE
                        }
                    }
                } else if (type == CategoryItemView.NATIVE_AD.type) {
                    val data = getItem(position)
                    if (data != null && holder is NativeAdListViewHolder) {
                        val categoryNativeAd = data as CategoryListNativeAd
                        // A loaded ad is moved into this row and shown; otherwise the container is
                        // hidden, so any ad view left in it from an earlier bind stays invisible.
                        if (adsManager.isNativeAdLoaded(categoryNativeAd)) {
                            attachNativeAd(categoryNativeAd, (holder as NativeAdListViewHolder).binding.secondaryLayout)
                            holder.binding.secondaryLayout.visibility = View.VISIBLE
                        } else {
                            holder.binding.secondaryLayout.visibility = View.GONE
                        }
                    }
                } else {
                    Logger.log()
                }

            }
            else -> {
                getItemViewType(position)
                Logger.trace()
                val type: Int = getItemViewType(position)
                if (type == RingtoneItemView.RINGTONE.type) {
                    val data = getItem(position)
                    // The item is not null-checked here; the RINGTONE type is only returned for a
                    // RingtoneFullData, so the cast holds.
                    if (holder is RingtoneViewHolder) {
                        val ringtoneData = data as RingtoneFullData
                        holder.binding.itemNumber.text = ringtoneData.ringtone.listNumberIndicator.toString()
                        // Rows are recycled, so views that only some playback branches change are
                        // reset first; equalizerOut is turned back on only for the current
                        // ringtone when it is neither buffering nor playing.
                        holder.binding.equalizerOut.visibility = View.GONE
                        holder.binding.playMask.visibility = View.INVISIBLE

                        ringtoneData.ringtone.name
                        Logger.trace()
                        holder.bind((viewModel as RingtoneItemViewModel), ringtoneData)


                        // The listener keeps the position from this bind, so it reports the index
                        // the row had when it was last bound.
                        holder.binding.rootLayout.setOnClickListener(RingtoneClickListener(this, ringtoneData, position))

                        // Playback state is read from the view model only at bind time, so a row
                        // shows a new state only after it is bound again.
                        if (viewModel.getPlayingRingtoneId() == ringtoneData.ringtone.id) {
                            holder.binding.itemNumber.visibility = View.INVISIBLE
                            // The cases are tried in order: buffering shows the progress bar,
                            // playing shows the equalizer and the progress text in place of the
                            // duration, and anything else shows the stored duration with
                            // equalizerOut. A null from isBuffering or isPlaying counts as false.
                            if (viewModel.isBuffering() == true) {
                                holder.binding.progressBar.visibility = View.VISIBLE
                                holder.binding.equalizer.visibility = View.GONE

                                holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.green_600))

                            } else if (viewModel.isPlaying() == true) {
                                holder.binding.progressBar.visibility = View.GONE
                                holder.binding.equalizer.visibility = View.VISIBLE
                                holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.green_600))
                                holder.binding.durationText.text = viewModel.getProgressText()
                            } else {
                                holder.binding.nameText.setTextAppearance(R.style.TextAppearance_FRFA_Ringtones_Title)
                                holder.binding.progressBar.visibility = View.GONE
                                holder.binding.equalizer.visibility = View.GONE

                                holder.binding.durationText.text = ringtoneData.ringtone.duration
                                holder.binding.equalizerOut.visibility = View.VISIBLE
                                holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.green_600))
                            }
                        } else {
                            // Rows for other ringtones show their number again and hide both
                            // playback indicators, undoing what an earlier bind as the current
                            // ringtone set.
                            holder.binding.itemNumber.visibility = View.VISIBLE
                            holder.binding.nameText.setTextAppearance(R.style.TextAppearance_FRFA_Ringtones_Title)
                            holder.binding.progressBar.visibility = View.GONE
                            holder.binding.equalizer.visibility = View.GONE
                        }

                        // set favorites icon
                        if (ringtoneData.ringtoneFavorites != null) {
                            // A non-null favorites relation marks a favorite: the deleteButton
                            // view gets the selected icon tinted green, otherwise the normal icon
                            // with the regular icon tint.
                            holder.binding.deleteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorites_selected)!!)
                            holder.binding.deleteButton.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.green))
                        } else {
                            holder.binding.deleteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorites_normal)!!)
                            holder.binding.deleteButton.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.icon_color))
                        }

                    }
                } else if (type == RingtoneItemView.NATIVE_AD.type) {
                    // Same steps as the category ad branch, with the ringtone native ad type.
                    val data = getItem(position)
                    if (data != null && holder is NativeAdListViewHolder) {
                        val ringtoneNativeAd = data as RingtoneListNativeAd
                        if (adsManager.isNativeAdLoaded(ringtoneNativeAd)) {
                            attachNativeAd(ringtoneNativeAd, (holder as NativeAdListViewHolder).binding.secondaryLayout)
                            holder.binding.secondaryLayout.visibility = View.VISIBLE
                        } else {
                            holder.binding.secondaryLayout.visibility = View.GONE
                        }
                    }
                } else {
                    Logger.log()
                }
            }
        }


    }

}
