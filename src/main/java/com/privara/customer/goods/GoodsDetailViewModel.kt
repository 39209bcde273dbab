/*
 * Loads one goods detail, a ranked recommendation list and a generated tpwd, and each result is
 * written into its own LiveData for the UI to observe. Callers set from and either goodsId or id
 * before calling getNewData, because those fields choose the endpoint and its key. The requests
 * run in launchUI; bannerList and goodsDetailImgBean are plain lists that nothing here fills.
 */
package com.privara.customer.goods

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.GenerateTpwdBean
import com.dorvavel.lib_network.bean.GoodsDetailBean
import com.dorvavel.lib_network.bean.GoodsDetailImgBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.utils.MapToJsonUtils

class GoodsDetailViewModel  : BaseViewModel(){

    var goodsDetailBean=MutableLiveData<GoodsDetailBean>()
    var from:String?=null
    var godsListData=MutableLiveData<BaseResponse<List<GoodsListBean>?>>()
    var goodsId:Long?=null
    var generateTpwdBean=MutableLiveData<GenerateTpwdBean>()
    var bannerList = mutableListOf<BannerBean>()
    var goodsDetailImgBean = mutableListOf<GoodsDetailImgBean>()
    var id:Long?=null
    override fun getNewData() {
        super.getNewData()
        launchUI {
            // Any from other than "brand", null included, fetches by goodsId; only "brand" fetches
            // by id.
            if (from != "brand") {

                goodsDetailBean.value = dataConvert(getApiService().getDetails(goodsId))
            }else{

                goodsDetailBean.value = dataConvert(getApiService().getGoodsIdDetails(id))
            }
        }
    }

    /**
     * 商品推荐列表
     */
    fun getRankingList(){
        // Ranking is fixed at 3 and the page size at 10, and the page requested is whatever
        // pageBean.page holds at call time.
        baseMap = mapOf("ranking" to 3,"pageIndex" to pageBean.page,"pageSize" to 10)
        launchUI {
            // This is the only request here not passed through dataConvert, so observers receive
            // the whole BaseResponse wrapper.
            godsListData.value=getApiService().getRankingList(MapToJsonUtils.toObjJson(baseMap))
        }
    }

    //生成淘口令
    fun generateTpwd(goodsIds:Long){
        launchUI {
            generateTpwdBean.value = dataConvert(getApiService().generateTpwd(goodsIds))
        }
    }
}
