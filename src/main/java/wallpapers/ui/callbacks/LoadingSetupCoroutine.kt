package wallpapers.ui.callbacks

import viewmodels.LoadingViewModel
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.firebase.RemoteConfigHelper.InAppType
import com.landetor.wallpapers.ui.fragments.LoadingWallpaperFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Finishes the loading screen. It applies the remote-config category flags to the wallpapers
 * repository, then navigates from the loading fragment to home.
 */
suspend fun setupLoading(loadingFragment: LoadingWallpaperFragment) {

    val viewModel = loadingFragment.baseViewModel() as LoadingViewModel
    val wllpRepo = viewModel.wallpapersRepository

    loadingFragment.remoteConfigHelper.let { config ->

        val premiumCats = config.getPremiumCats().premiumCatIDS
        wllpRepo.setCategoriesAsPremium(premiumCats)

        val featuredCats = config.getFeaturedCats().featuredCatIDS
        wllpRepo.setCategoriesAsFeatured(featuredCats)

        // Premium categories are also marked as rewarded only when the in-app type is NO_INAPP,
        // and this runs after the premium IDs above are set.
        if (config.getInAppType() == InAppType.NO_INAPP)
            wllpRepo.setPremiumCatsCatsAsRewarded()

        // Navigation runs last, after every repository update.
        NavHostFragment.findNavController(loadingFragment).navigate(
            R.id.action_loadingWallpaperFragment_to_homeFragment,
            null,
            null
        )

    }
}
