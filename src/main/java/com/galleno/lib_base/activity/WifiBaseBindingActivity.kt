/*
 * Adds data binding on top of the view-model activity: after the parent's setup it inflates
 * getLayoutId through DataBindingUtil into mBinding, then runs initView, initData and initListener
 * in that order.
 */
package com.galleno.lib_base.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.galleno.lib_base.viewmodel.WifiBaseViewModel

abstract class WifiBaseBindingActivity<VM : WifiBaseViewModel, DB : ViewDataBinding>
    : WifiBaseViewModelActivity<VM>() {

    lateinit var mBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, getLayoutId())

        //生命周期绑定
        mBinding.lifecycleOwner = this

        initView()

        initData()

        initListener()
    }

    override fun initView() {
    }

    override fun initListener() {
    }
}
