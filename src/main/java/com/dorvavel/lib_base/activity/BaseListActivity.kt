/*
 * List screen base that finds a recycler view, pull-to-refresh layout and title bar in a fixed
 * layout, then sends pull-to-refresh to the view model's getNewData and load-more to its loadMore.
 * Subclasses pass their adapter to setAdapter, which routes load-more back here. The refresh
 * layout is registered with LoadSir only after initView has found it.
 */
package com.dorvavel.lib_base.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.R
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 功能：提供刷新、加载、头部的列表抽象activity
 */
abstract class BaseListActivity<VM:BaseViewModel> : BaseViewModelActivity<VM>()
,OnRefreshListener, OnLoadMoreListener
{

    var recyclerView: RecyclerView? = null
    var smartRefresh: SmartRefreshLayout? = null
    var listTitle: TitleView? = null
    // Filled with five fixed labels by initData.
    var list: MutableList<String> = mutableListOf()

    /**
     *页面正常UI加载默认是listactivity的layout,如果不符合需求需要重写内部方法
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_list
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
        // Skipped when the layout has no smartRefreshs view; otherwise the loading page shows
        // until the view model reports success or error.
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
        //获取数据并第一次加载
        viewModel.getNewData()
    }

    override fun initListener() {
        listTitle?.let { back(it) }
        smartRefresh?.setOnRefreshListener(this)
    }

    // Sets a vertical linear layout, attaches the adapter and registers this activity for its
    // load-more events, so reaching the list end calls onLoadMore.
    fun <T> setAdapter(listData: MutableList<String>? = null ,  adapter: BaseQuickAdapter<T, *>){
       recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Plays only the header animation, since this method already is the refresh callback.
        smartRefresh?.autoRefreshAnimationOnly()
        viewModel.getNewData()
    }

    /**
     * 上拉加载，让viewmodel中制造实体去加载数据
     */
    override fun onLoadMore() {
        viewModel.loadMore()
    }
}
