/*
 * Data binding adapters that set an ImageView's content from layout attributes. One loads a URL
 * through Picasso with an optional placeholder and blur, one picks between two favorite icons from
 * a boolean, and one looks up a drawable by its resource name. Each adapter works directly on the
 * view it is given and keeps no state of its own.
 */
package com.landetor.common.ui.bindings

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.landetor.common.R
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.BlurTransformation

@BindingAdapter(
    value = ["loadImage", "placeholder", "placeholdercolor", "blurradius", "blursampling"],
    requireAll = false
)
fun ImageView.setImageUrl(
    url: String?,
    placeHolder: Int?,
    placeHolderColor: Int?,
    blurRadius: Int?,
    blurSampling: Int?
) {
    if (!url.isNullOrEmpty()) {
        // The drawable placeholder takes priority, and placeHolderColor is passed to placeholder()
        // only when no drawable is bound.
        val placeHolderOrColor = placeHolder ?: placeHolderColor
        Picasso.get()
            .load(url)
            .apply {
                placeHolderOrColor?.let { placeholder(placeHolderOrColor) }
                // Because requireAll is false, any attribute may arrive null, so the blur is added
                // only when both radius and sampling are bound.
                if (blurRadius != null && blurSampling != null) {
                    transform(BlurTransformation(context, blurRadius, blurSampling))
                }
            }
            .into(this)
    } else {
        placeHolder?.let {
            setImageDrawable(
                ContextCompat.getDrawable(context, placeHolder)
            )
        }
        // With an empty URL, a bound drawable is shown directly, and the color becomes the
        // background only when no drawable was given.
        if (placeHolder == null) {
            placeHolderColor?.let {
                setBackgroundColor(
                    ContextCompat.getColor(context, placeHolderColor)
                )
            }
        }
    }
}

@BindingAdapter("app:isFavoriteGraphicsMarker")
fun setSendState(v: ImageView, isFavoriteGraphicsMarker: Boolean) =
    v.setImageResource(
        if (isFavoriteGraphicsMarker) R.drawable.ic_favorites_selected
        else R.drawable.ic_favorites_normal
    )

@BindingAdapter("loadDrawableSourceByName")
fun ImageView.loadDrawableSourceByName(drawable_name: String?) {
    if (!drawable_name.isNullOrEmpty()) {
        context?.apply {
            val id = resources.getIdentifier(drawable_name, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, so in that case the current
            // image is left unchanged.
            if (id != 0) {
                setImageDrawable(ContextCompat.getDrawable(this, id))
            }
        }
    }
}
