package app.wallpapers.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl
import viewmodels.LoadingViewModel

// Function reference to LoadingViewModel.updateWallpapersDataFinished
class WallpapersDataFinishedCallback(ftsa: Any?) : FunctionReferenceImpl(
        1, ftsa, LoadingViewModel::class.java, "updateWallpapersDataFinished", "updateWallpapersDataFinished(Z)V",
        0), Function1<Boolean, Unit> {

    /**
     * Forwards the flag to the receiver's wallpapersDataUpdated. The receiver must be a
     * LoadingViewModel, or the cast throws.
     */
    override fun invoke(p1: Boolean) {
        (receiver as LoadingViewModel).wallpapersDataUpdated.i(p1)
    }
}
