/*
 * Binds a favorites screen. It reads a FavoriteState from the view model's state LiveData and
 * hands it to two included layouts, a list and an empty-state view, and it also sets a fixed
 * caption on its own text view. Changes arrive through onFieldChange or invalidateAll, which set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the parts whose bits are set. The included bindings share this
 * binding's lifecycle owner and are executed, invalidated and checked for pending work together
 * with it.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import model.FavoriteState
import com.bestringtonesapps.coolringtones.ringtones.R

/**
 * Slots 2, 3 and 4 of the mapped array become the list binding, the empty-state binding and the
 * view found by R.id.view. Slot 0 is the layout that hosts both includes, and slot 1 is the
 * caption.
 */
class FavoritesScreenBinding private constructor(view: View, bindings: Array<Any?>) : CategoriesBaseBinding(null, view, bindings[2] as FavoritesListBinding, bindings[3] as EmptyStateBinding, bindings[4] as View) {
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 16, the
     * full-refresh bit.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val emptyText: AppCompatTextView

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, includes, viewIds))

    init {
        setContainedBinding(listLayout)
        setContainedBinding(emptyLayout)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        this.emptyText = bindings[1] as AppCompatTextView
        this.emptyText.setTag(null as Any?)
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var state: FavoriteState? = null
        // Mask 25 covers bits 1, 8 and 16, and bit 1 is set when the state LiveData changes.
        // Registering at slot 0 routes later changes to onFieldChange with localFieldId 0. A null
        // view model or a null LiveData leaves state null, and that null is still handed to both
        // children.
        if (25L and dirtyFlags != 0L) {
            val stateLiveData = viewModel?.state
            updateLiveDataRegistration(0, stateLiveData)
            if (stateLiveData != null) {
                state = stateLiveData.value as FavoriteState?
            }
        }
        if (25L and dirtyFlags != 0L) {
            // Both children receive the same state. For each one, the state is stored in mItem,
            // bit 1 is set in its own mDirtyFlags under its own lock, and a property notification
            // is sent.
            val listBinding = this.listLayout as FavoritesListBindingImpl
            listBinding.mItem = state
            synchronized(listBinding) {
                listBinding.mDirtyFlags = listBinding.mDirtyFlags or 1L
            }
            listBinding.notifyPropertyChanged(8257546)
            // An included binding forwards its rebind request to this, its containing binding.
            requestRebind()
            val emptyBinding = this.emptyLayout as EmptyStateBindingImpl
            emptyBinding.mItem = state
            synchronized(emptyBinding) {
                emptyBinding.mDirtyFlags = emptyBinding.mDirtyFlags or 1L
            }
            emptyBinding.notifyPropertyChanged(8257546)
            // An included binding forwards its rebind request to this, its containing binding.
            requestRebind()
        }
        // The caption is set only when bit 16 is present, which invalidateAll sets, because its
        // text is fixed.
        if (dirtyFlags and 16L != 0L) {
            this.emptyText.setText(com.bestringtonesapps.coolringtones.R.string.favorites_txt)
        }
        // The children run after their inputs have been pushed, so this pass binds the state just
        // set.
        executeBindingsOn(listLayout)
        executeBindingsOn(emptyLayout)
    }

    /**
     * Reports work when this binding or either child still has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.listLayout.hasPendingBindings()) {
            return true
        }
        return if (this.emptyLayout.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }
        this.listLayout.invalidateAll()
        this.emptyLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Maps an observed slot to a dirty bit: slot 0 to 1, slot 1 to 2 and slot 2 to 4, and only for
     * fieldId 0. For example, slot 2 with fieldId 0 turns flags 0 into 4 and returns true. Any
     * other fieldId or slot returns false and leaves the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            } else if (localFieldId != 2) {
                return false
            } else {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4L
                    }
                    return true
                }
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
     * The children get the same owner, so the LiveData they observe follows this screen's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.listLayout.setLifecycleOwner(lifecycleOwner)
        this.emptyLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        @JvmField
        val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 0 holds the two includes, which fill slots 2 and 3, and R.id.view is mapped to
            // slot 4.
            includes.setIncludes(0, arrayOf("view_favorites_list", "view_favorite_list_empty"), intArrayOf(2, 3), intArrayOf(R.layout.view_favorites_list, R.layout.view_favorite_list_empty))
            val sparseIntArray = viewIds
            sparseIntArray.put(R.id.view, 4)
        }
    }
}
