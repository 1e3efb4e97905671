/*
 * Binds a rewarded-video offer screen. From the view model it takes a cover image URL, whether
 * remote config reports no in-app purchases, an ad variant state and a videoAvailable LiveData. It
 * spreads these over its own views and three included layouts. Input changes set bits in
 * mDirtyFlags through onFieldChange or invalidateAll. executeBindings takes and clears those bits
 * under the lock, computes visibilities, pushes the variant state into each included binding and
 * then runs them. The lifecycle owner, invalidation and pending-work checks are passed on to all
 * three included bindings.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.landetor.common.ui.bindings.setImageUrl
import rewarded.RewardedAdLoaded
import rewarded.RewardedAdState
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.firebase.RemoteConfigHelper.InAppType

/**
 * Eighteen slots feed the base class. Slots 9, 10 and 11 are the included bindings, and slot 17,
 * found by R.id.back_btn, becomes the second Button argument.
 */
class WatchRewardedVideoBinding private constructor(view: View, bindings: Array<Any?>) : HomeScreenBinding(null, view, bindings[4] as ConstraintLayout, bindings[17] as Button, bindings[8] as Button, bindings[1] as ImageView, bindings[5] as ConstraintLayout, bindings[7] as ConstraintLayout, bindings[6] as TextView, bindings[2] as TextView, bindings[9] as WatchAdButtonBinding, bindings[10] as FreeButtonBinding, bindings[11] as FreeStatusBinding, bindings[3] as TextView) {
    /**
     * Starts fully set, and the init block's invalidateAll narrows it to the full-refresh bit 32.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 18, includes, viewIds))

    init {
        this.rootLayout.setTag(null as Any?)
        this.secondButton.setTag(null as Any?)
        this.coverImage.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        this.playLayout.setTag(null as Any?)
        this.offerLayout.setTag(null as Any?)
        this.titleText.setTag(null as Any?)
        this.subtitleText.setTag(null as Any?)
        setContainedBinding(this.watchAdButton)
        setContainedBinding(this.freeButton)
        setContainedBinding(this.freeStatus)
        this.footerText.setTag(null as Any?)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // A null view model yields a null image and a null state and makes the in-app check false.
        val viewModel = this.viewModel
        var footerVisibility = View.VISIBLE
        val imageUrl: String?
        val variantState: RewardedAdState?
        val offerVisibility: Int
        var videoAvailable: Boolean? = null
        // Mask 56 is bits 8, 16 and 32, and the inner mask 48 drops bit 8. A change of
        // videoAvailable alone therefore skips the view-model reads. The image, state and
        // visibility are left at their null or zero defaults, and these are applied only under
        // mask 48.
        if (56L and dirtyFlags != 0L) {
            if (48L and dirtyFlags != 0L) {
                val noInApp: Boolean
                if (viewModel != null) {
                    imageUrl = viewModel.image
                    // Offer and play sections are hidden only when remote config
                    // reports no in-app purchases.
                    noInApp = viewModel.remoteConfigHelper.getInAppType() == InAppType.NO_INAPP
                    variantState = viewModel.watchVideoVariantState
                } else {
                    imageUrl = null
                    variantState = null
                    noInApp = false
                }
                if (48L and dirtyFlags != 0L) {
                    dirtyFlags = if (noInApp) {
                        dirtyFlags or 128L
                    } else {
                        dirtyFlags or 64L
                    }
                }
                // Example: NO_INAPP gives GONE for both playLayout and offerLayout. Any other
                // type, or a null view model, gives VISIBLE.
                offerVisibility = if (noInApp) View.GONE else View.VISIBLE
                // Footer becomes INVISIBLE unless the ad state is loaded; a null state
                // counts as not loaded and keeps the space.
                val isLoaded: Boolean = variantState is RewardedAdLoaded
                if (48L and dirtyFlags != 0L) {
                    dirtyFlags = if (isLoaded) {
                        dirtyFlags or 512L
                    } else {
                        dirtyFlags or 256L
                    }
                }
                if (!isLoaded) {
                    footerVisibility = View.INVISIBLE
                }
            } else {
                imageUrl = null
                variantState = null
                offerVisibility = 0
            }
            // Registering at slot 3 makes later changes of this LiveData reach onFieldChange with
            // localFieldId 3. That sets bit 8 and so brings this block back. A null view model or
            // a null LiveData leaves videoAvailable null.
            val videoLiveData = viewModel?.videoAvailable
            updateLiveDataRegistration(3, videoLiveData)
            if (videoLiveData != null) {
                videoAvailable = videoLiveData.value as Boolean?
            }
        } else {
            imageUrl = null
            variantState = null
            offerVisibility = 0
        }
        // The captions are fixed strings, so they are written only when bit 32 is set, which
        // invalidateAll sets.
        if (32L and dirtyFlags != 0L) {
            secondButton.setText(com.bestringtonesapps.coolringtones.R.string.rv_watch_go_premium)
            titleText.setText(com.bestringtonesapps.coolringtones.R.string.or_label)
            subtitleText.setText(com.bestringtonesapps.coolringtones.R.string.promo_notif_unlock_for_free)
            footerText.setText(com.bestringtonesapps.coolringtones.R.string.rv_watch_short_ad)
        }
        // The cover image gets the placeholder drawable along with the URL, which may be null. The
        // play and offer sections always share one visibility.
        if (48L and dirtyFlags != 0L) {
            coverImage.setImageUrl(imageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_ringtones_placeholder, null, null, null)
            playLayout.setVisibility(offerVisibility)
            offerLayout.setVisibility(offerVisibility)
            // Each of the three included bindings gets the same variant state in its offer field.
            // It also gets bit 1 in its own pendingFlags under its own lock, a property
            // notification and a rebind request, in that order.
            val watchAdImpl = this.watchAdButton as WatchAdButtonBindingImpl
            watchAdImpl.offer = variantState
            synchronized(watchAdImpl) {
                watchAdImpl.pendingFlags = watchAdImpl.pendingFlags or 1L
            }
            watchAdImpl.notifyPropertyChanged(8257546)
            requestRebind()
            val freeButtonImpl = this.freeButton as FreeButtonBindingImpl
            freeButtonImpl.offer = variantState
            synchronized(freeButtonImpl) {
                freeButtonImpl.pendingFlags = freeButtonImpl.pendingFlags or 1L
            }
            freeButtonImpl.notifyPropertyChanged(8257546)
            requestRebind()
            val freeStatusImpl = this.freeStatus as FreeStatusBindingImpl
            freeStatusImpl.offer = variantState
            synchronized(freeStatusImpl) {
                freeStatusImpl.pendingFlags = freeStatusImpl.pendingFlags or 1L
            }
            freeStatusImpl.notifyPropertyChanged(8257546)
            requestRebind()
            footerText.setVisibility(footerVisibility)
        }
        // videoAvailable is passed on unchanged, including null, to all three included bindings.
        // Mask 56 makes this happen on state changes as well as on LiveData changes.
        if (56L and dirtyFlags != 0L) {
            this.watchAdButton.setOfferAvailable(videoAvailable)
            this.freeButton.setFreeAvailable(videoAvailable)
            this.freeStatus.setFreeAvailable(videoAvailable)
        }
        // The included bindings run last, so they see the offer and availability values just set.
        executeBindingsOn(watchAdButton)
        executeBindingsOn(freeButton)
        executeBindingsOn(freeStatus)
    }

    /**
     * Reports work when this binding or any of the three included bindings still has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.watchAdButton.hasPendingBindings()) {
            return true
        }
        if (this.freeButton.hasPendingBindings()) {
            return true
        }
        return if (this.freeStatus.hasPendingBindings()) true else false
    }

    /**
     * Bit 32 is part of masks 32, 48 and 56, so a full refresh recomputes every section.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        this.watchAdButton.invalidateAll()
        this.freeButton.invalidateAll()
        this.freeStatus.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0, 1, 2 and 3 map to bits 1, 2, 4 and 8, and only for fieldId 0. For example, slot 3
     * with fieldId 0 turns flags 0 into 8 and returns true. A nonzero fieldId on any slot, or slot
     * 4, returns false and leaves the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    if (fieldId == 0) {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 8L
                        }
                        return true
                    }
                    return false
                } else if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4L
                    }
                    return true
                } else {
                    return false
                }
            } else if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            } else {
                return false
            }
        } else if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * The included bindings get the same owner, so their LiveData observation follows this
     * screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.watchAdButton.setLifecycleOwner(lifecycleOwner)
        this.freeButton.setLifecycleOwner(lifecycleOwner)
        this.freeStatus.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        @JvmField
        val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 4 hosts the three variant includes, which are placed in slots 9, 10 and 11. The
            // other ids go to slots 12 to 17.
            includes.setIncludes(4, arrayOf("view_watch_rewarded_video_var_1", "view_watch_rewarded_video_var_2", "view_watch_rewarded_video_var_3"), intArrayOf(9, 10, 11), intArrayOf(R.layout.view_watch_rewarded_video_var_1, R.layout.view_watch_rewarded_video_var_2, R.layout.view_watch_rewarded_video_var_3))
            val sparseIntArray = viewIds
            sparseIntArray.put(R.id.constraintLayout5, 12)
            sparseIntArray.put(R.id.imageView7, 13)
            sparseIntArray.put(R.id.category_content, 14)
            sparseIntArray.put(R.id.wtch_ad_label_wrap, 15)
            sparseIntArray.put(R.id.constraintLayout3, 16)
            sparseIntArray.put(R.id.back_btn, 17)
        }
    }
}
