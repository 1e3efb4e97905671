package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.wallpapers.viewmodels.WallpaperPreviewViewModel;

/**
 * Binding base of wllp_fragment_favorites: the included empty-favourites panel, the included
 * wallpapers list, the divider, and the favourites view model.
 */
public abstract class FavoritesBindingBase extends ViewDataBinding {
    public final BrowseButtonBinding emptyListInclude;
    public final WllpCategoriesListBinding listBinding;
    public final View view;
    /**
     * A public field; assigning it directly skips the rebind, so set it through setViewModel.
     */
    public WallpaperPreviewViewModel viewModel;

    protected FavoritesBindingBase(Object bindingComponent, View root, BrowseButtonBinding emptyListInclude,
                                   WllpCategoriesListBinding listBinding, View view) {
        // One observed field: the view model's state.
        super(bindingComponent, root, 2);
        this.emptyListInclude = emptyListInclude;
        this.listBinding = listBinding;
        this.view = view;
    }

    /**
     * Rebinding everything means a new or null view model redraws every bound view on the next
     * pass.
     */
    public void setViewModel(WallpaperPreviewViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
