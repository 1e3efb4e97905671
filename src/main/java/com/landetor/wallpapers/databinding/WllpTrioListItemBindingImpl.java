/*
 * Binds a list row of three card-wrapped images to one WallpaperTrio and sends taps on those
 * images to a view model. Setters store a variable, set a bit in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits, then updates only
 * the views whose bits were set. Taps go through three listener objects tagged 1 to 3, which call
 * _internalCallbackOnClick with that tag to choose the wallpaper to open.
 */
package com.landetor.wallpapers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.core.R;

public class WllpTrioListItemBindingImpl extends WllpTrioListItemBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public WllpTrioListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of view slots that mapBindings fills from the layout; the private
        // constructor reads indices 0 to 6 from the returned array, so the count must cover the
        // highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WllpTrioListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.itemWrapper.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.wllpImg1.setTag(null);
        this.wllpImg2.setTag(null);
        this.wllpImg3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 2);
        // Source ids tie each listener to a slot: mCallback10 carries 1, mCallback11 carries 2 and
        // mCallback12 carries 3, and executeBindings attaches them to wllpImg1, wllpImg2 and
        // wllpImg3 in that order; the switch in _internalCallbackOnClick must use the same
        // numbering.
        mCallback12 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);
        // Starts with a pending invalidation, so the first executeBindings attaches the click
        // listeners and binds the images even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, but 0x4 alone is enough:
                // the masks 0x5 and 0x4 in executeBindings both contain it, so every view is
                // rebound from the current fields.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller that sets variables
        // generically can tell that the value was ignored.
        boolean variableSet = true;
        if (8192017 == variableId) {
            setWllpTrio((com.landetor.wallpapers.ui.adapter.WallpaperTrio) variable);
        }
        else if (8192011 == variableId) {
            setViewModel((com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.WallpaperListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWllpTrio(@Nullable com.landetor.wallpapers.ui.adapter.WallpaperTrio WllpTrio) {
        this.mWllpTrio = WllpTrio;
        synchronized(this) {
            // Bit 0x1 marks the trio as changed; together with the invalidate bit it forms the 0x5
            // mask that drives card visibility and image loading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192017);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.WallpaperListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings tests no mask that contains it: the view
            // model is read only when a tap arrives, so a new view model takes effect on the next
            // tap without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192011);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits that start another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wllp1PreviewImageUrlWllpTrio = null;
        java.lang.String wllp3PreviewImageUrlWllpTrio = null;
        int wllpTrioWllp1Visibility = 0;
        int wllpTrioWllp2Visibility = 0;
        int wllpTrioWllp3Visibility = 0;
        com.landetor.wallpapers.ui.adapter.WallpaperTrio wllpTrio = mWllpTrio;
        java.lang.String wllp2PreviewImageUrlWllpTrio = null;

        if ((dirtyFlags & 0x5L) != 0) {
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpTrioWllp1 = null;
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpTrioWllp2 = null;
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpTrioWllp3 = null;

                // With no trio, all three wallpapers stay null, so every card turns INVISIBLE and
                // every image gets a null URL with the placeholder.
                if (wllpTrio != null) {
                    // read wllpTrio.wllp2
                    wllpTrioWllp2 = wllpTrio.getWllp2();
                    // read wllpTrio.wllp1
                    wllpTrioWllp1 = wllpTrio.getWllp1();
                    // read wllpTrio.wllp3
                    wllpTrioWllp3 = wllpTrio.getWllp3();
                }


                    // A present wallpaper whose preview_image_url is null still makes its card
                    // VISIBLE; only its image falls back to the placeholder.
                    if (wllpTrioWllp2 != null) {
                        // read wllpTrio.wllp2.preview_image_url
                        wllp2PreviewImageUrlWllpTrio = wllpTrioWllp2.getPreview_image_url();
                    }
                    if (wllpTrioWllp1 != null) {
                        // read wllpTrio.wllp1.preview_image_url
                        wllp1PreviewImageUrlWllpTrio = wllpTrioWllp1.getPreview_image_url();
                    }
                    if (wllpTrioWllp3 != null) {
                        // read wllpTrio.wllp3.preview_image_url
                        wllp3PreviewImageUrlWllpTrio = wllpTrioWllp3.getPreview_image_url();
                    }


                    // read wllpTrio.wllp2 == null
                    boolean wllpTrioWllp2JavaLangObjectNull = (wllpTrioWllp2) == (null);
                    // read wllpTrio.wllp1 == null
                    boolean wllpTrioWllp1JavaLangObjectNull = (wllpTrioWllp1) == (null);
                    // read wllpTrio.wllp3 == null
                    boolean wllpTrioWllp3JavaLangObjectNull = (wllpTrioWllp3) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(wllpTrioWllp2JavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(wllpTrioWllp1JavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(wllpTrioWllp3JavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read wllpTrio.wllp2 == null ? View.INVISIBLE : View.VISIBLE
                wllpTrioWllp2Visibility = ((wllpTrioWllp2JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                // read wllpTrio.wllp1 == null ? View.INVISIBLE : View.VISIBLE
                wllpTrioWllp1Visibility = ((wllpTrioWllp1JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                // read wllpTrio.wllp3 == null ? View.INVISIBLE : View.VISIBLE
                wllpTrioWllp3Visibility = ((wllpTrioWllp3JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

                // Worked case: a trio with wllp1 and wllp3 set and wllp2 null gives VISIBLE,
                // INVISIBLE and VISIBLE for mboundView1, mboundView3 and mboundView5; INVISIBLE
                // keeps the space the middle card takes in the layout.
                this.mboundView1.setVisibility(wllpTrioWllp1Visibility);
                this.mboundView3.setVisibility(wllpTrioWllp2Visibility);
                this.mboundView5.setVisibility(wllpTrioWllp3Visibility);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg1, wllp1PreviewImageUrlWllpTrio, R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg2, wllp2PreviewImageUrlWllpTrio, R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg3, wllp3PreviewImageUrlWllpTrio, R.drawable.category_wallpapers_placeholder, null, null, null);
        }
        // Listeners are attached only on the invalidate bit, so normally once after construction;
        // they read mWllpTrio and mViewModel at tap time, so later trio changes need no
        // reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.wllpImg1.setOnClickListener(mCallback10);
            this.wllpImg2.setOnClickListener(mCallback11);
            this.wllpImg3.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // wllpTrio
        com.landetor.wallpapers.ui.adapter.WallpaperTrio wllpTrio = mWllpTrio;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.landetor.wallpapers.ui.interfaces.WallpaperInterfaces.WallpaperListItem viewModel = mViewModel;
        // wllpTrio != null
        boolean wllpTrioJavaLangObjectNull = false;



        // Despite its name, viewModelJavaLangObjectNull is true when a view model is present, and
        // wllpTrioJavaLangObjectNull likewise means the trio is present; a tap does nothing unless
        // both are set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
            // sourceId is the listener's tag: 1 for wllpImg1, 2 for wllpImg2 and 3 for wllpImg3;
            // an id outside these matches no case, and the tap is ignored.
            switch(sourceId) {
                case 1: {

                    wllpTrioJavaLangObjectNull = (wllpTrio) != (null);
                    if (viewModelJavaLangObjectNull) {
                        if (wllpTrioJavaLangObjectNull) {




                            // Passes whatever getWllp1 returns; the trio is checked for null but
                            // the wallpaper inside it is not.
                            viewModel.wallpaperClickToSinglePage(wllpTrio.getWllp1());
                        }
                    }
                    break;
                }
                case 2: {

                    wllpTrioJavaLangObjectNull = (wllpTrio) != (null);
                    if (viewModelJavaLangObjectNull) {
                        if (wllpTrioJavaLangObjectNull) {




                            viewModel.wallpaperClickToSinglePage(wllpTrio.getWllp2());
                        }
                    }
                    break;
                }
                case 3: {

                    wllpTrioJavaLangObjectNull = (wllpTrio) != (null);
                    if (viewModelJavaLangObjectNull) {
                        if (wllpTrioJavaLangObjectNull) {




                            viewModel.wallpaperClickToSinglePage(wllpTrio.getWllp3());
                        }
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wllpTrio
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): wllpTrio.wllp2 == null
        flag 4 (0x10L): wllpTrio.wllp2 != null
        flag 5 (0x20L): wllpTrio.wllp1 == null
        flag 6 (0x40L): wllpTrio.wllp1 != null
        flag 7 (0x80L): wllpTrio.wllp3 == null
        flag 8 (0x100L): wllpTrio.wllp3 != null
    flag mapping end*/
}
