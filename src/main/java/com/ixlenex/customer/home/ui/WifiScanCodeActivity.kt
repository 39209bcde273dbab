/*
 * Runs a camera barcode scanner through the MLKit wrapper, drawing on the preview view and the
 * graphic overlay. It is limited to QR and Aztec codes, with beep and vibration turned off. Each
 * successful detection is passed to showScanResult, which stops recognition and returns a
 * non-empty raw value under "scanningResult" with RESULT_OK. A failure only shows a toast, and the
 * close icon finishes the screen without setting a result.
 */
package com.ixlenex.customer.home.ui

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.common.InputImage
import com.kathline.barcode.GraphicOverlay
import com.kathline.barcode.MLKit
import com.ixlenex.customer.R
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.utils.WifiStatusBarUtil
import com.telrotra.library_network.utils.WifiToastUtil

/**
 * 扫码
 */
class WifiScanCodeActivity : WifiCommonActivity<WifiBaseViewModel>() {
    private lateinit var mlKit :MLKit
    override fun getLayoutId() = R.layout.activity_scan_code

    override fun initView() {
        super.initView()
        WifiStatusBarUtil.transparencyBar(this)
        mlKit = MLKit(this, findViewById(R.id.preview_view), findViewById(R.id.graphic_overlay))
        // 是否播放扫描声音
        mlKit.setPlayBeepAndVibrate(false, false)
        // 设置需要识别的类型
        mlKit.setBarcodeFormats(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
                .build()
        )
        mlKit.setOnScanListener(object: MLKit.OnScanListener{
            override fun onSuccess(
                barcodes: List<Barcode>,
                graphicOverlay: GraphicOverlay,
                image: InputImage
            ) {
                showScanResult(barcodes, graphicOverlay, image)
            }

            // The error code and exception are ignored; the user sees only a generic toast and the
            // screen stays open.
            override fun onFail(code: Int, e: Exception) {
                WifiToastUtil.showShortToastCenter(this@WifiScanCodeActivity, "扫描失败")
            }

        })
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
    }

    /**
     * 返回结果
     */
    private fun showScanResult(
        barcodes: List<Barcode>,
        graphicOverlay: GraphicOverlay,
        image: InputImage?
    ) {
        // An empty detection returns before onDestroy is reached, so recognition keeps running for
        // later frames.
        if (barcodes.none { !TextUtils.isEmpty(it.rawValue) }) return
        // Recognition stops only once at least one barcode has a usable raw value.
        mlKit.onDestroy() // 停止识别
        for (barcode in barcodes) {
            val rawValue = barcode.rawValue
            // Barcodes with a null or empty raw value are skipped; for example, given one empty
            // value and then "abc", "abc" is returned.
            if(!TextUtils.isEmpty(rawValue)){
                val it = Intent()
                it.putExtra("scanningResult",rawValue)
                setResult(RESULT_OK,it)
                finish()
            }
        }
    }
}
