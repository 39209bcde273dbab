/*
 * Shows per-platform income rows for one of four periods, read from the entries that
 * MaterialSelectionActivity saves as JSON in ShareSetting.sourceMaterial, plus the saved
 * settlement text. initView loads the four entries and the settlement. initData builds today's
 * rows and binds the list. Each tab selection rebuilds the rows for that tab's index. getData both
 * appends rows to the shared data list and writes the order, income and sales totals into the
 * header views, so a caller must reset data first and hand the list to the adapter afterwards.
 */
package com.privara.customer.mine

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.ApiMyIncomeReportListVO
import com.dorvavel.lib_network.bean.MaterialSelectionData
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.mine.adapter.IncomeReportAdapter

class MaterialPageActivity : CommonActivity<BaseViewModel>() {
   /**
    * Must be assigned in initData before any tab selection reaches setNewInstance.
    */
   private lateinit var incomeReportAdapter : IncomeReportAdapter
    /**
     * Four entries indexed by period: 0 today, 1 yesterday, 2 this month, 3 last month. The tab
     * position is used directly as the index.
     */
    private var materialSelectionList = arrayListOf<MaterialSelectionData>()
    /**
     * Saved settlement text, shown unchanged in sum_income.
     */
    private var contNumer=""
    /**
     * Rows for the selected period. getData only appends to it, so it is replaced with a fresh
     * list before each rebuild.
     */
    private var data = arrayListOf<ApiMyIncomeReportListVO>()
    override fun getLayoutId(): Int = R.layout.activity_material_page

    override fun initView() {
        super.initView()
        val titleView = findViewById<TitleView>(R.id.titleView)
        back(titleView)
        // Decoded with Gson when present. The list needs at least four entries because getData
        // indexes it by tab position, up to 3.
        val sourceMaterial = ShareSetting(this).sourceMaterial
        // Nothing saved yet: one empty entry per period (today, yesterday, this month, last month)
        materialSelectionList = if (sourceMaterial.isEmpty()) arrayListOf(
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "","",0, "", ""),
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "", "",0, "", ""),
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "","",0, "", ""),
                MaterialSelectionData(0, "", "", 0,"", "", 0, "","", 0, "", "", 0, "","",0, "", ""),
        ) else Gson().fromJson(sourceMaterial,object : TypeToken<List<MaterialSelectionData>>() {}.type)
       // Read once here, so the settlement total stays the same across tab changes.
       contNumer = ShareSetting(this).settlement
    }

    override fun initListener() {
        super.initListener()
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                LogUtils.e(tab?.position)
                // A new list keeps the previous tab's rows from being added to the new ones.
                data = arrayListOf()
                if (tab != null) {
                    getData(tab.position)
                }
                // Also runs when tab is null, and then shows an empty list.
                incomeReportAdapter.setNewInstance(data)
            }

            // Reselecting the current tab does nothing, so rows are rebuilt only when the tab
            // changes.
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        })

    }

    override fun initData() {
        super.initData()
        //今日
        getData(0)
        incomeReportAdapter=IncomeReportAdapter(data)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager=
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter=incomeReportAdapter
        findViewById<TextView>(R.id.sum_income).text=contNumer
    }

    /**
     * Builds one row per platform for the period at position (0..3) and updates the three summary
     * views. The six platform blocks are identical: a block is skipped only when its order count
     * is exactly 0. Otherwise it adds a row with the income and sales values turned into strings
     * and the platform's label.
     */
    private fun getData(position: Int) {
        val tbOrders = materialSelectionList[position].tbOrders
        if (tbOrders != null && tbOrders == 0) {
        } else {
            val tbEstimatedIncome = materialSelectionList[position].tbEstimatedIncome.toString()
            val orders = materialSelectionList[position].tbOrders!!
            val tbSalesVolume = materialSelectionList[position].tbSalesVolume.toString()
            data.add(ApiMyIncomeReportListVO(tbEstimatedIncome, 0, orders,"淘宝",tbSalesVolume))
        }
        val jdOrders = materialSelectionList[position].jdOrders
        if (jdOrders != null && jdOrders == 0) {
        } else {
            val tbEstimatedIncome = materialSelectionList[position].jdEstimatedIncome.toString()
            val orders = materialSelectionList[position].jdOrders!!
            val tbSalesVolume = materialSelectionList[position].jdSalesVolume.toString()
            data.add(ApiMyIncomeReportListVO(tbEstimatedIncome, 0, orders,"京东",tbSalesVolume))
        }
        val wphOrders = materialSelectionList[position].wphOrders
        if (wphOrders != null && wphOrders == 0) {
        } else {
            val tbEstimatedIncome = materialSelectionList[position].wphEstimatedIncome.toString()
            val orders = materialSelectionList[position].wphOrders!!
            val tbSalesVolume = materialSelectionList[position].wphSalesVolume.toString()
            data.add(ApiMyIncomeReportListVO(tbEstimatedIncome, 0, orders,"唯品会",tbSalesVolume))
        }
        val pddOrders = materialSelectionList[position].pddOrders
        if (pddOrders != null && pddOrders == 0) {
        } else {
            val tbEstimatedIncome = materialSelectionList[position].pddEstimatedIncome.toString()
            val orders = materialSelectionList[position].pddOrders!!
            val tbSalesVolume = materialSelectionList[position].pddSalesVolume.toString()
            data.add(ApiMyIncomeReportListVO(tbEstimatedIncome, 0, orders,"拼多多",tbSalesVolume))
        }
        val mtOrders = materialSelectionList[position].mtOrders
        if (mtOrders != null && mtOrders == 0) {
        } else {
            val tbEstimatedIncome = materialSelectionList[position].mtEstimatedIncome.toString()
            val orders = materialSelectionList[position].mtOrders!!
            val tbSalesVolume = materialSelectionList[position].mtSalesVolume.toString()
            data.add(ApiMyIncomeReportListVO(tbEstimatedIncome, 0, orders,"美团",tbSalesVolume))
        }
        val elmOrders = materialSelectionList[position].elmOrders
        if (elmOrders != null && elmOrders == 0) {
        } else {
            val tbEstimatedIncome = materialSelectionList[position].elmEstimatedIncome.toString()
            val orders = materialSelectionList[position].elmOrders!!
            val tbSalesVolume = materialSelectionList[position].elmSalesVolume.toString()
            data.add(ApiMyIncomeReportListVO(tbEstimatedIncome, 0,orders, "饿了么",tbSalesVolume))
        }

        // Totals over the rows just added, so skipped platforms add nothing. For example, rows
        // with orders 3 and 2 and incomes "12.5" and "7.5" give amount 5 and estimatedI 20.0,
        // which is passed to Convert.toYuan as "20.0".
        var amount=0
        var estimatedI=0.0
        var salesVolume=0.0
        for (model in data){
            amount+=model.orderSumFoList
            // Null or empty text counts as 0.0 instead of being parsed.
            estimatedI+= if(model.estimatedIncomeFoList.isNullOrEmpty()){
                0.0
            }else{
                model.estimatedIncomeFoList.toDouble()
            }
            salesVolume+= if(model.salesVolumeFoList.isNullOrEmpty()){
                0.0
            }else{
                model.salesVolumeFoList.toDouble()
            }
        }
        // Replaces the previous period's totals, because each call recomputes them from the
        // current rows only.
        findViewById<TextView>(R.id.sum_order).text=amount.toString()
        findViewById<TextView>(R.id.estimated_income).text=Convert.toYuan(estimatedI.toString())
        findViewById<TextView>(R.id.sales_volume).text=Convert.toYuan(salesVolume.toString())
    }

}
