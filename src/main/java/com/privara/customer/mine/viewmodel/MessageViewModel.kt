/*
 * Loads paged message lists of one of two kinds and marks single notices as read, exposing results
 * through LiveData.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.MessageBean
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class MessageViewModel : BaseViewModel() {
    /**
     * A value of 0 fetches user notices; any other value, including null, fetches system messages.
     */
    var type: Int? = 0
    var messageBean =
        MutableLiveData<BaseResponse<BaseListResponse<MessageBean>>>()
    var readCode=MutableLiveData<String>()

    override fun getNewData() {
        super.getNewData()
        // Only the page index and size are sent, not the whole page object.
        baseMap = mapOf("pageIndex" to pageBean.pageIndex, "pageSize" to pageBean.pageSize)
        launchUI {
            if (type == 0) {
                messageBean.value =
                    customerService.selectUserNoticeList(MapToJsonUtils.toObjJson(baseMap))
            } else {
                messageBean.value =
                    customerService.selectUserSysMsgList(MapToJsonUtils.toObjJson(baseMap))
            }
        }
    }


     fun readMsg(id:String){
         launchSub {
             // The id must be numeric, since toLong throws on any other text.
             var data=customerService.readUserNotice(id.toLong())
             // Only the success code reaches readCode; any other code is thrown inside launchSub
             // as an exception carrying the server message.
             if(data.code=="000000"){
                 readCode.value=data.code
             }
             else{
                 throw Exception(data.msg)
             }
         }
     }

}
