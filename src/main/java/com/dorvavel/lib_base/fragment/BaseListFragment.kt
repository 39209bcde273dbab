/*
 * A pull-to-refresh list fragment built on fragment_list. initListener hooks the
 * SmartRefreshLayout to onRefresh, which asks the view model to refresh. setAdapter gives the
 * RecyclerView its layout manager and adapter and routes load-more to onLoadMore, which does
 * nothing here.
 */
package com.dorvavel.lib_base.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.R
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseListFragment<VM : BaseViewModel> : BaseViewModelFragment<VM>(),
    OnRefreshListener, OnLoadMoreListener {
    var list: MutableList<String> = ArrayList()

    override fun layoutId(): Int = R.layout.fragment_list

    override fun initData() {
        // The list is appended to, not replaced, so each call adds these five labels again.
        list.add("折扣")
        list.add("美味木桶饭")
        list.add("特色小炒")
        list.add("干锅铁板")
        list.add("营养汤品")
    }

    override fun initView() {
    }

    override fun initListener() {
        // view!! requires the fragment's view to exist, so this must run after onCreateView.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
    }

    /**
     * 设置适配器
     */
    fun <T> setAdapter(adapter: BaseQuickAdapter<T, *>, layoutManager: LinearLayoutManager) {
        // The view must exist here as well. The RecyclerView is looked up once for the layout
        // manager and once for the adapter.
        view!!.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.viewModel.refresh()
    }

    override fun onLoadMore() {
    }

}
