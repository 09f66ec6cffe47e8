/*
 * Loads an image URL into an ImageView through Glide, showing a placeholder while loading and
 * skipping the animation. The static form forwards to the extension for Java callers.
 */
package com.drarevik.module_base.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drarevik.module_base.R

object GlideExt {

    private const val TAG = "GlideExt"

    @JvmName("loadByGlideStatic")
    fun loadByGlide(imageView: ImageView, url: String?, transformation: Array<Transformation<Bitmap>> = emptyArray(), placeholderId: Int = R.drawable.bg_page_default) = imageView.loadByGlide(url, transformation, placeholderId)

    fun ImageView.loadByGlide(url: String?, transformation: Array<Transformation<Bitmap>> = emptyArray(), placeholderId: Int = R.drawable.bg_page_default) {
        Log.d(TAG, "loadImage: $url")

        val requestManager: RequestBuilder<Drawable> = Glide.with(context).load(url).placeholder(placeholderId).dontAnimate()
        // With no transformations, the image is center-cropped. Otherwise only the given
        // transformations apply, so to keep cropping, include CenterCrop in the array.
        if (transformation.isEmpty()) {
            requestManager.transform(CenterCrop())
        } else {
            requestManager.transform(*transformation)
        }
        requestManager.into(this)
    }
}
