/*
 * Applies one page of a paged list response to a RecyclerView backed by a BaseQuickAdapter. It
 * updates refresh and load-more state, an optional ViewStub placeholder and the adapter's empty
 * view. pageBean.pageIndex decides whether the response replaces the list (page 1) or is appended
 * to it (later pages).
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
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.privara.customer.R

fun <T> loadListBaseData(
    data: BaseResponse<BaseListResponse<T>>?,
    baseQuickAdapter: BaseQuickAdapter<T, *>?,
    recyclerView: RecyclerView,
    smartRefreshLayout: SmartRefreshLayout?,
    pageBean: BaseViewModel.PageBean,
    loadService: LoadService<Any>? = null,
    viewstub: ViewStub? = null,
    noDataMsg: String? = null
) {
    // Load more is switched back on at the start of every call, before the branches below may end
    // or fail it again.
    baseQuickAdapter?.loadMoreModule?.isAutoLoadMore = true
    baseQuickAdapter?.loadMoreModule?.isEnableLoadMore = true
    smartRefreshLayout?.finishRefresh()
    loadService?.showSuccess()
    // A code of "000000" takes the success path; any other code, or a null response, goes to the
    // error branch.
    if (data?.code == "000000") {
        if (viewstub != null) {
            // On page 1 the stub shows only when the list is present and empty; null data or a
            // null list still shows the RecyclerView.
            if (pageBean.pageIndex == 1) {
                if (
                    data.data != null &&
                    data.data!!.list != null &&
                    data.data!!.list!!.size == 0
                ) {
                    viewstub.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    viewstub.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }else{
                viewstub.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
        if (pageBean.pageIndex == 1) {
            // Page 1 replaces the adapter contents instead of appending to them.
            baseQuickAdapter?.data?.clear()
            baseQuickAdapter?.setList(data.data?.list)
            if (
                data.data != null &&
                data.data!!.list != null &&
                data.data!!.list!!.size == 0
            ) {
                // The empty view is not attached to the RecyclerView so the adapter can own it;
                // its text falls back to a fixed default when noDataMsg is null.
                val emptyView = LayoutInflater.from(recyclerView.context).inflate(
                    R.layout.layout_empty,
                    recyclerView,
                    false
                )
                val errorText = emptyView.findViewById<TextView>(R.id.error_text)
                errorText.text = noDataMsg ?: "暂无内容"
                baseQuickAdapter?.setEmptyView(emptyView)
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
            }
            // With 0 or 1 total pages there is nothing more to fetch, so load more ends after the
            // first page.
            if (data.data?.totalPages == 0 || data.data?.totalPages == 1) {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        } else {
            data.data?.list?.let {
                baseQuickAdapter?.addData(it)
            }
            // For example, pageIndex 2 of totalPages 3 completes and allows page 3, while
            // pageIndex 3 of 3 ends load more.
            if (pageBean.pageIndex < (data.data?.totalPages ?: 0) && (data.data?.totalPages != 0)) {
                baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        }
    } else {
        if (viewstub != null) {
            viewstub.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
        // On error, an empty adapter is cleared without a toast, while existing rows are kept and
        // the message is shown as a toast.
        if (baseQuickAdapter?.data.isNullOrEmpty()) {
            baseQuickAdapter?.setList(null)
        } else {
            ToastUtil.showShortToastCenter(recyclerView.context, data?.msg)
        }
        val emptyView = LayoutInflater.from(recyclerView.context).inflate(
            R.layout.layout_empty,
            recyclerView,
            false
        )
        // Only a failed first page puts the server message into the empty view; a failed later
        // page marks load more as failed.
        if (pageBean.pageIndex == 1) {
            val errorText = emptyView.findViewById<TextView>(R.id.error_text)
            errorText.text = data?.msg ?: null
            baseQuickAdapter?.setEmptyView(emptyView)
        } else {
            baseQuickAdapter?.loadMoreModule?.loadMoreFail()
        }
    }
}
