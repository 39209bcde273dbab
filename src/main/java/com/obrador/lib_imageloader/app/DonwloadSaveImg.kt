/*
 * Downloads one image by its address and saves it to the phone's album (SaveImageToAlbumUtil).
 * It blocks while it downloads, so callers run it off the main thread (the share screens call it
 * from a background coroutine, one image after another).
 */
package com.obrador.lib_imageloader.app

import android.app.Activity
import android.graphics.BitmapFactory
import com.ixlenex.customer.wifiUtils.SaveImageToAlbumUtil
import java.net.URL

object DonwloadSaveImg {

    /** False when the image can't be fetched, decoded or written. */
    fun donwloadImg(context: Activity, url: String?): Boolean {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return false
        return SaveImageToAlbumUtil.saveImageToGallery(bitmap, context)
    }
}
