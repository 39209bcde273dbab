/*
 * Loads what the home screen shows into LiveData fields: a page of goods, the dynamic menu, and
 * the popups shown at launch. getNewData reloads goods using the current pageBean paging.
 * getDialog always fetches the version info, and for a logged-in user it also runs the advert and
 * message requests at the same time.
 */
package com.privara.customer.newMain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.bean.HomeMenuData
import com.dorvavel.lib_network.bean.MainGoodsData
import com.dorvavel.lib_network.bean.MessageBean
import com.dorvavel.lib_network.bean.Route
import com.dorvavel.lib_network.bean.VersionBean
import com.dorvavel.lib_network.utils.MapToJsonUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class HomeViewModel :BaseViewModel(){

    //获取商品列表
    var goodsListData = MutableLiveData<BaseResponse<BaseListResponse<MainGoodsData>>>()

    var homeDynamicMenu = MutableLiveData<MutableList<HomeMenuData>>()

    //获取最新版本
    var versionBean = MutableLiveData<VersionBean>()

    var zeroDialogdata = MutableLiveData<String>()
    var taobaoBindCode = MutableLiveData<String>()

    var transformationRoute = MutableLiveData<Route>()

    var activityId = MutableLiveData<Long>()

    //系统消息
    var msgBean =  MutableLiveData<MutableList<MessageBean>>()

    /**
     * The base refresh runs first, so the goods request reads pageBean after super has finished.
     */
    override fun getNewData() {
        super.getNewData()
        getGoodsList()
    }

    private fun getGoodsList() {
        launchUI {
            // baseMap is a shared field that is overwritten on every call; it only holds the
            // current page index and size.
            baseMap = mapOf(
                "pageIndex" to pageBean.pageIndex,
                "pageSize" to pageBean.pageSize,
            )
           goodsListData.value = apiService.findGoodsV2(MapToJsonUtils.toObjJson(baseMap))
        }
}
    fun getNewMenu() {
        launchUI {
            homeDynamicMenu.value = dataConvert(apiService.getHomeDynamicMenu())
        }
    }


    fun getDialog(isLogin :Boolean = false) {
       launchSub {
             // LAZY means no request is sent until start() is called, so declaring this Deferred
             // costs nothing yet.
             val deferredtwo: Deferred<VersionBean?> = async(start = CoroutineStart.LAZY) {
                dataConvert(customerService.getByType())
            }

            // When not logged in, only the version request is made, and zeroDialogdata and msgBean
            // keep their old values.
            if(!isLogin){
                deferredtwo.start()
                versionBean.value = deferredtwo.await()
                return@launchSub
            }

            val deferredzero: Deferred<String?> = async(start = CoroutineStart.LAZY) {
                dataConvert(apiService.getPopUpAdvert())
            }
            val deferreduser: Deferred<MutableList<MessageBean>?> = async(start = CoroutineStart.LAZY) {
                dataConvert(customerService.getUserMsgPopUp())
            }

            // start all requests together, then publish results in order
            deferredtwo.start()
            deferredzero.start()
            deferreduser.start()
            // The awaits run in order, so versionBean is always set before the advert and message
            // values, even if those requests finish first.
            versionBean.value = deferredtwo.await()
            zeroDialogdata.value = deferredzero.await()
            msgBean.value = deferreduser.await()
        }

    }

    /**
     * A null id is passed to the service as is.
     */
    fun readUserNotice(id : Long?) {
        launchUI {
            customerService.readUserNotice(id)
        }
    }


}
