/*
 * Wraps the ClipboardManager taken from the given Context, and keeps no state between calls. copy
 * writes non-empty text to the clipboard. getClipContent returns the first item of the primary
 * clip as a string, or an empty string. clearClipboard sets the current primary clip again and
 * then nulls the clipboard text.
 */
package com.dorvavel.lib_common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log

class ClipUtils {
    //复制字符串到"剪贴板"
    fun copy(ctx: Context, content: String) {
        val str_clip = content
        var str_clip_t: String
        var start_index = 0
        var end_index: Int
        if (str_clip.isNotEmpty()) {
            val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var flag_start = 1
            var flag_end = 1
            end_index = str_clip.length - 1
            // One loop runs in two phases. While flag_end is 1, it skips characters at or below
            // code 32 from the front. At the first character above that, flag_end drops to 0, and
            // the loop then skips such characters from the back until flag_start also drops.
            while (flag_start == 1) {
                // An all-blank string ends the loop here. For three spaces, start_index reaches 3
                // while end_index is 2, so after the +1 the substring is (3,3) and empty.
                if (start_index > end_index) {
                    break
                }
                val start_char =
                    if (flag_end == 1) {
                        str_clip[start_index]
                    } else {
                        str_clip[end_index]
                    }
                if (start_char > 32.toChar()) {
                    if (flag_end == 1) {
                        flag_end = 0
                    } else {
                        flag_start = 0
                    }
                } else if (flag_end == 1) {
                    start_index++
                } else {
                    end_index--
                }
            }
            end_index += 1 //因为后面用的是substring(a,b),这个函数的包头不包尾，所以要+1
            // Example: for "  ab ", start_index is 2 and end_index is 3+1=4, giving "ab".
            str_clip_t = str_clip.substring(start_index, end_index)
            cm.setText(str_clip_t)
            // This sets the trimmed content as the primary clip, as a plain-text clip.
            val clip = ClipData.newPlainText(null, str_clip_t)
            cm.setPrimaryClip(clip)
        }
    }

    fun getClipContent(ctx: Context): String {
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cm.hasPrimaryClip()) {
            if (cm.primaryClip?.itemCount!! > 0) {
                // A null primary clip makes the !! above throw, and nothing in this method catches
                // it.
                val addedText = cm.primaryClip?.getItemAt(0)?.text
                val addedTextString = addedText?.toString() ?: ""
                if (addedTextString.isNotEmpty()) {
                    return addedTextString
                }
            }
        }
        return ""
    }

    fun clearClipboard(ctx: Context) {
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            val data = cm.primaryClip
            // Without a primary clip the !! throws, and the catch below only logs it, skipping the
            // log when the exception has no message.
            cm.setPrimaryClip(data!!)
            cm.text = null
        } catch (e: Exception) {
            e.message?.let { Log.e("Privara_clip", it) }
        }
    }
}
