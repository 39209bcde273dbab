/*
 * Shows one of two message lists in a pull-to-refresh RecyclerView, chosen by an integer in the
 * fragment arguments: 0 uses NoticeAdapter and any other value uses NoticeSysAdapter. Each result
 * loaded into the view model's messageBean LiveData goes to loadListBaseData, together with the
 * refresh layout and the pageBean paging state. Pulling to refresh and any change to readCode both
 * call viewModel.refresh. In the type 0 list, tapping an item opens a NoticeDialog for that item,
 * whose close button marks the message read.
 */
package com.privara.customer.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.MessageBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.loadListBaseData
import com.privara.customer.dialog.NoticeDialog
import com.privara.customer.mine.adapter.NoticeAdapter
import com.privara.customer.mine.adapter.NoticeSysAdapter
import com.privara.customer.mine.viewmodel.MessageViewModel
import kotlinx.android.synthetic.main.base_list.*

class MessageFragment : CommonFragment<MessageViewModel>(), OnRefreshListener,
    OnItemClickListener {

    // Assigned in initView only when type is 0. The observer and initListener touch it only on
    // that same branch, so for other types it stays uninitialized.
    lateinit var noticeAdapter: NoticeAdapter
    lateinit var noticeSysAdapter: NoticeSysAdapter

    companion object {
        /**
         * The cid is stored under the "id" key, which initView reads back as the list type. For
         * example, newInstance(0) gives the notice list.
         */
        fun newInstance(cid: Int): Fragment {
            val fragment = MessageFragment()
            val bundle = Bundle()
            bundle.putInt("id", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Without an arguments bundle this yields null, which fails the == 0 test and so selects
        // the system-message adapter.
        viewModel.type = arguments?.getInt("id", 0)

        recyclerview.layoutManager = LinearLayoutManager(activity)
        if (viewModel.type == 0) {
            //公告
            noticeAdapter = NoticeAdapter(viewModel.messageBean.value)
            recyclerview.adapter = noticeAdapter
        } else {
            //系统消息
            noticeSysAdapter = NoticeSysAdapter(viewModel.messageBean.value)
            recyclerview.adapter = noticeSysAdapter
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()

        // Every emission, from the first load or a refresh, goes to whichever adapter initView
        // created for the same type.
        viewModel.messageBean.observe(this) {
            if (viewModel.type == 0) {
                loadListBaseData(
                    it, noticeAdapter, recyclerview,
                    smartRefresh, viewModel.pageBean, loadService
                )
            } else {
                loadListBaseData(
                    it, noticeSysAdapter, recyclerview,
                    smartRefresh, viewModel.pageBean, loadService
                )
            }

        }

        // The emitted value is ignored; any change just triggers viewModel.refresh to reload the
        // list.
        viewModel.readCode.observe(this) {
            viewModel.refresh()
        }

    }

    override fun initListener() {
        smartRefresh.setOnRefreshListener(this)
        // Item taps are wired only for the notice list, because for other types only
        // noticeSysAdapter is initialized.
        if (viewModel.type == 0)
            noticeAdapter.setOnItemClickListener(this)
    }

    override fun layoutId(): Int = R.layout.base_list

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row in the clicked adapter is a MessageBean.
        val itemData = adapter.data[position] as MessageBean
        activity?.let {
            NoticeDialog(it, R.style.dialog, itemData) { id -> viewModel.readMsg(id.toString()) }.show()
        }
    }
}
