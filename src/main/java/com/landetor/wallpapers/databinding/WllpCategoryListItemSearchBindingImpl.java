/*
 * Binds one search-result category row. A category object supplies the name text, a description
 * built from its wallpaper count, and an image URL, while a view model receives taps on the whole
 * row. Setters store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits and writes only the views whose inputs changed. The 0x4 bit,
 * set by invalidateAll, covers one-time work: attaching the row click listener and setting the
 * premium button text. The view model is read only when a tap arrives, never while binding.
 */
package com.landetor.wallpapers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData;
import com.landetor.wallpapers.R;
import com.landetor.wallpapers.generated.callback.OnClickListener;
import com.landetor.wallpapers.ui.viewmodels.SearchViewModel;

public class WllpCategoryListItemSearchBindingImpl extends WllpCategoryListItemSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id alone go into the bindings array at these indices, after the tagged
        // views in slots 0 to 4. The constructor casts the same indices.
        sViewsWithIds.put(R.id.arrowRight, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
    }
    /**
     * Row click listener, created with this binding as its target and attached only in the full
     * pass. The handler ignores the source id because this is the only listener.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public WllpCategoryListItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array, one slot per bound view, which the
        // private constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WllpCategoryListItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // Tags on the bound views are cleared once the array is built, and setRootTag marks the
        // root with this binding.
        this.categoryDescription.setTag(null);
        this.categoryImage.setTag(null);
        this.categoryName.setTag(null);
        this.itemWrapper.setTag(null);
        this.premiumBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Leaves only the 0x4 bit set. executeBindings treats this as a full pass: 0x4 & 0x5 is
        // non-zero, so the category views are written even before any category is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so any pending category or view-model bit is
                // folded into this full pass.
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
        // These ids match the ones the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller learns this layout has no such variable.
        if (8192001 == variableId) {
            setCategory((WallpaperFullCategoryData) variable);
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
    public void setCategory(@Nullable WallpaperFullCategoryData Category) {
        this.mCategory = Category;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it under
            // the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit is never tested in executeBindings, so a new view model changes no view.
            // It takes effect on the next tap, because the click handler reads mViewModel at that
            // point.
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
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.core.database.wallpapers.entity.WallpaperCategoryName categoryCatName = null;
        com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;
        com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData category = mCategory;
        java.lang.String categoryImageStringImageUrl1 = null;
        java.lang.String catNameCatName = null;
        java.lang.String categoryName = null;
        int categoryNumberOfWallpapers = 0;
        com.landetor.core.database.wallpapers.entity.WallpaperCategory categoryCategory = null;

        // Runs on a new category (0x1) or on the full pass (0x4). With a null category every value
        // keeps its default: the name and image URL stay null and the count stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (category != null) {
                    // read category.cat_name
                    categoryCatName = category.getCatName();
                    // read category.category
                    categoryCategory = category.getCategory();
                }


                if (categoryCatName != null) {
                    // read category.cat_name.catName
                    catNameCatName = categoryCatName.getCatName();
                }
                if (categoryCategory != null) {
                    // read category.category.image_url
                    categoryImageStringImageUrl1 = categoryCategory.getImage_url();
                    // read category.category.number_of_wallpapers
                    categoryNumberOfWallpapers = categoryCategory.getNumber_of_wallpapers();
                }
                // read category.category.number_of_wallpapers + " ringtones"
                categoryName = (java.lang.String.valueOf(categoryNumberOfWallpapers)) + (" ringtones");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The description goes to categoryDescription and the category's own name string to
            // categoryName. The image is requested with the category placeholder drawable, and the
            // last three arguments are null.
            TextViewBindingAdapter.setText(this.categoryDescription, categoryName);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.categoryImage, categoryImageStringImageUrl1, com.landetor.core.R.drawable.category_ringtones_placeholder, null, null, null);
            TextViewBindingAdapter.setText(this.categoryName, catNameCatName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the full pass, since the listener object never changes.
            this.itemWrapper.setOnClickListener(mCallback5);
            this.premiumBtn.setText(com.landetor.core.R.string.premium_txt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // category
        com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData category = mCategory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.landetor.wallpapers.ui.viewmodels.SearchViewModel viewModel = mViewModel;



        // Without a view model the tap is dropped. The category is passed as it stands, null
        // included.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openCategory(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
