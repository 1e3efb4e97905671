/*
 * Binds a rewarded-video screen that hosts three included bindings, ad, offer and preview, in
 * slots 9, 10 and 11, alongside a category image, texts and layouts. Each executeBindings pass
 * reads the view model's image URL, remote-config in-app type and variant state. It applies them
 * to the image and visibilities, pushes the state into all three includes and then runs them. The
 * view model's videoAvailable LiveData is observed at local id 3. A change sets bit 0x8, and the
 * next pass hands the new value to every include.
 */
package app.databinding

import com.landetor.common.ui.bindings.setImageUrl
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.firebase.RemoteConfigHelper
import rewarded.RewardedAdState as RewardViewModel
import rewarded.RewardedAdLoaded as VideoStrategyType2
import androidx.lifecycle.LiveData
import com.landetor.wallpapers.databinding.WllpViewWatchRewardedVideoVar3Binding as PreviewInclude
import com.landetor.wallpapers.databinding.WllpViewWatchRewardedVideoVar3BindingImpl as PreviewIncludeImpl

/**
 * Slots 9 to 11 are cast to binding types rather than views. Every cast is nullable, so a missing
 * slot reaches the base class as null.
 */
class WatchRewardedVideoBinding private constructor(view: View, bindings: Array<Any?>) : WallpaperDetailLayoutBinding(
    null,
    view,
    bindings[4] as ConstraintLayout?,
    bindings[17] as Button?,
    bindings[8] as Button?,
    bindings[1] as ImageView?,
    bindings[5] as ConstraintLayout?,
    bindings[7] as ConstraintLayout?,
    bindings[6] as TextView?,
    bindings[2] as TextView?,
    bindings[9] as RewardAdBinding?,
    bindings[10] as RewardOfferBinding?,
    bindings[11] as PreviewInclude?,
    bindings[3] as TextView?
) {

    /**
     * Every bit is set until invalidateAll in init replaces the value with 0x20.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * There are 18 slots. The three includes fill 9 to 11 per sIncludes, and the ids in
     * sViewsWithIds fill 12 to 17.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 18, sIncludes, sViewsWithIds))

    init {
        watchAdLayout.setTag(null)
        rightBtn.setTag(null)
        categoryImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        contentLayout.setTag(null)
        controlsLayout.setTag(null)
        dlLabel.setTag(null)
        btnDescription.setTag(null)
        // Each include is linked to this binding as its container.
        setContainedBinding(adInclude)
        setContainedBinding(offerInclude)
        setContainedBinding(previewInclude)
        previewInHand.setTag(null)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(18)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val includes = arrayOf(
                "wllp_view_watch_rewarded_video_var_1",
                "wllp_view_watch_rewarded_video_var_2",
                "wllp_view_watch_rewarded_video_var_3"
            )
            // The includes declared under slot 4 map, in order, to slots 9, 10 and 11.
            sIncludes.setIncludes(
                4, includes,
                intArrayOf(9, 10, 11),
                intArrayOf(
                    R.layout.wllp_view_watch_rewarded_video_var_1,
                    R.layout.wllp_view_watch_rewarded_video_var_2,
                    R.layout.wllp_view_watch_rewarded_video_var_3
                )
            )
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.constraintLayout5, 12)
                put(R.id.imageView7, 13)
                put(R.id.category_content, 14)
                put(R.id.wtch_ad_label_wrap, 15)
                put(R.id.constraintLayout3, 16)
                put(R.id.back_btn, 17)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val wallpaperHandler = viewModel
        var shortAdVisibility = View.VISIBLE
        var imageUrl: String? = null
        var variantState: RewardViewModel? = null
        var premiumVisibility = 0
        var videoAvailable: Boolean? = null
        // 0x38 covers the videoAvailable bit 0x8 plus 0x10 and the invalidateAll bit 0x20. The
        // inner 0x30 check skips re-reading URL, config and state when only videoAvailable
        // changed, and those values are applied only under the same 0x30 mask.
        if (dirtyFlags.and(0x38L) != 0L) {
            if (dirtyFlags.and(0x30L) != 0L) {
                // With no view model, imageUrl and variantState stay null and noInApp stays false,
                // so premiumVisibility is VISIBLE. Example: getInAppType() returning NO_INAPP
                // gives GONE for contentLayout and controlsLayout, and any other type gives
                // VISIBLE.
                var noInApp = false
                if (wallpaperHandler != null) {
                    imageUrl = wallpaperHandler.categoryImageUrl
                    noInApp = wallpaperHandler.remoteConfigHelper.getInAppType() == RemoteConfigHelper.InAppType.NO_INAPP
                    variantState = wallpaperHandler.watchVideoVariantState
                }
                if (dirtyFlags.and(0x30L) != 0L) {
                    if (noInApp) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                // premium offers are hidden when the app has no in-app purchases
                premiumVisibility = if (noInApp) View.GONE else View.VISIBLE
                // `is` is false for null, so a missing view model or state leaves the short-ad
                // label INVISIBLE.
                val isSetPossible = variantState is VideoStrategyType2
                if (dirtyFlags.and(0x30L) != 0L) {
                    if (isSetPossible) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // shortAdVisibility keeps its default of View.VISIBLE only when
                // variantState is a VideoStrategyType2.
                if (!isSetPossible) {
                    shortAdVisibility = View.INVISIBLE
                }
            }

            // This is read whenever 0x38 is set, even when the 0x30 block is skipped. With no view
            // model it is null and videoAvailable stays null.
            val videoAvailableData = wallpaperHandler?.videoAvailable
            // Local id 3 ties this LiveData to onChangeViewModelVideoAvailable, which sets bit 0x8
            // when it changes.
            updateLiveDataRegistration(3, videoAvailableData)
            if (videoAvailableData != null) {
                videoAvailable = videoAvailableData.value as Boolean?
            }
        }
        // 0x20 is set by invalidateAll: static texts are bound only on a full rebind
        if (dirtyFlags.and(0x20L) != 0L) {
            rightBtn.setText(com.bestringtonesapps.coolringtones.R.string.rv_watch_go_premium)
            dlLabel.setText(com.bestringtonesapps.coolringtones.R.string.or_label)
            btnDescription.setText(com.bestringtonesapps.coolringtones.R.string.promo_notif_unlock_for_free)
            previewInHand.setText(com.bestringtonesapps.coolringtones.R.string.rv_watch_short_ad)
        }
        if (dirtyFlags.and(0x30L) != 0L) {
            // imageUrl is null here when there is no view model.
            categoryImage.setImageUrl(imageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_wallpapers_placeholder, null, null, null)
            contentLayout.setVisibility(premiumVisibility)
            controlsLayout.setVisibility(premiumVisibility)

            // The casts throw unless adInclude and offerInclude are the Impl classes. For each
            // one, the state is stored, bit 1 is set under its own lock and field 8192012 is
            // notified, then a rebind of this binding is requested.
            val adBinding = adInclude as RewardAdBindingImpl
            adBinding.variantState = variantState
            synchronized(adBinding) {
                adBinding.dirtyFlags = adBinding.dirtyFlags or 1L
            }
            adBinding.notifyPropertyChanged(8192012)
            requestRebind()

            val offerBinding = offerInclude as RewardOfferBindingImpl
            offerBinding.variantState = variantState
            synchronized(offerBinding) {
                offerBinding.mDirtyFlags = offerBinding.mDirtyFlags or 1L
            }
            offerBinding.notifyPropertyChanged(8192012)
            requestRebind()

            val previewBinding = previewInclude as PreviewIncludeImpl
            // The preview include takes the state through its own setter instead of direct flag
            // writes.
            previewBinding.setViewState(variantState)

            previewInHand.setVisibility(shortAdVisibility)
        }
        // videoAvailable may be null, when the LiveData holds null or there is no view model, and
        // is passed on as is.
        if (dirtyFlags.and(0x38L) != 0L) {
            adInclude.setOfferAvailable(videoAvailable)
            offerInclude.setOfferAvailable(videoAvailable)
            previewInclude.setVideoAvailable(videoAvailable)
        }

        // This runs on every pass, so each include applies whatever it has pending even when none
        // of this binding's bits are set.
        executeBindingsOn(adInclude)
        executeBindingsOn(offerInclude)
        executeBindingsOn(previewInclude)
    }

    /**
     * Only bit 0x20 is set. The 0x38 and 0x30 masks both contain it, so a full rebind reloads
     * everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20
        }

        adInclude.invalidateAll()
        offerInclude.invalidateAll()
        previewInclude.invalidateAll()
        requestRebind()
    }

    /**
     * True while this binding or any of the three includes has pending bindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        if (adInclude.hasPendingBindings()) {
            return true
        }
        if (offerInclude.hasPendingBindings()) {
            return true
        }
        if (previewInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        adInclude.setLifecycleOwner(lifecycleOwner)
        offerInclude.setLifecycleOwner(lifecycleOwner)
        previewInclude.setLifecycleOwner(lifecycleOwner)
    }

    // fieldId 0 means any property of the observed object changed
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids 0 to 3 map to the offer include, ad include, preview include and
        // videoAvailable, setting bits 0x1, 0x2, 0x4 and 0x8. Only 0x8 falls within the
        // executeBindings masks. The other three only keep hasPendingBindings true until the next
        // pass clears them.
        when (localFieldId) {
            0 -> {
                return onChangeOfferInclude(`object` as RewardOfferBinding?, fieldId)
            }
            1 -> {
                return onChangeAdInclude(`object` as RewardAdBinding?, fieldId)
            }
            2 -> {
                return onChangePreviewInclude(`object` as PreviewInclude?, fieldId)
            }
            3 -> {
                return onChangeViewModelVideoAvailable(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * In this and the handlers below, any fieldId other than 0 returns false and leaves the flags
     * unchanged.
     */
    private fun onChangeOfferInclude(offerInclude: RewardOfferBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeAdInclude(adInclude: RewardAdBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePreviewInclude(previewInclude: PreviewInclude?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelVideoAvailable(videoAvailable: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
}
