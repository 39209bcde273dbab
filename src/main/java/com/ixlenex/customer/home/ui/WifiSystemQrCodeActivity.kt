/*
 * Shows a QR code for one Wi-Fi entry with editable top and bottom texts, and lets the user save
 * either the whole poster or just the code image to the gallery. The entry id comes from the
 * launching intent and is stored in the view model. The observer on wifiQrCodeData draws the QR
 * image and fills the four texts. The save buttons ask for permissions and then preview a
 * screenshot in a dialog. Editing the texts opens another screen, and a RESULT_OK return makes the
 * view model refresh, which sends new data back through the same observer.
 */
package com.ixlenex.customer.home.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.TransparentPictureDialog
import com.ixlenex.customer.home.viewModel.WifiSystemQrCodeViewModel
import com.ixlenex.customer.wifiUtils.QRCodeUtils
import com.ixlenex.customer.wifiUtils.SaveImageToAlbumUtil
import com.ixlenex.customer.wifiUtils.ScreenshotControlUtils
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

import kotlin.math.roundToInt

class WifiSystemQrCodeActivity : WifiCommonActivity<WifiSystemQrCodeViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_wifi_system_qr_code
    /**
     * Both save buttons request this same set of permissions before they take any screenshot.
     */
    private val permissionsGroups = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    override fun initView() {
        super.initView()
        findViewById<WifiTitleView>(R.id.tv_title).apply { back(this) }
        register(findViewById<ScrollView>(R.id.scrollView))

        // A missing "wifiId" extra is stored as an empty string, not null.
        viewModel.wifiId.value = intent.getStringExtra("wifiId").orEmpty()

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiQrCodeData.observe(this) {
            // The QR bitmap is made square, with the same dimension for width and height. The
            // non-null assertion means a null result from createQRCode throws here.
            val qrCodeBitmap: Bitmap = QRCodeUtils.createQRCode(
                it.url.orEmpty(),
                resources.getDimension(com.galleno.lib_base.R.dimen.dp_260).roundToInt(),
                resources.getDimension(com.galleno.lib_base.R.dimen.dp_260).roundToInt()
            )!!

            // 设置圆角半径
            val radius = resources.getDimension(com.galleno.lib_base.R.dimen.dp_8).roundToInt()

            // 应用圆角
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(radius))
            // Glide rounds the corners of the ImageView content only. The QR-code save later
            // screenshots this ImageView, so the saved image keeps the rounded corners.
            Glide.with(this)
                .asBitmap()
                .load(qrCodeBitmap)
                .apply(requestOptions)
                .into(findViewById<ImageView>(R.id.iv_QR_code))

            // Null fields show as blank text. These four TextViews are also where the modify
            // button reads the current texts from.
            findViewById<TextView>(R.id.tv_top_title).text = it.titleTop.orEmpty()
            findViewById<TextView>(R.id.tv_top_content).text = it.textTop.orEmpty()
            findViewById<TextView>(R.id.tv_bottom_title).text = it.titleFloor.orEmpty()
            findViewById<TextView>(R.id.tv_bottom_content).text = it.textFloor.orEmpty()
        }

    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.ll_save_poster).setOnClickListener {
            // A new permission helper is made on each click. The result listener only acts when
            // the check reports true.
            val checkPermissionUtils = CheckPermissionUtils()
            //判断是否需要动态申请权限,进行权限申请
            checkPermissionUtils.getPermission(this, permissionsGroups)
            //执行结果监听
            checkPermissionUtils.setOnCheckResultListener {
                if (it) {
                    // 调用自定义方法将布局转换为Bitmap
                    val bitmapFromView = ScreenshotControlUtils.getBitmapFromView(findViewById<LinearLayout>(R.id.ll_poster))
                    TransparentPictureDialog.Builder(this)
                        .isShowButton(true,"保存海报")
                        .setBitmap(bitmapFromView)
                        .setButtonListener(object : TransparentPictureDialog.Builder.DialogListener{
                            override fun onClick(bitmap: Bitmap) {
                                // This saves the bitmapFromView captured above, not the bitmap
                                // argument the dialog passes in. The QR-code button below saves
                                // the dialog's argument instead.
                                if (SaveImageToAlbumUtil.saveImageToGallery(bitmapFromView, this@WifiSystemQrCodeActivity)) {
                                    WifiToastUtil.showShortToastCenter(this@WifiSystemQrCodeActivity,"保存成功")
                                } else {
                                    WifiToastUtil.showShortToastCenter(this@WifiSystemQrCodeActivity,"保存失败")
                                }
                            }

                        }).show()
                }
            }

        }
        findViewById<LinearLayout>(R.id.ll_save_QR_code).setOnClickListener {
            val checkPermissionUtils = CheckPermissionUtils()
            //判断是否需要动态申请权限,进行权限申请
            checkPermissionUtils.getPermission(this, permissionsGroups)
            //执行结果监听
            checkPermissionUtils.setOnCheckResultListener {
                if (it) {
                    // The screenshot is taken of the ImageView only, so it holds the rounded QR
                    // image without the surrounding texts.
                    TransparentPictureDialog.Builder(this)
                        .isShowButton(true,"保存二维码")
                        .setBitmap(ScreenshotControlUtils.getBitmapFromView(findViewById<ImageView>(R.id.iv_QR_code)))
                        .setButtonListener(object : TransparentPictureDialog.Builder.DialogListener{
                            override fun onClick(bitmap: Bitmap) {
                                if (SaveImageToAlbumUtil.saveImageToGallery(bitmap, this@WifiSystemQrCodeActivity)) {
                                    WifiToastUtil.showShortToastCenter(this@WifiSystemQrCodeActivity,"保存成功")
                                } else {
                                    WifiToastUtil.showShortToastCenter(this@WifiSystemQrCodeActivity,"保存失败")
                                }
                            }
                        }).show()
                }
            }

        }
        findViewById<LinearLayout>(R.id.ll_modify_text).setOnClickListener {
            // The screen is only opened when isFastClick returns true.
            if (WifiCommonUtils.isFastClick()) {

                val intent = Intent(this, WifiModifyTheCopyActivity::class.java)
                // Both ids are null if wifiQrCodeData has not delivered a value yet.
                intent.putExtra("id",viewModel.wifiQrCodeData.value?.id)
                intent.putExtra("wifiQrCodeId",viewModel.wifiQrCodeData.value?.wifiQrCodeId)
                // The edit screen gets the texts currently on screen, which are the empty-string
                // form of any null fields.
                intent.putExtra("topTitle",findViewById<TextView>(R.id.tv_top_title).text.toString())
                intent.putExtra("topContent",findViewById<TextView>(R.id.tv_top_content).text.toString())
                intent.putExtra("bottomTitle",findViewById<TextView>(R.id.tv_bottom_title).text.toString())
                intent.putExtra("bottomContent",findViewById<TextView>(R.id.tv_bottom_content).text.toString())
                // The edit screen is started through the result launcher, so its return reaches
                // the callback below.
                register.launch(intent)
            }
        }
    }

    /**
     * This is a property initializer, so the launcher is registered when the activity is
     * constructed, before it starts. That order is what registerForActivityResult requires, even
     * though the property appears after initListener in the file.
     */
    private val register =
        // 处理返回数据
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK triggers a reload. A cancelled or other result leaves the current
            // data on screen.
            when (it.resultCode) {
                RESULT_OK -> {
                    viewModel.refresh()
                }
            }
        }

}
