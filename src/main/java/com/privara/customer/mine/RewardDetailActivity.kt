/*
 * Shows the reward detail list with paging. The adapter is built from the view model's current
 * list, and initData requests the first page. Each emission of listBean goes, together with
 * pageBean, to loadListBaseData, which updates the adapter, the RecyclerView and the refresh
 * layout. onLoadMore asks the view model for the next page, and that page returns through the same
 * listBean observer.
 */
package com.privara.customer.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.privara.customer.R
import com.privara.customer.common.loadListBaseData
import com.privara.customer.mine.adapter.RewardListAdapter
import com.privara.customer.mine.viewmodel.RewardViewModel

/**
 * 奖励明细页面
 */
class RewardDetailActivity :CommonActivity<RewardViewModel>(), OnLoadMoreListener {

    lateinit var rewardListAdapter : RewardListAdapter

    override fun initView() {
        super.initView()
        // The listBean observer passes this field to loadListBaseData. It must therefore be
        // assigned before listBean first emits, because reading a lateinit property before
        // assignment throws.
        rewardListAdapter = RewardListAdapter(viewModel.listBean.value)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = rewardListAdapter
        back(findViewById(R.id.listTitle))
        rewardListAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }
    override fun createObserver() {
        super.createObserver()
        viewModel.listBean.observe(this) {
            loadListBaseData(it,rewardListAdapter,findViewById(R.id.recycler),findViewById(R.id.smartRefreshs),viewModel.pageBean)
        }
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun getLayoutId(): Int = R.layout.activity_reward_list
}
