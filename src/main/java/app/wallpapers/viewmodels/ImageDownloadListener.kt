/*
 * Receives the result of a Volley image request for WallpaperActionsViewModel. On error it posts a
 * download-error event and queues DelayedActionRunnable kind 1; on success it stores the bitmap,
 * queues kind 0, then acts on useImageType: share and set-as-wallpaper go to shareOrSetWallpaper,
 * and save writes a timestamped JPEG and asks the media scanner to index it. Runnables are posted
 * with zero delay, so they run on a later pass of the current thread's looper, after this callback
 * returns.
 */
package app.wallpapers.viewmodels

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.GettingImageErrorEvent as DownloadErrorEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.GallerySaveNotificationEvent as LoadingStateEvent
import com.android.volley.Response
import com.android.volley.VolleyError
import com.landetor.wallpapers.ui.viewmodels.UseImageInvokeType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import wallpapers.ui.callbacks.FragmentActionRunnable

class ImageDownloadListener(private val viewModel: WallpaperActionsViewModel) :
    Response.Listener<Any>,
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        viewModel.commandEvents.setValue(
            DownloadErrorEvent()
        )
        Handler().postDelayed(DelayedActionRunnable(viewModel, 1),
            0L
        )
    }

    override fun onResponse(response: Any?) {
        // Stored before the branch below, which reads it back; a response that is not a Bitmap
        // throws ClassCastException here.
        viewModel.bitmap = response as Bitmap
        Handler().postDelayed(DelayedActionRunnable(viewModel, 0),
            0L
        )
        when (viewModel.useImageType) {
            UseImageInvokeType.Share,
            UseImageInvokeType.SetAsWallPaper,
            -> {
                viewModel.shareOrSetWallpaper()
            }
            UseImageInvokeType.Save -> {
                try {
                    // Second-resolution name, so two saves within one second get the same file
                    // name; Locale.ENGLISH keeps the digits ASCII.
                    val fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
                        .format(Date()) + ".jpg"
                    val uri = viewModel.saveBitmap(
                        viewModel.bitmap!!, viewModel.context, fileName
                    )

                    if (uri != null) {
                        Handler().postDelayed(FragmentActionRunnable(viewModel, 3),
                            0L
                        )
                        viewModel.context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                            data = uri
                        })
                    } else {
                        // A null URI and any exception thrown while saving both end with a
                        // loading-state event carrying false.
                        viewModel.commandEvents.setValue(
                            LoadingStateEvent(
                                false
                            )
                        )
                    }
                } catch (e: Exception) {
                    viewModel.commandEvents.setValue(
                        LoadingStateEvent(
                            false
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
