/*
 * Binds a row of up to three wallpaper previews. executeBindings takes first, second and third
 * from the trio, loads each preview URL with a placeholder, and shows each card only when its
 * wallpaper is present. Each image gets its own listener with source ids 1 to 3, and
 * _internalCallbackOnClick passes the matching wallpaper to selectWallpaper. invalidateAll sets
 * bit 4, which matches the data mask 5 and the listener mask 4; mask 5 also reacts to bit 1.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.wallpapers.entity.Wallpaper;

public final class WallpaperCardsBindingImpl extends WallpaperCardsBinding implements com.landetor.wallpapers.generated.callback.OnClickListener.Listener {

    public long dirtyFlags = -1L;
    /**
     * The cards are held here rather than in the base class, and their visibility follows each
     * wallpaper's presence.
     */
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;

    public WallpaperCardsBindingImpl(View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private WallpaperCardsBindingImpl(View root, Object[] bindings) {
        // Even slots 2, 4 and 6 must be the image views and odd slots 1, 3 and 5 their cards; slot
        // 0 is the root ConstraintLayout.
        super(null, root, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[6]);

        this.rootLayout.setTag(null);
        this.firstCard = (CardView) bindings[1];
        this.firstCard.setTag(null);
        this.secondCard = (CardView) bindings[3];
        this.secondCard.setTag(null);
        this.thirdCard = (CardView) bindings[5];
        this.thirdCard.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);

        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        // Each listener carries the source id that _internalCallbackOnClick switches on, so ids 1,
        // 2 and 3 must stay paired with the first, second and third image in executeBindings.
        this.secondClickListener = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 2);
        this.thirdClickListener = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 3);

        this.firstClickListener = new com.landetor.wallpapers.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches masks 4 and 5, so the first pass sets both images and listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        Wallpaper secondItem = null;
        int secondItemVisibility = 0;
        Wallpaper firstItem = null;
        String firstImageUrl = null;
        String secondImageUrl = null;
        boolean isSecondPresent;
        boolean isThirdPresent;
        String thirdImageUrl = null;
        boolean isFirstPresent;
        int firstItemVisibility = 0;
        Wallpaper thirdItem = null;
        int thirdItemVisibility = 0;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs
            // schedule another pass instead of being lost.
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        app.category.adapter.WallpaperTrio item = this.viewModel;

        if ((dirtyFlagsTmp & 5L) != 0) {
            // A null trio leaves all three wallpapers null, which hides every card and passes null
            // URLs.
            if (item != null) {

                secondItem = item.getSecond();

                firstItem = item.getFirst();
                thirdItem = item.getThird();
            }

            isSecondPresent = secondItem != null;
            isFirstPresent = firstItem != null;
            isThirdPresent = thirdItem != null;

            if ((dirtyFlagsTmp & 5L) != 0) {
                if (isSecondPresent) {
                    dirtyFlagsTmp |= 16L;
                } else {
                    dirtyFlagsTmp |= 8L;
                }
            }

            if ((dirtyFlagsTmp & 5L) != 0) {
                if (isFirstPresent) {
                    dirtyFlagsTmp |= 64L;
                } else {
                    dirtyFlagsTmp |= 32L;
                }
            }

            if ((dirtyFlagsTmp & 5L) != 0) {
                if (isThirdPresent) {
                    dirtyFlagsTmp |= 256L;
                } else {
                    dirtyFlagsTmp |= 128L;
                }
            }

            // Preview URLs are read only for present wallpapers, so a missing one keeps a null
            // URL.
            if (secondItem != null) {
                secondImageUrl = secondItem.getPreview_image_url();
            }

            if (firstItem != null) {
                firstImageUrl = firstItem.getPreview_image_url();
            }

            if (thirdItem != null) {
                thirdImageUrl = thirdItem.getPreview_image_url();
            }

            // INVISIBLE keeps a missing card's space in the layout, unlike GONE.
            secondItemVisibility = isSecondPresent ? View.VISIBLE : View.INVISIBLE;
            firstItemVisibility = isFirstPresent ? View.VISIBLE : View.INVISIBLE;
            thirdItemVisibility = isThirdPresent ? View.VISIBLE : View.INVISIBLE;

        }

        // Example: a trio with first and second set and third null shows two cards with their
        // previews. The third card is hidden and its image is given a null URL.
        if ((dirtyFlagsTmp & 5L) != 0) {

            this.firstCard.setVisibility(firstItemVisibility);

            this.secondCard.setVisibility(secondItemVisibility);

            this.thirdCard.setVisibility(thirdItemVisibility);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.firstImage, firstImageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.secondImage, secondImageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_wallpapers_placeholder, null, null, null);
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.thirdImage, thirdImageUrl, com.bestringtonesapps.coolringtones.R.drawable.category_wallpapers_placeholder, null, null, null);

        }

        // The listeners don't depend on data, so they are attached only on the full pass.
        if ((dirtyFlagsTmp & 4L) != 0) {

            this.firstImage.setOnClickListener(this.firstClickListener);

            this.secondImage.setOnClickListener(this.secondClickListener);

            this.thirdImage.setOnClickListener(this.thirdClickListener);

        }

    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Trio and presenter are read at click time, so a click uses the latest assigned fields
        // even before a rebind. An id outside 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                app.category.adapter.WallpaperTrio item = this.viewModel;
                listeners.PreviewViewModel presenter = this.presenter;

                boolean isDefined = presenter != null;
                boolean isItemDefined = item != null;

                // Nothing happens unless both presenter and trio are set. The chosen wallpaper
                // itself may be null and is passed as is; cases 2 and 3 follow the same rule.
                if (isDefined) {

                    if (isItemDefined)
                        presenter.selectWallpaper(item.getFirst());
                }
                break;
            }
            case 2: {
                app.category.adapter.WallpaperTrio item = this.viewModel;
                listeners.PreviewViewModel presenter = this.presenter;

                boolean isDefined = presenter != null;
                boolean isItemDefined = item != null;

                if (isDefined) {

                    if (isItemDefined)
                        presenter.selectWallpaper(item.getSecond());
                }
                break;
            }
            case 3: {
                app.category.adapter.WallpaperTrio item = this.viewModel;
                listeners.PreviewViewModel presenter = this.presenter;

                boolean isDefined = presenter != null;
                boolean isItemDefined = item != null;

                if (isDefined) {

                    if (isItemDefined)
                        presenter.selectWallpaper(item.getThird());
                }
                break;
            }
        }
    }

}
