/*
 * Data binding adapters that map layout attributes to the shared image loader singleton, each
 * forwarding its nullable view and URL unchanged, so null handling is left to the loader.
 */
package com.dorvavel.lib_base

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.obrador.lib_imageloader.app.ImageLoaderManager

@BindingAdapter("url")
fun loadImage(imageView: ImageView?, url: String?) {
    ImageLoaderManager.getInstance().displayImageForView(imageView, url)
}

/**
 * Uses the loader's circle-view method instead of the plain one behind url and goodsUrl.
 */
@BindingAdapter("circleImgUrl")
fun loadCircleImage(imageView: ImageView?, url: String?) {
    ImageLoaderManager.getInstance().displayImageForCircleView(imageView, url)
}

@BindingAdapter("circle10ImgUrl")
fun load10CircleImage(imageView: ImageView?, url: String?) {
    ImageLoaderManager.getInstance().displayImageFor10View(imageView, url)
}

/** app:goodsUrl, a goods picture, the same way. */
@BindingAdapter("goodsUrl")
fun loadGoods(imageView: ImageView?, url: String?) {
    ImageLoaderManager.getInstance().displayImageForView(imageView, url)
}
