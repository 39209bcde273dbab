/*
 * Holds a screen's data: a fixed twelve-entry menu built at construction, plus LiveData fields
 * filled from network calls. getNewData fetches the round times, combined data, super categories
 * and banners in one launchUI block, and assigns each unwrapped result in that order.
 * getTimeListData asks for the goods of the first round, so it depends on the round times already
 * being in timeDate, and its result lands in timeListBean. Both requests go through the inherited
 * launchUI and dataConvert helpers.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.DDQTimeBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.MainDataBean
import com.dorvavel.lib_network.bean.MenuBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.dorvavel.lib_network.utils.MapToJsonUtils
import com.privara.customer.R

class MainViewModel : BaseViewModel() {
    var menuList = mutableListOf<MenuBean>()
    var timeDate: MutableLiveData<List<DDQTimeBean>> = MutableLiveData() //场次时间列表
    var timeListBean: MutableLiveData<List<GoodsListBean>> = MutableLiveData() //场次商品列表
    var mainDataBean: MutableLiveData<MainDataBean> = MutableLiveData() //大淘客组合数据

    var superCategoryBean: MutableLiveData<List<SuperCategoryBean>> = MutableLiveData() //超级分类
    var bannerdata: MutableLiveData<List<BannerBean>> = MutableLiveData() // 首页海报数据列表

    /**
     * The menu is built once at construction, so menuList is complete before any fetch. It is a
     * plain list, not LiveData, so later changes notify nobody.
     */
    init {
        val menu1 = MenuBean(R.mipmap.menu_1,"实时疯抢")
        val menu2 = MenuBean(R.mipmap.menu_2,"品牌特卖")
        val menu3 = MenuBean(R.mipmap.menu_3,"折上折")
        val menu4 = MenuBean(R.mipmap.menu_4,"每日半价")
        val menu5 = MenuBean(R.mipmap.menu_5,"热卖好物")
        val menu6 = MenuBean(R.mipmap.menu_6,"美团酒店")

        val menu7 = MenuBean(R.mipmap.menu_7,"爆品推荐")
        val menu8 = MenuBean(R.mipmap.menu_8,"精选专题")
        val menu9 = MenuBean(R.mipmap.menu_9,"限时抢购")
        val menu10 = MenuBean(R.mipmap.menu_10,"美团外卖")
        val menu11 = MenuBean(R.mipmap.menu_11,"美团优选")
        val menu12 = MenuBean(R.mipmap.menu_12,"美团商超")

        menuList.add(menu1)
        menuList.add(menu2)
        menuList.add(menu3)
        menuList.add(menu4)
        menuList.add(menu5)
        menuList.add(menu6)

        menuList.add(menu7)
        menuList.add(menu8)
        menuList.add(menu9)
        menuList.add(menu10)
        menuList.add(menu11)
        menuList.add(menu12)
    }

    override fun getNewData() {
        super.getNewData()
        launchUI {
            timeDate.value = dataConvert(apiService.roundsTime())  //场次时间列表
            mainDataBean.value = dataConvert(apiService.daTaoKeCombinationApi()) // 大淘客组合数据
            superCategoryBean.value = dataConvert(apiService.getSuperCategory()) //超级分类
            bannerdata.value = dataConvert(apiService.queryBanner(1, "6510"))//首页海报数据列表
        }
    }


    /**
     * 获取第一个场次的商品数据
     */
    fun getTimeListData(){
        // Takes only the first round. If timeDate has no value yet, the request goes out with a
        // null roundTime, so call this after getNewData has delivered the times.
        val ddqTime = timeDate.value?.get(0)?.ddqTime
        baseMap= mapOf("roundTime" to ddqTime)
        launchUI {
            val body = MapToJsonUtils.toObjJson(baseMap)
            timeListBean.value = dataConvert(apiService.ddQApiGoodList(body))
        }
    }
}
