/*
 * Lists one-shot events for using an image: toggling the loader, image errors, launching an intent
 * with a request code, asking for permissions and reporting the result of a gallery save.
 */
package com.landetor.wallpapers.ui.viewevent

import android.content.Intent
import com.landetor.wallpapers.ui.viewmodels.UseImageInvokeType

sealed class ImageUsageEvent {
    /**
     * usageType defaults to None, but callers can also pass null.
     */
    data class ActivateLoader(val activate : Boolean, val usageType :  UseImageInvokeType? =  UseImageInvokeType.None) : ImageUsageEvent()
    class GettingImageErrorEvent(): ImageUsageEvent()
    class UseImageFromPagerAdapter(): ImageUsageEvent()
    data class UseImageIntentEvent(val intent : Intent, val requestCode :Int) : ImageUsageEvent()
    class ActivatePermissionsFragment() :ImageUsageEvent()
    data class GallerySaveNotificationEvent(val success : Boolean): ImageUsageEvent()
}
