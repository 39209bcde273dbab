/*
 * Base activity that creates its view model from the subclass's generic type, adds it as a
 * lifecycle observer and turns its LiveData events into UI: a LoadSir state page, a loading
 * dialog, toasts and a jump to login. The view model must be created first in onCreate, because
 * every later step reads it.
 */
package com.dorvavel.lib_base.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.emptyui.showError
import com.dorvavel.lib_base.emptyui.showLoading
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_base.viewmodel.ViewModelFactory
import com.dorvavel.lib_common.dialog.LoadingDialog
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType

abstract class BaseViewModelActivity<VM : BaseViewModel> : BaseActivity() ,Callback.OnReloadListener{

    lateinit var viewModel: VM
    //加载页面
    lateinit var loadingDialog: LoadingDialog
    /**
     * Null until register is called; every use is a safe call, so pages that never register ignore
     * loading, success and error states.
     */
    var loadService: LoadService<Any>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()
        lifecycle.addObserver(viewModel)
        loadingDialog = LoadingDialog(this)
        registerDefUIChange()
        createObserver()
    }

    /**
     * 创建livedata观察者
     */
    open fun createObserver() {
        // errorUi swaps the registered page to its error state with the message, while errorSub
        // only shows a toast and keeps the content.
        viewModel.errorUi.observe(this,  {
            loadService?.showError(it.message)
        })
        viewModel.errorSub.observe(this,  {
            ToastUtil.showShortToastCenter(this,it.message)
        })

        // For request code 508021 the stored token is cleared, the login screen is opened by its
        // action name and this activity finishes; other codes do nothing.
        viewModel.requestCode?.observe(this, {
             when(it){
                 "508021" ->{
                     ShareSetting(this).token = ""
                     val intent =  Intent()
                     intent.action = "com.privara.customer.login.LoginActivity"
                     startActivity(intent)
                     finish()
                 }
             }
        })
    }

    open fun back(titleView: TitleView){
        titleView.setLeftImageOnClickListener { finish() }
    }

    fun register(view: View) {
        loadService = LoadSir.getDefault().register(view,this)
        loadService?.showLoading()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel() {
         // Takes VM from the direct superclass's first type argument, e.g. a class extending
         // BaseBindingActivity<HomeViewModel, HomeBinding> yields HomeViewModel; a non-class
         // argument falls back to BaseViewModel, and a non-generic superclass leaves viewModel
         // unset so its use in onCreate throws.
         val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val e = type.actualTypeArguments[0] as? Class<VM> ?: BaseViewModel::class.java
                viewModel = ViewModelProvider(viewModelStore, ViewModelFactory()).get((e as Class<VM>))
        }
    }

    /**
     * 注册 UI 事件
     */
    private fun registerDefUIChange() {
        // Empty, so this event changes nothing on screen.
        viewModel.defUI.showLoadingService.observe(this) {
        }
        viewModel.defUI.dismissLoadingService.observe(this) {
           loadService?.showSuccess()
        }
        //显示弹窗
        viewModel.defUI.showLoadingDialog.observe(this) {
            loadingDialog.show()
        }
        //关闭弹窗
        viewModel.defUI.dismissLoadingDialog.observe(this) {
            loadingDialog.dismiss()
        }
        //toast消息
        viewModel.defUI.showToastMsg.observe(this,{
            ToastUtil.showShortToastCenter(this@BaseViewModelActivity,it)
        })
    }

    /**
     * Retry from the LoadSir page: show loading again and refetch from the start.
     */
    override fun onReload(v: View?) {
        loadService?.showLoading()
        viewModel.getNewData()
    }


    /**
     * 页面数据初始化方法
     */
    override fun initData() {

    }

}
