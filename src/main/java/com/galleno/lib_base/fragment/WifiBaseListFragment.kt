/*
 * Builds a list screen on the ViewModel fragment base, using a layout that holds a
 * SmartRefreshLayout and a RecyclerView. Pull-to-refresh is hooked up in initListener and passed
 * on to the ViewModel's refresh, while subclasses call setAdapter to attach their adapter and
 * layout manager and to send load-more events back here.
 */
package com.galleno.lib_base.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galleno.lib_base.R
import com.galleno.lib_base.viewmodel.WifiBaseViewModel

/**
 * function:列表Fragment基类，处理下拉刷新和加载更多
 */
abstract class WifiBaseListFragment<VM : WifiBaseViewModel> : WifiBaseViewModelFragment<VM>(),
    OnRefreshListener,
    OnLoadMoreListener {

    override fun layoutId(): Int {
        return R.layout.wifi_fragment_list
    }

    override fun initView() {
    }

    var list = mutableListOf<String>()
    override fun initData() {
        list.add("折扣")
        list.add("美味木桶饭")
        list.add("特色小炒")
        list.add("干锅铁板")
        list.add("营养汤品")
    }

    override fun initListener() {
        // Reads the fragment's view, so this must run after onCreateView; refresh gestures then
        // reach onRefresh.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
    }

    /**
     * 绑定列表的布局管理器和适配器，并注册加载更多监听
     */
    fun <T> setAdapter(adapter: BaseQuickAdapter<T, *>, layoutManager: LinearLayoutManager) {
        view!!.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter
        // The adapter's load-more callback comes back to this fragment's onLoadMore, which does
        // nothing unless overridden.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore() {

    }
}
