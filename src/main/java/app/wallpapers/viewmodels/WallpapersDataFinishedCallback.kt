package app.wallpapers.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FavoritesToSingleAction.updateWallpapersDataFinished
class WallpapersDataFinishedCallback(ftsa: Any?) : FunctionReferenceImpl(
        1, ftsa, FavoritesToSingleAction::class.java, "updateWallpapersDataFinished", "updateWallpapersDataFinished(Z)V",
        0), Function1<Boolean, Unit> {

    /**
     * Forwards the flag to the receiver's wallpapersDataUpdated. The receiver must be a
     * FavoritesToSingleAction, or the cast throws.
     */
    override fun invoke(p1: Boolean) {
        (receiver as FavoritesToSingleAction).wallpapersDataUpdated.i(p1)
    }
}
