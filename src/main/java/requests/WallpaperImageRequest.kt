package requests

import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest

/**
 * A Volley GET of a wallpaper's full image, decoded as it comes (no resize) and handed to the listener as a Bitmap.
 */
class WallpaperImageRequest(
    url: String,
    listener: Response.Listener<Any>,
    errorListener: Response.ErrorListener?
) : ImageRequest(url, { listener.onResponse(it) }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, errorListener)
