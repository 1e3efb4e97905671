/*
 * Binds a permissions screen: the constructor maps the inflated layout into slots, passes seven of
 * them to the base class, tags the root view with this binding and calls invalidateAll. The
 * resulting dirty bit 0x8 makes the next executeBindings pass set fixed string resources on the
 * button and five text views and install the click listener. A click on the button asks the view
 * model's permissions manager for a permission with request code 2000.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.landetor.wallpapers.generated.callback.OnClickListener.Listener as ClickHandler
import com.landetor.wallpapers.generated.callback.OnClickListener as ClickListener
import com.bestringtonesapps.coolringtones.wallpapers.R

/**
 * Each slot is cast with a nullable type, so a view missing from the layout reaches the base class
 * as null. Implementing ClickHandler is what lets the ClickListener built in init call back into
 * _internalCallbackOnClick.
 */
class PermissionsBinding2 private constructor(view: View, bindings: Array<Any?>) : PermissionsBinding(
    null,
    view,
    bindings[6] as Button?,
    bindings[0] as ConstraintLayout?,
    bindings[3] as TextView?,
    bindings[4] as TextView?,
    bindings[2] as TextView?,
    bindings[1] as TextView?,
    bindings[5] as TextView?
), ClickHandler {

    /**
     * Every bit is set at first. invalidateAll in init replaces this with 0x8, and executeBindings
     * swaps it to 0 under the same lock.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val clickCallback1: View.OnClickListener

    /**
     * 14 is the slot count. sViewsWithIds fills slots 7 to 13 by view id, and only slots 0 to 6
     * reach the base class.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds))

    init {
        grantBtn.setTag(null)
        permissionsWrapper.setTag(null)
        step1Text.setTag(null)
        step2Text.setTag(null)
        step3Text.setTag(null)
        subtitleText.setTag(null)
        titleText.setTag(null)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        // This must be assigned before invalidateAll, because the bind pass it schedules installs
        // this listener. The id 1 it reports is not inspected on click.
        clickCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    // The views under the names this binding's code gives them (slots 6 and 0).
    private val grantBtn get() = grantButton
    private val permissionsWrapper get() = rootLayout

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.handle, 7)
            put(R.id.imageView4, 8)
            put(R.id.permissionsTitle, 9)
            put(R.id.permissionsWrapper, 10)
            put(R.id.permission_ex_storage_wrap, 11)
            put(R.id.permission_icon_storage, 12)
            put(R.id.ex_storage_permission_allowed_rl, 13)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Nothing but invalidateAll sets a bit here, and no field is observed, so this block
        // reruns only after another invalidateAll.
        if (dirtyFlags.and(0x8L) != 0L) {
            grantBtn.setText(com.bestringtonesapps.coolringtones.R.string.permissions_screen_allow_txt)
            grantBtn.setOnClickListener(clickCallback1)
            step1Text.setText(com.bestringtonesapps.coolringtones.R.string.permissions_screen_storage_txt)
            step2Text.setText(com.bestringtonesapps.coolringtones.R.string.permissions_screen_storage_description_wlp)
            step3Text.setText(com.bestringtonesapps.coolringtones.R.string.permissions_screen_subtitle_wlp)
            subtitleText.setText(com.bestringtonesapps.coolringtones.R.string.permissions_screen_title)
            titleText.setText(com.bestringtonesapps.coolringtones.R.string.permissions_screen_tap_storage_allow_txt)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * clickId and view are ignored, and with no view model set a click does nothing.
     */
    override fun _internalCallbackOnClick(clickId: Int, view: View?) {
        viewModel?.let { handler ->
            handler.permissionsManager.requestPermission(activity, 2000, fragment)
        }
    }
}
