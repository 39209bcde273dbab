/*
 * Applies one page of a list response to a BaseQuickAdapter and keeps SmartRefreshLayout, LoadSir
 * and an optional placeholder ViewStub in step. A response counts as success only when its code is
 * "000000". Page 1 replaces the list, later pages append to it, and any page shorter than 20 items
 * ends load more. On failure, items already shown stay and the message is toasted; the message
 * then goes into an empty view on page 1, or load more is marked failed on later pages.
 */
package com.privara.customer.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.BaseResponse
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.privara.customer.R

/**
 * 把一页数据填入列表，并更新刷新、加载更多和空页面的状态
 */
fun <T>  loadListData(
    data: BaseResponse<out List<T>?>?,
    baseQuickAdapter: BaseQuickAdapter<T,*>?,
    recyclerView: RecyclerView,
    smartRefreshLayout: SmartRefreshLayout?,
    pageBean: BaseViewModel.PageBean,
    loadService: LoadService<Any>?=null,
    viewstub:ViewStub?=null
) {

    // Load more is re-armed on every call, before this page's size decides whether to end it.
    if (baseQuickAdapter != null) {
        baseQuickAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
    }
    if (baseQuickAdapter != null) {
        baseQuickAdapter.loadMoreModule?.isAutoLoadMore = true
    }
    if (baseQuickAdapter != null) {
        baseQuickAdapter.loadMoreModule?.isEnableLoadMore = true
    }
    smartRefreshLayout?.finishRefresh()
    // The refresh spinner and the LoadSir page finish on success and failure alike, so errors show
    // inside the list rather than through LoadSir.
    loadService?.showSuccess()
    if (data != null && data.code == "000000") {
        if(viewstub!=null){
            // The placeholder depends only on page 1; a null list there counts as non-empty, so
            // the list is shown.
            if (pageBean.page == 1) {
                if(data.data?.size==0){
                    viewstub.visibility=View.VISIBLE
                    recyclerView.visibility=View.GONE
                }else{

                    viewstub.visibility=View.GONE
                    recyclerView.visibility=View.VISIBLE
                }
            }else{
                viewstub.visibility=View.GONE
                recyclerView.visibility=View.VISIBLE
            }
        }
        val list = data.data
        if (pageBean.page == 1) {
            baseQuickAdapter?.data?.clear()
            baseQuickAdapter?.setList(data.data)
            if (list != null && list.size == 0) {
                baseQuickAdapter?.setEmptyView(R.layout.layout_empty)
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
            }
            // 20 is taken as the page size: 7 items end load more, while exactly 20 leave it on. A
            // null list does neither.
            if (list != null && list.size < 20) {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        } else {
            if (list != null) {
                baseQuickAdapter?.addData(list)
            }
            if (list != null) {
                if (list.size < 20) {
                    baseQuickAdapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        }
        baseQuickAdapter?.notifyDataSetChanged()
    } else {
        if(viewstub!=null){
            viewstub.visibility=View.VISIBLE
            recyclerView.visibility=View.GONE
        }
        // When items are already shown, the message is only toasted and those items stay;
        // otherwise the list is cleared.
        if (baseQuickAdapter?.data != null && baseQuickAdapter.data.isNotEmpty()) {
            ToastUtil.showShortToastCenter(
                recyclerView.context,
                data?.msg
            )
        } else {
            baseQuickAdapter?.setList(null)
        }
        val empty =
            LayoutInflater.from(recyclerView.context).inflate(
                R.layout.layout_empty,
                recyclerView,
                false
            )
        if (pageBean.page == 1) {
            val textView =
                empty.findViewById<TextView>(R.id.error_text)
            textView.text = data?.msg
            baseQuickAdapter?.setEmptyView(empty)
        } else {
            baseQuickAdapter?.loadMoreModule?.loadMoreFail()
        }
    }
}
