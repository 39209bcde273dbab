/*
 * Shows a paged list of daily income for one month and lets the user switch months. initView fills
 * the month label and the view model's query month from today's date and builds the adapter, and
 * initData requests the first page. Every reportBean update goes to loadListBaseData together with
 * the adapter, refresh layout, pageBean and loadService. Pull-to-refresh and load-more go straight
 * to the view model. Picking a month rewrites the label, and the label's watcher turns that text
 * into the query month and refreshes.
 */
package com.privara.customer.mine

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.dialog.TimePickerDialog
import com.dorvavel.lib_common.utils.DateConvertUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.loadListBaseData
import com.privara.customer.mine.adapter.DailyIncomeAdapter
import com.privara.customer.mine.viewmodel.DailyIncomeViewModel

class DailyIncomeReportActivity : CommonActivity<DailyIncomeViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener, TextWatcher {


    /**
     * Set in initView. initListener reads its loadMoreModule, so initView must run before it or
     * the lateinit access throws.
     */
    lateinit var dailyIncomeAdapter: DailyIncomeAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_report
    }

    override fun initView() {
        super.initView()
        val chooseDate = findViewById<TextView>(R.id.choose_date)

        chooseDate.text = DateConvertUtils.getTodayMonthTimes()

        val month = DateConvertUtils.getTodayDateTimes()

        viewModel.queryMonth = month

        // reportBean may have no value yet, so the adapter can start with null data. Later data
        // reaches it through the observer in createObserver.
        dailyIncomeAdapter = DailyIncomeAdapter(viewModel.reportBean.value)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)

        recyclerView.layoutManager = LinearLayoutManager(this)

        recyclerView.adapter = dailyIncomeAdapter

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.reportBean.observe(this) {
            loadListBaseData(
                it,
                dailyIncomeAdapter,
                findViewById(R.id.recyclerview),
                findViewById(R.id.smartRefresh),
                viewModel.pageBean,
                loadService
            )
        }
    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)
        back(titleView)

        findViewById<TextView>(R.id.choose_date).setOnClickListener {
            // The picker writes the chosen month into this same TextView, which is how a pick
            // reaches afterTextChanged below.
            TimePickerDialog.getInstance().initMonthTimePicker(this,findViewById(R.id.choose_date))
        }

        findViewById<TextView>(R.id.choose_date).addTextChangedListener(this)

        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)

        dailyIncomeAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs on every text change of the label, so each month pick sets the query month and
     * refreshes once. For example, 2024年05月 becomes 2024-05.
     */
    override fun afterTextChanged(s: Editable?) {
        // "yyyy年MM月" -> "yyyy-MM"
        viewModel.queryMonth = s.toString().replace("年","-").replace("月","")
        viewModel.refresh()
    }


}
