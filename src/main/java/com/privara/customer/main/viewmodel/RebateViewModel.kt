/*
 * Loads the data behind a rebate goods screen: a paged goods search, a rule object, a first-page
 * banner rule and a share image, each published through its own LiveData. getNewData builds its
 * request from keyword and the inherited page state, then requests the rule once the goods list
 * has arrived.
 */
package com.privara.customer.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.RebateBannerBean
import com.dorvavel.lib_network.bean.ZeroRuleBean
import com.dorvavel.lib_network.bean.ZeroShareBean
import com.dorvavel.lib_network.utils.MapToJsonUtils

class RebateViewModel : BaseViewModel() {
    /**
     * Read only when getNewData builds its request, so assign it before triggering a load.
     */
    var keyword = ""

    /**
     * Keeps the whole response wrapper, which is not passed through dataConvert like the other
     * fields.
     */
    var mainDataBean: MutableLiveData<BaseResponse<BaseListResponse<GoodsInfoBean>>> =
        MutableLiveData()

    var rebateBannerBean: MutableLiveData<RebateBannerBean> = MutableLiveData()

    var zeroRuleBean: MutableLiveData<ZeroRuleBean> = MutableLiveData()

    var shareImg : MutableLiveData<ZeroShareBean> = MutableLiveData()

    override fun getNewData() {
        super.getNewData()
        // Rebuilt on every call so the request carries the current pageBean values.
        baseMap = mapOf(
            "keyword" to keyword,
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to pageBean.pageSize
        )
        launchUI {
            mainDataBean.value =
                apiService.rebateSelectGoodsPageList(MapToJsonUtils.toObjJson(baseMap))
            // Runs only after the goods request returns, so every page load fetches the rule
            // again.
            getQueryRule()
        }
    }

    fun getQueryRule() {
        launchUI {
            zeroRuleBean.value = dataConvert(apiService.queryRule())
        }
    }

    fun getShareBean(){
        launchSub {
            shareImg.value = dataConvert(apiService.getGoodsShare2())
        }
    }

    /**
     * Nothing else here calls this, so the banner loads only when the screen asks for it.
     */
    fun queryFirstPageRule() {
        launchUI {
            rebateBannerBean.value = dataConvert(apiService.queryFirstPageRule())
        }
    }
}
