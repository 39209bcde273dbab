/*
 * Shows a user's WiFi list with search, pull-to-refresh and paged loading, plus a management mode
 * where up to 10 rows can be selected for batch recycle or delete. The user id from the launching
 * intent goes into the view model, and initData starts the first load. Results come back through
 * the view model's LiveData, and the observers in createObserver update the adapter, the title's
 * right button and the bottom action bar. Two pieces of state are shared by the listeners and
 * observers: `index`, the count of selected rows, and the edit mode held in `editorStatus` and
 * `mEditMode`. Every reload resets `index` to 0.
 */
package com.ixlenex.customer.merchant.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.merchant.adapter.WifiOperationListAdapter
import com.ixlenex.customer.merchant.viewModel.WifiOperationViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.dialog.WifiCommonDialog
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.WithData
import com.telrotra.library_network.utils.otherwise
import com.telrotra.library_network.utils.yes

class WifiOperationActivity : WifiCommonActivity<WifiOperationViewModel>(){
    lateinit var mAdapter: WifiOperationListAdapter
   /**
    * True only while in management mode; it is set together with mEditMode in updateEditState. Row
    * taps toggle selection only when it is true, and the list observer uses it to decide whether
    * the bottom bar shows.
    */
   private var editorStatus =false
    // 记录数量
    private var  index = 0
    //    编辑模式,默认没有
    private var STATE_DEFAULT = 0

