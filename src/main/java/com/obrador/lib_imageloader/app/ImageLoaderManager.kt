/*
 * Loads images into views with Glide: as they are, cropped to a circle, or with 10 dp corners.
 */
package com.obrador.lib_imageloader.app

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Singleton: the constructor is private, and getInstance returns one instance created lazily.
 */
class ImageLoaderManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val manager by lazy { ImageLoaderManager() }

        @JvmStatic
        fun getInstance() = manager
    }

    fun displayImageForView(imageView: ImageView?, url: String?) {
        // A null view returns before Glide is called, while a null url is passed on to Glide.
        imageView ?: return
        Glide.with(imageView).load(url).into(imageView)
    }

    fun displayImageForCircleView(imageView: ImageView?, url: String?) {
        imageView ?: return
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(imageView)
    }

    fun displayImageFor10View(imageView: ImageView?, url: String?) {
        imageView ?: return
        // Converts 10 dp to pixels. At density 3.0 the radius is 30 px, and toInt truncates
        // fractions.
        val radius = (10 * imageView.resources.displayMetrics.density).toInt()
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(imageView)
    }
}
