/*
 * Turns the Uris that the album, the camera and the crop screen hand back into file paths, and a
 * file into the Uri that the crop screen reads.
 */
package com.dorvavel.lib_common.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object UrlToFilePath {

    /** The file behind a file:// Uri, or the media store's file for a content:// one; else null. */
    fun getPath(context: Context, uri: Uri?): String? = when (uri?.scheme) {
        "file" -> uri.path
        "content" -> context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        else -> null
    }

    /** The media store's Uri of an image file, or a file:// Uri when the store doesn't hold it. */
    fun getImageContentUri(context: Context, file: File): Uri {
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?", arrayOf(file.absolutePath), null)?.use {
            if (it.moveToFirst()) return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
        }
        return Uri.fromFile(file)
    }
}
