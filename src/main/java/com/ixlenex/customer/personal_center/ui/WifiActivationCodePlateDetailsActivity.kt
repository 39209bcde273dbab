/*
 * Shows a paged list of activation code plate day bills for the billing date and list type passed
 * in the intent, with text search, a two-way count sort and an explanation page. initView copies
 * the intent extras into the view model and binds the adapter, and initData sets the default sort,
 * requests the first page and builds the sort picker. Every result arrives through
 * apUserActivityDayBill, whose observer hands it to loadListBaseData with the adapter, refresh
 * layout, pageBean and loadService. Search, sort, pull-to-refresh and load-more only change view
 * model fields and then call refresh or loadMore.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WifiActivationCodePlateDetailsAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiActivationCodePlateDetailsViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import kotlinx.android.synthetic.main.activity_wifi_activation_code_plate_details.*

class WifiActivationCodePlateDetailsActivity :WifiCommonActivity<WifiActivationCodePlateDetailsViewModel>(){
    // Assigned in initView; initListener reads its loadMoreModule, so initView must run first or
    // the lateinit access throws.
    private lateinit var mAdapter: WifiActivationCodePlateDetailsAdapter
    override fun getLayoutId(): Int =R.layout.activity_wifi_activation_code_plate_details

    override fun initView() {
        super.initView()
        back(tv_title as WifiTitleView)
        register(smartRefreshLayout)
        // Becomes null when the extra is missing.
        viewModel.billDate.value=intent.getStringExtra("billDate")
        // Falls back to -1 when the caller sends no list type.
        viewModel.queryListType.value=intent.getIntExtra("queryListType",-1)

        // The adapter starts with whatever list the LiveData holds right now. Later data reaches
        // it only through the observer in createObserver.
        mAdapter = WifiActivationCodePlateDetailsAdapter(viewModel.apUserActivityDayBill.value)
        recyclerView.adapter = mAdapter

    }

    override fun initData() {
        super.initData()
        // Value 1 matches the picker's preselected first option, so the label and the first
        // request agree.
        viewModel.sort.value=1
        viewModel.getNewData()
        // Built after the first request. Until then pvOptions is null and the filter click does
        // nothing.
        initOptionPicker()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.apUserActivityDayBill.observe(this, {
            // Runs for every result, from refresh, load-more or pull-to-refresh. The dialog is
            // dismissed even when no code path showed it.
            loadListBaseData(it,mAdapter,recyclerView,smartRefreshLayout,viewModel.pageBean,loadService)
            SoftKeyboardUtil.hideSoftKeyboard(this@WifiActivationCodePlateDetailsActivity);
            wifiLoadingDialog.dismiss()
        })
    }

    override fun initListener() {
        super.initListener()
        ll_explain.setOnClickListener {
            // The page opens only when isFastClick returns true, which throttles repeated taps.
            if (WifiCommonUtils.isFastClick()) {
                startActivity(Intent(this@WifiActivationCodePlateDetailsActivity, PrivacyWebView::class.java).apply {
                    putExtra("url","https://app.example//portal/h5/#/wifiActivateCodeDescription")
                    putExtra("title","激活码牌说明")
                })
            }
        }
        // Search actions, and key-event-backed unspecified actions, start a search
        et_search.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                if (WifiCommonUtils.isFastClick()) {
                    wifiLoadingDialog.show()
                    // The condition is read when the search runs, so empty text sends an empty
                    // condition.
                    viewModel.condition.value=et_search.text.toString()
                    viewModel.refresh()
                }
                // Returns true even when the throttle skips the search, so the action is still
                // consumed. Other actions, and unspecified ones with a null event, return false and get
                // default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        tv_search.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                // Same steps as the keyboard search path, so both routes send identical requests.
                viewModel.condition.value=et_search.text.toString()
                viewModel.refresh()
            }
        }

        ll_screen.setOnClickListener {
            // Hides the keyboard first so it does not cover the picker.
            SoftKeyboardUtil.hideSoftKeyboard(this@WifiActivationCodePlateDetailsActivity);
            pvOptions?.show()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        smartRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    // Stays null until initOptionPicker runs.
    private var pvOptions: OptionsPickerView<Any>? = null

    private fun initOptionPicker() {
        pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                LogUtils.e(options1)
                // options1 indexes this list. For example, choosing index 1 shows the second label
                // and sets sort to 2, while index 0 sets sort to 1.
                tv_screen.text=arrayListOf("激活码牌数量降序","激活码牌数量升序")[options1]
                viewModel.sort.value=if(options1==0)1 else 2
                wifiLoadingDialog.show()
                viewModel.refresh()
            }
        ).setSelectOptions(0)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setSubCalSize(16)
            .setBgColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_write))
            .setTitleBgColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_write))
            .setTitleColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_black))
            .setCancelColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_mainTextColor))
            .setSubmitColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_mainTextColor))
            .setOutSideColor(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_write))
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(2.5f)
            .setDividerColor(Color.parseColor("#DDDDDD"))
            .setTextColorCenter(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_mainTextColor))
            .setTextColorOut(ContextCompat.getColor(this, com.galleno.lib_base.R.color.wifi_hintTextColor))
            .build<Any>()

        // Order must match the label list in the select listener, because the chosen index alone
        // decides the sort value.
        pvOptions?.setPicker(mutableListOf<Any>("激活码牌数量降序","激活码牌数量升序"))
    }
}
