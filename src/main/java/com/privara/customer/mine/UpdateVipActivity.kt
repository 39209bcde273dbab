/*
 * Drives the membership-upgrade purchase screen by passing an order config value to
 * UpdateVipViewModel, loading price and banner data, and reacting to the view model's LiveData
 * streams. Tapping pay, or confirming the unpaid-order dialog, asks the view model for a WeChat
 * payment object, which AuthorizeHelper then uses to start payment. The result LiveData shared
 * through AuthorizeHelper later prompts the user to confirm, and that confirmation triggers an
 * order query. On destroy, the shared result is reset to an empty string so that a later observer
 * does not react to this screen's payment.
 */
package com.privara.customer.mine

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.widget.ImgShowView
import com.privara.customer.R
import com.privara.customer.common.AuthorizeHelper
import com.privara.customer.common.Convert
import com.privara.customer.dialog.NotPayDialog
import com.privara.customer.mine.viewmodel.UpdateVipViewModel

class UpdateVipActivity : CommonActivity<UpdateVipViewModel>() {

    override fun initView() {
        super.initView()
        viewModel.orderConfigValue = "2"
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
        viewModel.getBanner(3)
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.wxObject.observe(this) {
            AuthorizeHelper.startPayWx(it, this)
        }

        viewModel.bannerBean.observe(this){
            if (it != null) {
                // Only the first banner entry's image is used. A null entry or a null URL leaves
                // the image view untouched.
                it.firstOrNull()?.imgUrl?.let { url ->
                    findViewById<ImgShowView>(R.id.img).setImgData(url)
                }
            }
        }

        viewModel.updatePriceBean.observe(this){
            // Both prices are formatted through Convert.toYuan with a ￥ prefix. The original price
            // is struck through so it contrasts with the bargain price.
            findViewById<TextView>(R.id.now_price).text = "特价￥${Convert.toYuan(it.bargainPrice)}"
            findViewById<TextView>(R.id.old_price).text = "原价￥${Convert.toYuan(it.originalPrice)}"
            findViewById<TextView>(R.id.old_price).let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG } //中划线
        }

        viewModel.notPayBean.observe(this) {
            when {
                // A null or empty id means there is no unpaid order, so no dialog appears.
                // Otherwise the dialog either resumes payment through the same call as the pay
                // button or cancels the order through the view model.
                it.id.isNullOrEmpty() -> {}
                else -> NotPayDialog(
                    this,
                    "您有一笔未支付的会员升级订单，是否继续支付？",
                    "￥" + Convert.toYuan(it.bargainPrice),
                    object : NotPayDialog.NotPaySureListener {
                        override fun notPayYes() {
                            viewModel.getWxObject_2()
                        }
                    },
                    object : NotPayDialog.NotPayCancelListener {
                        override fun notPayNo() {
                            viewModel.cancelNotPayVipOrder()
                        }
                    }
                ).show()
            }
        }

        AuthorizeHelper.wxResult.observe(this) {
            when {
                // Any non-empty value posted to the shared WeChat result counts as a returned
                // payment attempt. The empty string posted in onDestroy is deliberately ignored
                // here.
                it.isNotEmpty() -> {
                    CommonDialog
                        .Builder(this@UpdateVipActivity)
                        .setTitle("查询支付")
                        .setCont("您有一笔正在支付中的订单，是否支付完成")
                        .setListener(object : CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                // Confirming asks the view model to query the VIP payment order.
                                viewModel.queryVipPayOrder()
                            }
                        })
                        .show()
                    ToastUtil.showShortToastCenter(this@UpdateVipActivity, "请确认支付结果")
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))

        findViewById<LinearLayout>(R.id.pay).setOnClickListener {
            viewModel.getWxObject_2()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AuthorizeHelper.wxResult.postValue("")
    }


    override fun getLayoutId(): Int = R.layout.activity_update_vip
}
