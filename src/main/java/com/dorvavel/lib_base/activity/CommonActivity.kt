/*
 * Screen base of the shopping part: after the view model, layout and observers are set up, runs
 * initView, initData and initListener in that order.
 */
package com.dorvavel.lib_base.activity

import android.os.Bundle
import com.dorvavel.lib_base.viewmodel.BaseViewModel

abstract class CommonActivity<VM : BaseViewModel> : BaseViewModelActivity<VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun initView() {}

    override fun initListener() {}
}
