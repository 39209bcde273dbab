/*
 * A fragment base that inflates layoutId() through data binding and keeps the binding in mBinding.
 */
package com.dorvavel.lib_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorvavel.lib_base.viewmodel.BaseViewModel

/**
 * DataBinding的传统Fragment封装
 */
abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseViewModelFragment<VM>() {

    /**
     * It is only set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var mBinding: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The fragment's view lifecycle is the owner for LiveData bindings.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

}
