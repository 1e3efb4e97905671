/*
 * Abstract data binding for a layout that nests a WallpapersListBinding inside a ConstraintLayout
 * root and carries a WallpaperItemViewModel through a plain getter and setter. The setter only
 * stores the model and does not mark the binding dirty or request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallpapers.viewmodels.WallpaperItemViewModel;

public abstract class IncludeListBindingBase extends androidx.databinding.ViewDataBinding {
    public final WallpapersListBinding listContent;

    public final ConstraintLayout listRoot;

    /** The layout's viewModel variable (WallpapersFragment sets it). */
    protected WallpaperItemViewModel mViewModel;

    /**
     * The 0 tells ViewDataBinding that this binding observes no local fields, so subclasses
     * register no LiveData listeners.
     */
    public IncludeListBindingBase(Object obj, View view, WallpapersListBinding wallpapersListBinding, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.listContent = wallpapersListBinding;
        this.listRoot = constraintLayout;
    }

    public WallpaperItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(WallpaperItemViewModel viewModel) {
        mViewModel = viewModel;
    }
}
