/*
 * Binds a single-ringtone detail screen. It shows the ringtone's image and name, picks which of
 * two buttons is visible from the enabled flag, and wires both buttons to click listeners. Setting
 * inputs or invalidating marks bits in mDirtyFlags. executeBindings snapshots and clears those
 * bits under the lock, updates only the views tied to them, and then runs the two included panels.
 * Clicks reach _internalCallbackOnClick with the listener's source id, and both ids pass the
 * current ringtone to the view model. The panels share this binding's lifecycle owner, its
 * invalidation and its pending-work check.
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
import androidx.databinding.adapters.TextViewBindingAdapter as BindingAdapters
import com.landetor.common.ui.bindings.setImageUrl
import com.landetor.wallpapers.generated.callback.OnClickListener.Listener as ClickHandler
import com.landetor.wallpapers.generated.callback.OnClickListener as ClickListener
import com.bestringtonesapps.coolringtones.ringtones.R
import com.landetor.core.database.ringtones.entity.Ringtone

/**
 * The fourteen mapped slots are split among the base-class fields. Slots 7 and 8 are the included
 * player and set-as panels. Slot 6 is tagged in init but is kept in no field of this class.
 */
class SingleRingtoneBinding private constructor(view: View, bindings: Array<Any?>) : RingtoneDetailBinding(null, view, bindings[7] as PlayButtonBinding, bindings[8] as PlayerItemBinding, bindings[13] as ConstraintLayout, bindings[1] as ImageView, bindings[5] as ConstraintLayout, bindings[12] as TextView, bindings[4] as TextView, bindings[0] as ConstraintLayout, bindings[2] as Button, bindings[3] as Button), ClickHandler {
    /**
     * Starts fully set, and the init block's invalidateAll narrows it to the full-refresh bit 32.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val playClickListener: View.OnClickListener
    @JvmField
    val setAsClickListener: View.OnClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, includes, viewIds))

    /**
     * Each panel is registered as a contained binding only when it is present.
     */
    init {
        val leftBinding: ViewDataBinding? = this.leftPanel
        if (leftBinding != null) {
            setContainedBinding(leftBinding)
        }
        val rightBinding: ViewDataBinding? = this.rightPanel
        if (rightBinding != null) {
            setContainedBinding(rightBinding)
        }
        (bindings[6] as ConstraintLayout).setTag(null as Any?)
        this.ringtoneImage.setTag(null as Any?)
        this.playLayout.setTag(null as Any?)
        this.artistText.setTag(null as Any?)
        this.actionLayout.setTag(null as Any?)
        this.firstButton.setTag(null as Any?)
        this.secondButton.setTag(null as Any?)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        // Both listeners are created once here and attached to the buttons in executeBindings only
        // when bit 32 is set.
        this.playClickListener = ClickListener(this, 1)
        this.setAsClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // The inputs are read once, so the whole pass works on one snapshot of enabled and
        // ringtone.
        val enabledValue: Boolean? = this.enabled
        val data = this.ringtone
        var firstVisibility = View.VISIBLE
        val secondVisibility: Int
        // Mask 36 is bit 4 plus the full-refresh bit 32. safeUnbox turns a null enabled into
        // false, so with no value the first button is VISIBLE and the second is GONE. With true it
        // is the reverse.
        if (dirtyFlags and 36L != 0L) {
            val isEnabled: Boolean = ViewDataBinding.safeUnbox(enabledValue)
            if (dirtyFlags and 36L != 0L) {
                dirtyFlags = if (isEnabled) {
                    dirtyFlags or 128L or 512L
                } else {
                    dirtyFlags or 64L or 256L
                }
            }
            // Exactly one button is visible: enabled shows the
            // second button and otherwise the first.
            secondVisibility = if (isEnabled) View.VISIBLE else View.GONE
            if (isEnabled) {
                firstVisibility = View.GONE
            }
        } else {
            // This value is never applied, because both setVisibility calls run under the same
            // mask 36.
            secondVisibility = 0
        }
        var name: String? = null
        var imageUrl: String? = null
        // Mask 40 is bit 8 plus bit 32. If the data or its ringtone entity is null, name and
        // imageUrl stay null. The image view then gets a null URL together with the placeholder
        // drawable, and the name text is set to null.
        if (40L and dirtyFlags != 0L) {
            val ringtoneEntity: Ringtone? = data?.ringtone
            if (ringtoneEntity != null) {
                name = ringtoneEntity.name
                imageUrl = ringtoneEntity.image_url
            }
        }
        if (40L and dirtyFlags != 0L) {
            this.ringtoneImage.setImageUrl(imageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_ringtones_placeholder, null, null, null)
            BindingAdapters.setText(this.artistText, name)
        }
        // The listeners are fixed objects, so they are attached only under bit 32.
        if (dirtyFlags and 32L != 0L) {
            this.firstButton.setOnClickListener(this.playClickListener)
            this.secondButton.setOnClickListener(this.setAsClickListener)
        }
        if (dirtyFlags and 36L != 0L) {
            this.firstButton.setVisibility(firstVisibility)
            this.secondButton.setVisibility(secondVisibility)
        }
        // The panels bind after this binding's own views are updated.
        executeBindingsOn(leftPanel)
        executeBindingsOn(rightPanel)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true
        }
        return if (this.rightPanel.hasPendingBindings()) true else false
    }

    /**
     * Bit 32 on its own refreshes every section of executeBindings, because each mask there (36,
     * 40 and 32) includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        this.leftPanel.invalidateAll()
        this.rightPanel.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 maps to bit 1 and slot 1 to bit 2, and only for fieldId 0. For example, slot 1 with
     * fieldId 0 turns flags 32 into 34 and returns true. Any other slot or fieldId returns false.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            }
            return false
        } else if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            return true
        } else {
            return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.leftPanel.setLifecycleOwner(lifecycleOwner)
        this.rightPanel.setLifecycleOwner(lifecycleOwner)
    }

    // Source ids 1 and 2 belong to the listeners of the first and the second button.
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        // A null view model makes the click do nothing. Otherwise the ringtone is read at click
        // time, so the view model gets the current value rather than the one from the last binding
        // pass.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val data = this.ringtone
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.updateFavoriteStateRingtone(data!!)
                }
            }
        } else {
            // Both source ids toggle the favourite through the viewModel.
            val data = this.ringtone
            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.updateFavoriteStateRingtone(data!!)
            }
        }
    }

    companion object {
        @JvmField
        val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(14)
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 5 and 6 each host one include, and these fill slots 7 and 8. The remaining ids
            // map to slots 9 to 13, and slots 12 and 13 feed the base class's text and layout
            // fields.
            includes.setIncludes(5, arrayOf("view_single_ringtone_player"), intArrayOf(7), intArrayOf(R.layout.view_single_ringtone_player))
            includes.setIncludes(6, arrayOf("view_single_ringtone_set_as_options"), intArrayOf(8), intArrayOf(R.layout.view_single_ringtone_set_as_options))
            val sparseIntArray = viewIds
            sparseIntArray.put(R.id.ringtone_image_background, 9)
            sparseIntArray.put(R.id.imageView5, 10)
            sparseIntArray.put(R.id.ringtone_info_wrap, 11)
            sparseIntArray.put(R.id.ringtone_single_duration, 12)
            sparseIntArray.put(R.id.popUpColliderForClick, 13)
        }
    }
}
