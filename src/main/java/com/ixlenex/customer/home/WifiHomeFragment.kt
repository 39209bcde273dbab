/*
 * Shows a searchable, paged list of Wi-Fi entries with an advert banner above it, driven by
 * WifiHomeViewModel's LiveData. Setup sizes the banner, loads the first page and the adverts, and
 * registers observers that feed the list adapter and rebuild the banner. Search, pull-to-refresh
 * and load-more all go through the view model, and the list observer hides the loading dialog once
 * data arrives. Creating, managing and binding a Wi-Fi entry share one activity-result launcher,
 * which refreshes the list when a screen reports a change.
 */
package com.ixlenex.customer.home

import com.telrotra.library_network.baen.WifiBannerData
import com.youth.banner.Banner
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.HomeWifiPopupWindow
import com.ixlenex.customer.home.adapter.HomeWifiBannerAdapter
import com.ixlenex.customer.home.adapter.HomeWifiListAdapter
import com.ixlenex.customer.home.ui.WifiBindingCodePlateActivity
import com.ixlenex.customer.home.ui.WifiCreateWifiActivity
import com.ixlenex.customer.home.viewModel.WifiHomeViewModel
import com.ixlenex.customer.wifiUtils.LineIndicator
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.fragment.WifiCommonFragment
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiScreenUtils
import com.youth.banner.config.IndicatorConfig
import kotlinx.android.synthetic.main.wifi_fragment_home.*
import kotlin.math.roundToInt

/**
 * The lateinit adapter is created in initView, so initListener and the list observer, which use
 * it, fail if they run before initView.
 */
class WifiHomeFragment : WifiCommonFragment<WifiHomeViewModel>() {
    private lateinit var mAdapter: HomeWifiListAdapter

    /**
     * Stays null until initView creates it; the popup listeners in initListener use safe calls, so
     * they are skipped while it is null.
     */
    private var homeWifiPopupWindow: HomeWifiPopupWindow? = null


    companion object {
        fun newInstance(): WifiHomeFragment {
            return WifiHomeFragment()
        }
    }

