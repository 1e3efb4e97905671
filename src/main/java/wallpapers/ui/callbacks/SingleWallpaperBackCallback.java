/*
 * Handles back on the single-wallpaper screen, enabled as soon as it is registered: it asks the
 * fragment to show the back-from-single ad, then navigates up one level through the fragment's nav
 * controller.
 */
package wallpapers.ui.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.landetor.core.ads.AdsManager;
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment;

import navigation.FragmentNavigation;

public final class SingleWallpaperBackCallback extends OnBackPressedCallback {
    public final SingleWallpaperFragment fragment;

    public SingleWallpaperBackCallback(SingleWallpaperFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.showAd(AdsManager.AdModuleType.WALLPAPER_TYPE_BACK_FROM_SINGLE);
        FragmentNavigation.navController(fragment).navigateUp();
    }
}
