/*
 * Binds a favorites screen that owns an included empty-list binding in slot 3 and wraps slots 2
 * and 5 in their own bindings. executeBindings reads the view model's state LiveData, registers it
 * at local id 0 and pushes its current FavoriteState into the empty-list binding, which it marks
 * dirty and runs. A state change returns through onFieldChange as bit 0x1. invalidateAll sets 0x10
 * and also invalidates the include, and hasPendingBindings and setLifecycleOwner reach the include
 * too.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bestringtonesapps.coolringtones.wallpapers.R
import model.FavoriteState

/**
 * Slot 2 is wrapped with WllpCategoriesListBinding.bind instead of being cast, and stays null when that
 * view is absent.
 */
class WallpaperFavoritesBinding private constructor(view: View, bindings: Array<Any?>) : FavoritesBindingBase(
    null,
    view,
    bindings[3] as BrowseButtonBinding?,
    if (bindings[2] != null) WllpCategoriesListBinding.bind(bindings[2] as View) else null,
    bindings[4] as View?
) {

    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val favoritesLabel: AppCompatTextView
    @JvmField
    val toolbarBinding: WllpFavoritesToolbarBinding

    /**
     * There are six slots. Slot 3 is filled with the included empty-list layout per sIncludes, and
     * slots 2, 4 and 5 by the ids in sViewsWithIds.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 6, sIncludes, sViewsWithIds))

    init {
        // Links the included binding to this one as its container.
        setContainedBinding(emptyListInclude)
        (bindings[0] as ConstraintLayout).setTag(null)
        favoritesLabel = bindings[1] as AppCompatTextView
        favoritesLabel.setTag(null)
        // Unlike slot 2, slot 5 is cast to View without a null check, so construction throws when
        // that view is absent.
        toolbarBinding = WllpFavoritesToolbarBinding.bind(bindings[5] as View)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(6)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val includes = arrayOf(
                "view_wallpaper_favorite_list_empty"
            )
            // The include declared under slot 0, the root, maps its single layout into slot 3.
            sIncludes.setIncludes(
                0,
                includes,
                intArrayOf(3),
                intArrayOf(R.layout.view_wallpaper_favorite_list_empty)
            )
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.include_wallpapers_list, 2)
                put(R.id.view, 4)
                put(R.id.toolbar_include, 5)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val favoritesViewModel = viewModel
        // 0x19 combines the state-change bit 0x1, bit 0x8 and the invalidateAll bit 0x10, so a
        // full rebind also re-reads the state.
        val stateDirty = dirtyFlags.and(0x19L)
        // With no view model or no state LiveData, this stays null and the include receives null.
        var observable: FavoriteState? = null
        if (stateDirty != 0L) {
            val stateData = favoritesViewModel?.state
            updateLiveDataRegistration(0, stateData)
            if (stateData != null) {
                observable = stateData.value as FavoriteState?
            }
        }
        if (stateDirty != 0L) {
            // The cast throws if emptyListInclude is null or not a FavoritesEmptyBinding.
            val emptyBinding = emptyListInclude as FavoritesEmptyBinding
            // Besides storing the state, the include's bit 1 is set and field 8192012 is notified,
            // so the executeBindingsOn call right after applies it.
            emptyBinding.mViewModel = observable
            synchronized(emptyBinding) {
                emptyBinding.dirtyFlags = emptyBinding.dirtyFlags or 1L
            }
            emptyBinding.notifyPropertyChanged(8192012)
            executeBindingsOn(emptyBinding)
        }
        if (dirtyFlags.and(0x10L) != 0L) {
            favoritesLabel.setText(com.bestringtonesapps.coolringtones.R.string.favorites_txt)
        }

        // This runs on every pass, so bindings the include marked dirty on its own are applied
        // even when none of this binding's bits are set.
        executeBindingsOn(emptyListInclude)
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10
        }
        emptyListInclude.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        if (emptyListInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyListInclude.setLifecycleOwner(lifecycleOwner)
    }

    // fieldId 0 means any property of the observed object changed
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local id 0 is the state LiveData registered in executeBindings. Id 1 sets bit 0x2, which
        // no mask in executeBindings reads, so it only keeps hasPendingBindings true until the
        // next pass.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelState(`object` as androidx.lifecycle.LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeEmptyListInclude(`object` as BrowseButtonBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelState(state: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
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

    private fun onChangeEmptyListInclude(emptyListInclude: BrowseButtonBinding?, fieldId: Int): Boolean {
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
}
