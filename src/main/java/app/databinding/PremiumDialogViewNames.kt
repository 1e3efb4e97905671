package app.databinding

// The wallpapers premium dialog's views (layout fullscreen_premium_wllp) under the names its Impl,
// WatchRewardedVideoBinding, and the dialog read them by; the base, WallpaperDetailLayoutBinding, keeps the
// field names its constructor fills.

val WallpaperDetailLayoutBinding.watchAdLayout get() = rootLayout
/**
 * rightBtn and goPremiumBtn are one button, so a click listener set through either replaces the
 * other's.
 */
val WallpaperDetailLayoutBinding.rightBtn get() = secondButton
val WallpaperDetailLayoutBinding.goPremiumBtn get() = secondButton
/**
 * Each alias returns the same view object as its base field, so state set through either name is
 * shared.
 */
val WallpaperDetailLayoutBinding.backBtn get() = firstButton
val WallpaperDetailLayoutBinding.categoryImage get() = imageView
val WallpaperDetailLayoutBinding.contentLayout get() = firstLayout
val WallpaperDetailLayoutBinding.controlsLayout get() = secondLayout
val WallpaperDetailLayoutBinding.dlLabel get() = firstText
val WallpaperDetailLayoutBinding.btnDescription get() = secondText
val WallpaperDetailLayoutBinding.previewInHand get() = thirdText

/** The three watch-video button designs (includes wllp_view_watch_rewarded_video_var_1..3). */
val WallpaperDetailLayoutBinding.adInclude get() = firstSection
/**
 * adInclude and viewWatchRVVar1 are one include. So are offerInclude and viewWatchRVVar2, and
 * previewInclude and viewWatchRVVar3.
 */
val WallpaperDetailLayoutBinding.viewWatchRVVar1 get() = firstSection
val WallpaperDetailLayoutBinding.offerInclude get() = secondSection
val WallpaperDetailLayoutBinding.viewWatchRVVar2 get() = secondSection
val WallpaperDetailLayoutBinding.previewInclude get() = thirdSection
val WallpaperDetailLayoutBinding.viewWatchRVVar3 get() = thirdSection

/**
 * Both designs' buttons are their binding's actionButton.
 */
val RewardAdBinding.watchRvButtonV1 get() = actionButton
val RewardOfferBinding.watchRvButtonV2 get() = actionButton
