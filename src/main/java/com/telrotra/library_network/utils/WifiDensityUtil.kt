/*
 * Converts between dp and pixels using the system display density; an instance reads the density
 * once when created, while the companion functions read it on every call.
 */
package com.telrotra.library_network.utils

import android.content.res.Resources

/**
 *
 * 描述：dp和屏幕像素工具
 */

class WifiDensityUtil {
    private val scale = Resources.getSystem().displayMetrics.density

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds positive values, e.g. 10dp at density 2.75 gives
        // 28px; px2dip returns the unrounded quotient.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Float {
        return pxValue / scale
    }


    companion object {

        /**
         * desc : 将 dp 值转换成对应的像素数
         */
        fun dp2px(dpValue: Float): Int {
            val scale = Resources.getSystem().displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        /**
         * desc : 将像素数转换成对应的 dp 值
         */
        fun px2dp(pxValue: Float): Float {
            val scale = Resources.getSystem().displayMetrics.density
            return pxValue / scale
        }

    }
}
