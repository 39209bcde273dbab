/*
 * Shows an income summary with totals and a per-type breakdown list, switchable by date dimension
 * through tabs. initData requests the data once. Each incomeReportBean emission fills the four
 * totals, replaces the adapter list and hides the list container when the list is null or empty.
 * Selecting a tab sets the dimension and requests again, so the same observer redraws the whole
 * screen. Tapping a row opens IncomeReportDetailActivity with that row's orderSource and
 * orderType. The refund and explain views open the refund screen and a web page.
 */
package com.privara.customer.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO
import com.dorvavel.lib_network.bean.IncomeReportBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.common.WebFunctionManager
import com.privara.customer.mine.adapter.IncomeReportAdapter
import com.privara.customer.mine.viewmodel.IncomeReportViewModel

class IncomeReportActivity : CommonActivity<IncomeReportViewModel>(), OnItemClickListener {

    lateinit var incomeReportAdapter: IncomeReportAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_income_report
    }

    override fun initView() {
        super.initView()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        // The list may be null before the first load. The observer replaces it with setList on
        // every update.
        incomeReportAdapter = IncomeReportAdapter(viewModel.incomeReportBean.value?.apiMyIncomeReportListVOList)
        recyclerView.layoutManager = LinearLayoutManager(this)

        recyclerView.adapter = incomeReportAdapter
        incomeReportAdapter.setEmptyView(R.layout.layout_empty)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.incomeReportBean.observe(this) { it: IncomeReportBean ->

            findViewById<TextView>(R.id.sum_income).text = "￥${Convert.toYuan(it.sumIncome)}"
            findViewById<TextView>(R.id.sum_order).text = "${it.orderSum}"
            findViewById<TextView>(R.id.estimated_income).text = "￥${Convert.toYuan(it.estimatedIncome)}"
            findViewById<TextView>(R.id.sales_volume).text = "￥${Convert.toYuan(it.salesVolume)}"

            incomeReportAdapter.setList(it.apiMyIncomeReportListVOList)

            // An empty or null list hides the whole recyclerview_ll container, not just the
            // adapter's rows behind its empty view.
            if (it.apiMyIncomeReportListVOList.isNullOrEmpty()){
                findViewById<LinearLayout>(R.id.recyclerview_ll).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.recyclerview_ll).visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getIncome()
    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)

        back(titleView)
        incomeReportAdapter.setOnItemClickListener(this)

        findViewById<TextView>(R.id.refund).setOnClickListener {
            startActivity(Intent(this, RefundMoneyActivity::class.java))
        }


        findViewById<ImageView>(R.id.explain).setOnClickListener {

            WebFunctionManager.gotoWeb(this,"incomeStatementDescription")
        }

        findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // tab positions are 0-based, date dimensions start at 1
                    viewModel.dateDimension = tab?.position!! + 1
                    viewModel.getIncome()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data holds ApiMyIncomeReportListVO rows. orderSource is sent as source,
        // which the detail screen reads as an Int defaulting to 1, and orderType becomes its
        // title.
        val item = adapter.data[position] as ApiMyIncomeReportListVO
        val intent = Intent(this, IncomeReportDetailActivity::class.java)
        intent.putExtra("source", item.orderSource)
        intent.putExtra("name", item.orderType)
        startActivity(intent)
    }
}
