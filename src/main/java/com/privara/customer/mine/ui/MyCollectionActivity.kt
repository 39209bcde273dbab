/*
 * Shows the user's paged list of collected goods, with pull-to-refresh and load-more, opens a
 * goods detail page from a row, and offers a manage mode for deleting several rows at once. Pages
 * flow from the view model's collectionGoodsData LiveData into the adapter through
 * loadListBaseData. Deletions go out through viewModel.deleteCancelCollect and come back on the
 * deleteCancelCollect LiveData, where the selected rows are removed locally. Manage mode is
 * carried by editorStatus, mEditMode and the title's right text together, and index counts the
 * selected rows; updateEditState and the delete observer must change all of these in step.
 */
package com.privara.customer.mine.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.privara.customer.R
import com.privara.customer.common.loadListBaseData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.mine.adapter.MyCollectionAdapter
import com.privara.customer.mine.viewmodel.MyCollectionViewModel
import kotlinx.android.synthetic.main.activity_my_collection.*
import java.io.Serializable

/**
 * 功能描述:我的收藏
 */
class MyCollectionActivity : CommonActivity<MyCollectionViewModel>() {
    /**
     * This is lateinit and only assigned in initView, so the observers and listeners that use it
     * fail if they run before initView.
     */
    private lateinit var collectionGoodsAdapter: MyCollectionAdapter
    private var editorStatus = false
    /**
     * Must equal the number of rows whose isSelect is true; the delete button and the dialog text
     * rely on it.
     */
    private var index = 0//当前选中的数量
    private var STATE_DEFAULT = 0
    private val STATE_EDIT: Int = 0x0001
    /**
     * Toggles between STATE_DEFAULT and STATE_EDIT and is handed to the adapter through
     * setEditMode.
     */
    private var mEditMode = STATE_DEFAULT
    override fun getLayoutId(): Int = R.layout.activity_my_collection

    override fun initView() {
        super.initView()
        back(tv_title)
        register(smartRefreshLayout)
        // The adapter starts from whatever the LiveData currently holds, which may still be null
        // before the first load.
        collectionGoodsAdapter = MyCollectionAdapter(viewModel.collectionGoodsData.value)
        recyclerView.adapter = collectionGoodsAdapter
    }

