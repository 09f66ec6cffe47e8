/*
 * Extension helpers that choose text, a color or an image from a boolean flag, plus Glide loaders
 * that bind a URL or drawable resource into an ImageView.
 */
package com.drarevik.module_mola_api.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun TextView.loadTextColorByStatus(
    trigger: Boolean,
    trueColor: Int,
    falseColor: Int,
) {
    // trueColor and falseColor are color resource ids resolved through ContextCompat, not ARGB
    // values.
    this.setTextColor(ContextCompat.getColor(context,
        if (trigger) trueColor
        else falseColor))
}

fun TextView.loadTextByStatus(trigger: Boolean, textTrue: String, textFalse: String) {
        this.text = if (trigger) textTrue else textFalse
}

/**
 * The placeholder is shown until the load finishes, and centerCrop is applied unless noScaleType
 * is true.
 */
fun Context.loadImage(url: String?, imageView: ImageView, placeHolderResource: Int, noScaleType : Boolean = false) {
    val options = RequestOptions()
        .placeholder(placeHolderResource)
    if (!noScaleType) {
        options.centerCrop()
    }

    // Glide.with(this) ties the request to this Context's lifecycle.
    Glide.with(this)
        .load(url)
        .apply(options)
        .into(imageView)
}

fun Context.loadImageWithoutPlaceholder(url: String?, imageView: ImageView) {
    Glide.with(this)
        .load(url)
        .into(imageView)
}

/**
 * Only the selected drawable resource id is sent through Glide, so the other is never loaded.
 */
fun Context.loadImageActiveInactive(imageView: ImageView, status: Boolean,@DrawableRes activeImage: Int, @DrawableRes inActiveImage: Int) {
    val image = if (status) activeImage else inActiveImage
    Glide.with(this)
        .load(image)
        .into(imageView)
}
