/*
 * Gives fragments a ViewModel chosen from their own generic type argument, then ties that
 * ViewModel's LiveData events to on-screen feedback. onCreate creates the ViewModel first, because
 * every later step there reads it, then adds it as a lifecycle observer, builds the loading dialog
 * and subscribes to loading, toast and error events. Error pages need a LoadSir wrapper from
 * register; until that is called loadService is null and only toasts appear.
 */
package com.galleno.lib_base.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.emptyui.showError
import com.dorvavel.lib_base.emptyui.showLoading
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.galleno.lib_base.dialog.WifiLoadingDialog
import com.galleno.lib_base.manager.WifiActivityManager
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.galleno.lib_base.viewmodel.WifiViewModelFactory
import com.telrotra.library_network.utils.WifiShareSetting
import com.telrotra.library_network.utils.WifiToastUtil
import java.lang.reflect.ParameterizedType

/**
 * function: Fragment基类，带ViewModel，封装各类方法
 */
abstract class WifiBaseViewModelFragment<VM : WifiBaseViewModel> : WifiBaseFragment(),
    Callback.OnReloadListener {
    lateinit var viewModel: VM
    lateinit var wifiLoadingDialog: WifiLoadingDialog
    var loadService: LoadService<Any?>? = null

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建viewModel
        createViewModel()
        //Fragment的生命周期交给ViewModel管理
        lifecycle.addObserver(viewModel)
        // The dialog is built only when an activity is attached; the dialog observers below assume
        // it exists.
        activity?.let { wifiLoadingDialog = WifiLoadingDialog(it) }
        //注册Loadingview和Toast
        registerDefUIChange()
        //注册其他的Observer
        createObserver()
    }

    /**
     * 创建LiveData数据观察者
     */
    open fun createObserver() {
        viewModel.errorUi.observe(this) {
            // A null message falls back to a fixed poor-network text, used for both the error page
            // and a centered toast.
            if (it.message == null) {
                loadService?.showError("当前网络差，请稍后再试")
                WifiToastUtil.showShortToastCenter(activity, "当前网络差，请稍后再试")
            } else {
                loadService?.showError(it.message)
                WifiToastUtil.showShortToastCenter(activity, it.message)
            }
        }
        viewModel.errorNet.observe(this) {
            WifiToastUtil.showShortToastCenter(activity, "网络连接不可用，请检查网络配置")
            loadService?.showError("网络连接不可用，请检查网络配置")
        }
        viewModel.errorSub.observe(this) {
            WifiToastUtil.showShortToastCenter(activity, it.message)
        }

        viewModel.requestCode?.observe(this) {
            // When the ViewModel reports this code, the stored token is overwritten, the login
            // deep link is opened with CLEAR_TOP, and the activity manager's exit is called.
            if (it == "508021") {
                val share = WifiShareSetting(requireActivity())
                share.setWifiToken("")
                LogUtils.e("wifi token 失效")
                val uri = Uri.parse("privara://host/wifiLogin")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                WifiActivityManager.exit()
            }
        }
    }

    /**
     * 获取LoadSir对象
     */
    fun register(view: View, isLoading: Boolean = true) {
        // LoadSir wraps the given view in place; reload taps go to onReload, which has no action
        // unless overridden.
        loadService = LoadSir.getDefault().register(view, this)
        if (isLoading) loadService?.showLoading()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel() {
        // For LoginFragment : WifiCommonFragment<LoginViewModel>(), the superclass type is
        // WifiCommonFragment<LoginViewModel>, so argument 0 is LoginViewModel; an argument that is
        // not a Class falls back to WifiBaseViewModel, and a non-parameterized superclass leaves
        // viewModel unset.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val tClass =
                tp as? Class<VM> ?: WifiBaseViewModel::class.java
            // Scoped to this fragment's ViewModelStore, so the same instance is returned while
            // that store lives, including across configuration changes.
            viewModel =
                ViewModelProvider(viewModelStore, WifiViewModelFactory()).get(tClass) as VM
        }
    }

    /**
     * 注册UI 事件
     */
    private fun registerDefUIChange() {
        viewModel.defUI.showLoadingService.observe(this) {
        }

        viewModel.defUI.dismissLoadingService.observe(this) {
            // Hides the loading or error page and shows the wrapped content again.
            loadService?.showSuccess()
        }

        viewModel.defUI.showLoadingDialog.observe(this) {
            wifiLoadingDialog.show()
        }

        viewModel.defUI.dismissLoadingDialog.observe(this) {
            wifiLoadingDialog.dismiss()
        }

        viewModel.defUI.showToastMsg.observe(this) {
            WifiToastUtil.showShortToastCenter(activity, it)
        }

    }


    override fun onReload(v: View) {
    }
}
