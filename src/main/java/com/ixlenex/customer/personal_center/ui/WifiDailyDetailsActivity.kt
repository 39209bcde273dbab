/*
 * Shows one day's bill details for the date passed in the "date" extra, with search, sorting and
 * paging. initView stores that date and a starting sort code in the view model, and builds the
 * adapter around the view model's list data. The search box, the search button, the sort picker,
 * pull-to-refresh and load-more each update the view model's filters and then call refresh or
 * loadMore. Every list they produce comes back through the one observer in createObserver, which
 * fills the list, hides the keyboard and closes the loading dialog those actions opened.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.DailyDetailsListAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiDailyDetailsViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import kotlinx.android.synthetic.main.activity_daily_details.*

class WifiDailyDetailsActivity : WifiCommonActivity<WifiDailyDetailsViewModel>()  {
    private lateinit var mAdapter:DailyDetailsListAdapter
    // Built once in initOptionPicker. It is nullable, so a tap on ll_screen before it exists does
    // nothing.
    private var pvOptions: OptionsPickerView<Any>? = null
    override fun getLayoutId(): Int {
        return  R.layout.activity_daily_details
    }

    override fun initView() {
        super.initView()
        back(tv_title)
        register(smartRefreshLayout)
        // A missing extra becomes an empty string, so the date is never null.
        viewModel.date.value = intent.getStringExtra("date") ?: ""
        // Sort code 1 is what the picker's first row gives (index 0 plus one). That row is also
        // the picker's preselected row.
        viewModel.sort.value =1
        initOptionPicker()
        // The adapter starts from whatever list the view model holds now; later pages reach it
        // through loadListBaseData in the observer.
        mAdapter = DailyDetailsListAdapter(viewModel.appUserDayBillDetailedListData.value)
        recyclerView.adapter =  mAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.appUserDayBillDetailedListData.observe(this){
            // Results from the first load, search, sort, refresh and load-more all arrive here.
            // That is why the loading dialog is dismissed here and not in each caller.
            loadListBaseData(it, mAdapter, recyclerView, smartRefreshLayout, viewModel.pageBean, loadService)
            SoftKeyboardUtil.hideSoftKeyboard(this)
            wifiLoadingDialog.dismiss()
        }
    }
    override fun initListener() {
        super.initListener()
        iv_explain.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val webIntent = Intent(this, PrivacyWebView::class.java)
                webIntent.putExtra("url", "https://h5.example/h5/#/wifidayDataDescription")
                webIntent.putExtra("title", "当日数据")
                startActivity(webIntent)
            }
        }
        // Only the unspecified and search IME actions are handled. Returning true consumes the
        // action, and returning false leaves it to the default handling.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH){
                // When an unspecified action arrives without a KeyEvent, the listener returns false
                // and no search runs.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return@setOnEditorActionListener false
                } else {
                    // isFastClick must return true before the search runs, so repeated triggers
                    // are ignored.
                    if (WifiCommonUtils.isFastClick()) {
                        wifiLoadingDialog.show()
                        // The condition is read from the text box at submit time, so an empty box
                        // searches with an empty condition.
                        viewModel.condition.value = et_search.text.toString()
                        viewModel.refresh()
                    }
                }
                true
            }else {
                false
            }
        }
        // Runs the same steps as the keyboard search path, so both give the same result.
        tv_search.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                viewModel.condition.value = et_search.text.toString()
                viewModel.refresh()
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        ll_screen.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The keyboard is hidden first so it does not cover the picker.
                SoftKeyboardUtil.hideSoftKeyboard(this)
                pvOptions?.show()
            }
        }
    }

    /**
     * 筛选选择
     */
    private fun initOptionPicker() {
        // options1 is the index of the chosen row. For example, row 2 sets sort code 3 and shows
        // the label at index 2.
        pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            LogUtils.e(options1)

            // This list must keep the same order as pickList, or the label shown would not match
            // the chosen row.
            tv_screen.text = mutableListOf("收益降序", "收益升序", "连接次数降序", "连接次数升序")[options1]
            wifiLoadingDialog.show()
            viewModel.sort.value = options1 + 1
            viewModel.refresh()
        }.setSelectOptions(0)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setSubCalSize(16)
            .setBgColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write))
            .setTitleBgColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write))
            .setTitleColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_black))
            .setCancelColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor))
            .setSubmitColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor))
            .setOutSideColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write))
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(2.5f)
            .setDividerColor(Color.parseColor("#DDDDDD"))
            .setTextColorCenter(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor))
            .setTextColorOut(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_hintTextColor))
            .build()

        val pickList = mutableListOf("收益降序", "收益升序", "连接次数降序", "连接次数升序")

        // The picker gets its rows only here, after build().
        pvOptions?.setPicker(pickList)
    }
}
