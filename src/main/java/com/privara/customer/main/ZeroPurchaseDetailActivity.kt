/*
 * Shows a paged list of records from the view model and lets the user filter it by type. The
 * adapter is built over viewModel.inList, so the zeroDetailBean observer is the only place that
 * fills that shared list and tells the adapter to redraw. On page 1 the observer clears the list
 * and switches between the list and an empty view. On later pages it closes the load-more spinner
 * and stops paging once the last page arrives. Pull-to-refresh, load-more and filter changes all
 * go back to the view model, and the observer sees every result.
 */
package com.privara.customer.main

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.dialog.SinglePickerDialog
import com.dorvavel.lib_common.expand.TextWatcherExp.addTextChangedListenerDsl
import com.dorvavel.lib_common.utils.AZItemEntity
import com.dorvavel.lib_common.utils.AZTitleDecoration
import com.dorvavel.lib_network.bean.ZeroDetailBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.main.adapter.GoodsZeroDetailAdapter
import com.privara.customer.main.viewmodel.ZeroPurchaseDetailViewModel
import kotlinx.android.synthetic.main.activity_zero_detail.*

class ZeroPurchaseDetailActivity : CommonActivity<ZeroPurchaseDetailViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {
    // Holds viewModel.inList by reference, so every add or clear on that list needs a
    // notifyDataSetChanged before the screen matches it.
    lateinit var goodsZeroDetailAdapter: GoodsZeroDetailAdapter
    var viewStub: ViewStub? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_zero_detail;
    }

    override fun initView() {
        super.initView()
        // The stub is kept nullable, and every later use goes through ?., so a missing stub only
        // skips the visibility switch.
        viewStub = findViewById(R.id.viewStub)
        goodsZeroDetailAdapter = GoodsZeroDetailAdapter(viewModel.inList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The decoration draws over AZItemEntity rows, whose sortLetters the observer fills from
        // each record's dateStr.
        recyclerView.addItemDecoration(AZTitleDecoration(AZTitleDecoration.TitleAttributes(this)))
        recyclerView.adapter = goodsZeroDetailAdapter
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.zeroDetailBean.observe(this, Observer { response ->
            val pageIndex = viewModel.pageBean.pageIndex
            // Page 1 means a fresh load, so old rows, such as those from a previous filter, are
            // cleared before the new page is appended below.
            if (pageIndex == 1) {
                if ((response.data?.totalPages ?: 0) <= pageIndex) {
                    smartRefresh.finishRefreshWithNoMoreData()
                } else {
                    smartRefresh.finishRefresh()
                    smartRefresh.setNoMoreData(false)
                }
                viewModel.inList.clear()
                goodsZeroDetailAdapter.notifyDataSetChanged()
                // When data or list is null, neither branch runs and both views keep their
                // visibility.
                response.data?.list?.apply {
                    if (isEmpty()) {
                        viewStub?.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    } else {
                        recyclerView.visibility = View.VISIBLE
                        viewStub?.visibility = View.GONE
                    }
                }
            } else {
                smartRefresh.finishLoadMore()
                response.data?.apply {
                    // For example, with totalPages = 3, the response for page 3 disables further
                    // load-more; page 1 never reaches this check.
                    if (viewModel.pageBean.pageIndex == totalPages) {
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            // This runs for both branches, so a refresh rebuilds the list and a later page is
            // appended to the end.
            response.data?.list?.forEach {
                val azItemEntity = AZItemEntity<ZeroDetailBean>()
                azItemEntity.value = it
                azItemEntity.sortLetters = it.dateStr
                viewModel.inList.add(azItemEntity)
            }
            goodsZeroDetailAdapter.notifyDataSetChanged()
        })

    }

    override fun initData() {
        super.initData()
        // Starts the first request; its result arrives through the observer above.
        viewModel.getNewData()

    }

    override fun initListener() {
        super.initListener()

        back(titleView)

        smartRefresh.setOnRefreshListener(this)
        smartRefresh.setOnLoadMoreListener(this)

        screen_ll.setOnClickListener {
            // The screen view is handed to the picker, and its text-change listener below is what
            // reloads the list.
            SinglePickerDialog.getInstance().initPicker(
                viewModel.screenList,
                "选择类型",
                screen,
                this
            )
        }

        screen.addTextChangedListenerDsl {
            afterTextChanged {
                // Converts the shown label into the view model's numSource before refreshing, so
                // the new request carries the chosen type.
                viewModel.numSource = Convert.zeroType(it.toString())
                viewModel.refresh()
            }
        }

    }

    // Pull-to-refresh and filter changes share this same view-model refresh.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }
}
