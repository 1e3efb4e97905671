package app.wallpapers.viewmodels

import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent

/**
 * Posted by [ImageDownloadListener] once a download ends, kind 0 after the image came, 1 after it failed: either way
 * the button's progress goes off for the action that started it.
 */
class DelayedActionRunnable(private val viewModel: WallpaperActionsViewModel, private val kind: Int) : Runnable {
    override fun run() {
        // useImageType is read when this runs, not when it is posted, so the loader-off event
        // carries the type current at that moment.
        viewModel.progressState.setValue(ImageUsageEvent.ActivateLoader(false, viewModel.useImageType))
    }
}
