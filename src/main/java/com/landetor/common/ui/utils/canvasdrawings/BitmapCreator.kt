/*
 * Shapes an avatar to a mask. It draws the mask into a new ARGB bitmap, then draws the avatar over
 * it in SRC_IN mode. The avatar's colour stays only where the mask has alpha, and that alpha is
 * kept.
 */
package com.landetor.common.ui.utils.canvasdrawings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

class BitmapCreator {

    companion object{
        fun cutAvatarImageWithAlphaAMsk(
            avatarBitmap: Bitmap, alphaMaskBitmap: Bitmap
        ): Bitmap {


            // The output takes the mask's size, and the avatar is stretched to fill the same
            // rectangle.
            val height: Int = alphaMaskBitmap.height
            val width: Int = alphaMaskBitmap.width


            val destRect = Rect(0, 0, width, height)
            val output =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            canvas.drawBitmap(alphaMaskBitmap, null, destRect, paint)
            // The mode is set only after the mask is drawn. Drawing the mask in SRC_IN onto the
            // empty canvas would leave it transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(avatarBitmap, null, destRect, paint)

            return output
        }
    }
}
