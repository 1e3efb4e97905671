package wallpapers.ui.callbacks

import app.wallpapers.viewmodels.WallpapersViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.firebase.RemoteConfigHelper.InAppType
import com.landetor.wallpapers.ui.fragments.LoadingWallpaperFragment
import navigation.FragmentNavigation

/**
 * Category flags must be set before moving to home, so the home screen sees premium and featured
 * markings.
 */
suspend fun setupLoading(loadingFragment: LoadingWallpaperFragment) {

    val viewModel = loadingFragment.viewModel as WallpapersViewModel
    val wllpRepo = viewModel.wallpapersRepository

    loadingFragment.remoteConfigHelper.let { config ->

        val premiumCats = config.premiumCats.premiumCatIDS
        wllpRepo.setCategoriesAsPremium(premiumCats)

        val featuredCats = config.featuredCats.featuredCatIDS
        wllpRepo.setCategoriesAsFeatured(featuredCats)

        // With no in-app purchases, premium categories are marked rewarded so they stay reachable.
        if (config.inAppType == InAppType.NO_INAPP)
            wllpRepo.setPremiumCatsCatsAsRewarded()

        // Navigation runs only after all repository updates have returned.
        FragmentNavigation.findNavController(loadingFragment).navigate(
            R.id.action_loadingWallpaperFragment_to_homeFragment,
            null,
            null
        )

    }
}
