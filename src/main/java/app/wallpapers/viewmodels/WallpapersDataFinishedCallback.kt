package app.wallpapers.viewmodels

import viewmodels.LoadingViewModel

// Function reference to LoadingViewModel.updateWallpapersDataFinished
class WallpapersDataFinishedCallback(private val receiver: Any?) : Function1<Boolean, Unit> {

    /**
     * Forwards the flag to the receiver's wallpapersDataUpdated. The receiver must be a
     * LoadingViewModel, or the cast throws.
     */
    override fun invoke(p1: Boolean) {
        (receiver as LoadingViewModel).wallpapersDataUpdated.setValue(p1)
    }
}
