/*
 * Base activity that lets the parent's onCreate set up the view model first, then inflates
 * getLayoutId through data binding and runs initView, initData and initListener in that order.
 */
package com.dorvavel.lib_base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorvavel.lib_base.viewmodel.BaseViewModel

abstract class BaseBindingActivity<VM : BaseViewModel, DB : ViewDataBinding>
    : BaseViewModelActivity<VM>() {

    lateinit var mBinding: DB


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout update the views while this activity is active.
        mBinding.lifecycleOwner = this
        initView()
        initData()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initListener()
    }

    override fun initView() {}

    override fun initListener() {}

}
