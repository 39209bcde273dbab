/*
 * Shows a paged list of partners that can be searched and sorted, backed by WifiPartnerViewModel.
 * initView sets up the refresh layout and adapter. initData sets the default sort and loads the
 * first page. createObserver passes each partnerListData emission to the adapter through
 * loadListBaseData. Search, sort picking, pull-to-refresh and returning from the detail or add
 * screens all end in viewModel.refresh(), which reads the viewModel's shared condition and sort
 * values.
 */
package com.ixlenex.customer.partner

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.adapter.PartnerListAdapter
import com.ixlenex.customer.partner.ui.WifiAddPartnerActivity
import com.ixlenex.customer.partner.ui.WifiPartnerDetailsActivity
import com.ixlenex.customer.partner.viewModel.WifiPartnerViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.fragment.WifiCommonFragment
import com.telrotra.library_network.baen.WifiMyPartnerListData
import com.telrotra.library_network.utils.WifiCommonUtils
import kotlinx.android.synthetic.main.fragment_partner.*

/*
**代理商Fragment
 */
class WifiPartnerFragment :
    WifiCommonFragment<WifiPartnerViewModel>() {
    // Built once by initOptionPicker from initView and null until then, so the screen click uses a
    // safe call.
    private var pvOptions: OptionsPickerView<Any>? = null
    // Created in initView before initListener attaches the load-more and item listeners to it, so
    // that order must hold.
    private lateinit var mAdapter: PartnerListAdapter

    // One launcher is shared by the detail and add screens, and it is registered as a property
    // initializer so that registration happens before the fragment starts.
    private val register =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK that carries isRefresh=true reloads the list; a missing extra
                // defaults to false and leaves the list unchanged.
                if (result.data?.getBooleanExtra("isRefresh", false) == true) {
                    // The partnerListData observer dismisses this dialog once the reloaded data
                    // arrives.
                    wifiLoadingDialog.show()
                    viewModel.refresh()
                }
            }
        }

    override fun layoutId(): Int {
        return R.layout.fragment_partner
    }

    override fun initView() {
        super.initView()
        register(smartRefreshLayout)
        // Seeds the adapter with whatever list the LiveData holds now, which may be null; later
        // pages arrive through the observer.
        mAdapter = PartnerListAdapter(viewModel.partnerListData.value)
        recyclerView.adapter = mAdapter
        initOptionPicker()
    }

    override fun initData() {
        super.initData()
        // Sort code 1 matches the picker's preselected first entry, which is index 0 plus one.
        viewModel.sort.value = 1
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        // Every emission, whether from refresh or loadMore, also closes the loading dialog and the
        // soft keyboard.
        viewModel.partnerListData.observe(this) {
            // pageBean is passed along with the views so the helper can handle paging and load
            // state.
            it.loadListBaseData(
                mAdapter, recyclerView, smartRefreshLayout, viewModel.pageBean, loadService
            )
            wifiLoadingDialog.dismiss()
            SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
        }
    }

    override fun initListener() {
        iv_explain.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), PrivacyWebView::class.java)
                intent.putExtra("url", "https://h5.example//web/h5/#/wifiCumulativeDataDescription")
                intent.putExtra("title", "累计数据")
                startActivity(intent)
            }
        }
        // The keyboard's search or unspecified action runs the same query as tv_search.
        et_search.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    // The search action runs even with a null KeyEvent; other actions with a null
                    // KeyEvent fall through to return false, so they are not consumed.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (WifiCommonUtils.isFastClick()) {
                            wifiLoadingDialog.show()
                            viewModel.condition.value = et_search.text.toString()
                            viewModel.refresh()
                        }
                        // Returned even when isFastClick rejects the tap, so the key action is
                        // still consumed.
                        return@setOnEditorActionListener true
                    }
                }
            }
            false
        }
        tv_search.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                viewModel.condition.value = et_search.text.toString()
                viewModel.refresh()
            }
        }
        ll_screen.setOnClickListener {
            // The keyboard is closed before the picker opens.
            SoftKeyboardUtil.hideSoftKeyboard(requireActivity())
            pvOptions?.show()
        }

        // 刷新控件
        smartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads with the current condition and sort, without the loading
            // dialog.
            viewModel.refresh()
        }
        // 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Requests the next page, which reaches the adapter through the partnerListData
            // observer.
            viewModel.loadMore()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), WifiPartnerDetailsActivity::class.java)
                // The cast assumes every adapter item is a WifiMyPartnerListData; its id is sent
                // as userId.
                intent.putExtra(
                    "userId", (mAdapter.data[position] as WifiMyPartnerListData).id
                )
                // Launched through register so that a refresh flag set by the detail screen
                // reloads this list.
                register.launch(intent)
            }
        }

        iv_add_partner.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), WifiAddPartnerActivity::class.java)
                // Uses the same launcher, so adding a partner can trigger a refresh on return.
                register.launch(intent)
            }
        }
    }

    /**
     * 自定义添加下拉列表
     */
    private fun initOptionPicker() {
        //pvOptions条件选择器初始化，自定义布局
        pvOptions = OptionsPickerBuilder(
            requireActivity()
        ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            LogUtils.e(options1)
            // This label list must stay in the same order as the list given to setPicker, because
            // options1 indexes both; picking index 2 shows the third label.
            tv_screen.text = mutableListOf(
                "收益降序", "收益升序", "连接次数降序", "连接次数升序", "绑定时间降序", "绑定时间升序"
            )[options1]
            // Sort codes are one-based: index 0 becomes 1, and index 2 becomes 3.
            viewModel.sort.value = options1 + 1
            wifiLoadingDialog.show()
            viewModel.refresh()


        }
            .setSelectOptions(0) //设置选择后的已选位置
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
            .setSubCalSize(16) //确定和取消文字大小
            .setBgColor(ContextCompat.getColor(requireActivity(), com.galleno.lib_base.R.color.wifi_write))//背景色
            .setTitleBgColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.galleno.lib_base.R.color.wifi_write
                )
            )//设置标题栏背景色
            .setTitleColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.galleno.lib_base.R.color.wifi_black
                )
            )//标题文字颜色
            .setCancelColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.galleno.lib_base.R.color.wifi_mainTextColor
                )
            )//取消按钮文字颜色
            .setSubmitColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.galleno.lib_base.R.color.wifi_mainTextColor
                )
            )//确定按钮文字颜色
            .setOutSideColor(ContextCompat.getColor(requireActivity(), com.galleno.lib_base.R.color.wifi_write))//滚轮以外背景色
            .setItemVisibleCount(6)//设置滚轮一屏显示条目个数
            .setLineSpacingMultiplier(2.5f)//设置条目间距倍数
            .setDividerColor(Color.parseColor("#DDDDDD"))//设置分割线颜色
            .setTextColorCenter(
                ContextCompat.getColor(
                    requireActivity(),
                    com.galleno.lib_base.R.color.wifi_mainTextColor
                )
            )//中央文字颜色
            .setTextColorOut(
                ContextCompat.getColor(
                    requireActivity(),
                    com.galleno.lib_base.R.color.wifi_hintTextColor
                )
            ) //设置外部文字颜色
            .build<Any>()

        //设置数据
        pvOptions?.setPicker(
            mutableListOf(
                "收益降序", "收益升序", "连接次数降序", "连接次数升序", "绑定时间降序", "绑定时间升序"
            )
        )
    }


    // The fragment takes no arguments, so the factory simply constructs it.
    companion object {
        fun newInstance(): WifiPartnerFragment {
            return WifiPartnerFragment()
        }
    }
}
