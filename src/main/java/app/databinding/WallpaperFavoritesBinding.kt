package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bestringtonesapps.coolringtones.wallpapers.R
import favorites.FavoriteState

/**
 * Slot 2 is wrapped with SearchScreenBinding.bind instead of being cast, and stays null when that
 * view is absent.
 */
class WallpaperFavoritesBinding private constructor(view: View, bindings: Array<Any?>) : FavoritesBindingBase(
    null,
    view,
    bindings[3] as BrowseButtonBinding?,
    if (bindings[2] != null) SearchScreenBinding.bind(bindings[2] as View) else null,
    bindings[4] as View?
) {

    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val favoritesLabel: AppCompatTextView

    constructor(view: View) : this(view, ViewDataBinding.O(view, 5, sIncludes, sViewsWithIds))

    init {
        emptyListInclude?.mContainingBinding = this
        (bindings[0] as ConstraintLayout).setTag(null)
        favoritesLabel = bindings[1] as AppCompatTextView
        favoritesLabel.setTag(null)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sIncludes = android.support.v4.media.session.n_2(5)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val includes = arrayOf(
                "view_wallpaper_favorite_list_empty"
            )
            // Inside the root slot 0, the empty list layout takes binding slot 3.
            sIncludes.R(
                0,
                intArrayOf(3),
                intArrayOf(R.layout.view_wallpaper_favorite_list_empty),
                includes
            )
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.include_wallpapers_list, 2)
                put(R.id.view, 4)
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
        // Mask 0x19 is the state LiveData (0x1), the view model (0x8) and the full rebind (0x10),
        // so any of them reloads the state.
        val stateDirty = dirtyFlags.and(0x19L)
        var observable: FavoriteState? = null
        if (stateDirty != 0L) {
            val stateData = favoritesViewModel?.state
            // Registering under id 0 sends state changes to onChangeViewModelState; if the view
            // model is null, the include is given a null state.
            updateLiveDataRegistration(0, stateData)
            if (stateData != null) {
                observable = stateData.d() as FavoriteState?
            }
        }
        if (stateDirty != 0L) {
            // The cast throws if emptyListInclude is null or not a BrowseButtonBindingImpl.
            val emptyBinding = emptyListInclude as BrowseButtonBindingImpl
            emptyBinding.state = observable
            synchronized(emptyBinding) {
                emptyBinding.mDirtyFlags = emptyBinding.mDirtyFlags or 1L
            }
            emptyBinding.notifyPropertyChanged(8192012)
            emptyBinding.requestRebind()
        }
        if (dirtyFlags.and(0x10L) != 0L) {
            favoritesLabel.setText(com.bestringtonesapps.coolringtones.R.string.favorites_txt)
        }

        emptyListInclude.executePendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The 0x10 bit alone reaches both the label text and the state branch, because 0x10 is
            // inside the 0x19 mask.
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
    override fun P(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        // Id 0 is the state LiveData and id 1 the included empty list view; any other id is
        // ignored and reports no change.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelState(`object` as androidx.lifecycle.d0_2<*>?, fieldId)
            }
            1 -> {
                return onChangeEmptyListInclude(`object` as BrowseButtonBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelState(state: androidx.lifecycle.d0_2<*>?, fieldId: Int): Boolean {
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
