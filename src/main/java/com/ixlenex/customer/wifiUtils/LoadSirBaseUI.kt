/*
 * Applies one page of a paged list response to an optional refresh layout, load service,
 * empty-state stub and quick adapter with its load-more module. Every call first ends the
 * pull-to-refresh and shows the success state, then branches on the response code. On success,
 * page 1 replaces the adapter's list and later pages are appended, with the load-more state set
 * from totalPages. On failure, it shows the stub or an error empty view. pageBean.pageIndex is
 * only read, so the caller advances the page.
 */
package com.ixlenex.customer.wifiUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galleno.lib_base.R
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiToastUtil

/**
 * 列表数据的公共数据加载
 */
fun <T : Any> loadListBaseData(
    data: WifiBaseResponse<WifiBaseListResponse<T>>?, baseQuickAdapter: BaseQuickAdapter<T, *>?,
    recyclerView: RecyclerView, smartRefreshLayout: SmartRefreshLayout?, pageBean: WifiBaseViewModel.PageBean,
    loadService: LoadService<*>? = null, viewstub: ViewStub? = null, noDataMsg: String? = null, isShowEmpty: Boolean = true
) {
    // Load-more is switched on at every call, before the result is known.
    baseQuickAdapter?.loadMoreModule?.isAutoLoadMore = true
    baseQuickAdapter?.loadMoreModule?.isEnableLoadMore = true
    smartRefreshLayout?.finishRefresh()
    loadService?.showSuccess()
    if (data?.code == "000000") {
        if (viewstub != null) {
            // The stub shows only for an empty first page; any later page, even an empty one,
            // shows the list.
            if (pageBean.pageIndex == 1) {
                // A null data or a null list gives null rather than 0, so that case counts as not
                // empty.
                val empty = data.data?.list?.size == 0
                if (empty) {
                    viewstub.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    viewstub.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            } else {
                viewstub.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }

        if (pageBean.pageIndex == 1) {
            baseQuickAdapter?.data?.clear()
            baseQuickAdapter?.setList(data.data?.list)
            val empty = data.data?.list?.size == 0

            if (empty && isShowEmpty) {
                val inflate: View = LayoutInflater.from(recyclerView.context).inflate(R.layout.wifi_layout_empty, recyclerView, false)
                inflate.findViewById<TextView>(R.id.error_text).text= noDataMsg ?: "暂无内容"

                baseQuickAdapter?.setEmptyView(inflate)
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
            }
            // totalPages of 0 or 1 means no next page exists, so load-more ends right after page
            // 1.
            if (data.data?.totalPages == 0 || data.data?.totalPages == 1) {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            data.data?.list?.let { baseQuickAdapter?.addData(it) }
            // A null data or totalPages counts as 0 and ends load-more. With totalPages 3, pageIndex 2
            // completes load-more so page 3 can still be requested, and pageIndex 3 ends it.
            if (pageBean.pageIndex < (data.data?.totalPages ?: 0)) {
                if (data.data?.totalPages != 0) {
                    baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    baseQuickAdapter?.loadMoreModule?.loadMoreEnd()
                }
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    } else {
        if (viewstub != null) {
            viewstub.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
        // On failure an empty adapter is cleared with setList(null), while one that already holds
        // rows keeps them and shows the server message as a toast.
        if (baseQuickAdapter?.data.isNullOrEmpty()) {
            // 全清掉
            baseQuickAdapter?.setList(null)
        } else {
            WifiToastUtil.showShortToastCenter(recyclerView.context, data?.msg)
        }
        val inflate: View = LayoutInflater.from(recyclerView.context).inflate(R.layout.wifi_layout_empty, recyclerView, false)
        // A failed first page shows the server message in the empty view, and a failed later page
        // marks the load-more footer as failed.
        if (pageBean.pageIndex == 1) {
            inflate.findViewById<TextView>(R.id.error_text).text = data?.msg
            baseQuickAdapter?.setEmptyView(inflate)
        } else {
            baseQuickAdapter?.loadMoreModule?.loadMoreFail()
        }
    }
}

/** The same, called on the page response. */
@JvmName("loadListBaseDataOf")
fun <T : Any> WifiBaseResponse<WifiBaseListResponse<T>>?.loadListBaseData(
    baseQuickAdapter: BaseQuickAdapter<T, *>?, recyclerView: RecyclerView, smartRefreshLayout: SmartRefreshLayout?,
    pageBean: WifiBaseViewModel.PageBean, loadService: LoadService<*>? = null, viewstub: ViewStub? = null,
    noDataMsg: String? = null, isShowEmpty: Boolean = true
) = loadListBaseData(this, baseQuickAdapter, recyclerView, smartRefreshLayout, pageBean, loadService, viewstub, noDataMsg, isShowEmpty)
