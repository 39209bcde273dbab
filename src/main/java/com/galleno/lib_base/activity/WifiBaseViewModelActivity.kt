/*
 * Base activity that builds a typed view model by reflection, registers it as a lifecycle
 * observer, and turns its LiveData events into placeholder states, toasts, a loading dialog and a
 * forced re-login. In onCreate the view model is created before anything else, because every later
 * step reads the lateinit viewModel. Subclasses call register on a content view to get a LoadSir
 * placeholder, and reload clicks on it go back to the view model through onReload.
 */
package com.galleno.lib_base.activity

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
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.dialog.WifiLoadingDialog
import com.galleno.lib_base.manager.WifiActivityManager
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.galleno.lib_base.viewmodel.WifiViewModelFactory
import com.telrotra.library_network.utils.WifiShareSetting
import com.telrotra.library_network.utils.WifiToastUtil
import java.lang.reflect.ParameterizedType

abstract class WifiBaseViewModelActivity<VM : WifiBaseViewModel> : WifiBaseActivity(),
    Callback.OnReloadListener {
    lateinit var viewModel: VM
    var loadService: LoadService<Any>? = null
    lateinit var wifiLoadingDialog: WifiLoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()
        lifecycle.addObserver(viewModel)
        wifiLoadingDialog = WifiLoadingDialog(this)
        registerDefUIChange()
        createObserver()
    }

    open fun createObserver() {
        viewModel.errorUi.observe(this) {
            loadService?.showError(it.message)
        }
        viewModel.errorNet.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "网络连接不可用，请检查网络配置")
            loadService?.showError("网络连接不可用，请检查网络配置")
        }
        viewModel.errorSub.observe(this) {
            WifiToastUtil.showShortToastCenter(this, it.message)
        }
        // Only this code acts: the stored token is blanked, the login screen is opened by deep
        // link, and every tracked activity is closed so no screen keeps using the dead session.
        viewModel.requestCode?.observe(this) {//登录失效的状态码
            if (it == "508021") {//token出错，清空token
                WifiShareSetting(this).wifiToken = ""
                LogUtils.e("wifi token 失效")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("privara://host/wifiLogin"))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                WifiActivityManager.exit()
            }
        }
    }


    open fun back(wifiTitleView: WifiTitleView) {
        wifiTitleView.setLeftImageOnClickListener {
            finish()
        }
    }


    /**
     * Wraps the view in a LoadSir placeholder whose reload clicks reach onReload; with isLoading
     * false no loading state is requested here.
     */
    fun register(view: View, isLoading: Boolean = true) {
        loadService = LoadSir.getDefault().register(view, this)
        if (isLoading)
            loadService?.showLoading()
    }

    override fun initData() {}

    private fun createViewModel() {//通过反射创建ViewModel
        // Reads the first type argument of the direct superclass, so a subclass declared with
        // WifiBaseViewModelActivity<LoginViewModel> yields LoginViewModel, while a non-Class
        // argument such as a type variable falls back to WifiBaseViewModel. Going through
        // viewModelStore keeps one instance per activity across configuration changes.
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val tClass = tp as? Class<VM> ?: WifiBaseViewModel::class.java
            viewModel =
                ViewModelProvider(this.viewModelStore, WifiViewModelFactory()).get(tClass) as VM
        }
    }

    private fun registerDefUIChange() {//简单页面加载loading
        viewModel.defUI.showLoadingService.observe(this) {
        }
        // loadService is read when the event fires, so this works even when register runs after
        // onCreate; before register it does nothing.
        viewModel.defUI.dismissLoadingService.observe(this) {
            loadService?.showSuccess()
        }
        viewModel.defUI.showLoadingDialog.observe(this) {
            wifiLoadingDialog.show()
        }
        viewModel.defUI.dismissLoadingDialog.observe(this) {
            wifiLoadingDialog.dismiss()
        }
        viewModel.defUI.showToastMsg.observe(this) {
            WifiToastUtil.showShortToastCenter(this, it)
        }
    }

    override fun onReload(v: View?) {//点击重新加载
        // Loading is shown first so the error placeholder is replaced while getNewData refetches;
        // results come back through the observers above.
        loadService?.showLoading()
        viewModel.getNewData()
    }

}
