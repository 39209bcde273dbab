/*
 * Shows the member's order list with paging and two fund totals (balance and cash-back), and opens
 * the recharge screen. initData requests the first page and the totals, and LiveData observers in
 * createObserver write the results into the views. mAdapter is created in initView, so the
 * observers and listeners that use it depend on initView running first. When a recharge comes back
 * successful, this screen closes as well.
 */
package com.privara.customer.privilegedZone.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.dorvavel.lib_common.utils.CommonUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.common.loadListBaseData
import com.privara.customer.privilegedZone.adapter.MyOrderAdapter
import com.privara.customer.privilegedZone.viewModel.MyOrderViewModel

/**
 * @Description: 我的订单
 */
class MyOrderActivity:CommonActivity<MyOrderViewModel>() {
    private lateinit var mAdapter:MyOrderAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    override fun initView() {
        super.initView()
        back(findViewById<TitleView>(R.id.titleView))
        register(findViewById<RecyclerView>(R.id.recyclerView))
        // The adapter is seeded with whatever myOrderData holds at this moment. Later pages reach
        // it only through loadListBaseData in the myOrderData observer.
        mAdapter= MyOrderAdapter(viewModel.myOrderData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter

    }



    override fun initData() {
        super.initData()
        // The list and the fund totals are separate requests, and each fills its own views when
        // its LiveData emits.
        viewModel.getNewData()
        viewModel.getVipMallFundsStatistics()
    }


    override fun createObserver() {
        super.createObserver()
        viewModel.vipMallFundsStatisticsData.observe(this){
            // Both amounts pass through Convert.toYuan before display, so the raw fields are in
            // whatever unit that helper converts from.
            findViewById<TextView>(R.id.tv_surplus_money).text= Convert.toYuan(it.balanceMoney)
            findViewById<TextView>(R.id.tv_cash_back_money).text= Convert.toYuan(it.cashBackingMoney)
        }

        viewModel.myOrderData.observe(this){
            // Every emission, whether first page, refresh or load-more, takes this single path,
            // with viewModel.pageBean shared between the view model's paging calls and the list
            // loader.
            loadListBaseData(it,mAdapter,findViewById<RecyclerView>(R.id.recyclerView),findViewById(R.id.smartRefreshLayout),viewModel.pageBean,loadService,null)
        }

    }

    override fun initListener() {
        super.initListener()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            // A pull refresh reloads the fund totals along with the list, so both sections stay in
            // step after the gesture.
            viewModel.refresh()
            viewModel.getVipMallFundsStatistics()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        // The action runs only when CommonUtils.isFastClick() returns true. Otherwise the lambda
        // yields Otherwise and nothing happens.
        findViewById<TextView>(R.id.tv_recharge_record).setOnClickListener {
            // ignore repeated taps
            if (CommonUtils.isFastClick()) {
                // Request code 101 is the value onActivityResult checks below.
                startActivityForResult(Intent(this,RechargeActivity::class.java),101)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RechargeActivity puts its success string under the "result" extra before finishing. Only
        // that exact string closes this screen too. A cancelled or empty result leaves data or its
        // extras null, so result is null and nothing happens.
        if(requestCode==101){
            var result = data?.extras?.getString("result")
           if(result=="充值成功"){
               finish()
           }
        }
    }
}
