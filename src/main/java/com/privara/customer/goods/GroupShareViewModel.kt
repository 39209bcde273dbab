/*
 * Holds the share screen's state: the goods bean, the image list that the adapter edits in place,
 * and the poster string. goodsShare sends the goods data to the share endpoint and stores the
 * server's reply in sharePoster, which the activity decodes as a Base64 image.
 */
package com.privara.customer.goods

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class GroupShareViewModel:BaseViewModel() {
    var sharePoster: MutableLiveData<String> = MutableLiveData()
    var goodsId: Long? =null
    var goodsDetailBean:MutableLiveData<GoodsInfoBean>  =MutableLiveData()
    var imgList:MutableList<ImageBean>  = mutableListOf()
    data class ImageBean(var url:String,var isChecked:Boolean)
    override fun getNewData() {
        super.getNewData()
    }

    fun goodsShare() {
     // The skuId is sent as both goodsId and id, and the first image in imgList is used as the
     // goods image.
     baseMap = (mapOf<String,Any?>("goodsId" to goodsDetailBean.value?.goodsInfoVO?.skuId,
     "goodsImageUrl" to imgList.firstOrNull()?.url,"goodsTitle" to goodsDetailBean.value?.goodsInfoVO?.skuName,
     "id" to goodsDetailBean.value?.goodsInfoVO?.skuId,
     "shareType" to 2,"userId" to UserManager.instance.getUser()?.id))
    launchSub(
        block = {
            sharePoster.value = dataConvert(apiService.goodsShare(MapToJsonUtils.toObjJson(baseMap)))
        },
    )
    }
}
