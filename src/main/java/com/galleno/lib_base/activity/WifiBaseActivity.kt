/*
 * Base activity that, on creation, turns on dark status bar icons, registers itself with
 * WifiActivityManager and inflates the layout from getLayoutId, leaving view, listener and data
 * setup to subclasses through the abstract init methods.
 */
package com.galleno.lib_base.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galleno.lib_base.manager.WifiActivityManager

abstract class WifiBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //浅色状态栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // 添加栈
        WifiActivityManager.addActivity(this)
        // 绑定布局文件
        setContentView(getLayoutId())

    }

    /**
     * Attaches a listener with an empty body, so a pull runs no code unless a subclass overrides
     * this.
     */
    open fun refreshPage(smartRefresh: SmartRefreshLayout?) {
        smartRefresh?.setOnRefreshListener {

        }
    }

    open fun finishThis() {

    }

    /**
     * 获取布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化事件
     */
    abstract fun initListener()

    /**
     * 初始化数据
     */
    abstract fun initData()

}
