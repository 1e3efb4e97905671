/*
 * Binds a row of up to four wallpaper previews from one quartet object. Each of the quartet's four
 * slots fills an image with that slot's preview URL, and the slot's card is shown only when the
 * slot holds a wallpaper. A tap on any image sends that slot's wallpaper to the view model.
 * Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the bits, recomputes all four slots when the quartet changed or on a full pass, and
 * attaches the click listeners only on the full pass that invalidateAll starts.
 */
package com.landetor.wallpapers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.wallpapers.generated.callback.OnClickListener;
import com.landetor.wallpapers.ui.adapter.WallpaperQuartet;
import com.landetor.wallpapers.ui.viewmodels.SearchViewModel;

public class WllpQuartetListItemBindingImpl extends WllpQuartetListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are bound by id alone, so every entry in the bindings array comes from a tagged
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the full-pass
     * bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * These four cards' visibility follows slots 1 to 4 in order. They are not passed to the
     * superclass constructor, so this class holds them itself.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    /**
     * One listener per image. The number each one is built with matches a case label in
     * _internalCallbackOnClick: 1 to 4 for wllpImg1 to wllpImg4. Those numbers and the case labels
     * must stay in step, or a tap would reach the wrong slot or none.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public WllpQuartetListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the wrapper at 0, cards at odd indices 1, 3, 5 and 7, and images
        // at even indices 2, 4, 6 and 8, so card 2k-1 pairs with image 2k.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WllpQuartetListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.itemWrapper.setTag(null);
        // The cards are cast here rather than in the superclass call. Their tags are cleared like
        // those of the other bound views.
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.wllpImg1.setTag(null);
        this.wllpImg2.setTag(null);
        this.wllpImg3.setTag(null);
        this.wllpImg4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only 0x4, which executeBindings treats as a full pass. Because 0x4 & 0x5 is
        // non-zero, the slots and the listeners are both bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, folding any pending quartet or view-model bit into the
                // full pass.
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
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false.
        if (8192016 == variableId) {
            setWllpQuartet((WallpaperQuartet) variable);
        }
        else if (8192011 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWllpQuartet(@Nullable WallpaperQuartet WllpQuartet) {
        this.mWllpQuartet = WllpQuartet;
        synchronized(this) {
            // Guarded by the same monitor that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192016);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested during binding, so setting a view model changes no view. The
            // click handler picks up the new value on the next tap.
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
        synchronized(this) {
            // Copy and clear under the lock, so a setter running mid-pass sets bits for a later
            // pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.wallpapers.ui.adapter.WallpaperQuartet wllpQuartet = mWllpQuartet;
        com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp3 = null;
        int wllpQuartetWllp3VISIBLE = 0;
        java.lang.String wllpQuartetWllp4PreviewImageUrl = null;
        java.lang.String wllpQuartetWllp2PreviewImageUrl = null;
        int wllpQuartetWllp1VISIBLE = 0;
        com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;
        com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp4 = null;
        java.lang.String wllpQuartetWllp3PreviewImageUrl = null;
        java.lang.String wllpQuartetWllp1PreviewImageUrl = null;
        com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp2 = null;
        int wllpQuartetWllp4VISIBLE = 0;
        int wllpQuartetWllp2VISIBLE = 0;
        boolean wllpQuartetWllp1JavaLangObjectNull = false;
        boolean wllpQuartetWllp2JavaLangObjectNull = false;
        com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp1 = null;
        boolean wllpQuartetWllp3JavaLangObjectNull = false;
        boolean wllpQuartetWllp4JavaLangObjectNull = false;

        // Recomputes all four slots on a new quartet or on the full pass. A null quartet leaves
        // every slot null, so all four cards become invisible and every image gets a null URL.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wllpQuartet != null) {
                    // read wllpQuartet.wllp1
                    wllpQuartetWllp1 = wllpQuartet.getWllp1();
                    // read wllpQuartet.wllp2
                    wllpQuartetWllp2 = wllpQuartet.getWllp2();
                    // read wllpQuartet.wllp3
                    wllpQuartetWllp3 = wllpQuartet.getWllp3();
                    // read wllpQuartet.wllp4
                    wllpQuartetWllp4 = wllpQuartet.getWllp4();
                }


                // read wllpQuartet.wllp1 != null
                wllpQuartetWllp1JavaLangObjectNull = (wllpQuartetWllp1) != (null);
                // read wllpQuartet.wllp2 != null
                wllpQuartetWllp2JavaLangObjectNull = (wllpQuartetWllp2) != (null);
                // read wllpQuartet.wllp3 != null
                wllpQuartetWllp3JavaLangObjectNull = (wllpQuartetWllp3) != (null);
                // read wllpQuartet.wllp4 != null
                wllpQuartetWllp4JavaLangObjectNull = (wllpQuartetWllp4) != (null);
            // Each slot's null test sets one of two bits in the local copy, as the flag mapping at
            // the end of the class lists. mDirtyFlags was already cleared above, so these bits do
            // not last beyond this pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(wllpQuartetWllp1JavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wllpQuartetWllp2JavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wllpQuartetWllp3JavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wllpQuartetWllp4JavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Only a present slot yields a URL. An empty slot keeps null.
                if (wllpQuartetWllp1 != null) {
                    // read wllpQuartet.wllp1.preview_image_url
                    wllpQuartetWllp1PreviewImageUrl = wllpQuartetWllp1.getPreview_image_url();
                }
                if (wllpQuartetWllp2 != null) {
                    // read wllpQuartet.wllp2.preview_image_url
                    wllpQuartetWllp2PreviewImageUrl = wllpQuartetWllp2.getPreview_image_url();
                }
                if (wllpQuartetWllp3 != null) {
                    // read wllpQuartet.wllp3.preview_image_url
                    wllpQuartetWllp3PreviewImageUrl = wllpQuartetWllp3.getPreview_image_url();
                }
                if (wllpQuartetWllp4 != null) {
                    // read wllpQuartet.wllp4.preview_image_url
                    wllpQuartetWllp4PreviewImageUrl = wllpQuartetWllp4.getPreview_image_url();
                }



            // read wllpQuartet.wllpN != null ? View.VISIBLE : View.INVISIBLE
            wllpQuartetWllp1VISIBLE = (wllpQuartetWllp1JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            wllpQuartetWllp2VISIBLE = (wllpQuartetWllp2JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            wllpQuartetWllp3VISIBLE = (wllpQuartetWllp3JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            wllpQuartetWllp4VISIBLE = (wllpQuartetWllp4JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Card N follows slot N. INVISIBLE rather than GONE keeps an empty card's space in the
            // layout. For example, a quartet with wllp1 and wllp2 set and wllp3 and wllp4 null
            // gives VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, so the two previews keep their
            // positions.
            this.mboundView1.setVisibility(wllpQuartetWllp1VISIBLE);
            this.mboundView3.setVisibility(wllpQuartetWllp2VISIBLE);
            this.mboundView5.setVisibility(wllpQuartetWllp3VISIBLE);
            this.mboundView7.setVisibility(wllpQuartetWllp4VISIBLE);
            // Every image gets the same wallpaper placeholder drawable, with the last three
            // arguments null. Empty slots are passed a null URL.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg1, wllpQuartetWllp1PreviewImageUrl, com.landetor.core.R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg2, wllpQuartetWllp2PreviewImageUrl, com.landetor.core.R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg3, wllpQuartetWllp3PreviewImageUrl, com.landetor.core.R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.wllpImg4, wllpQuartetWllp4PreviewImageUrl, com.landetor.core.R.drawable.category_wallpapers_placeholder, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on the full pass. The listener objects are final, and the handler
            // reads the current quartet at tap time, so nothing needs reattaching when the quartet
            // changes.
            this.wllpImg1.setOnClickListener(mCallback1);
            this.wllpImg2.setOnClickListener(mCallback2);
            this.wllpImg3.setOnClickListener(mCallback3);
            this.wllpImg4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The order of the cases does not matter; each case runs the same steps for its own slot.
        // The quartet and the view model are copied to locals first, so both null checks and the
        // call see one value.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // wllpQuartet.wllp4
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp4 = null;
                // wllpQuartet != null
                boolean wllpQuartetJavaLangObjectNull = false;
                // wllpQuartet
                com.landetor.wallpapers.ui.adapter.WallpaperQuartet wllpQuartet = mWllpQuartet;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Nothing happens without a view model or a quartet. When both exist, the slot's
                // wallpaper is passed as it stands, even if that slot is null.
                if (viewModelJavaLangObjectNull) {


                    // read wllpQuartet != null
                    wllpQuartetJavaLangObjectNull = (wllpQuartet) != (null);
                    if (wllpQuartetJavaLangObjectNull) {

                        // read wllpQuartet.wllp4
                        wllpQuartetWllp4 = wllpQuartet.getWllp4();

                        viewModel.wallpaperClickToSinglePage(wllpQuartetWllp4);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // wllpQuartet.wllp2
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp2 = null;
                // wllpQuartet != null
                boolean wllpQuartetJavaLangObjectNull = false;
                // wllpQuartet
                com.landetor.wallpapers.ui.adapter.WallpaperQuartet wllpQuartet = mWllpQuartet;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same steps as case 4, for slot 2 and wllpImg2.
                if (viewModelJavaLangObjectNull) {


                    // read wllpQuartet != null
                    wllpQuartetJavaLangObjectNull = (wllpQuartet) != (null);
                    if (wllpQuartetJavaLangObjectNull) {

                        // read wllpQuartet.wllp2
                        wllpQuartetWllp2 = wllpQuartet.getWllp2();

                        viewModel.wallpaperClickToSinglePage(wllpQuartetWllp2);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // wllpQuartet.wllp3
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp3 = null;
                // wllpQuartet != null
                boolean wllpQuartetJavaLangObjectNull = false;
                // wllpQuartet
                com.landetor.wallpapers.ui.adapter.WallpaperQuartet wllpQuartet = mWllpQuartet;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same steps, for slot 3 and wllpImg3.
                if (viewModelJavaLangObjectNull) {


                    // read wllpQuartet != null
                    wllpQuartetJavaLangObjectNull = (wllpQuartet) != (null);
                    if (wllpQuartetJavaLangObjectNull) {

                        // read wllpQuartet.wllp3
                        wllpQuartetWllp3 = wllpQuartet.getWllp3();

                        viewModel.wallpaperClickToSinglePage(wllpQuartetWllp3);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // wllpQuartet.wllp1
                com.landetor.core.database.wallpapers.entity.Wallpaper wllpQuartetWllp1 = null;
                // wllpQuartet != null
                boolean wllpQuartetJavaLangObjectNull = false;
                // wllpQuartet
                com.landetor.wallpapers.ui.adapter.WallpaperQuartet wllpQuartet = mWllpQuartet;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same steps, for slot 1 and wllpImg1.
                if (viewModelJavaLangObjectNull) {


                    // read wllpQuartet != null
                    wllpQuartetJavaLangObjectNull = (wllpQuartet) != (null);
                    if (wllpQuartetJavaLangObjectNull) {

                        // read wllpQuartet.wllp1
                        wllpQuartetWllp1 = wllpQuartet.getWllp1();

                        viewModel.wallpaperClickToSinglePage(wllpQuartetWllp1);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): wllpQuartet
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): wllpQuartet.wllp3 != null ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): wllpQuartet.wllp3 != null ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): wllpQuartet.wllp2 != null ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): wllpQuartet.wllp2 != null ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): wllpQuartet.wllp4 != null ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): wllpQuartet.wllp4 != null ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): wllpQuartet.wllp1 != null ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): wllpQuartet.wllp1 != null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
