/*
 * Base ViewModel that runs coroutine work in viewModelScope and reports loading, toast and error
 * signals through LiveData. launchUI and launchSub post a "show" event, run the caller's block,
 * and send UnknownHostException and ConnectException to errorNet and other exceptions to errorUi
 * or errorSub. Inside those blocks, dataConvert unwraps a WifiBaseResponse and throws on a failure
 * code, so that failure reaches the same catch branches. refresh and loadMore set pageBean and
 * then call getNewData, which subclasses override.
 */
package com.galleno.lib_base.viewmodel

import android.Manifest
import android.util.ArrayMap
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.galleno.lib_base.event.WifiSingleLiveEvent
import com.telrotra.library_network.response.WifiBaseResponse
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

open class WifiBaseViewModel : ViewModel(), LifecycleObserver {

    val permissionsGroups = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.INTERNET
    )

    /**
     * Only logs throwables that get past the catch clauses in the launch blocks, such as
     * Throwables that are not Exceptions.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
            LogUtils.e("exceptionHandler:$throwable")
        }

    val defUI: UIChange by lazy { UIChange() }

    val errorUi: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    val errorSub: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    val errorNet: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    var requestCode: MutableLiveData<String>? = MutableLiveData()

    open val pageBean = PageBean(pageIndex = 1)

    inner class UIChange {
        val showLoadingDialog by lazy { WifiSingleLiveEvent<String>() }
        val dismissLoadingDialog by lazy { WifiSingleLiveEvent<String>() }

        val showLoadingService by lazy { WifiSingleLiveEvent<String>() }
        val dismissLoadingService by lazy { WifiSingleLiveEvent<String>() }

        val showToastMsg by lazy { WifiSingleLiveEvent<String>() }

        val pictureEnd by lazy { WifiSingleLiveEvent<String>() }
        val pictureListEnd by lazy { WifiSingleLiveEvent<String>() }
    }

    /**
     * 以下面板会弹Loading框
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(exceptionHandler) {
            defUI.showLoadingService.postValue("show")
            try {
                block()
            } catch (unknowhost: UnknownHostException) {
                errorNet.value = unknowhost
            } catch (connectException: ConnectException) {
                errorNet.value = connectException
            } catch (exc: Exception) {
                errorUi.value = exc
            } finally {
                // Cancels this coroutine's own scope when the block ends or fails, which also
                // cancels any child coroutines the block launched here.
                cancel()
            }
        }
    }

    /**
     * 以下方法会弹Loading框
     */
    fun launchSub(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(exceptionHandler) {
            defUI.showLoadingDialog.value = "show"
            try {
                // A block running past 5000 ms throws TimeoutCancellationException. Its catch
                // comes before the general Exception catch, so a timeout reaches errorSub as the
                // fixed timeout message and not as the raw exception.
                withTimeout(5000) {
                    block()
                }
            } catch (unknowhost: UnknownHostException) {
                errorNet.value = unknowhost
            } catch (connectException: ConnectException) {
                errorNet.value = connectException
            } catch (exc: TimeoutCancellationException) {
                errorSub.value = java.lang.Exception("连接超时")
            } catch (exc: Exception) {
                errorSub.value = exc
            } finally {
                // This runs on every exit path, so the dialog opened at the start always gets a
                // matching close event.
                defUI.dismissLoadingDialog.value = "close"
                cancel()
            }
        }
    }

    /**
     * requestCode is set before the branch, so observers see the code on success and on failure.
     * For code "000000" the method returns data. Any other code shows msg as a toast, closes the
     * dialog and throws Exception(msg), which launchSub puts in errorSub and launchUI puts in
     * errorUi.
     */
    fun <T> WifiBaseResponse<T>.dataConvert(): T {
        requestCode?.value = code
        return when (code) {
            "000000" -> {
                //请求成功
                defUI.dismissLoadingService.postValue("close")
                data!!
            }

            else -> {
                defUI.showToastMsg.value = msg
                defUI.dismissLoadingDialog.value = "close"
                throw Exception(msg)
            }
        }
    }

    data class PageBean(var pageIndex: Int = 0, var pageSize: Int = 10)

    var baseMap:Map<String, Any?> = ArrayMap<String,Any>()

    open fun loadMore() {
        /**
         * With the initial pageIndex of 1, the first call requests page 2.
         */
        pageBean.pageIndex++
        pageBean.pageSize = 10
        getNewData()
    }

    open fun refresh() {
        // Goes back to the first page, matching the pageIndex that pageBean starts with.
        pageBean.pageIndex = 1
        pageBean.pageSize = 10
        getNewData()
    }

    /**
     * Empty by default. Subclasses load the page that pageBean describes.
     */
    open fun getNewData(){

    }

}