    /**
     * One launcher serves the create, manage and binding screens. The list reloads only on
     * RESULT_OK with an isRefresh extra of true; any other result changes nothing.
     */
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val ary = it.data
                if (ary != null && ary.getBooleanExtra("isRefresh", false)) {
                    //刷新列表
                    wifiLoadingDialog.show()
                    // wifiLoadingDialog is shown first and stays up until the wifiHomeWifiListData
                    // observer dismisses it.
                    viewModel.refresh()
                }
            }

        }

    override fun layoutId(): Int {
        return R.layout.wifi_fragment_home
    }

    override fun initView() {
        super.initView()
        register(recyclerView)
        // The adapter starts from the list's current value, which may be null before the first
        // load; later pages reach it through loadListBaseData.
        mAdapter = HomeWifiListAdapter(viewModel.wifiHomeWifiListData.value)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = mAdapter
        val layoutParams = banner?.layoutParams
        // Banner width is the screen width minus a dp_15 margin on each side, and the height is
        // that width divided by 2.4642856. For example, at 1080 px wide with dp_15 at 45 px, w =
        // 990 and h = (990 / 2.4642856).toInt() = 401.
        val px: Float = 2 * resources.getDimension(com.galleno.lib_base.R.dimen.dp_15)
        val w: Float = WifiScreenUtils().getScreenWidth(requireActivity()).toFloat() - px
        val h: Int = (w / 2.4642856f).toInt()
        layoutParams?.height = h
        banner?.layoutParams = layoutParams
        homeWifiPopupWindow = HomeWifiPopupWindow(requireActivity())


        // A true value posted on the isRefresh bus key from elsewhere reloads the list; false is
        // ignored. Unlike the search path, no loading dialog is shown here.
        LiveEventBus.get(
            "isRefresh",
            Boolean::class.java
        ).observe(this) {
            if (it) {
                viewModel.refresh()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
        // Adverts are fetched with the same (2, 1) arguments used again on pull-to-refresh.
        viewModel.findAdvertByUseModuleCode(2, 1)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiHomeWifiListData.observe(this) {
            // loadListBaseData receives the adapter, refresh layout, the view model's pageBean and
            // loadService, and uses them to apply the new page.
            loadListBaseData(
                it,
                mAdapter,
                recyclerView,
                smartRefreshLayout,
                viewModel.pageBean,
                loadService
            )
            wifiLoadingDialog.dismiss()
        }

        viewModel.wifiBannerData.observe(this) {
            // An empty advert list hides the whole banner container instead of showing an empty
            // banner.
            if (it.isNullOrEmpty()) {
                ll_layout.visibility = View.GONE
            } else {
                ll_layout.visibility = View.VISIBLE
                // Each non-empty update builds a new adapter and reapplies the indicator and
                // corner settings, all sized from dimension resources.
                (banner as Banner<WifiBannerData, HomeWifiBannerAdapter>).setAdapter(HomeWifiBannerAdapter(it, requireActivity(), false))
                banner?.addBannerLifecycleObserver(this)
                banner?.setIndicator(
                    LineIndicator(
                        requireActivity(),
                        null,
                        0,
                        resources.getDimension(com.galleno.lib_base.R.dimen.dp_60).roundToInt()
                    )
                )
                banner?.setIndicatorSelectedColor(
                    Color.parseColor("#F5222D")
                )
                banner?.setIndicatorNormalColor(
                    Color.parseColor("#99FFFFFF")
                )
                banner?.setBannerRound(resources.getDimension(com.galleno.lib_base.R.dimen.dp_8))
                banner?.setIndicatorHeight(resources.getDimension(com.galleno.lib_base.R.dimen.dp_4).roundToInt())
                banner?.setIndicatorRadius(resources.getDimension(com.galleno.lib_base.R.dimen.dp_2).roundToInt())
                banner?.setIndicatorMargins(
                    IndicatorConfig.Margins(
                        0, 0, 0,
                        resources.getDimension(com.galleno.lib_base.R.dimen.dp_9).roundToInt()
                    )
                )
            }

        }
    }

    override fun initListener() {

        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                if (WifiCommonUtils.isFastClick()) {
                    wifiLoadingDialog.show()
                    // The search text is stored in wifiName before refresh, so the reload uses the
                    // new filter.
                    viewModel.wifiName.value = et_search.text.toString()
                    viewModel.refresh()
                }
                true
            } else {
                false
            }

        }

        // Does the same as the keyboard search, but from the button.
        bt_search.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                wifiLoadingDialog.show()
                viewModel.wifiName.value = et_search.text.toString()
                viewModel.refresh()
            }

        }

        // Pull-to-refresh reloads both the list and the adverts; load-more only asks the view
        // model for the next page.
        smartRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            viewModel.findAdvertByUseModuleCode(2, 1)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        im_create_wifi.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(requireActivity(), WifiCreateWifiActivity::class.java)
                // createPageType 1 opens the create screen with no wifiId; the manage path below
                // uses 2 and passes the id.
                intent.putExtra("createPageType", 1)
                register.launch(intent)
            }
        }

        mAdapter.setOnItemClickListener(object : HomeWifiListAdapter.OnItemClickListener {
            override fun ItemClickListener(wifiId: String, view: View, position: Int) {
                // Scrolls to the tapped row, hands its wifiId to the popup and anchors the popup
                // below the tapped view, so the popup actions act on that entry.
                recyclerView.scrollToPosition(position)
                homeWifiPopupWindow?.setWifiId(wifiId)
                homeWifiPopupWindow?.showAsDropDown(view)
            }
        })

        homeWifiPopupWindow?.setAdministrationClickListener(object :
            HomeWifiPopupWindow.OnAdministrationClickListener {
            override fun administrationClickListener(wifiId: String) {
                if (WifiCommonUtils.isFastClick()) {
                    val intent = Intent(requireActivity(), WifiCreateWifiActivity::class.java)
                    intent.putExtra("createPageType", 2)
                    intent.putExtra("wifiId", wifiId)
                    register.launch(intent)
                }
            }
        })



        // The binding screen receives only the wifiId, and its result goes through the same
        // refresh check as the other screens.
        homeWifiPopupWindow?.setBindingClickListener(object :
            HomeWifiPopupWindow.OnBindingClickListener {
            override fun bindingClickListener(wifiId: String) {
                if (WifiCommonUtils.isFastClick()) {
                    val intent =
                        Intent(requireActivity(), WifiBindingCodePlateActivity::class.java)
                    intent.putExtra("wifiId", wifiId)
                    register.launch(intent)
                }
            }
        })
    }
}
