/*
 * Shows a two-column grid of goods with a countdown banner, a rule summary and a search box that
 * has a second, pinned copy at the top. Click, refresh, load-more and search handlers call
 * RebateViewModel. Observers registered in createObserver push its LiveData into the adapter, the
 * rule texts, the countdown view and an image share through WxShareUtils. The adapter is built in
 * initView from the view model's current list, so initView must run before initListener and
 * createObserver touch it.
 */
package com.privara.customer.main

import android.content.Intent
import android.taobao.windvane.util.DPUtil
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.countdownview.DynamicConfig
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.expand.TextWatcherExp.addTextChangedListenerDsl
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.WebFunctionManager
import com.privara.customer.common.WxShareUtils
import com.privara.customer.common.loadListBaseData
import com.privara.customer.countDownUtils.ZeroCountDownManager
import com.privara.customer.dialog.RebateExitDialog
import com.privara.customer.main.adapter.GoodsRebateAdapter
import com.privara.customer.main.viewmodel.RebateViewModel
import kotlinx.android.synthetic.main.activity_rebate.*

class RebateActivity : CommonActivity<RebateViewModel>(),
    OnItemClickListener, OnLoadMoreListener, OnRefreshListener,
    View.OnClickListener {


    override fun getLayoutId() = R.layout.activity_rebate

    // Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
    lateinit var goodsRebateAdapter: GoodsRebateAdapter

    override fun initView() {
        super.initView()
        ZeroCountDownManager.instance.getNowTime(this)
        StatusBarUtil.transparencyBar(this)
        recyclerview1.layoutManager = GridLayoutManager(this, 2)
        goodsRebateAdapter = GoodsRebateAdapter(viewModel.mainDataBean.value)
        recyclerview1.adapter = goodsRebateAdapter


    }

    // Scroll offset, in pixels, past which the inline search bar is swapped for the pinned one; it
    // stays 0 until the window first reports a focus change.
    var scrollLocation = 0

    /**
     * 窗口获取焦点后计算搜索栏悬浮切换的滑动阈值
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val scrollPositionArray = IntArray(2)
        val searchPositionArray = IntArray(2)
        nestedScrollView.getLocationOnScreen(scrollPositionArray)
        search_ll.getLocationOnScreen(searchPositionArray)
        // Distance of the inline search bar below the scroll view's unscrolled top, minus 10dp so the swap
        // happens a little early; e.g. search bar at screen y 600, scroll view at 200 and 10dp =
        // 30px gives 370. It is recomputed on every focus change, including focus loss.
        scrollLocation = searchPositionArray[1] - scrollPositionArray[1] + nestedScrollView.scrollY - DPUtil.dip2px(
            10f
        )
    }

    override fun createObserver() {
        super.createObserver()

        // The rule text is refreshed whenever the rule is fetched, and onResume fetches it each
        // time the screen comes back to the foreground.
        viewModel.zeroRuleBean.observe(this) {
            tv_interval_time.text = "确认收货\n" + it.intervalTime + "天后返现"
            tv_purchase.text =
                "* 温馨提示：每个用户限购${it.purchase}单"
        }

        // Skipped when countDownTime is null; each emitted value restarts the countdown view with
        // days folded into the hours field.
        ZeroCountDownManager.instance.countDownTime?.observe(this) {
            brand_count_time?.dynamicShow(
                DynamicConfig.Builder().setConvertDaysToHours(true).build()
            )
            brand_count_time?.start(it)

        }

        viewModel.mainDataBean.observe(this) {
            loadListBaseData(
                it,
                goodsRebateAdapter,
                recyclerview1,
                smartRefresh,
                viewModel.pageBean,
                loadService,
                null
            )
        }

        // Only a non-null imageUrl starts the bitmap fetch, and the share call runs inside the
        // callback once the bitmap is available.
        viewModel.shareImg.observe(this) {
            it?.imageUrl?.let { url ->
                Thread {
                    WxShareUtils.returnBitMap(url) { bitmap ->
                        WxShareUtils.shareImg(this, bitmap)
                    }
                }.start()
            }

        }

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume rather than initData so qualification, interval and purchase limit
        // are re-read every time the screen resumes.
        viewModel.getQueryRule()
    }

    override fun initListener() {
        super.initListener()
        goodsRebateAdapter.setOnItemClickListener(this)
        smartRefresh.setOnRefreshListener(this)
        goodsRebateAdapter.loadMoreModule.setOnLoadMoreListener(this)
        invite.setOnClickListener(this)
        back.setOnClickListener(this)
        search_btn.setOnClickListener(this)
        search_top_btn.setOnClickListener(this)
        active_rule.setOnClickListener(this)
        nestedScrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            LogUtils.e(scrollY)
            // With a threshold of 370, scrollY 400 shows the pinned bar and hides the inline one,
            // while scrollY 300 restores the inline bar. INVISIBLE keeps the inline bar's space,
            // so the content below does not shift.
            if (scrollLocation < scrollY) {
                search_out_ll.visibility = View.VISIBLE
                search_ll.visibility = View.INVISIBLE
            } else {
                search_out_ll.visibility = View.GONE
                search_ll.visibility = View.VISIBLE
            }
            // Near the top the inline bar always wins, even when the threshold is below 100 or
            // still 0.
            if (scrollY < 100) {
                search_out_ll.visibility = View.GONE
                search_ll.visibility = View.VISIBLE
            }
        }
        brand_count_time?.setOnCountdownEndListener {
            // When the countdown reaches zero it restarts from the manager's countTime, so the
            // banner keeps running instead of stopping.
            it.start(ZeroCountDownManager.instance.countTime)
        }

        search_ed.addTextChangedListenerDsl {
            afterTextChanged {
                // setText fires the other box's watcher; the inequality check stops the two
                // watchers from echoing each other endlessly and keeps both boxes holding the same
                // keyword.
                if (search_top_ed.text.toString() != search_ed.text.toString()) {
                    search_top_ed.setText(search_ed.text.toString())
                }
            }
        }

        search_top_ed.addTextChangedListenerDsl {
            afterTextChanged {
                if (search_top_ed.text.toString() != search_ed.text.toString()) {
                    search_ed.setText(search_top_ed.text.toString())
                }
            }
        }
    }




    override fun onBackPressed() {
        // A qualification of 1 shows the exit dialog with the countdown's remaining time and keeps
        // the screen open; a missing rule or any other value finishes directly.
        if (viewModel.zeroRuleBean.value != null) {
            if (viewModel.zeroRuleBean.value!!.qualification == 1) {
                RebateExitDialog(this, brand_count_time.remainTime).show()
                return
            }
        }
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (CommonUtils.isFastClick()) {
            val bean = adapter.data[position] as GoodsInfoBean

            Intent(this, ZeroGoodsDetailActivity::class.java).apply {
                putExtra("id", bean.goodsInfoVO?.skuId)
                putExtra("platform", bean.platform)

                putExtra("price", bean.priceInfoVO.price)

                startActivity(this)

            }
        }


    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.invite -> {
                viewModel.getShareBean()
            }
            R.id.search_btn -> {
                viewModel.apply {
                    // The keyword is stored on the view model before refresh so the reload uses
                    // it; both search buttons read the same text because the boxes are mirrored.
                    keyword = search_ed.text.toString()
                    refresh()
                }
            }
            R.id.search_top_btn -> {
                viewModel.apply {
                    keyword = search_top_ed.text.toString()
                    refresh()
                }
            }
            R.id.active_rule -> {
                // Passes the rule's intervalTime, or null if the rule has not loaded yet.
                WebFunctionManager.gotoWeb(this, "cashbackProductsRule", null,viewModel.zeroRuleBean.value?.intervalTime)
            }
            com.ixlenex.customer.R.id.back -> {
                // Same exit check as onBackPressed, so the back button and the system back key
                // behave alike.
                if (viewModel.zeroRuleBean.value != null) {
                    if (viewModel.zeroRuleBean.value!!.qualification == 1) {
                        RebateExitDialog(this, brand_count_time.remainTime).show()
                        return
                    }
                }
                finish()
            }
        }
    }

    // Paging is delegated to the view model; results come back through the mainDataBean observer.
    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

}
