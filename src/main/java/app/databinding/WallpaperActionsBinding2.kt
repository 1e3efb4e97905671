/*
 * Binds a wallpaper action bar. Four buttons get click listeners with ids 1 to 4, and the share
 * and download buttons get their visibility from the base class's expanded value. invalidateAll
 * sets bit 0x8, which falls under both the listener check and the 0xc visibility mask, so each
 * full rebind reapplies both. Clicks land in _internalCallbackOnClick, which sends ids 1 and 2 to
 * the fragment and ids 3 and 4 to a favorite toggle on the listener's view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.landetor.wallpapers.generated.callback.OnClickListener.Listener as ClickHandler
import com.landetor.wallpapers.generated.callback.OnClickListener as ClickListener
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch

/**
 * Slots 5 and 6 are the two progress bars found by id through sViewsWithIds. Slot 0, the root
 * layout, is not passed to the base class and is only touched in init.
 */
class WallpaperActionsBinding2 private constructor(view: View, bindings: Array<Any?>) : WallpaperActionsBinding(
    null,
    view,
    bindings[6] as ProgressBar?,
    bindings[5] as ProgressBar?,
    bindings[2] as Button?,
    bindings[1] as FloatingActionButton?,
    bindings[3] as Button?,
    bindings[4] as Button?
), ClickHandler {

    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val clickCallback4: View.OnClickListener
    @JvmField
    val clickCallback2: View.OnClickListener
    @JvmField
    val clickCallback3: View.OnClickListener
    @JvmField
    val clickCallback1: View.OnClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        btnSetAsWallpaper.setTag(null)
        favoriteBtn.setTag(null)
        btnShare.setTag(null)
        btnDownload.setTag(null)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        // Each listener reports its own id, and that id picks the action. The set button gets id 2
        // (saveWallpaper) and the favorite button id 1 (setAsWallpaper). The share and download
        // buttons get ids 3 and 4, which both toggle the favorite.
        clickCallback4 = ClickListener(this, 4)
        clickCallback2 = ClickListener(this, 2)
        clickCallback3 = ClickListener(this, 3)
        clickCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    // The views under the names this binding's code gives them (slots 2, 1, 3 and 4).
    private val btnSetAsWallpaper get() = setButton
    private val favoriteBtn get() = favoriteButton
    private val btnShare get() = shareButton
    private val btnDownload get() = downloadButton

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.progressBarSetWallpaper, 5)
            put(R.id.progressBarSave, 6)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // This is read on every pass but used only inside the 0xc branch.
        val isPremium = expanded
        var textType = View.VISIBLE
        var textType_1: Int
        if (dirtyFlags.and(0xcL) != 0L) {
            // safeUnbox turns a null expanded into false, so with no value the share button stays
            // VISIBLE and the download button is GONE. With expanded = true the share button gets
            // GONE and the download button VISIBLE.
            val premium = ViewDataBinding.safeUnbox(isPremium)
            if (dirtyFlags.and(0xcL) != 0L) {
                if (premium) {
                    dirtyFlags = dirtyFlags or 0x20L
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            // exactly one of the two action buttons is shown
            textType_1 = if (premium) View.VISIBLE else View.GONE
            // btnShare keeps its default of View.VISIBLE for non-premium users and is hidden
            // for premium users, the opposite of btnDownload.
            if (premium) {
                textType = View.GONE
            }
        } else {
            // The visibility writes below use textType_1 only under the same 0xc mask, so this
            // value is never applied.
            textType_1 = 0
        }
        if (dirtyFlags.and(0x8L) != 0L) {
            btnSetAsWallpaper.setOnClickListener(clickCallback2)
            favoriteBtn.setOnClickListener(clickCallback1)
            btnShare.setOnClickListener(clickCallback3)
            btnDownload.setOnClickListener(clickCallback4)
        }
        if ((dirtyFlags.and(0xcL)) != 0L) {
            btnShare.setVisibility(textType)
            btnDownload.setVisibility(textType_1)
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
     * view is ignored. A null fragment makes ids 1 and 2 do nothing, and any id outside 1 to 4
     * falls through.
     */
    override fun _internalCallbackOnClick(clickId: Int, view: View?) {
        when (clickId) {
            1 -> {
                fragment?.let { fragment ->
                    fragment.setAsWallpaper()
                }
            }
            2 -> {
                fragment?.let { fragment ->
                    fragment.saveWallpaper()
                }
            }
            3,
            4 -> {
                // The cast throws if selectedWallpaper is not a WallpaperFullData, and with no
                // listener set ids 3 and 4 do nothing. The toggle runs as a coroutine in the view
                // model's scope, so the click returns before it finishes.
                listener?.let { viewModel ->
                    val wallpaper = viewModel.selectedWallpaper as WallpaperFullData
                    viewModel.viewModelScope.launch {
                        viewModel.toggleFavorite(wallpaper)
                    }
                }
            }
        }
    }
}
