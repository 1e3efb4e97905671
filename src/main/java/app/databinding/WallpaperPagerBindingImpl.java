/*
 * Binds the wallpaper pager screen. Each setter stores a value, ORs its own dirty bit and requests
 * a rebind. executeBindings then loads the three background URLs, shows or hides the actions
 * panel, and pushes favourite state, fragment and listener into the nested panel before running
 * its bindings. The panel is a contained binding observed as local field 0, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bestringtonesapps.coolringtones.wallpapers.R;
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment;
import app.wallpapers.viewmodels.WallpaperActionsViewModel;

public final class WallpaperPagerBindingImpl extends WallpaperPagerBinding {
    /**
     * Eleven binding slots; the include under view slot 0 supplies slot 4 with the
     * image_pager_commands layout's binding.
     */
    public static final IncludedLayouts includedLayouts =
            new IncludedLayouts(11);
    public static final SparseIntArray viewsWithIds;

    static {
        String[] layoutNames = {"image_pager_commands"};
        includedLayouts.setIncludes(0, layoutNames, new int[]{4}, new int[]{R.layout.image_pager_commands});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.background_wrap, 5);
        viewsWithIds.put(R.id.background_mask, 6);
        viewsWithIds.put(R.id.background_mask_top, 7);
        viewsWithIds.put(R.id.view, 8);
        viewsWithIds.put(R.id.wallpaperviewpager, 9);
        viewsWithIds.put(R.id.snack_bar_parent, 10);
    }

    public long mDirtyFlags;

    public WallpaperPagerBindingImpl(View view) {
        this(null, view,
                mapBindings(null, view, 11, includedLayouts, viewsWithIds));
    }
    private WallpaperPagerBindingImpl(Object componentField,
                                      View root,
                                      Object[] bindings) {
        // Slots map to arguments out of order: 2 is the background image, 4 the panel, 3 the mask,
        // 1 the top mask, 0 the wrap layout, 10 the snackbar parent, 8 the plain view and 9 the
        // pager.
        super(componentField, root, (ImageView) bindings[2], (WallpaperActionsBinding) bindings[4], (ImageView) bindings[3],
                (ImageView) bindings[1], (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[10],
                (View) bindings[8], (ViewPager2) bindings[9]);
        this.mDirtyFlags = -1L;
        this.backgroundImage.setTag(null);
        // the included actions panel is contained in this binding
        // Links the nested binding to this one so that its rebind requests go through this
        // parent.
        setContainedBinding(this.actionsPanel);
        this.backgroundMask.setTag(null);
        this.backgroundMaskTop.setTag(null);
        this.wrapLayout.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0, the actions panel, is observed; any other id reports no change.
        return onChangeActionsPanel((WallpaperActionsBinding) object, fieldId);
    }
    private boolean onChangeActionsPanel(WallpaperActionsBinding actionsPanel, int fieldID) {
        boolean updated = false;
        // Only property id 0 from the panel sets bit 1; any other property id is ignored and
        // returns false.
        if (fieldID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                updated = true;
            }
        }
        return updated;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean expanded = this.expanded;
        SingleWallpaperFragment fragment = this.fragment;
        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        String urlText = this.urlText;
        WallpaperActionsViewModel listener = this.listener;
        Boolean visible = this.visible;

        // Mask 384 is bit 128 from setExpanded plus bit 256 from invalidateAll. For example,
        // setExpanded(false) stores false and sets bit 128, so isVisible is false here and the
        // panel root becomes GONE; a null value unboxes to false with the same result.
        long visibleDirtyFlags = dirtyFlags & 384L;
        int b2 = View.VISIBLE;
        if (visibleDirtyFlags != 0L) {
            boolean isVisible = safeUnbox(visible);
            if (visibleDirtyFlags != 0L) {
                dirtyFlags |= isVisible ? 1024L : 512L;
            }
            if (!isVisible) {
                // A hidden panel also gives up its layout space.
                b2 = View.GONE;
            }
        }

        // Every mask pairs a setter's bit with bit 256, so invalidateAll refreshes them all. Bit 8
        // sends titleText to backgroundImage, 32 sends urlText to backgroundMask and 16 sends
        // subtitleText to backgroundMaskTop, while 2, 4 and 64 push favourite state, fragment and
        // listener into the panel.
        if ((dirtyFlags & 264L) != 0L) {
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(backgroundImage, titleText,
                    com.bestringtonesapps.coolringtones.R.drawable.viewpager_placeholder, null, 10, 5);
        }
        if ((dirtyFlags & 384L) != 0L) {
            this.actionsPanel.getRoot().setVisibility(b2);
        }
        // The cast requires actionsPanel to be a WallpaperActionsBinding2 at runtime. The value is
        // written into its field, its dirty bit set under its own lock, and a property change
        // raised on it so its own pass picks the value up.
        if ((dirtyFlags & 258L) != 0L) {
            WallpaperActionsBinding2 actions = (WallpaperActionsBinding2) this.actionsPanel;
            actions.expanded = expanded;
            synchronized (actions) {
                actions.mDirtyFlags |= 4L;
            }
            actions.notifyPropertyChanged(8192005);
        }
        if ((dirtyFlags & 260L) != 0L) {
            WallpaperActionsBinding2 actions = (WallpaperActionsBinding2) this.actionsPanel;
            actions.fragment = fragment;
            synchronized (actions) {
                actions.mDirtyFlags |= 1L;
            }
            actions.notifyPropertyChanged(8192013);
        }
        if ((dirtyFlags & 320L) != 0L) {
            WallpaperActionsBinding2 actions = (WallpaperActionsBinding2) this.actionsPanel;
            actions.listener = listener;
            synchronized (actions) {
                actions.mDirtyFlags |= 2L;
            }
            actions.notifyPropertyChanged(8192015);
        }
        if ((dirtyFlags & 288L) != 0L) {
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(backgroundMask, urlText,
                    com.bestringtonesapps.coolringtones.R.drawable.viewpager_placeholder, null, 10, 5);
        }
        if ((dirtyFlags & 272L) != 0L) {
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(backgroundMaskTop, subtitleText,
                    com.bestringtonesapps.coolringtones.R.drawable.viewpager_placeholder, null, 10, 5);
        }

        // Runs after the pushes above, so the panel's pending bindings, including the values just
        // written, execute in this same pass.
        executeBindingsOn(this.actionsPanel);
    }

    /**
     * Each setter goes through here, so its bit is ORed under the lock before the rebind request,
     * and several setters called together can be handled by one pass.
     */
    private void setDirty(long flag) {
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(boolean isWallpaperPage) {
        this.visible = isWallpaperPage;
        setDirty(128L);
    }

    @Override
    public void setSubscribed(boolean isFavorite) {
        this.expanded = isFavorite;
        setDirty(2L);
    }

    @Override
    public void setTitleText(String url) {
        this.titleText = url;
        setDirty(8L);
    }

    @Override
    public void setUrlText(String url) {
        this.urlText = url;
        setDirty(32L);
    }

    @Override
    public void setSubtitleText(String url) {
        this.subtitleText = url;
        setDirty(16L);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested panel counts too, so a parent with no dirty bits still reports pending work
        // when the panel has some.
        if (this.actionsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        // The panel is invalidated as well, so a full rebind also redraws everything inside it.
        this.actionsPanel.invalidateAll();

        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the nested panel binding uses the same lifecycle owner as this one.
        this.actionsPanel.setLifecycleOwner(owner);
    }
}
