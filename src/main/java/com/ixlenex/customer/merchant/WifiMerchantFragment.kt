/*
 * Shows a paged, searchable and sortable merchant list backed by WifiMerchantViewModel. Search
 * text goes into viewModel.condition and the picked sort into viewModel.sort, and each change
 * calls refresh; pull-to-refresh calls refresh and scrolling to the end calls loadMore. Results
 * come back through merchantListData, whose observer passes them with the adapter, refresh layout
 * and pageBean to loadListBaseData, then closes the loading dialog. The detail and add screens are
 * started through a result launcher that reloads the list when they return isRefresh set to true.
 */
package com.ixlenex.customer.merchant

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.EditorInfo

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.merchant.adapter.WifiMerchantAdapter
import com.ixlenex.customer.merchant.ui.WifiAddMerchantActivity
import com.ixlenex.customer.merchant.ui.WifiMerchantDetailActivity
import com.ixlenex.customer.merchant.viewModel.WifiMerchantViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.R as BaseR
import com.galleno.lib_base.fragment.WifiCommonFragment
import com.telrotra.library_network.utils.WifiCommonUtils

import kotlinx.android.synthetic.main.fragment_wifi_merchant.*

class WifiMerchantFragment : WifiCommonFragment<WifiMerchantViewModel>() {

    // Assigned in initView, so initView must run before initListener, which reads loadMoreModule
    // and item data from it.
    private lateinit var mAdapter: WifiMerchantAdapter
    // Stays null until initOptionPicker builds it, which is why the filter click calls show
    // through a safe call.
    private var pvOptions: OptionsPickerView<Any>? = null


    override fun layoutId(): Int {
        return R.layout.fragment_wifi_merchant
    }

    // Registered as a property initializer because activity-result launchers must be registered
    // before the fragment is started. The list reloads only when the result is RESULT_OK and the
    // returned intent carries isRefresh true; a missing intent or extra counts as false.
    private val register: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.getBooleanExtra("isRefresh", false) == true) {
                    // The dialog shown here is dismissed by the merchantListData observer once the
                    // reload arrives.
                    wifiLoadingDialog.show()
                    viewModel.refresh()
                }
            }
        }

    override fun initView() {
        super.initView()
        register(smartRefreshLayout)
        // The adapter starts from whatever merchantListData holds at this moment; later pages
        // reach it through the observer.
        mAdapter = WifiMerchantAdapter(viewModel.merchantListData.value)
        recyclerView.adapter = mAdapter
        initOptionPicker()
    }

    override fun initData() {
        super.initData()
        // Sort 1 matches the first picker option, since the picker stores its index plus one.
        viewModel.sort.value = 1
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.merchantListData.observe(this) {
            it.loadListBaseData(
                mAdapter,
                recyclerView,
                smartRefreshLayout,
                viewModel.pageBean,
                loadService
            )
            wifiLoadingDialog.dismiss()
            // The keyboard is hidden after every load, because a search can be submitted from the
            // keyboard.
            SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
        }
    }

    override fun initListener() {
        iv_explain.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), PrivacyWebView::class.java)
                intent.putExtra("url", "https://h5.wifi-app.example//app/h5/#/wifiBusinessesCumulativeDataDescription")
                intent.putExtra("title", "累计数据")
                startActivity(intent)
            }
        }
        // The action is consumed (true) for search actions, and unspecified ones with a non-null
        // event, even when isFastClick blocks the reload.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)
            ) {
                if (WifiCommonUtils.isFastClick()) {
                    wifiLoadingDialog.show()
                    // condition is set before refresh so the reload uses the new search text.
                    viewModel.condition.value = et_search.text.toString()
                    viewModel.refresh()
                }
                true
            } else {
                false
            }
        }
        tv_search.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                viewModel.condition.value = et_search.text.toString()
                viewModel.refresh()
            }
        }
        ll_screen.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
            pvOptions?.show()
        }
        // Pull-to-refresh shows no loading dialog; the observer still calls dismiss.
        smartRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), WifiMerchantDetailActivity::class.java)
                // The item's id is passed under the key userId, and the screen is started through
                // register so a change there can trigger a reload.
                intent.putExtra("userId", mAdapter.data[position].id)
                register.launch(intent)
            }
        }
        iv_add_merchant.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), WifiAddMerchantActivity::class.java)
                register.launch(intent)
            }
        }
    }

    private fun initOptionPicker() {
        // The picker index options1 (0 to 5) maps to sort 1 to 6; picking the third entry (index
        // 2) sets sort to 3, shows that entry's text in tv_screen and reloads. This label list
        // must keep the same order as the one given to setPicker.
        pvOptions = OptionsPickerBuilder(requireActivity()) { options1, option2, options3, v ->
            val tx = mutableListOf<String>(
                "收益降序",
                "收益升序", "连接次数降序", "连接次数升序", "绑定时间降序", "绑定时间升序"
            )[options1]
            LogUtils.e(options1)
            tv_screen.text = tx
            viewModel.sort.value = options1 + 1
            wifiLoadingDialog.show()
            viewModel.refresh()
        }
            .setSelectOptions(0)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setSubCalSize(16)
            .setBgColor(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_write))
            .setTitleBgColor(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_write))
            .setTitleColor(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_black))
            .setCancelColor(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_mainTextColor))
            .setSubmitColor(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_mainTextColor))
            .setOutSideColor(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_write))
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(2.5f)
            .setDividerColor(Color.parseColor("#DDDDDD"))
            .setTextColorCenter(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_mainTextColor)) //设置选中项文字颜色
            .setTextColorOut(ContextCompat.getColor(requireActivity(), BaseR.color.wifi_hintTextColor))
            .build()
        // The order of these items sets the index the selection callback receives.
        pvOptions?.setPicker(
            mutableListOf<String>(
                "收益降序",
                "收益升序", "连接次数降序", "连接次数升序", "绑定时间降序", "绑定时间升序"
            )
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = WifiMerchantFragment()
    }
}
