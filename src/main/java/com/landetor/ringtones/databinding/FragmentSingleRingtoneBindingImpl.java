/*
 * Binds the single-ringtone screen. It fills the header image and name from a RingtoneFullData,
 * shows one of two favorite buttons according to a Boolean, and sends clicks on either button to
 * the view model. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears the flags, updates only the views whose bits were set,
 * and then runs the bindings of the two included layouts. Changes reported by the included player
 * and set-as options bindings arrive through onFieldChange and also set dirty bits here.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSingleRingtoneBindingImpl extends FragmentSingleRingtoneBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    /**
     * Records which binding-array slots come from included layouts. The views in slots 5 and 6
     * each hold one include, and their bindings land in slot 7 (player) and slot 8 (set-as
     * options).
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 13 for views that have an id but no expression, so mapBindings
     * can still place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the binding array, the same count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"view_single_ringtone_player"},
            new int[] {7},
            new int[] {com.landetor.ringtones.R.layout.view_single_ringtone_player});
        sIncludes.setIncludes(6, 
            new String[] {"view_single_ringtone_set_as_options"},
            new int[] {8},
            new int[] {com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landetor.ringtones.R.id.ringtone_image_background, 9);
        sViewsWithIds.put(com.landetor.ringtones.R.id.imageView5, 10);
        sViewsWithIds.put(com.landetor.ringtones.R.id.ringtone_info_wrap, 11);
        sViewsWithIds.put(com.landetor.ringtones.R.id.ringtone_single_duration, 12);
        sViewsWithIds.put(com.landetor.ringtones.R.id.popUpColliderForClick, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Both click listeners are created once in the constructor and attached in executeBindings.
     * Their ids 1 and 2 select the matching case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns the 14-slot array that the private
     * constructor casts into typed fields.
     */
    public FragmentSingleRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSingleRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the set-as options include and
        // slot 1 the player include, matching the casts in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (com.landetor.ringtones.databinding.ViewSingleRingtonePlayerBinding) bindings[7]
            , (com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Registers each included binding as a child of this one.
        setContainedBinding(this.includePlayer);
        setContainedBinding(this.includeSetAsOptions);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        // Clears the layout-time tags that mapBindings used to locate each bound view.
        this.mboundView6.setTag(null);
        this.ringtoneHeaderImage.setTag(null);
        this.ringtonePlayWrap.setTag(null);
        this.ringtoneSingleName.setTag(null);
        this.singleRtWrapper.setTag(null);
        this.updateFavoriteEmpty.setTag(null);
        this.updateFavoriteFull.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 flags with the single full-invalidate bit 0x20, so the first
        // pass sets listeners, texts and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x24, 0x28, 0x20) contains 0x20, so a full
                // invalidate refreshes every view this binding writes.
                mDirtyFlags = 0x20L;
        }
        // The included layouts are invalidated as well, because their bindings run inside this
        // one's executeBindings.
        includePlayer.invalidateAll();
        includeSetAsOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts too, so a caller waiting on this binding
        // also waits on its children.
        if (includePlayer.hasPendingBindings()) {
            return true;
        }
        if (includeSetAsOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id matches the one the corresponding setter passes to
        // notifyPropertyChanged. An unknown id changes nothing and returns false.
        if (8257540 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (8257542 == variableId) {
            setRingtone((com.landetor.core.database.ringtones.relations.RingtoneFullData) variable);
        }
        else if (8257545 == variableId) {
            setViewModel((com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            // Bit 0x4 drives the favorite-button visibility through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257540);
        super.requestRebind();
    }
    @Override
    public void setRingtone(@Nullable com.landetor.core.database.ringtones.relations.RingtoneFullData Ringtone) {
        this.mRingtone = Ringtone;
        synchronized(this) {
            // Bit 0x8 drives the header image and name through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257542);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, because the view model is read
            // only when a favorite button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257545);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings are separate ViewDataBinding objects, so the owner is forwarded to
        // each one explicitly.
        includePlayer.setLifecycleOwner(lifecycleOwner);
        includeSetAsOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the set-as options include and 1 is the player include. Any other id
        // is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSetAsOptions((com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBinding) object, fieldId);
            case 1 :
                return onChangeIncludePlayer((com.landetor.ringtones.databinding.ViewSingleRingtonePlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSetAsOptions(com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBinding IncludeSetAsOptions, int fieldId) {
        // Only field id 0 of the include sets a bit here (0x1). Other field ids return false and
        // mark nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludePlayer(com.landetor.ringtones.databinding.ViewSingleRingtonePlayerBinding IncludePlayer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Same rule for the player include, using bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
        java.lang.String ringtoneName = null;
        java.lang.String mRingtoneRingtoneImage_url = null;
        com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel viewModel = mViewModel;
        int viewModelIsFavoriteBooleanVisibilit = 0;
        int viewModelIsFavoriteBooleanVisibilit1 = 0;
        com.landetor.core.database.ringtones.entity.Ringtone mRingtoneRingtone = null;
        boolean viewModelIsFavoriteBoolean = false;

        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no favorite value set the empty
            // button shows and the full one is hidden.
            viewModelIsFavoriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFavorite);
            if((dirtyFlags & 0x24L) != 0) {
                if(viewModelIsFavoriteBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: isFavorite true makes the full button VISIBLE and the empty one GONE, while
            // false or null gives the reverse. Exactly one of the two buttons is visible after
            // each pass.
            viewModelIsFavoriteBooleanVisibilit1 = viewModelIsFavoriteBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelIsFavoriteBooleanVisibilit = viewModelIsFavoriteBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // A null ringtone, or one whose getRingtone() returns null, leaves both name and
                // image URL null, and those nulls are still pushed to the views below.
                if (ringtone != null) {
                    // read ringtone.ringtone
                    mRingtoneRingtone = ringtone.getRingtone();
                }


                if (mRingtoneRingtone != null) {
                    // read ringtone.ringtone.name
                    ringtoneName = mRingtoneRingtone.getName();
                    // read ringtone.ringtone.image_url
                    mRingtoneRingtoneImage_url = mRingtoneRingtone.getImage_url();
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // The placeholder drawable is passed along with the URL even when the URL is null, and
            // the three trailing arguments are null.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.ringtoneHeaderImage, mRingtoneRingtoneImage_url, com.landetor.core.R.drawable.category_ringtones_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneSingleName, ringtoneName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners never change after construction, so they are attached only on a full
            // invalidate (0x20).
            this.updateFavoriteEmpty.setOnClickListener(mCallback4);
            this.updateFavoriteFull.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.updateFavoriteEmpty.setVisibility(viewModelIsFavoriteBooleanVisibilit);
            this.updateFavoriteFull.setVisibility(viewModelIsFavoriteBooleanVisibilit1);
        }
        // Included layouts are bound last, after this binding's own views, and on every pass even
        // when none of this binding's bits were set.
        executeBindingsOn(includePlayer);
        executeBindingsOn(includeSetAsOptions);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback4 on the empty button and 2 from mCallback5 on the full
        // button. Both call updateFavoriteStateRingtone with the current ringtone, which may be
        // null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ringtone
                com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
                // viewModel
                com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The fields are read once into locals, so the null check and the call see the
                // same objects. With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateFavoriteStateRingtone(ringtone);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ringtone
                com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
                // viewModel
                com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateFavoriteStateRingtone(ringtone);
                }
                break;
            }
        }
    }
}
