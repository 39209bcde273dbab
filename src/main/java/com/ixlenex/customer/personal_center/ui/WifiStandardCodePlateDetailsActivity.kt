/*
 * Shows a paged, searchable and sortable list of standard code plate report details for the date
 * passed in the launching intent. initView binds the adapter and refresh layout, and initData sets
 * the default sort, fetches the first page and builds the sort picker. One observer on the view
 * model's detail list renders every result, whether it comes from the first load, a search, a sort
 * change, a pull-to-refresh or a load-more. Search, sort and pull-to-refresh each write their
 * filter value into the view model and then call refresh. The loading dialog opened before a
 * search or sort change is closed only by that observer.
 */
package com.ixlenex.customer.personal_center.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WifiStandardCodePlateDetailsAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiStandardCodePlateDetailsViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import kotlinx.android.synthetic.main.activity_wifi_standard_code_plate_details.*

/**
 * 功能描述：达标码牌查询
 **/
class WifiStandardCodePlateDetailsActivity :
    WifiCommonActivity<WifiStandardCodePlateDetailsViewModel>() {

    // Stays null until initData builds it, so a tap on the filter row before then does nothing
    // because of the safe call.
    private var pvOptions: OptionsPickerView<Any>? = null
    // Assigned in initView; if initListener reads its load-more module before that, Kotlin throws
    // UninitializedPropertyAccessException.
    private lateinit var mAdapter: WifiStandardCodePlateDetailsAdapter


    override fun getLayoutId(): Int =
        R.layout.activity_wifi_standard_code_plate_details

    override fun initView() {
        super.initView()
        back(tv_title)
        //配置SmartRefreshLayout
        register(smartRefreshLayout)
        //设置数据显示日期
        viewModel.detailsDate.value = intent.getStringExtra("detailsDate")
        //设置Adapter
        mAdapter = WifiStandardCodePlateDetailsAdapter(viewModel.reachNumMonthAgentReportDetails.value)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // Sort code 1 matches picker item 0, descending. It is set before getNewData so the first
        // request already uses it.
        viewModel.sort.value = 1
        viewModel.getNewData()
        initOptionPicker()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.reachNumMonthAgentReportDetails.observe(this) {
            // Every emission passes through here together with the shared pageBean and
            // loadService.
            loadListBaseData(
                it,
                mAdapter,
                recyclerView,
                smartRefreshLayout,
                viewModel.pageBean,
                loadService
            )
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // Dismiss also runs after pull-to-refresh and load-more, where no dialog was shown.
            wifiLoadingDialog.dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        super.initListener()
        //查看说明
        ll_explain.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, PrivacyWebView::class.java)
                intent.putExtra("url", "https://h5.example//app/h5/#/wifiStandardCodeDescription")
                intent.putExtra("title", "达标码牌说明")
                startActivity(intent)
            }
        }
        //软键盘搜索监听
        et_search.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                // Reached for the search IME action, or for the unspecified action when a key
                // event is present.
                if (WifiCommonUtils.isFastClick()) {
                    //显示加载中布局，重置分页信息
                    wifiLoadingDialog.show()
                    // The condition is written before refresh so the reloaded first page uses the
                    // current text. Empty text becomes an empty condition.
                    viewModel.condition.value = et_search.text.toString()
                    viewModel.refresh()
                }
                // Returns true and consumes the action even when the fast-click check blocks the
                // search.
                return@setOnEditorActionListener true
            }
            // Other actions, or an unspecified action with a null event, return false so the
            // editor handles them as usual.
            return@setOnEditorActionListener false
        }
        //搜索文字点击监听
        tv_search.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                //显示加载中布局，重置分页信息
                wifiLoadingDialog.show()
                // Does the same as the keyboard search path: the typed text becomes the condition,
                // and then the list reloads from the first page.
                viewModel.condition.value = et_search.text.toString()
                viewModel.refresh()
            }
        }
        //设置筛选点击监听
        ll_screen.setOnClickListener {
            // Hides the keyboard first so it does not cover the picker.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            pvOptions?.show()
        }
        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks the view model for the next page. The result arrives through the same observer.
            viewModel.loadMore()
        }
        //配置下拉刷新
        smartRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    //配置筛选选项选择器
    private fun initOptionPicker() {
        val mOptionItems = mutableListOf("达标码牌数量降序", "达标码牌数量升序")
        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            LogUtils.e(options1)
            // The filter label shows the chosen item text, so it stays in step with the sort code.
            tv_screen.text = mOptionItems[options1]
            // Maps the picker index to a sort code: index 0 gives 1, descending, and index 1 gives
            // 2, ascending.
            viewModel.sort.value = if (options1 == 0) 1 else 2
            //显示加载中布局，重置分页信息
            wifiLoadingDialog.show()
            viewModel.refresh()
        }
            .setSelectOptions(0)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setSubCalSize(16)//确定和取消文字大小
            .setBgColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_write))//滚轮背景颜色
            .setTitleBgColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_write))//标题背景颜色
            .setTitleColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_black))//标题文字颜色
            .setCancelColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_mainTextColor))//取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_mainTextColor))//确定按钮文字颜色
            .setOutSideColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_write))//选择器外部区域颜色
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(2.5f)
            .setDividerColor(Color.parseColor("#DDDDDD"))
            .setTextColorCenter(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_mainTextColor))//设置选中文本的颜色值
            .setTextColorOut(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_hintTextColor))//设置没有被选中的文本的颜色值
            .build()
        // Sets a single level of items. The default selection, index 0, agrees with the initial
        // sort code 1.
        pvOptions?.setPicker(mOptionItems)//一级选择器
    }
}