    override fun initData() {
        super.initData()
        // Requests the first page; the rows arrive through the collectionGoodsData observer.
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        // loadListBaseData fills or appends rows according to pageBean and shows the empty message
        // when there is nothing. The manage button is then hidden for an empty list, so manage
        // mode cannot be entered with no rows.
        viewModel.collectionGoodsData.observe(this) {
            loadListBaseData(it,
                collectionGoodsAdapter,
                recyclerView,
                smartRefreshLayout,
                viewModel.pageBean,
                loadService,
                noDataMsg = "暂无收藏商品，快去添加吧!"
            )
            if (collectionGoodsAdapter.data.size == 0) {
                tv_title.rightText.visibility = View.GONE
            } else {
                tv_title.rightText.visibility = View.VISIBLE
            }
        }
        viewModel.deleteCancelCollect.observe(this) {
            // Walks backwards so that removeAt does not shift rows not yet checked. With four rows
            // and rows 1 and 2 selected, row 2 is removed first and row 1 still sits at index 1; a
            // forward pass would skip a row.
            for (i in (collectionGoodsAdapter.data.size - 1) downTo 0) {
                if (collectionGoodsAdapter.data[i].isSelect) {
                    collectionGoodsAdapter.removeAt(i)
                }
            }
            // An emptied list leaves manage mode completely, turns refresh and load-more back on,
            // and reloads from the server. Otherwise manage mode stays on with nothing selected,
            // because every selected row was just removed.
            if (collectionGoodsAdapter.data.size == 0) {
                tv_title.rightText.text = "管理"
                editorStatus = false
                index = 0
                bt_delete.visibility = View.GONE
                mEditMode = STATE_DEFAULT
                collectionGoodsAdapter.removeAllFooterView()
                collectionGoodsAdapter.setEditMode(mEditMode)
                collectionGoodsAdapter.animationEnable = true
                smartRefreshLayout.setEnableRefresh(true)
                collectionGoodsAdapter.loadMoreModule.isEnableLoadMore = true
                smartRefreshLayout.autoRefresh()
            } else {
                index = 0
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        super.initListener()
        smartRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        collectionGoodsAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        collectionGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            if (tv_title.rightText.text == "管理") {
                if (CommonUtils.isFastClick()) {
                    // Only rows with status 0 open the detail page; taps on other rows do nothing.
                    if (collectionGoodsAdapter.data[position].status == 0) {
                        val data = collectionGoodsAdapter.data[position].shoppingGoodsDetailsShowVO
                        val intent = Intent(this, GoodsDetailActivity::class.java)
                        intent.putExtra("id", data?.goodsInfoVO?.skuId)
                        intent.putExtra("platform", data?.platform as Serializable?)
                        intent.putExtra("price", data?.priceInfoVO?.price)
                        intent.putExtra("newPrice", data?.priceInfoVO?.lowestCouponPrice)
                        intent.putExtra("position", position)
                        // The position goes with the request so onActivityResult can remove this
                        // row when the detail page returns result code 101.
                        startActivityForResult(intent, 101)
                    }
                }
            } else {
                if (editorStatus) {
                    if (collectionGoodsAdapter.data[position].isSelect == false) {
                        //如果当前未选中，则设置为选中，数字+1
                        index++
                        collectionGoodsAdapter.data[position].isSelect = true
                    } else {
                        //如果当前是选中的，则设置为未选中，数字-1
                        index--
                        collectionGoodsAdapter.data[position].isSelect = false
                    }
                    // Redraws only the tapped row, so the rest of the list keeps its state.
                    collectionGoodsAdapter.notifyItemChanged(position)
                }
            }
        }
        bt_delete.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // A count of zero means nothing is selected, so the confirmation dialog is not
                // shown.
                if (index == 0) {
                    ToastUtil.showShortToastCenter(this, "请选择要删除的商品")
                } else {
                    deleteCheckItem()
                }
            }
        }
        tv_title.setRightTextOnClickListener {
            updateEditState()
        }
    }

    //删除选中的收藏商品
    private fun deleteCheckItem() {
        CommonDialog.Builder(this)
            .setTitle("删除")
            .setCont("确认将这$index" + "个商品删除？")
            .setRightText("确定")
            .setLeftText("取消")
            .setListener(object : CommonDialog.Builder.DialogListener {
                override fun yes() {
                    // The ids come from the rows' isSelect flags, not from index. A missing id is
                    // sent as an empty string.
                    val goodsIds = mutableListOf<String>()
                    for (data in collectionGoodsAdapter.data) {
                        if (data.isSelect) {
                            goodsIds.add(data.id ?: "")
                        }
                    }
                    // The outcome arrives on the deleteCancelCollect observer, which removes the
                    // rows.
                    viewModel.deleteCancelCollect(goodsIds)
                }
            }).show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateEditState() {
        mEditMode = if (mEditMode == STATE_DEFAULT) {
            STATE_EDIT
        } else {
            STATE_DEFAULT
        }
        if (mEditMode == STATE_EDIT) {
            tv_title.rightText.text = "退出管理"
            editorStatus = true
            bt_delete.visibility = View.VISIBLE
            val footerView =
                layoutInflater.inflate(R.layout.footer, recyclerView as ViewGroup?, false)
            collectionGoodsAdapter.addFooterView(footerView)
            // Refresh and load-more are off while in manage mode, because reloading would replace
            // the rows and drop their selection.
            smartRefreshLayout.setEnableRefresh(false)
            collectionGoodsAdapter.loadMoreModule.isEnableLoadMore = false
        } else {
            tv_title.rightText.text = "管理"
            editorStatus = false
            bt_delete.visibility = View.GONE
            collectionGoodsAdapter.removeAllFooterView()
            // Leaving manage mode clears every selection and resets the count, so the next session
            // starts empty.
            setAllItemUnchecked()
            smartRefreshLayout.setEnableRefresh(true)
            collectionGoodsAdapter.loadMoreModule.isEnableLoadMore = true
        }
        collectionGoodsAdapter.setEditMode(mEditMode)
    }

    /**
     * 设置所有item为未选中数字清0
     */
    private fun setAllItemUnchecked() {
        for (i in 0 until collectionGoodsAdapter.data.size) {
            collectionGoodsAdapter.data[i].isSelect = false
        }
        // The full-list redraw is why the callers carry the NotifyDataSetChanged suppression.
        collectionGoodsAdapter.notifyDataSetChanged()
        index = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 101. A missing position extra reads as
        // -1 and removes nothing; a returned 3 removes the fourth row.
        if (requestCode == 101 && resultCode == 101) {
            val position = data?.getIntExtra("position", -1)
            LogUtils.e(position)
            if (position != null && position != -1) {
                collectionGoodsAdapter.removeAt(position)
            }
        }
    }
}
