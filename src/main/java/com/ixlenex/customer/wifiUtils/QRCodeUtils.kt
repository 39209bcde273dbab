/*
 * Builds a QR code bitmap from text with ZXing and can overlay a logo at its centre. The result of
 * createQRCode can be passed as srcBitmap to addLogo, which copies it onto a new bitmap and draws
 * the scaled logo over the middle. Both return null when encoding fails or the source is null.
 */
package com.ixlenex.customer.wifiUtils

import android.graphics.Bitmap
import android.graphics.Canvas

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import java.util.HashMap

class QRCodeUtils {

    companion object {
        /**
         * 生成纯二维码(黑白)
         *
         * @param content 二维码内容
         * @param width   宽
         * @param height  高
         * @return 对应的二维码Bitmap(当然 你也可以生成对应Drawable和BitmapDrawable)
         */
        fun createQRCode(content: String, width: Int, height: Int): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val writer = QRCodeWriter()
                val hints = HashMap<EncodeHintType, String?>()
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                // A margin of "0" drops the quiet zone, so the modules fill the whole requested
                // width and height.
                hints[EncodeHintType.MARGIN] = "0"
                val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints)
                val pixels = IntArray(width * height)
                // bitMatrix is indexed as [x, y], so j is the column and i the row, and pixel (j,
                // i) is stored at i * width + j.
                for (i in 0 until height) {
                    for (j in 0 until width) {
                        // Set modules become opaque black and all others white, giving the
                        // black-and-white output.
                        if (bitMatrix[j, i]) {
                            pixels[i * width + j] = -0x1000000
                        } else {
                            pixels[i * width + j] = -0x1
                        }
                    }
                }
                // RGB_565 has no alpha channel, which two opaque colours do not need.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            } catch (e: WriterException) {
                // Only a WriterException is caught, and it leaves bitmap null.
                e.printStackTrace()
            }
            return bitmap
        }


        /**
         * 在二维码的中间添加Logo图案
         */
        fun addLogo(srcBitmap: Bitmap?, logoBitmap: Bitmap?, percent: Float): Bitmap? {
            var percent = percent
            if (srcBitmap == null) {
                return null
            }
            if (logoBitmap == null) {
                return srcBitmap
            }
            //传值不合法时使用0.2做为中间图片的大小比例
            if (percent < 0 || percent > 1) {
                // Any percent outside 0 to 1 falls back to 0.2.
                percent = 0.2f
            }
            val srcWidth = srcBitmap.width
            val srcHeight = srcBitmap.height
            val logoWidth = logoBitmap.width
            val logoHeight = logoBitmap.height
            val newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(srcBitmap, 0f, 0f, null)
            // The canvas is scaled about the centre so the logo's width becomes percent of the
            // code's width. For example, a 400-pixel code with a 100-pixel logo and percent 0.2
            // gives a scale of 0.8, and the logo is drawn 80 pixels wide.
            canvas.scale(
                percent * srcWidth / logoWidth,
                percent * srcHeight / logoHeight,
                (srcWidth / 2).toFloat(),
                (srcHeight / 2).toFloat()
            )
            // The logo is centred in unscaled coordinates, and the pivot keeps it centred after
            // scaling: 150 to 250 shrinks to 160 to 240.
            canvas.drawBitmap(
                logoBitmap,
                (srcWidth / 2 - logoWidth / 2).toFloat(),
                (srcHeight / 2 - logoHeight / 2).toFloat(),
                null
            )
            return newBitmap
        }
    }
}
