/*
 * Sells the reward-doubling upgrade through WeChat Pay and also lets the user redeem activation
 * codes. initView sets the order config type and shows or hides the code button according to an
 * intent extra. initData requests the banner and the price data. After that, the screen only
 * reacts to UpdateVipViewModel LiveData: it displays prices, passes the payment object to
 * AuthorizeHelper.startPayWx, prompts about unpaid orders, and reports code counts and exchange
 * results. The payment result lives in AuthorizeHelper.wxResult, not in this activity, so
 * onDestroy clears it.
 */
package com.privara.customer.mine

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.widget.ImgShowView
import com.privara.customer.R
import com.privara.customer.common.AuthorizeHelper
import com.privara.customer.common.Convert
import com.privara.customer.dialog.NotPayDialog
import com.privara.customer.dialog.RewardDoubleDialog
import com.privara.customer.mine.viewmodel.UpdateVipViewModel

/**
 * 奖励翻倍
 */
class RewardDoubleActivity : CommonActivity<UpdateVipViewModel>() {

    var isShowCdKey = 0 //是否展示激活码按钮 0 不展示 1 展示

    override fun initView() {
        super.initView()
        //设置订单配置类型 4奖励翻倍
        viewModel.orderConfigValue = "4"
        //字体中间加横线
        findViewById<TextView>(R.id.old_price).let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        isShowCdKey = intent.getIntExtra("isShowCdKey", 0)
        // Any value other than 0 shows the button, not only 1.
        if (isShowCdKey == 0) {
            findViewById<TextView>(R.id.use_key).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.use_key).visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getBanner(6)
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.bannerBean.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Only the first banner is used. A null item or a null URL leaves the image view
                // unchanged.
                it[0]?.imgUrl?.run {
                    findViewById<ImgShowView>(R.id.imglist).setImgData(this)
                }
            }
        }

        viewModel.wxObject.observe(this){
            AuthorizeHelper.startPayWx(it,this)
        }
        viewModel.updatePriceBean.observe(this){
            findViewById<TextView>(R.id.now_price).text = "特价￥${Convert.toYuan(it.bargainPrice)}"
            findViewById<TextView>(R.id.old_price).text = "原价￥${Convert.toYuan(it.originalPrice)}"
            findViewById<TextView>(R.id.old_price).let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        }
        viewModel.notPayBean.observe(this, Observer {
            // A null or empty id means there is no unpaid order, so no dialog appears. Confirming
            // resumes payment through getWxObject_2, the same call the pay button uses. Cancelling
            // calls cancelNotPayVipOrder.
            if (!it.id.isNullOrEmpty()) {
                val notPayDialog = NotPayDialog(this, "您有一个推荐奖励翻倍订单未支付，是否继续支付？", "￥" + it.bargainPrice,
                        object : NotPayDialog.NotPaySureListener {
                            override fun notPayYes() {
                                viewModel.getWxObject_2()
                            }
                        }, object : NotPayDialog.NotPayCancelListener {
                    override fun notPayNo() {
                        viewModel.cancelNotPayVipOrder()
                    }
                })
                notPayDialog.show()
            }
        })

        AuthorizeHelper.wxResult.observe(this) {
            // The empty string is the value written in onDestroy, so only a non-empty result opens
            // the payment query dialog. Confirming that dialog calls queryVipPayOrder.
            if (it.isNotEmpty()) {
                CommonDialog.Builder(this)
                        .setTitle("查询支付")
                        .setCont("您有一笔正在支付中的订单，是否支付完成")
                        .setListener(object : CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                viewModel.queryVipPayOrder()
                            }

                        })
                        .show()
                ToastUtil.showShortToastCenter(this, "请确认支付结果")
            }
        }

        // Every emission opens a new dialog showing the available code count. The code the user
        // enters is passed to exchangeRewardsForSelf.
        viewModel.cdkeyNum.observe(this){
            val rewardDoubleDialog = RewardDoubleDialog(this, it.toString(),object : RewardDoubleDialog.RewardDoubleListener{
                override fun rewardDoubleYes(num: String) {
                    viewModel.exchangeRewardsForSelf(num)
                }
            })
            rewardDoubleDialog.show()
        }
        viewModel.cancelCode.observe(this){
            ToastUtil.showShortToastCenter(this,"取消成功")
        }
        viewModel.exchangeCode.observe(this, Observer {
            // Any result other than "000000" reopens the input dialog with the last count from
            // cdkeyNum, so the user can try again. Only "000000" shows the success toast.
            if (it != "000000") {
                val rewardDoubleDialog = RewardDoubleDialog(this, viewModel.cdkeyNum.value.toString(),object : RewardDoubleDialog.RewardDoubleListener{
                    override fun rewardDoubleYes(num: String) {
                        viewModel.exchangeRewardsForSelf(num)
                    }
                })
                rewardDoubleDialog.show()
            } else ToastUtil.showShortToastCenter(this, "兑换成功")
        })
    }

    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))
        // Starts payment through the same getWxObject_2 call that the unpaid-order dialog uses.
        findViewById<LinearLayout>(R.id.pay).setOnClickListener {
            viewModel.getWxObject_2()
        }
        findViewById<TextView>(R.id.use_key).setOnClickListener {
            viewModel.getAvailableCodeNum()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reward_double

    override fun onDestroy() {
        super.onDestroy()
        // postValue queues the reset to the main thread instead of setting it immediately. Leaving
        // the empty value means a later observer of wxResult does not reopen the payment query
        // dialog.
        AuthorizeHelper.wxResult.postValue("")
    }
}
