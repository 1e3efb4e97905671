/*
 * Binds the main activity layout: eleven view slots are mapped, and seven of them go to
 * WllpHomeBinding's fields. Two action buttons get their visibility from the view model and one
 * label gets its text. The category destination LiveData drives actionButtonEnd and the browsable
 * destination drives actionButtonStart. They are registered as local fields 0 and 1, and a change
 * to either sets flag 1 or 2 and triggers a rebind. executeBindings reads the flags and updates
 * only the views whose inputs are dirty, while invalidateAll's flag 8 refreshes all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.wallpapers.viewmodels.NavigationViewModel;

public final class MainActivityBinding extends WllpHomeBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 8 before the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only slots 4 to 10 are found by id; slots 0 to 3 are not in this map.
        sparseIntArray.put(R.id.content_wrapper, 4);
        viewIdMap.put(R.id.app_bar_layout, 5);
        viewIdMap.put(R.id.nav_host_container, 6);
        viewIdMap.put(R.id.fixed_bottom_wrapper, 7);
        viewIdMap.put(R.id.wllp_bottom_navigation, 8);
        viewIdMap.put(R.id.no_internet_notif, 9);
        viewIdMap.put(R.id.blur_projection, 10);
    }

    public MainActivityBinding(View view) {
        // Eleven slots cover indexes 0 to 10, the range the id map and the casts below use.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, viewIdMap));
    }

    private MainActivityBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[1], (Button) bindings[2], (RelativeLayout) bindings[7], (TextView) bindings[3], (ConstraintLayout) bindings[9],
                (CoordinatorLayout) bindings[0], (BottomNavigationView) bindings[8], null);
        // Slots 4, 5, 6 and 10 are cast here but kept in no field; a view of the wrong type still
        // throws ClassCastException.
        ConstraintLayout appBarLayout = (ConstraintLayout) bindings[5];
        Button firstButton = (Button) bindings[1];
        ImageView blurProjection = (ImageView) bindings[10];
        ConstraintLayout contentWrapper = (ConstraintLayout) bindings[4];
        Button secondButton = (Button) bindings[2];
        RelativeLayout fixedBottomWrapper = (RelativeLayout) bindings[7];
        FragmentContainerView navHostContainer = (FragmentContainerView) bindings[6];
        // Clears the tags of the four views the bindings write to, after mapping has used them.
        this.actionButtonStart.setTag(null);
        this.actionButtonEnd.setTag(null);
        this.noInternetLabel.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving during this pass
            // sets fresh flags for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 13 is bits 1, 4 and 8, and mask 14 is bits 2, 4 and 8. A full invalidation (8)
        // therefore recomputes both buttons, while a single LiveData change (1 or 2) recomputes
        // only its own button.
        NavigationViewModel navigationViewModel = this.viewModel;
        // The start button defaults to VISIBLE and is lowered only when the browsable value is
        // false.
        int i3 = View.VISIBLE;
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                // With no view model the LiveData is null, so the registration is dropped and
                // safeUnbox turns the null into false, hiding the button.
                androidx.lifecycle.LiveData categoryDestination = navigationViewModel != null ? navigationViewModel.getCategoryDestination() : null;
                // Index 0 must match the localFieldId that onFieldChange routes to the category
                // handler.
                updateLiveDataRegistration(0, categoryDestination);
                boolean categoryVisible = androidx.databinding.ViewDataBinding.safeUnbox(categoryDestination != null ? (Boolean) categoryDestination.getValue() : null);
                if ((j & 13) != 0) {
                    j |= categoryVisible ? 128L : 64L;
                }
                // A hidden button keeps its layout space.
                i = categoryVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // i stays 0 (VISIBLE) here, but the end button is updated only when mask 13
                // matched, so this value is never applied.
                i = 0;
            }
            if ((j & 14) != 0) {
                androidx.lifecycle.LiveData browsableDestination = navigationViewModel != null ? navigationViewModel.getBrowsableDestination() : null;
                updateLiveDataRegistration(1, browsableDestination);
                boolean browsableVisible = androidx.databinding.ViewDataBinding.safeUnbox(browsableDestination != null ? (Boolean) browsableDestination.getValue() : null);
                if ((j & 14) != 0) {
                    j |= browsableVisible ? 32L : 16L;
                }
                if (!browsableVisible) {
                    i3 = View.INVISIBLE;
                }
            }
        } else {
            i = 0;
        }
        // Applies only the visibilities whose inputs were dirty and leaves the other button
        // untouched.
        if ((j & 14) != 0) {
            this.actionButtonStart.setVisibility(i3);
        }
        if ((j & 13) != 0) {
            this.actionButtonEnd.setVisibility(i);
        }
        // In this class flag 8 comes only from invalidateAll, so the label text is written on full
        // refreshes, not on LiveData changes.
        if ((j & 8) != 0) {
            this.noInternetLabel.setText(com.bestringtonesapps.coolringtones.R.string.no_internet_label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the 8 from invalidateAll, counts as a pending rebind.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for category, 1 for
        // browsable; other ids are ignored.
        if (localFieldId == 0) {
            return onChangeViewModelCategoryDestination((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelBrowsableDestination((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onChangeViewModelCategoryDestination(androidx.lifecycle.LiveData destination, int fieldId) {
        // LiveData observers report fieldId 0, and returning true makes ViewDataBinding request a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelBrowsableDestination(androidx.lifecycle.LiveData destination, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
