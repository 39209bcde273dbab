/*
 * Replaces the ViewModel fragment's view creation with data binding: onCreateView inflates
 * layoutId() through DataBindingUtil, keeps the binding in mBinding for subclasses, and returns
 * its root, so mBinding is usable only after onCreateView.
 */
package com.galleno.lib_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galleno.lib_base.viewmodel.WifiBaseViewModel

/**
 * function: Fragment基类，采用DataBinding
 */
abstract class WifiBaseBindingFragment<VM : WifiBaseViewModel, DB : ViewDataBinding> :
    WifiBaseViewModelFragment<VM>() {

    lateinit var mBinding: DB
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData bound in the layout update the views while this fragment's view is active.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }
}
