/*
 * Concrete binding for activity_main. Static tables map layout ids to slots in a 13-entry array;
 * the constructor casts each slot into the parent's fields. The only bound expression is the popup
 * text string, and executeBindings applies it and then forwards to the included header binding.
 * mDirtyFlags records what still needs rebinding: bit 0 marks a change in the included binding,
 * and bit 1 marks the one-time constant text.
 */
package com.landetor.classes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 is appBarLayout, 2 is popUpTxt, 3 is the include, and 4
        // to 12 are views found by id. setIncludes(1, ...) places the header layout inside slot
        // 1's view and stores its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"header_view_feature_modules_navigation"},
            new int[] {3},
            new int[] {com.landetor.classes.R.layout.header_view_feature_modules_navigation});
        // Slots 0 to 2 are missing from this id table, because mapBindings finds them through
        // binding tags; the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landetor.classes.R.id.constraintLayout2, 4);
        sViewsWithIds.put(com.landetor.classes.R.id.settings_button, 5);
        sViewsWithIds.put(com.landetor.classes.R.id.section_tutorial_popup, 6);
        sViewsWithIds.put(com.landetor.classes.R.id.imageView5, 7);
        sViewsWithIds.put(com.landetor.classes.R.id.popUpColliderForClick, 8);
        sViewsWithIds.put(com.landetor.classes.R.id.section_chooser_view, 9);
        sViewsWithIds.put(com.landetor.classes.R.id.fullscreen_native_parrent, 10);
        sViewsWithIds.put(com.landetor.classes.R.id.bottom_set_as__native_parrent, 11);
        sViewsWithIds.put(com.landetor.classes.R.id.viewKonfetti, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count, matching local field 0 in onFieldChange. The
        // bindings indexes must agree with the slot numbers in the static tables.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.landetor.classes.ui.customview.SectionChooser) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[12]
            );
        // Clears the binding tags left on the views after lookup, so that only the root keeps a
        // tag, set by setRootTag.
        this.appBarLayout.setTag(null);
        // Registers the include as a child, so that a rebind of this binding also drives the
        // child's bindings.
        setContainedBinding(this.includeNavDynamicFeature);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popUpTxt.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 here, because the next line invalidates the included binding
                // directly instead of using bit 0.
                mDirtyFlags = 0x2L;
        }
        includeNavDynamicFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so the whole tree must settle before
        // this returns false.
        if (includeNavDynamicFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id is ignored, although true is still returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so that the included binding observes the same
        // lifecycle.
        includeNavDynamicFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included header binding registered in the constructor.
            case 0 :
                return onChangeIncludeNavDynamicFeature((com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNavDynamicFeature(com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBinding IncludeNavDynamicFeature, int fieldId) {
        // Only BR._all counts as a change here; it sets bit 0 and returns true to request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during binding
            // sets new flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the string resource is applied on the first bind
        // and after each full invalidation, but not after header changes alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.popUpTxt.setText(com.landetor.classes.R.string.popup_change_sections);
        }
        // Runs the included binding's pending work whether or not this layout had anything dirty.
        executeBindingsOn(includeNavDynamicFeature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNavDynamicFeature
        flag 1 (0x2L): null
    flag mapping end*/
}
