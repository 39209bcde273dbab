/*
 * Backs the personal-centre screen with LiveData that a view observes. getNewData starts
 * independent coroutines for the user profile, the mall-fund statistics and the top banner, and
 * each writes its own LiveData when its request returns. The partner lookup runs only when
 * getPartnerUserMsg is called. The menu list and the masked phone strings are built once in init,
 * so they exist before any request is made.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.MallFundsStatisticsData
import com.dorvavel.lib_network.bean.MineBean
import com.dorvavel.lib_network.bean.TeacherBean
import com.dorvavel.lib_network.getApiService
import com.dorvavel.lib_network.getCustomerService
import com.privara.customer.R

class MineViewModel : BaseViewModel() {
    var mineBean = MutableLiveData<MineBean>()
    var teacherBean = MutableLiveData<TeacherBean>()
    var vip0: MutableList<MineMenu> = ArrayList()
    var vip: MutableList<MineMenu> = ArrayList()
    var phoneList: MutableList<String> = ArrayList()

    var topBannerBean = MutableLiveData<List<BannerBean>>()
    var vipMallFundsStatisticsData = MutableLiveData<MallFundsStatisticsData>()

    /**
     * The requests run concurrently, so the three LiveData values can arrive in any order.
     */
    override fun getNewData() {
        super.getNewData()
        launchUI {
            mineBean.value = dataConvert(getCustomerService().getUserMsg())
        }

        getVipMallFundsStatistics()
        getTopBanner()
    }

    private fun getTopBanner() {
        launchUI {
            topBannerBean.value = dataConvert(getCustomerService().getBanner("34"))
        }
    }

    /**获取伙伴*/
    fun getPartnerUserMsg() {
        launchUI {
            val response = getCustomerService().getPartnerUserMsg("")
            // Any code other than "000000" counts as failure: the message goes to the shared toast
            // LiveData and the loading dialog is told to close before throwing, so teacherBean
            // keeps its previous value.
            if (response.code != "000000") {
                defUI.showToastMsg.value = response.msg
                defUI.dismissLoadingDialog.value = "close"
                throw Exception(response.msg)
            }
            teacherBean.value = response.data
        }
    }

    /**获取优品资产统计*/
    fun getVipMallFundsStatistics() {
        launchUI {
            val response = getApiService().getVipMallFundsStatistics()
            // Same failure handling as the partner lookup, so the statistics are set only on a
            // "000000" code.
            if (response.code != "000000") {
                defUI.showToastMsg.value = response.msg
                defUI.dismissLoadingDialog.value = "close"
                throw Exception(response.msg)
            }
            vipMallFundsStatisticsData.value = response.data
        }
    }

    /**
     * One menu row: a drawable resource id, a label, and optional extra text that defaults to
     * empty.
     */
    data class MineMenu(
        var icon: Int,
        var menuName: String,
        var cont: String? = ""
    )

    /**
     * init fills only vip and phoneList and leaves vip0 empty.
     */
    init {
        vip.clear()
        phoneList.clear()

        vip.addAll(
            arrayListOf(
                MineMenu(R.mipmap.ic_mine_order, "我的订单",),
                MineMenu(R.mipmap.icon_collection, "我的收藏"),
                MineMenu(R.mipmap.ic_mine_icon_wifi, "他电WIFI"),

                MineMenu(R.mipmap.ic_mine_service, "客服中心"),
                MineMenu(R.mipmap.ic_mine_accont, "账户与安全"),
                MineMenu(R.mipmap.ic_mine_about, "关于我们")
            )
        )

        //随机生成分红名单=========================
        phoneList.add("173 **** ${(1000..9999).random()}")
        /**
         * Each entry keeps a fixed prefix, masks the middle and appends a random number from 1000
         * to 9999 inclusive, for example "132 **** 4821". Prefixes repeat, so duplicate strings
         * are possible.
         */
        phoneList.add("132 **** ${(1000..9999).random()}")
        phoneList.add("182 **** ${(1000..9999).random()}")
        phoneList.add("139 **** ${(1000..9999).random()}")
        phoneList.add("138 **** ${(1000..9999).random()}")
        phoneList.add("183 **** ${(1000..9999).random()}")
        phoneList.add("155 **** ${(1000..9999).random()}")
        phoneList.add("137 **** ${(1000..9999).random()}")
        phoneList.add("151 **** ${(1000..9999).random()}")
        phoneList.add("176 **** ${(1000..9999).random()}")
        phoneList.add("150 **** ${(1000..9999).random()}")
        phoneList.add("183 **** ${(1000..9999).random()}")
        phoneList.add("155 **** ${(1000..9999).random()}")
        phoneList.add("137 **** ${(1000..9999).random()}")
        phoneList.add("151 **** ${(1000..9999).random()}")
        phoneList.add("176 **** ${(1000..9999).random()}")
        phoneList.add("150 **** ${(1000..9999).random()}")
    }
}
