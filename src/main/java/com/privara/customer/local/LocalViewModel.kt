/*
 * Loads the data for the local home page. getNewData puts the store name, area, area code,
 * coordinates and the current page into baseMap. It then fetches the index data and the banners in
 * one launchUI block and posts each into its LiveData. menuList is a fixed list of five icon and
 * label pairs.
 */
package com.privara.customer.local

import androidx.lifecycle.MutableLiveData

import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.FoodVO
import com.dorvavel.lib_network.bean.FoodVOList
import com.dorvavel.lib_network.bean.MenuBean
import com.dorvavel.lib_network.utils.MapToJsonUtils
import com.privara.customer.R

class LocalViewModel : BaseViewModel(){
    var storeName:String? = ""
    var area: String? = null
    var areaCode: String? = ""
    var addrLng: String? = ""
    var addrLat: String? = ""
    var menuList: MutableList<MenuBean> = mutableListOf(
        MenuBean(R.mipmap.menu_1,"吃喝玩乐"),
        MenuBean(R.mipmap.menu_2,"美团外卖"),
        MenuBean(R.mipmap.menu_3,"美团优选"),
        MenuBean(R.mipmap.menu_4,"美团商超"),
        MenuBean(R.mipmap.menu_5,"美团酒店"),
    )
    var localData: MutableLiveData<FoodVO> = MutableLiveData()
    var localDataList: MutableList<FoodVOList> = mutableListOf()
    var bannerdata: MutableLiveData<List<BannerBean>> = MutableLiveData()
    override fun getNewData() {
        super.getNewData()
        // baseMap is rebuilt on each call, so the field values at call time are the ones sent;
        // pageIndex and pageSize come from pageBean.
        baseMap = mapOf(
            "storeName" to storeName,
            "area" to area,
            "areaCode" to areaCode,
            "addrLng" to addrLng,
            "addrLat" to addrLat,
            "pageIndex" to pageBean.page,
            "pageSize" to pageBean.pageSize
        )
        launchUI {
            localData.value = dataConvert(apiService.localIndex(MapToJsonUtils.toObjJson(baseMap)))
            // The banner request follows the index assignment in the same block and uses the same
            // areaCode; the type 2 is passed as is.
            bannerdata.value = dataConvert(apiService.queryBanner(2,areaCode))
        }
    }
}
