/*
 * Shows a paged, searchable and sortable list of bound code plate entries for one bill date. The
 * intent extras go into the view model, and the adapter is built from the view model's list data.
 * initData sets sort 1, loads the first page and builds the sort picker. The search box, the
 * search button and the sort picker each set a view-model field and then call refresh. Every list
 * result comes back through the single observer, which fills the list, hides the keyboard and
 * dismisses the loading dialog.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WifiBindingCodePlateNumberDetailsAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiActivationCodePlateDetailsViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WithData
import kotlinx.android.synthetic.main.activity_wifi_binding_code_plate_number_details.*

/**
 *binding code plate number details
 */
class WifiBindingCodePlateNumberDetailsActivity: WifiCommonActivity<WifiActivationCodePlateDetailsViewModel>()  {

    // Built in initOptionPicker; the ll_screen click uses a safe call, so a tap before it exists
    // does nothing.
    private var pvOptions: OptionsPickerView<Any>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_binding_code_plate_number_details
    }

    // Lateinit; it must be assigned in initView before the load-more listener or the observer
    // touches it.
    private lateinit var mAdapter: WifiBindingCodePlateNumberDetailsAdapter

    override fun initView() {
        super.initView()
        back(tv_title)
        register(smartRefreshLayout)
        LogUtils.e(intent)
        viewModel.billDate.value= intent.getStringExtra("billDate")
        // Falls back to -1 when the extra is absent, while a missing billDate leaves null in the
        // view model.
        viewModel.queryListType.value=intent.getIntExtra("queryListType",-1)
        // init adapter
        mAdapter = WifiBindingCodePlateNumberDetailsAdapter(viewModel.apUserActivityDayBill.value)
        // The adapter starts from whatever apUserActivityDayBill holds at this moment; later pages
        // arrive through the observer.
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // Sort 1 matches picker index 0, which setSelectOptions(0) preselects, so the list order
        // and the picker label agree on first load.
        viewModel.sort.value = 1
        viewModel.getNewData()
        initOptionPicker()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.apUserActivityDayBill.observe(this) {
            // Runs for every emission, whether it comes from the first load, search, sort,
            // pull-to-refresh or load-more, using viewModel.pageBean to place the page.
            loadListBaseData(it, mAdapter, recyclerView, smartRefreshLayout, viewModel.pageBean, loadService)

            SoftKeyboardUtil.hideSoftKeyboard(this@WifiBindingCodePlateNumberDetailsActivity)
            wifiLoadingDialog.dismiss()
        }
    }

    override fun initListener() {
        super.initListener()
        ll_explain.setOnClickListener {
           startActivity(Intent(this,PrivacyWebView::class.java)
               .putExtra("url", "https://h5.example//app/h5/#/wifiBindCodeDescription")
               .putExtra("title","绑定码牌说明"))
        }
        // Only EditorInfo's search (3) action, and the unspecified (0) one with a non-null key
        // event, are handled; anything else returns false and is left to the system.
        et_search.setOnEditorActionListener { _, actionId, event ->
            if (actionId != 3 && (actionId != 0 || event == null)) {
                return@setOnEditorActionListener false
            }
            // The WithData/Otherwise value is discarded; only the side effects inside the true
            // branch matter.
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                viewModel.condition.value = et_search.text.toString()
                viewModel.refresh()
                WithData(Unit)
            } else {
                Otherwise
            }
            // The action is reported as consumed even when the isFastClick check skips the search.
            true
        }
        tv_search.setOnClickListener {
            // Same search path as the keyboard action: it copies the box text into condition and
            // refreshes.
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                viewModel.condition.value = et_search.text.toString()
                viewModel.refresh()
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        ll_screen.setOnClickListener {
            // The keyboard is hidden first so it doesn't sit over the picker.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            pvOptions?.show()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        smartRefreshLayout.setOnRefreshListener {
            // Unlike search and sort, pull-to-refresh doesn't show the loading dialog.
            viewModel.refresh()
        }
    }

    private fun initOptionPicker() {
        val options1Items: MutableList<String> =  mutableListOf("绑定码牌数量降序","绑定码牌数量升序")
        pvOptions = OptionsPickerBuilder(this) { options1: Int, option2, options3: Int, v ->
            LogUtils.e(options1)
            tv_screen.text = options1Items[options1]
            // The picker index maps to the sort code: index 0 (count descending) gives 1, and any
            // other index (1, count ascending) gives 2.
            viewModel.sort.value = when(options1){
                0->1
                else->{
                    2
                }
            }
            wifiLoadingDialog.show()
            viewModel.refresh()
        }
            .setSelectOptions(0)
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
            .setTextColorCenter(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor)) //设置选中项文字颜色
            .setTextColorOut(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_hintTextColor)) //设置没选中的item的颜色。
            .build()

        // The single-column data is supplied after build(), on the picker instance stored in
        // pvOptions.
        pvOptions?.setPicker(options1Items)
    }
}
