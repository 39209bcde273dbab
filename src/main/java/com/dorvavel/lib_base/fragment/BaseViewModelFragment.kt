/*
 * Base fragment that creates its view model from the subclass's type argument and ties it to the
 * fragment lifecycle. It also turns the view model's LiveData events into UI: a LoadSir loading or
 * error page, a loading dialog and toasts. onCreate must call createViewModel first, since every
 * later step reads viewModel. Subclasses call register with a content view to get the LoadSir
 * page. They override createObserver (calling super to keep the shared handling), onReload for
 * retry taps and lazyInit for work on first display.
 */
package com.dorvavel.lib_base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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

abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseFragment(), Callback.OnReloadListener {

    lateinit var viewModel: VM

    var loadService: LoadService<Any>? = null
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()
        // The view model is added as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        activity?.run {
            // loadingDialog is assigned only when the fragment has an activity, because the dialog
            // needs an Activity context.
            loadingDialog = LoadingDialog(this)
        }
        registerDefUIChange()
        createObserver()
    }

    open fun createObserver() {
        // errorUi both switches the LoadSir page to its error state and toasts, while errorSub
        // below only toasts.
        viewModel.errorUi.observe(this, Observer {
            loadService?.showError(it.message)
            ToastUtil.showShortToastCenter(activity, it.message)
        })
        viewModel.errorSub.observe(this, Observer {
            ToastUtil.showShortToastCenter(activity, it.message)
        })
        // requestCode is nullable, so its observer is attached only when the view model provides
        // it.
        viewModel.requestCode?.observe(this, Observer {
            when(it){
                /**
                 * 登录过期
                 * 原因:1：termid失效 2：token过期
                 */
                "508021" -> {
                    activity?.run {
                        ShareSetting(this).token = ""
                        // Sends an implicit intent with a fixed action string, then finishes the
                        // host activity so the user cannot navigate back to it.
                        var intent =  Intent()
                        intent.action = "com.privara.customer.login.LoginActivity"
                        startActivity(intent)
                        finish()
                    }
                }
            }
        })
    }

    fun register(view: View, isLoading: Boolean = true) {
        // This fragment is passed as the reload listener, so retry taps on the LoadSir page arrive
        // in onReload.
        loadService = LoadSir.getDefault().register(view, this) as? LoadService<Any>
        if (isLoading) loadService?.showLoading()
    }

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // Falls back to BaseViewModel when the type argument is not a plain Class. For
            // example, a generic VM like MyVM<String> arrives as a ParameterizedType.
            val tClass = tp as? Class<VM> ?: BaseViewModel::class.java
            // Uses the fragment's own ViewModelStore, so the instance is scoped to this fragment
            // and kept across configuration changes.
            viewModel = ViewModelProvider(viewModelStore, ViewModelFactory()).get(tClass) as VM
        }
    }

    /**
     * 注册UI 事件
     */
    private fun registerDefUIChange() {
        //显示加载页，不做处理
        viewModel.defUI.showLoadingService.observe(this, Observer { msg ->
        })

        //关闭加载页
        viewModel.defUI.dismissLoadingService.observe(this, Observer {
            // showSuccess replaces the loading or error page with the registered view's original
            // content.
            loadService?.showSuccess()
        })

        //显示弹窗
        viewModel.defUI.showLoadingDialog.observe(this, Observer { msg ->
            loadingDialog?.show()
        })

        //关闭弹窗
        viewModel.defUI.dismissLoadingDialog.observe(this, Observer {
            loadingDialog?.dismiss()
        })

        //toast
        viewModel.defUI.showToastMsg.observe(this, Observer { msg ->
            ToastUtil.showShortToastCenter(activity, msg)
        })
    }

    /**
     * Not saved in the bundle, so a recreated fragment runs lazyInit again on its first resume.
     */
    private var lazyLoaded = false

    /** The first resume, when the fragment is first shown, runs lazyInit once. */
    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyInit()
        }
    }

    open fun lazyInit() {
    }

    /**
     * Empty by default; subclasses override it to retry the request when the error page is tapped.
     */
    override fun onReload(v: View?) {

    }

    override fun initData() {

    }

}
