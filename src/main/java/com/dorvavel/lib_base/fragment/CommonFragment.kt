/*
 * Fragment base that supplies an empty initView for subclasses.
 */
package com.dorvavel.lib_base.fragment

import com.dorvavel.lib_base.viewmodel.BaseViewModel

 abstract class CommonFragment<VM : BaseViewModel> : BaseViewModelFragment<VM>() {

    override fun initView() {

    }
}
