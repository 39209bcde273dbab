/*
 * Compresses one image file with Luban as soon as it is constructed and shows a LoadingDialog
 * while the work runs. On success the compressed file goes to the caller's SuccessRequest; on
 * error the message is shown as a toast. The dialog closes in both cases. The context must be an
 * Activity, because the dialog is built from it.
 */
package com.dorvavel.lib_common.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.dorvavel.lib_common.dialog.LoadingDialog

import java.io.File
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CompressImgUtils(private var context: Context, private val file: File?, private var sureListener: SuccessRequest) {

    private var loadingDialog: LoadingDialog

    init {
        loadingDialog = LoadingDialog(context as Activity)
        // Runs from init, so creating the object starts the work; loadingDialog is assigned first
        // because the listener uses it.
        compress()
    }

    private fun compress() {
        Luban.with(context)
            .load(file)
            .ignoreBy(100)
            // 跳过空路径和gif图片
            .filter { path -> !TextUtils.isEmpty(path) && !(path.toLowerCase(Locale.ROOT).endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener {
            override fun onStart() {
                loadingDialog.show()
            }
            override fun onSuccess(file: File) {
                sureListener.onSuccessRequest(file)
                loadingDialog.dismiss()
            }
            override fun onError(e: Throwable) {
                ToastUtil.showShortToastCenter(context, e.message)
                loadingDialog.dismiss()
            }
        }).launch()
    }

    interface SuccessRequest {
        fun onSuccessRequest(file: File)
    }
}
