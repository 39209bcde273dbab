/*
 * Shows the user's Tiktok password entries in a refreshable list and lets them add, rename and
 * delete entries through dialogs. initData asks the view model for data, and the
 * tiktokPasswordData observer fills the adapter, shows an empty view when there are no entries and
 * ends the refresh animation. Tapping an item opens the popup window with that item's position.
 * The popup calls back into onActivityClickListener, which opens the rename or delete dialog, and
 * those dialogs call the view model. The save and delete success observers trigger a reload, so
 * the list is refreshed after every change.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.CreateTiktokPasswordDialog
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.dialog.TiktokPasswordPopupWindow
import com.ixlenex.customer.personal_center.adapter.TiktokPasswordListAdapter
import com.ixlenex.customer.personal_center.viewModel.TiktokPasswordViewModel
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.WithData

/**
 * 文件描述：抖音口令名称列表
 */
class TiktokPasswordActivity :
    WifiCommonActivity<TiktokPasswordViewModel>(),
    TiktokPasswordPopupWindow.OnActivityClickListener {

    /**
     * Both builders are kept as fields so the savePromoteTokenSuccess observer can dismiss
     * whichever dialog is open; dialogInsert is for new entries and dialogUpdater is for renames.
     */
    private var dialogInsert: CreateTiktokPasswordDialog.Builder? = null
    private var dialogUpdater: CreateTiktokPasswordDialog.Builder? = null

    /**
     * Both lateinit fields are assigned in initView, so initListener and onActivityClickListener
     * must not run before it.
     */
    lateinit var mAdapter: TiktokPasswordListAdapter

    lateinit var tiktokPasswordPopupWindow: TiktokPasswordPopupWindow

    override fun getLayoutId() = R.layout.activity_tiktok_password

    override fun initView() {
        super<WifiCommonActivity>.initView()
        register(findViewById(R.id.smartRefreshLayout))
        back(findViewById(R.id.tv_title))

        //强制键盘类型
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The adapter starts with whatever tiktokPasswordData holds at this moment; every later
        // list comes from the observer in createObserver.
        mAdapter = TiktokPasswordListAdapter(viewModel.tiktokPasswordData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        //口令操作弹窗
        tiktokPasswordPopupWindow = TiktokPasswordPopupWindow(this, this)
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        // Insert and rename both call savePromoteToken, so this one observer serves both, and the
        // safe calls skip a dialog that was never opened.
        viewModel.savePromoteTokenSuccess.observe(this) {
            dialogUpdater?.let { dialogUpdater?.dismiss() }
            dialogInsert?.let { dialogInsert?.dismiss() }
            // autoRefresh shows the refresh animation while viewModel.refresh reloads the list;
            // the tiktokPasswordData observer then calls finishRefresh.
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
            viewModel.refresh()
            WifiToastUtil.showShortToast(this, "操作成功")
        }
        viewModel.delPromoteTokenSuccess.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
            viewModel.refresh()
            WifiToastUtil.showShortToast(this, "操作成功")
        }
        viewModel.tiktokPasswordData.observe(this) {
            // An empty list clears the adapter and sets an empty view showing "暂无内容". The view is
            // inflated with attachToRoot false because the adapter, not the RecyclerView, holds
            // it.
            if (it.size == 0) {
                mAdapter.setList(it)
                val view = LayoutInflater.from(findViewById<RecyclerView>(R.id.recyclerView).context)
                    .inflate(com.galleno.lib_base.R.layout.wifi_layout_empty, findViewById<RecyclerView>(R.id.recyclerView), false)
                view.findViewById<TextView>(com.galleno.lib_base.R.id.error_text).text = "暂无内容"
                mAdapter.setEmptyView(view)
            } else if (it != mAdapter.data) {
                mAdapter.setList(it)
            }
            loadService?.showSuccess()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<WifiTitleView>(R.id.tv_title).setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                startActivity(Intent(this, TiktokContentStatusActivity::class.java))
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        // The tapped position is stored in the popup, which passes it back as the position
        // argument of onActivityClickListener.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (WifiCommonUtils.isFastClick()) {
                val rootView: View = window.decorView
                tiktokPasswordPopupWindow.setTiktokPosition(position)
                tiktokPasswordPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
                //当弹出Popupwindow时，背景变半透明
                val params = window.attributes
                // The window is dimmed to 60% opacity while the popup is shown.
                params.alpha = 0.6f
                window.attributes = params
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        // Pull-to-refresh only reloads the list; the data observer stops the animation.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }
        findViewById<Button>(R.id.bt_insert).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // Each tap builds a new builder with no preset text. Its yes callback sends only
                // the text, without an id, unlike the rename path.
                dialogInsert = CreateTiktokPasswordDialog.Builder(this)
                    .setYesListener(object : CreateTiktokPasswordDialog.Builder.DialogListener {
                        override fun yes(tiktokPasswordText: String) {
                            viewModel.savePromoteToken(tiktokPasswordText)
                        }
                    })
                WithData(dialogInsert?.show())
            } else {
                Otherwise
            }
        }
    }

    /**
     * Option 1 renames and option 2 deletes; for any other value the method only dismisses the
     * popup.
     */
    override fun onActivityClickListener(option: Int, position: Int?) {
        when (option) {
            //重命名
            1 -> {
                // The dialog is prefilled with the entry's current wordContent, and the save call
                // passes the same entry's id.
                dialogUpdater = CreateTiktokPasswordDialog.Builder(this)
                        .setTiktokPasswordText(mAdapter.data[position ?: -1].wordContent)
                        .setYesListener(object : CreateTiktokPasswordDialog.Builder.DialogListener {
                            override fun yes(tiktokPasswordText: String) {
                                viewModel.savePromoteToken(tiktokPasswordText, mAdapter.data[position ?: -1].id)
                            }
                        })
                dialogUpdater?.show()
            }
            //删除
            2 -> {
                // Deleting first needs confirmation; delPromoteToken receives the entry's id and
                // wordContent, and the delPromoteTokenSuccess observer reloads the list.
                NoTitleCountDownWifiDialog.Builder(this)
                    .setDownTimer(0)
                    .setTitleText("确认删除该口令？")
                    .setRightText("确认删除")
                    .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                        override fun yes() {
                            viewModel.delPromoteToken(mAdapter.data[position ?: -1].id, mAdapter.data[position ?: -1].wordContent)
                        }
                    })
                    .show()
            }
        }
        // The popup is dismissed after any option, once the chosen dialog has been shown.
        tiktokPasswordPopupWindow.dismiss()
    }
}
