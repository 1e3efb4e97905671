/*
 * Binds a row of up to four wallpaper previews from a WallpaperQuartet and routes taps on them to
 * the search view model. The constructor maps nine slots, clears their tags and creates one
 * numbered click listener per image. executeBindings then sets each card's visibility and image
 * URL from the quartet and, on a full rebind, attaches the listeners. Taps come back through
 * _internalCallbackOnClick, which reads the current quartet and view model at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.category.adapter.WallpaperQuartet;
import com.landetor.wallpapers.generated.callback.OnClickListener;
import com.bestringtonesapps.coolringtones.R;
import com.landetor.core.database.wallpapers.entity.Wallpaper;
import app.wallpapers.viewmodels.WallpaperSearchViewModel;

public final class WallpaperCategoryBindingImpl extends WallpaperBinding implements OnClickListener.Listener {

    /**
     * Bits 1 and 4 drive the card and image refresh (mask 5); bit 4, set by invalidateAll, also
     * reattaches the click listeners.
     */
    public long mDirtyFlags;

    // Views:
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;

    // OnClick listeners:
    public final View.OnClickListener fourthClickListener;
    /**
     * Each listener carries its slot number, 1 to 4, which _internalCallbackOnClick switches on to
     * pick the matching wallpaper.
     */
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;

    public WallpaperCategoryBindingImpl(View root) {
        this(null, root,
                mapBindings(null, root, 9, null, null));
    }

    private WallpaperCategoryBindingImpl(Object componentField,
                                         View root,
                                         Object[] bindings) {
        // Even slots 2, 4, 6 and 8 are the four images and odd slots 1, 3, 5 and 7 their cards,
        // with slot 0 the root layout; the images and root go to the base class, while the cards
        // are kept here.
        super(componentField, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[6], (ImageView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);

        // Initialize views:
        this.firstCard = (CardView) bindings[1];
        this.firstCard.setTag(null);
        this.secondCard = (CardView) bindings[3];
        this.secondCard.setTag(null);
        this.thirdCard = (CardView) bindings[5];
        this.thirdCard.setTag(null);
        this.fourthCard = (CardView) bindings[7];
        this.fourthCard.setTag(null);

        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);

        // Stores this binding on the root view under the dataBinding key, so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);

        // Assign listeners:
        this.fourthClickListener = new OnClickListener(this, 4);
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The quartet is read once, so all four slots in one pass come from the same object.
        WallpaperQuartet wallpaperQuartet = this.quartet;
        String firstWuri = null;
        String secondWuri = null;
        String thirdWuri = null;
        String fourthWuri = null;
        int firstVisibilityHide = 0;
        int secondVisibilityHide = 0;
        int thirdVisibilityHide = 0;
        int fourthVisibilityHide = 0;
        // A null quartet leaves all four wallpapers null, so every card turns invisible and every
        // image gets a null URL.
        if ((dirtyFlags & 5 /* 0x5L */) != 0) {
            Wallpaper firstWallpaper = null;
            Wallpaper secondWallpaper = null;
            Wallpaper thirdWallpaper = null;
            Wallpaper fourthWallpaper = null;
            if (wallpaperQuartet != null) {
                firstWallpaper = wallpaperQuartet.getFirst();
                secondWallpaper = wallpaperQuartet.getSecond();
                thirdWallpaper = wallpaperQuartet.getThird();
                fourthWallpaper = wallpaperQuartet.getFourth();
            }
            boolean firstVisibility = firstWallpaper != null;
            boolean secondVisibility = secondWallpaper != null;
            boolean thirdVisibility = thirdWallpaper != null;
            boolean fourthVisibility = fourthWallpaper != null;
            if ((dirtyFlags & 5 /* 0x5L */) != 0) {
                dirtyFlags |= firstVisibility ? 1024 /* 0x400L */ : 512 /* 0x200L */;
            }
            if ((dirtyFlags & 5 /* 0x5L */) != 0) {
                dirtyFlags |= secondVisibility ? 64 /* 0x40L */ : 32 /* 0x20L */;
            }
            if ((dirtyFlags & 5 /* 0x5L */) != 0) {
                dirtyFlags |= thirdVisibility ? 16 /* 0x10L */ : 8 /* 0x8L */;
            }
            if ((dirtyFlags & 5 /* 0x5L */) != 0) {
                dirtyFlags |= fourthVisibility ? 256 /* 0x100L */ : 128 /* 0x80L */;
            }
            if (firstWallpaper != null) {
                firstWuri = firstWallpaper.getPreview_image_url();
            }
            if (secondWallpaper != null) {
                secondWuri = secondWallpaper.getPreview_image_url();
            }
            if (thirdWallpaper != null) {
                thirdWuri = thirdWallpaper.getPreview_image_url();
            }
            if (fourthWallpaper != null) {
                fourthWuri = fourthWallpaper.getPreview_image_url();
            }
            // INVISIBLE rather than GONE keeps an empty slot's space in the row. For example, a
            // quartet with only a first and second wallpaper shows cards one and two and leaves
            // three and four as blank gaps.
            firstVisibilityHide = firstVisibility ? View.VISIBLE : View.INVISIBLE;
            secondVisibilityHide = secondVisibility ? View.VISIBLE : View.INVISIBLE;
            thirdVisibilityHide = thirdVisibility ? View.VISIBLE : View.INVISIBLE;
            fourthVisibilityHide = fourthVisibility ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 5 /* 0x5L */) != 0) {
            this.firstCard.setVisibility(firstVisibilityHide);
            this.secondCard.setVisibility(secondVisibilityHide);
            this.thirdCard.setVisibility(thirdVisibilityHide);
            this.fourthCard.setVisibility(fourthVisibilityHide);
            // Every image gets the same category placeholder drawable; an empty slot passes a null
            // URL along with it.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(firstImage, firstWuri, R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(secondImage, secondWuri, R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(thirdImage, thirdWuri, R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(fourthImage, fourthWuri, R.drawable.category_wallpapers_placeholder, null, null, null);
        }

        // Only bit 4 attaches the listeners, so they are set on a full rebind and not when only
        // bit 1 is set.
        if ((dirtyFlags & 4 /* 0x4L */) != 0) {
            // event listeners:
            this.firstImage.setOnClickListener(this.firstClickListener);
            this.secondImage.setOnClickListener(this.secondClickListener);
            this.thirdImage.setOnClickListener(this.thirdClickListener);
            this.fourthImage.setOnClickListener(this.fourthClickListener);
        }
    }

    /**
     * @return True if the data has been updated since the last call to executePendingBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Rebinds all the variables and any expressions that depend on the variables.
     */
    @Override
    public final void invalidateAll() {
        // Bit 4 alone is enough: it falls in both the mask 5 and the mask 4 checks, so the next
        // pass redoes everything.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to report.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int i2, View callbackArg_0) {
        // Each case reads the quartet and view model as they are at tap time, not at bind time,
        // and does nothing when either is null. Otherwise the wallpaper at the tapped position
        // goes to selectWallpaper.
        switch (i2) {
            case 1:
                WallpaperQuartet quartet1 = this.quartet;
                WallpaperSearchViewModel vm1 = this.viewModel;
                boolean t1 = (vm1 != null);
                if (t1 && (quartet1 != null)) {
                    vm1.selectWallpaper(quartet1.getFirst());
                }
                break;
            case 2:
                WallpaperQuartet quartet2 = this.quartet;
                WallpaperSearchViewModel vm2 = this.viewModel;
                boolean t2 = (vm2 != null);
                if (t2 && (quartet2 != null)) {
                    vm2.selectWallpaper(quartet2.getSecond());
                }
                break;
            case 3:
                WallpaperQuartet quartet3 = this.quartet;
                WallpaperSearchViewModel vm3 = this.viewModel;
                boolean t3 = (vm3 != null);
                if (t3 && (quartet3 != null)) {
                    vm3.selectWallpaper(quartet3.getThird());
                }
                break;
            case 4:
                WallpaperQuartet quartet4 = this.quartet;
                WallpaperSearchViewModel vm4 = this.viewModel;
                boolean t4 = (vm4 != null);
                if (t4 && (quartet4 != null)) {
                    vm4.selectWallpaper(quartet4.getFourth());
                }
                break;
        }
    }
}
