/*
 * Fragment base on the ViewModel fragment whose view-setup step does nothing by default.
 */
package com.galleno.lib_base.fragment

import com.galleno.lib_base.viewmodel.WifiBaseViewModel

abstract class WifiCommonFragment<VM : WifiBaseViewModel> : WifiBaseViewModelFragment<VM>() {

    override fun initView() {
    }

}
