/*
 * Loads a paged list of items from the filter fields, and holds filter options from which the tab,
 * category, region and address lists are built. getNewData puts every filter field and the page
 * index and size into baseMap, sends it as JSON, and posts the raw response to foodData.
 * getScreenData fetches filter options for the current area and areaCode into screenBean. The list
 * builders read only screenBean.value, so they leave their lists empty until that fetch has posted
 * a value. Each builder clears its list first, so calling it again replaces the contents instead
 * of appending.
 */
package com.privara.customer.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.bean.FoodVOList
import com.dorvavel.lib_network.bean.ScreenBean
import com.dorvavel.lib_network.bean.SortType
import com.dorvavel.lib_network.utils.MapToJsonUtils

class HaveFunViewModel : BaseViewModel() {

    var categoryId: String? = null      //一级分类id
    var categorySecId: String? = null   //二级分类id
    var storeName: String? = null   //店铺名称
    var shopUuid: String? = null    //店铺uuid
    var sortType: String? = null    //排序类型
    var area: String? = null   //地区 area / areaCode 同时上传
    var addrLng: String? = null//经度
    var addrLat: String? = null//纬度
    var areaCode: String? = null
    var districtId: String? = null

    //接口数据
    var foodData: MutableLiveData<BaseResponse<MutableList<FoodVOList>>> = MutableLiveData()// 食物列表
    var screenBean: MutableLiveData<ScreenBean> = MutableLiveData()// 筛选数据

    // 一级tab栏：  分类
    var tabList: MutableList<TabBean> = arrayListOf()
    //二级类别
    var cateList: MutableList<TabBean> = arrayListOf()

    // 区域列表
    var regionList: MutableList<TabBean> = arrayListOf()


    // 二级地址列表
    var addressList: MutableList<TabBean> = arrayListOf()
    /**
     * 排序方式
     */
    var sortList: MutableList<SortType> = arrayListOf()




    override fun getNewData() {
        super.getNewData()
        // Every filter field is put in the map even when it is null, so each request carries all
        // ten fields plus paging.
        baseMap = mapOf(
            "storeName" to storeName,
            "shopUuid" to shopUuid,
            "categoryId" to categoryId,
            "addrLat" to addrLat,
            "addrLng" to addrLng,
            "area" to area,
            "areaCode" to areaCode,
            "sortType" to sortType,
            "categorySecId" to categorySecId,
            "districtId" to districtId,
            "pageIndex" to pageBean.page,
            "pageSize" to pageBean.pageSize,

            )
        launchUI {
            // The whole BaseResponse wrapper is posted without dataConvert, so observers must
            // unwrap it themselves.
            foodData.value = getApiService().haveFun(
                MapToJsonUtils.toObjJson(baseMap)
            )
        }
    }

    // 获取筛选数据
    fun getScreenData(){
        launchUI {
            val  response = getApiService().getQueryData(area, areaCode)
            // Unlike foodData, the response goes through dataConvert, so screenBean holds the bean
            // itself.
            screenBean.value =dataConvert(response)
        }
    }

    /**
     * 解析tab数据
     */
    fun getTabList_2() {

        sortList.clear()
        tabList.clear()

        // If screenBean has no value or sortType is null, sortList stays empty after the clear
        // above.
        screenBean.value?.sortType?.let {
            sortList.addAll(it)
        }

        screenBean.value?.funCateVOs?.forEach{
            // Each top-level category becomes one tab keyed by its parentId, the key that
            // findCateName matches on.
            val tabBean = TabBean(it.msg.parentId, it.msg.cateName)
            tabList.add(tabBean)
        }


    }

    fun findCateName(parentId: String) {
        cateList.clear()
        screenBean.value?.funCateVOs?.forEach{
            // Every entry with this parentId adds all of its categories, so an entry with a map
            // {a→x, b→y} adds two tabs; a repeated parentId would add its children twice.
            if(it.msg.parentId == parentId){
                it.msg.categories.forEach {
                    val tabBean = TabBean(it.key, it.value)
                    cateList.add(tabBean)
                }
            }
        }
    }

    fun getRegion() {
        regionList.clear()
        // Each district key and name pair becomes a region tab; its key is the regionCode passed
        // to getAddress.
        screenBean.value?.funRegionVOs?.msg?.districtInfos?.forEach {
            val tabBean = TabBean(it.key,it.value)
            regionList.add(tabBean)
        }
    }

    fun getAddress(regionCode:String) {
        addressList.clear()
        screenBean.value?.funRegionVOs?.msg?.districtToRegionMaps?.forEach {
            // Only the entry whose key equals regionCode is expanded, so an unknown code leaves
            // addressList empty.
            if(it.key == regionCode) {
                it.value.forEach {
                    val tabBean = TabBean(it.key,it.value)
                    addressList.add(tabBean)
                }
            }
        }
    }
}
