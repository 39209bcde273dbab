/*
 * Lists content items that each have an open flag a tap toggles. Items are paged through
 * pull-to-refresh and load-more, and each toggle is saved through the view model. The flag is
 * flipped locally before the save, and the save observer uses positionI to reset that row when the
 * reply code is not "000000".
 */
package com.ixlenex.customer.personal_center.ui

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.TiktokContentStatusAdapter
import com.ixlenex.customer.personal_center.viewModel.TiktokContentStatusViewModel
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiToastUtil

/**
 * @Description: tiktok内容状态
 */
class TiktokContentStatusActivity : WifiCommonActivity<TiktokContentStatusViewModel>() {
    /**
     * Index of the most recently tapped row, read by the save observer. It is -1 until the first
     * tap.
     */
    var positionI=-1

    lateinit var mAdapter: TiktokContentStatusAdapter
    override fun getLayoutId(): Int {
       return R.layout.activity_tiktok_content_status
    }

    override fun initView() {
        super.initView()
        register(findViewById(R.id.smartRefreshLayout))
        back(findViewById(R.id.tv_title))
        mAdapter= TiktokContentStatusAdapter(viewModel.businessTokenPageData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter


    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.businessTokenPageData.observe(this){
            // Each page delivery is passed to loadListBaseData together with the adapter, both
            // views, the shared pageBean and loadService.
            loadListBaseData(
                it,
                mAdapter,
                findViewById<RecyclerView>(R.id.recyclerView),
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),
                viewModel.pageBean,
                loadService
            )
        }

        viewModel.saveWordContentStatusSuccess.observe(this){
            // Any code other than "000000" counts as failure: the tapped row's flag is flipped back,
            // the row is redrawn and the server message is shown. The loading dialog is dismissed
            // on every reply.
            if (it.code!="000000"){
                mAdapter.data[positionI].setOpenBusinessToken(if (mAdapter.data[positionI].isOpenBusinessToken()==1) 0 else 1)
                mAdapter.notifyItemChanged(positionI)
                WifiToastUtil.showShortToastCenter(this,it.msg)
            }
            wifiLoadingDialog.dismiss()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            positionI=position
            // A flag of 1 becomes 0 and anything else becomes 1. The new value is sent with the
            // row's businessId, and the row is redrawn at once, before any reply arrives.
            if (mAdapter.data[position].isOpenBusinessToken()==1){
                mAdapter.data[position].setOpenBusinessToken(0)
                viewModel.saveWordContentStatus(0,mAdapter.data[position].businessId)

            }else{
                mAdapter.data[position].setOpenBusinessToken(1)
                viewModel.saveWordContentStatus(1,mAdapter.data[position].businessId)
            }
            mAdapter.notifyItemChanged(position)
        }
    }
}
