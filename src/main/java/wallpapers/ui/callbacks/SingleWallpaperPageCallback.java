/*
 * Watches a ViewPager2 on the single-wallpaper screen and pushes paging state into the fragment's
 * fields and update methods. Selection stores the page index, scrolling fades the buttons by a
 * signed offset, and settling to idle refreshes the previews for the stored index.
 */
package wallpapers.ui.callbacks;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment;

import logging.Logger;

/**
 * Callback for {@link androidx.viewpager2.widget.ViewPager2} from {@link SingleWallpaperFragment}.
 * Updates views according to current position and position offset.
 */
public final class SingleWallpaperPageCallback extends ViewPager2.OnPageChangeCallback {
    public final SingleWallpaperFragment fragment;

    public SingleWallpaperPageCallback(@NonNull SingleWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.logState(state);
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            fragment.updatePreviews(fragment.pagerIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        SingleWallpaperFragment f = fragment;
        float pagerOffset = f.pagerOffset;
        // When a scroll starts from rest, the first offset decides the sign used below
        if (Math.abs(pagerOffset) < 0.05F) {
            // Example: a first offset of 0.9 sets the flag and passes -0.9 below, while a first
            // offset of 0.1 clears it and passes 0.1.
            f.isInitialized = positionOffset > 0.5;
            Logger.log();
        }
        final float currentPageOffset;
        if (fragment.isInitialized) {
            currentPageOffset = -positionOffset;
        } else {
            currentPageOffset = positionOffset;
        }
        fragment.updateButtonsAlpha(currentPageOffset);

        // Stored for the next call, where a value under 0.05 marks the scroll as starting from
        // rest.
        fragment.pagerOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.onPagerPageSelected(position);
        // Previews are refreshed here only while pagerIndex is negative; once a position is
        // stored, refreshes wait for the idle state instead.
        if (fragment.pagerIndex < 0) {
            fragment.updatePreviews(position);
        }
        fragment.pagerIndex = position;
    }
}
