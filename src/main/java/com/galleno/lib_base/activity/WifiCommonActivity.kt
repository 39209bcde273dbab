/*
 * Screen base of the wifi part: after the view model, layout and observers are set up, runs
 * initView, initData and initListener in that order.
 */
package com.galleno.lib_base.activity

import android.os.Bundle
import com.galleno.lib_base.viewmodel.WifiBaseViewModel

abstract class WifiCommonActivity<VM : WifiBaseViewModel> : WifiBaseViewModelActivity<VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun initView() {}

    override fun initListener() {}
}
