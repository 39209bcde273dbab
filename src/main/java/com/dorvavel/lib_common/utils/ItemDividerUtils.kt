/*
 * Builds a MyItemDecoration with orientation 1 and gives it the divider drawable; if getDrawable
 * returns null, setDrawable is skipped.
 */
package com.dorvavel.lib_common.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.dorvavel.lib_common.R

object ItemDividerUtils {

    fun verticalDivider(context: Context): MyItemDecoration {
        // 1 = vertical orientation
        val itemDecoration = MyItemDecoration(context, 1)
        ContextCompat.getDrawable(context, R.drawable.divider)
            ?.let { itemDecoration.setDrawable(it) }
        return itemDecoration
    }
}