    // 编辑模式
    private val STATE_EDIT = 1
    /**
     * Passed to mAdapter.setEditMode each time it changes, so the adapter can draw rows for the
     * current mode.
     */
    private var mEditMode = STATE_DEFAULT

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_operation
    }
    override fun initView() {
        super.initView()
        back(findViewById(R.id.tv_title))
        // Copied from the intent extra "userId", so it is null when the launching intent did not
        // supply that extra.
        viewModel.userId.value =intent.getStringExtra("userId")

        // The adapter starts with whatever list the LiveData holds at this moment; later pages
        // arrive through the observer in createObserver.
        mAdapter = WifiOperationListAdapter(viewModel.wifiHomeWifiListData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()

    }
    override fun createObserver() {
        super.createObserver()
        // After loadListBaseData applies the new page, the size of the adapter's data decides the
        // UI. An empty list hides the manage button and the bottom bar even in edit mode. A
        // non-empty list shows the bar only while editorStatus is true.
        viewModel.wifiHomeWifiListData.observe(this){
            //改动数据集的时候千万要注意看看数据集更新后会不会自动改RecycleView的状态?会不会自动改LoadService的状态?
            loadListBaseData(it,mAdapter,findViewById(R.id.recyclerView),findViewById(R.id.smartRefreshLayout),viewModel.pageBean,loadService)
            if (mAdapter.data.size > 0){
                findViewById<WifiTitleView>(R.id.tv_title).setRightTextVisible(true)
                if (editorStatus){
                    findViewById<LinearLayout>(R.id.ll_layout).visibility= View.VISIBLE
                }else{
                    findViewById<LinearLayout>(R.id.ll_layout).visibility= View.GONE
                }
            }else{
                findViewById<WifiTitleView>(R.id.tv_title).setRightTextVisible(false)
                findViewById<LinearLayout>(R.id.ll_layout).visibility= View.GONE
            }
            // Closes the loading dialog that the search actions show.
            wifiLoadingDialog.dismiss()
            SoftKeyboardUtil.hideSoftKeyboard(this)
        }
        // On an error the message is shown and the list reloads, so the selection count starts
        // again from 0.
        viewModel.wifiError.observe(this){
            WifiToastUtil.showShortToastCenter(this,it)
            viewModel.refresh()
            index=0
        }
        // Selected rows are removed from the last index down. removeAt shifts the later rows, so
        // this order keeps the remaining indices valid. For example, with rows 1 and 3 selected,
        // removing 3 and then 1 is correct. Going upward would remove 1 first, which moves the old
        // row 3 to index 2.
        viewModel.recycleWifiSuccess.observe(this){
            mAdapter.data.run {
                for (i in this.size - 1 downTo 0) {
                    if (this[i].isSelect) {
                        mAdapter.removeAt(i)
                    }
                }
            }
            // Every selected row has just been removed, so the count returns to 0 and edit mode
            // stays on.
            if (mAdapter.data.size !=0){
                index = 0
            }else{
                // When no rows are left, the screen leaves management mode in full and then
                // autoRefresh loads the list again.
                findViewById<WifiTitleView>(R.id.tv_title).rightText.text ="管理"
                editorStatus = false
                index = 0
                findViewById<LinearLayout>(R.id.ll_layout).visibility= View.GONE
                this.mEditMode = STATE_DEFAULT
                mAdapter.setEditMode(this.mEditMode)
                mAdapter.animationEnable=true
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
                mAdapter.loadMoreModule.isEnableLoadMore=true
                mAdapter.removeAllFooterView()
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
            }
            WifiToastUtil.showShortToastCenter(this,"回收成功")
            // Posts true on the "isRefresh" LiveEventBus channel for any observer of that key.
            LiveEventBus.get<Boolean>("isRefresh").post(true)
        }
        // Works the same way as the recycle handler but shows the delete message and posts no bus
        // event.
        viewModel.delBatchWifiSuccess.observe(this){
            mAdapter.data.run {
                for (i in this.size - 1 downTo 0) {
                    if (this[i].isSelect) {
                        mAdapter.removeAt(i)
                    }
                }
            }
            if (mAdapter.data.size !=0){
                index = 0
            }else{
                findViewById<WifiTitleView>(R.id.tv_title).rightText.text ="管理"
                editorStatus = false
                index = 0
                findViewById<LinearLayout>(R.id.ll_layout).visibility= View.GONE
                this.mEditMode = STATE_DEFAULT
                mAdapter.setEditMode(this.mEditMode)
                mAdapter.animationEnable=true
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
                mAdapter.loadMoreModule.isEnableLoadMore=true
                mAdapter.removeAllFooterView()
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
            }
            WifiToastUtil.showShortToastCenter(this,"删除成功")

        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // The search runs only in the yes branch of isFastClick. otherwise is empty, so a
            // click in the other case does nothing.
            WifiCommonUtils.isFastClick().yes {
                wifiLoadingDialog.show()
                // The search text is stored on the view model before refresh is called.
                viewModel.wifiName.value=findViewById<EditText>(R.id.et_search).text.toString()
                viewModel.refresh()
                index = 0
            }.otherwise {
            }
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event -> // 判断actionId为回车时搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                WifiCommonUtils.isFastClick().yes {
                    wifiLoadingDialog.show()
                    viewModel.wifiName.value=findViewById<EditText>(R.id.et_search).text.toString()
                    viewModel.refresh()
                    index = 0
                }.otherwise {
                }
                // Returning true consumes the action.
                return@setOnEditorActionListener true
            }
            false
        }
        // The title's right text toggles management mode, and its label shows which mode is
        // active.
        findViewById<WifiTitleView>(R.id.tv_title).setRightTextOnClickListener {
            updateEditState()
        }
        findViewById<Button>(R.id.bt_recovery).setOnClickListener {
            WifiCommonUtils.isFastClick().yes {
                if (index == 0) {
                    WifiToastUtil.showShortToastCenter(this,"请选择要回收的WIFI")
                }else{
                    WifiCommonDialog.Builder(this)
                        .setTitle("确认回收")
                        .setCont("是否要将该WIFI回收至我的WIFI列表")
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setListener(object : WifiCommonDialog.Builder.DialogListener {
                            override fun yes() {
                                // Collects the ids of the selected rows, using an empty string
                                // when a row's id is null.
                                val list: ArrayList<String> = arrayListOf()
                                mAdapter.data.run {
                                    // This lambda's `index` is the row position and hides the
                                    // class field inside the block; it is not used.
                                    forEachIndexed{index,itemInfo ->
                                        if (itemInfo.isSelect) {
                                            val id = itemInfo.id?:""
                                            list.add(id)
                                        }
                                    }
                                }
                                // The outcome comes back through recycleWifiSuccess, which removes
                                // the selected rows.
                                viewModel.recycleWifi(list)
                            }
                        })
                        .show()
                }
            }.otherwise {

            }
        }
        findViewById<Button>(R.id.bt_delete).setOnClickListener {
            WifiCommonUtils.isFastClick().yes {
                if (index == 0) {
                    WifiToastUtil.showShortToastCenter(this,"请选择要删除的WIFI")
                }else{
                    val list: ArrayList<String> = arrayListOf()
                    // Set to true when any selected row has bindingQrNum above 0. It chooses which
                    // confirmation text to show.
                    var bindWifiNumCount = false // 有二维码刷牌为true
                    mAdapter.data.run {
                        forEachIndexed{index,itemInfo ->
                            if (itemInfo.isSelect) {
                                val id = itemInfo.id?:""
                                list.add(id)
                                // bindingQrNum is converted through its string form, so its value
                                // must print as a plain integer.
                                if (itemInfo.bindingQrNum.toString().toInt() > 0 ){
                                    bindWifiNumCount = true
                                }
                            }


                        }
                    }
                    if (bindWifiNumCount) {//有二维码
                        // The title uses the class field `index`, the selection count. With 3 rows
                        // selected it reads "是否删除3个WIFI…".
                        NoTitleCountDownWifiDialog.Builder(this)
                            .setTitleText("是否删除" +index +  "个WIFI，删除WIFI后所有二维码牌将失效，是否删除？")
                            .setLeftText("取消").setRightText("确认删除").setDownTimer(5)
                            .setYesListener(object :
                                NoTitleCountDownWifiDialog.Builder.DialogListener {
                                override fun yes() {
                                    viewModel.delBatchWifi(list)
                                }
                            }).show()
                    }else{//没有二维码
                        NoTitleCountDownWifiDialog.Builder(this)
                            .setTitleText("是否要删除WIFI？")
                            .setLeftText("取消").setRightText("确认删除").setDownTimer(5)
                            .setYesListener(object :
                                NoTitleCountDownWifiDialog.Builder.DialogListener {
                                override fun yes() {
                                    viewModel.delBatchWifi(list)
                                }
                            }).show()
                    }
                }
            }.otherwise {

            }
        }
        // A pull-to-refresh reloads the list and resets the selection count.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).apply {
            setOnRefreshListener {
                viewModel.refresh()
                index = 0
            }
        }
        // Loading more does not reset `index`, so selections already made on earlier pages still
        // count toward the limit of 10.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Taps act only when the title's right text is not "管理", so that label serves as the
        // edit-mode test here.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (findViewById<WifiTitleView>(R.id.tv_title).rightText.text !="管理"){
                LogUtils.e(index)
                //选中了
                if (index >= 10) { // 这种情况下只能取消选中
                    // At the limit, tapping a selected row deselects it and tapping an unselected
                    // row only shows a toast. With 10 selected and an unselected row tapped, the
                    // count stays at 10.
                    if (mAdapter.data[position].isSelect) {
                        index--
                        mAdapter.data[position].isSelect = false
                    } else {
                        WifiToastUtil.showShortToastCenter(this,"最多选择10个WIFI")
                    }
                    // The row is rebound even when its state did not change.
                    mAdapter.notifyItemChanged(position)
                } else { // 没选中到十个，未选中变成选中，选中变成未选中
                    // Selection also requires editorStatus, so a tap does nothing unless both mode
                    // checks agree.
                    if (editorStatus) {
                        if (!mAdapter.data[position].isSelect) {
                            index++
                            mAdapter.data[position].isSelect = true
                        } else {
                            index--
                            mAdapter.data[position].isSelect = false
                        }
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        // Opens WifiBindingCodePlateActivity for the row, passing the row's id as "wifiId"
        // together with "userId".
        mAdapter.setOnBindingItemClickListener(object : WifiOperationListAdapter.OnBindingItemClickListener {
            override fun ItemClickListener(id: String,userId:String) {
                WifiCommonUtils.isFastClick().yes {
                    val intent = Intent(this@WifiOperationActivity, WifiBindingCodePlateActivity::class.java)
                    intent.putExtra("wifiId", id)
                    intent.putExtra("userId", userId)
                    startActivity(intent)
                }.otherwise {

                }
            }
        })

    }

    /**
     * 更新编辑状态
     */
    private fun updateEditState() {
        //根据原来的状态切换另一种状态
        mEditMode = if (mEditMode == STATE_DEFAULT) STATE_EDIT else STATE_DEFAULT
        if (this.mEditMode == STATE_EDIT){ //编辑
            findViewById<WifiTitleView>(R.id.tv_title).rightText.text ="退出管理"
            editorStatus = true
            findViewById<LinearLayout>(R.id.ll_layout).visibility= View.VISIBLE
            // The footer is inflated against the RecyclerView for its layout params but not
            // attached. Each entry into edit mode adds one footer, and leaving edit mode removes
            // all of them.
            val footer = layoutInflater.inflate(R.layout.wifi_footer, findViewById(R.id.recyclerView), false)
            mAdapter.addFooterView(footer)
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
            mAdapter.loadMoreModule.isEnableLoadMore=true
        }else{ // 默认
            findViewById<WifiTitleView>(R.id.tv_title).rightText.text ="管理"
            editorStatus = false
            findViewById<LinearLayout>(R.id.ll_layout).visibility= View.GONE
            mAdapter.removeAllFooterView()
            // Leaving edit mode clears every selection and resets the count.
            setAllItemUnchecked()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
            mAdapter.loadMoreModule.isEnableLoadMore=true
        }
        // The adapter is given the new mode after the views and flags are updated.
        mAdapter.setEditMode(this.mEditMode)
    }

    /**
     * 设置所有的item选中状态
     */
    private fun setAllItemUnchecked() {
        // All flags are cleared first, then one notifyDataSetChanged redraws every row.
        for (i in 0 until mAdapter.data.size) {
            mAdapter.data[i].isSelect = false
        }
        mAdapter.notifyDataSetChanged()
        index = 0
    }

}
