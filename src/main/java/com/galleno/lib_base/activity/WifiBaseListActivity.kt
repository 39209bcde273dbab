/*
 * Base activity for a titled, pull-to-refresh list screen backed by a view model. onCreate finds
 * the views in wifi_activity_list, seeds list, asks the view model for data, then wires the title
 * and refresh callbacks. A subclass hands its adapter to setAdapter; after that, pulling down
 * calls getNewData and reaching the end calls loadMore.
 */
package com.galleno.lib_base.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galleno.lib_base.R
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.viewmodel.WifiBaseViewModel

abstract class WifiBaseListActivity<VM : WifiBaseViewModel> : WifiBaseViewModelActivity<VM>(),
    OnRefreshListener, OnLoadMoreListener {

    //标题
    var listTitle: WifiTitleView? = null
    //列表
    var recyclerView: RecyclerView? = null
    //下拉刷新
    var smartRefresh: SmartRefreshLayout? = null

    var list: MutableList<String> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.wifi_activity_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up first because initListener and register need smartRefresh and
        // listTitle; an id missing from the layout leaves that field null, and its setup is
        // skipped.
        initView()

        initData()

        initListener()
        smartRefresh?.let { register(it) }
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recycler)
        smartRefresh = findViewById(R.id.smartRefreshs)
        listTitle = findViewById(R.id.listTitle)
    }

    override fun initData() {
        list.add("折扣")
        list.add("美味木桶饭")
        list.add("特色小炒")
        list.add("干锅铁板")
        list.add("营养汤品")

        viewModel.getNewData()
    }

    override fun initListener() {
        listTitle?.let { back(it) }
        smartRefresh?.setOnRefreshListener(this)
    }

    fun <T> setAdapter( listData: List<String>? =null, adapter: BaseQuickAdapter<T, *>) {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        // Routes the adapter's load-more trigger to onLoadMore, so loadMore never runs for an
        // adapter not passed here.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }


    // 刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Plays only the refresh animation; the data itself comes from getNewData.
        smartRefresh?.autoRefreshAnimationOnly()
        viewModel.getNewData()

    }

    // 加载
    override fun onLoadMore() {
        viewModel.loadMore()
    }

}
