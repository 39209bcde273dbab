/*
 * Runs coroutine blocks in viewModelScope and reports their progress through the UIChange events,
 * turning any caught exception into a value on errorUi or errorSub. dataConvert and codeConvert
 * unwrap a server response: code "000000" is treated as success, and any other code sets a toast,
 * closes the dialog and throws. When a converter throws inside a launch helper, that helper's
 * catch turns the failure into an error value. Paging state in pageBean is moved forward by
 * loadMore or reset by refresh, and both then call the overridable getNewData.
 */
package com.dorvavel.lib_base.viewmodel

import android.Manifest
import android.util.ArrayMap
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvavel.lib_base.event.SingleLiveEvent
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.getCustomerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * viewModel基类 包含过程异常
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    val permissionsGroups = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * UIChange is an inner class, so each event object holds this ViewModel and is only built the
     * first time it is read.
     */
    val defUI by lazy { UIChange() }

    // ui
    val errorUi by lazy { MutableLiveData<Exception>() }

    // sub
    val errorSub by lazy { MutableLiveData<Exception>() }

    // conf
    var requestCode: MutableLiveData<String>? = MutableLiveData<String>()

    /**
     * 网络请求
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        //显示加载布局
        defUI.showLoadingService.postValue("show")
        // launchUI shows only the loading layout here; the matching dismissLoadingService is sent
        // by dataConvert on success.
        try {
            block()
        } catch (e: Exception) {
            errorUi.value = e
        } finally {
            // cancel() cancels the launched job itself once the block has ended, whether it
            // returned or threw.
            cancel()
        }
    }

    /**
     * 网络请求 显示加载弹窗
     */
    fun launchSub(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        // 显示加载框
        defUI.showLoadingDialog.value = "show"
        // The dialog is closed in finally for every outcome, so a failed dataConvert inside the
        // block leads to a second close event.
        try {
            block()
        } catch (e: Exception) {
            errorSub.value = e
        } finally {
            // 隐藏加载框
            defUI.dismissLoadingDialog.value = "close"
            cancel()
        }
    }

    /**
     * 上传文件
     */
    fun launchImg(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        // 显示加载框
        defUI.showLoadingDialog.value = "show"
        // The error is posted asynchronously with postValue here, unlike launchSub, which sets it
        // directly.
        try {
            block()
        } catch (e: Exception) {
            errorSub.postValue(e)
        } finally {
            // 隐藏加载框
            defUI.dismissLoadingDialog.value = "close"
            // 上传结束
            defUI.pictureEnd.value = "yes"
            // pictureEnd is set to "yes" in every outcome, so it marks only that the upload ended,
            // not that it succeeded.
            cancel()
        }
    }

    /**
     * 上传文件list
     */
    fun launchImgList(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        // 显示加载框
        defUI.showLoadingDialog.value = "show"
        try {
            block()
        } catch (e: Exception) {
            errorSub.postValue(e)
        } finally {
            // 隐藏加载框
            defUI.dismissLoadingDialog.value = "close"
            // 上传结束
            defUI.pictureListEnd.value = "yes"
            // pictureListEnd likewise signals the end of a list upload, whatever its result.
            cancel()
        }
    }

    // 广告位
    val bannerBean by lazy { MutableLiveData<List<BannerBean?>>() }

    /** Loads the banners of one advertising slot into bannerBean. */
    fun getBanner(type: Int) {
        launchUI {
            // On a non-success code, dataConvert throws, launchUI stores the exception in errorUi,
            // and bannerBean keeps its old value.
            bannerBean.value = dataConvert(getCustomerService().getBanner(type.toString()))
        }
    }

    /**
     * 数据转换
     */
    fun <T : Any> BaseResponse<T>.dataConvert(): T {
        // The code is recorded before the success check, so observers of requestCode also see
        // failure codes; the safe call skips this when requestCode is null.
        requestCode?.value = this.code
        if (this.code == "000000") {
            //隐藏加载布局
            defUI.dismissLoadingService.postValue("close")
            return this.data!!
        } else {
            defUI.showToastMsg.value = this.msg
            //隐藏弹窗
            defUI.dismissLoadingDialog.value = "close"
            throw Exception(this.msg)
        }

    }

    /** The call form of [dataConvert], for the services' nullable answers. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("dataConvertCall")
    fun <T : Any> dataConvert(response: BaseResponse<out T?>?): T = (response as BaseResponse<T>).dataConvert()

    /**
     * 数据转换只用于Code的请求
     */
    fun <T : Any> BaseResponse<T>.codeConvert(): String {
        // Unlike dataConvert, a success here returns the code string and does not dismiss the
        // loading layout.
        requestCode?.value = this.code
        if (this.code == "000000") {
            return this.code
        } else {
            defUI.showToastMsg.value = this.msg
            //隐藏弹窗
            defUI.dismissLoadingDialog.value = "close"
            throw Exception(this.msg)
        }

    }

    //........................................................ 上拉加载 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓

    /**
     * 分页 bean类
     */
    open val pageBean = PageBean().apply {
        // The class default of page 0 is overridden, so paging starts at page 1.
        this.page = 1
        this.pageSize = 20
    }

    /**
     * 分页 data 类
     */
    data class PageBean(var page: Int = 0, var pageSize: Int = 20) {
        /**
         * pageIndex is only another name for page, and writing either one changes both.
         */
        var pageIndex: Int
            get() = page
            set(value) { page = value }
    }

    var baseMap: Map<String, Any?> = ArrayMap()

    /**
     * 数据加载 直接调用此方法进行 加载更多数据
     */
    open fun loadMore() {
        // For example, page 1 becomes 2, and pageSize is forced back to 20 even if it was changed
        // elsewhere.
        pageBean.page = pageBean.page + 1
        pageBean.pageSize = 20
        getNewData()
    }

    /**
     * 下拉刷新
     */
    open fun refresh() {
        // Refresh restarts at page 1 with pageSize 20, the same as loadMore.
        pageBean.page = 1
        // Reset values are applied before getNewData, so the subclass request always reads page 1.
        pageBean.pageSize = 20
        getNewData()
    }

    /**
     *
     * 分页请求数据 需要重写此在个方法 然后进行 加载更多数据
     */
    open fun getNewData() {
    }

    /**
     * 通用UI事件
     *  监听显示弹窗 和 隐藏弹窗事件
     */
    inner class UIChange {
        //是否显示加载框
        val showLoadingDialog by lazy { SingleLiveEvent<String>() }

        //是否隐藏加载框
        val dismissLoadingDialog by lazy { SingleLiveEvent<String>() }

        //是否显示加载布局
        val showLoadingService by lazy { SingleLiveEvent<String>() }

        //是否隐藏加载布局
        val dismissLoadingService by lazy { SingleLiveEvent<String>() }

        //显示toast
        val showToastMsg by lazy { SingleLiveEvent<String>() }

        //判断单张图片上传是否完成
        val pictureEnd by lazy { SingleLiveEvent<String>() }

        //判断多张图片上传是否完成
        val pictureListEnd by lazy { SingleLiveEvent<String>() }
    }
}
