/*
 * Recharge screen: the user picks one recharge card, pays through WeChat, then confirms payment so
 * the order can be checked. Cards arrive through queryCardData; the first is pre-checked, and a
 * tap moves the single check to the tapped card. The recharge button sends the checked card's id
 * to setRecharge. rechargeData starts the WeChat payment and, after a delay, asks whether the user
 * paid. A successful queryPayOrder returns the success result to the caller and finishes. The
 * title bar fades from clear to white as the page scrolls.
 */
package com.privara.customer.privilegedZone.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.bean.QueryCardData
import com.privara.customer.R
import com.privara.customer.common.AuthorizeHelper
import com.privara.customer.privilegedZone.adapter.QueryCardAdapter
import com.privara.customer.privilegedZone.viewModel.RechargeViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * @Description: 充值界面
 */
class RechargeActivity:CommonActivity<RechargeViewModel>() {

    private val mAdapter=QueryCardAdapter(ArrayList())


    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    override fun initView() {
        super.initView()
        register(findViewById<NestedScrollView>(R.id.nestedScrollView))

        StatusBarUtil.transparencyBar(this)

        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter

        val recycledViewPool = RecyclerView.RecycledViewPool()
        // View type 0 may keep up to 20 recycled holders, so card views are reused instead of
        // re-inflated.
        recycledViewPool.setMaxRecycledViews(0,20)
        findViewById<RecyclerView>(R.id.recyclerView).setRecycledViewPool(recycledViewPool);
    }



    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.queryCardData.observe(this){
            // Selection lives in each card's isCheck flag. Resetting it here leaves exactly one
            // card checked, the first. An empty list leaves none checked.
            for ((index,value) in it.withIndex()){
                value.isCheck=index==0
            }
            mAdapter.setList(it)
            // The banner with id 29 is requested only after the cards arrive. The card area and
            // the rule image become visible at the same moment.
            viewModel.getBanner(29)
            findViewById<CardView>(R.id.cardView).visibility= View.VISIBLE
            findViewById<ImageView>(R.id.iv_rule).visibility= View.VISIBLE
        }
        viewModel.bannerBean.observe(this){
            // Only the first banner's imgUrl is used. A null or empty banner list gives a null
            // URL.
            val picUrl = it?.firstOrNull()?.imgUrl
            ImageLoaderManager.getInstance().displayImageForView(findViewById<ImageView>(R.id.iv_rule), picUrl)
        }
        viewModel.rechargeData.observe(this){
            val wxApi =  WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
            // Without WeChat installed, the observer shows a toast and returns before any payment
            // starts or the confirm dialog is posted.
            if(!wxApi.isWXAppInstalled){
                ToastUtil.showShortToastCenter(this,"您还没有安装微信")
                return@observe
            }
            AuthorizeHelper.startPayWx(it,this)

            // The confirm dialog is posted 2000 ms after launching WeChat pay, on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                CommonDialog.Builder(this)
                    .setLeftText("未付款")
                    .setRightText("已付款")
                    .setCont("您是否已经完成付款")
                    .setListener(object :CommonDialog.Builder.DialogListener{
                        override fun yes() {
                            LogUtils.e(it.orderId)
                            // The order is checked only when the user answers "paid". The
                            // queryPayOrder observer then handles the result.
                            viewModel.queryPayOrder(it.orderId)
                        }
                    })
                    .show() },2000)

        }

        viewModel.queryPayOrder.observe(this){
            ToastUtil.showShortToastCenter(this,"充值成功")
            val intent = Intent()
            intent.putExtra("result", "充值成功")
            // 101 is passed as the result code. MyOrderActivity checks only its own request code
            // 101 and the "result" extra.
            setResult(101, intent)
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                finish()
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        findViewById<TextView>(R.id.tv_purchase_record).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                startActivity(Intent(this,RechargeRecordActivity::class.java))
                WithData(Unit)
            } else {
                Otherwise
            }
        }

        findViewById<Button>(R.id.bt_recharge).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // the last checked card wins
                var p:QueryCardData?=null
                // No break, so with several checked cards the last one in list order is sent.
                for(data in mAdapter.data){
                    if(data.isCheck){
                        p=data
                    }
                }
                if(p==null){
                    ToastUtil.showShortToast(this,"请选择充值金额")
                    return@setOnClickListener
                }
                // Both the card reference and its id are force-unwrapped, so a card with a null id
                // throws here.
                viewModel.setRecharge(p!!.id!!)
                WithData(Unit)
            } else {
                Otherwise
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.queryCardData.value?.run {
                for((index,data) in this.withIndex()){
                    // The checked flags are changed on the objects held in queryCardData. The list
                    // is then set on the adapter again so every row redraws its state.
                    data.isCheck= index == position
                }
            }

            mAdapter.setList(viewModel.queryCardData.value)
        }

        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(scrollY<=0){
                findViewById<LinearLayout>(R.id.ll_title).setBackgroundColor(Color.argb(0,255,255,255))
                findViewById<ImageView>(R.id.back).imageTintList= ColorStateList.valueOf(Color.rgb(255,255,255))
                findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(255,255,255))
                findViewById<TextView>(R.id.tv_purchase_record).setTextColor(Color.rgb(255,255,255))
            }else if(scrollY in 1..250){
                // Between 1 and 250 px the bar alpha grows linearly. At scrollY 100, v is 0.4,
                // giving alpha 102 with white icons and text. At scrollY 125, v is 0.5, giving
                // alpha 127 with black icons and text.
                val v=scrollY/250.0f
                findViewById<LinearLayout>(R.id.ll_title).setBackgroundColor(Color.argb((255*v).toInt(),255,255,255))
                if(v>=0.5f){
                    findViewById<ImageView>(R.id.back).imageTintList= ColorStateList.valueOf(Color.rgb(0,0,0))
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(0,0,0))
                    findViewById<TextView>(R.id.tv_purchase_record).setTextColor(Color.rgb(0,0,0))
                }else{
                    findViewById<ImageView>(R.id.back).imageTintList= ColorStateList.valueOf(Color.rgb(255,255,255))
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(255,255,255))
                    findViewById<TextView>(R.id.tv_purchase_record).setTextColor(Color.rgb(255,255,255))
                }
            }else{
                // Past 250 px the bar is fully opaque white and the foreground stays black.
                findViewById<LinearLayout>(R.id.ll_title).setBackgroundColor(Color.argb(255,255,255,255))
                findViewById<ImageView>(R.id.back).imageTintList= ColorStateList.valueOf(Color.rgb(0,0,0))
                findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(0,0,0))
                findViewById<TextView>(R.id.tv_purchase_record).setTextColor(Color.rgb(0,0,0))
            }
        })



    }
}
