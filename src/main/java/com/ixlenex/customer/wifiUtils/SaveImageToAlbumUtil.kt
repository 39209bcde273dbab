/*
 * Writes a bitmap as a JPEG into a privara folder under external storage and asks the media scanner
 * to pick it up. getDCIM chooses the folder path, and saveImageToGallery creates the folder if
 * needed, writes a time-named file and reports success as a Boolean.
 */
package com.ixlenex.customer.wifiUtils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SaveImageToAlbumUtil {

    companion object {
        /**
         * 保存图片到相册 吧需要保存的图片传递进来 生成bitmap保存
         */
        fun saveImageToGallery(bmp: Bitmap, context: Activity): Boolean { // 首先保存图片
            val appDir = File(getDCIM())
            if (!appDir.exists()) {
                // The result of mkdir is not checked. If the folder is still missing, opening the
                // stream throws FileNotFoundException and the method returns false.
                appDir.mkdir()
            }
            // The file name is the current time in milliseconds with a .jpg suffix.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(appDir, fileName)
            try {
                FileOutputStream(file).use { fos ->
                    // Quality 100 is the highest JPEG quality setting.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                }
                // 最后通知图库更新
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
                // True is returned only after the file is written and closed and the scan
                // broadcast is sent.
                return true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return false
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * 获取文件夹路径 /sdcard/DCIM/privara/
         */
        private fun getDCIM(): String {
            // 得到sdcard的状态
            val status = Environment.getExternalStorageState()
            // The lowercase dcim/privara path is used only if it already exists. Otherwise
            // DCIM/privara is created, and an empty path is returned if that fails or if storage is
            // not mounted.
            return if (Environment.MEDIA_MOUNTED == status) { // 有存储的sd卡
                // 获取手机上的照片目录树路径
                val sd =
                    Environment.getExternalStorageDirectory().path + "/dcim/privara/" // 系统主目录 dcim 照片 一级目录

                // 如果dcim一级目录已存在就直接将照片存储目录指定二级目录tadian
                val file = File(sd)
                if (file.exists()) {
                    sd
                } else {
                    val path = Environment.getExternalStorageDirectory().path + "/DCIM/privara/"
                    val dir = File(path)
                    // 目录不存在且创建失败时返回空路径
                    if (!dir.exists() && !dir.mkdirs()) "" else path
                }
            } else { // 如果没有sd卡的情况下
                ""
            }
        }
    }
}
