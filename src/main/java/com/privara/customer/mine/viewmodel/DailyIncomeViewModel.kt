/*
 * Fetches a user's daily earnings for one month, one page at a time, and posts the raw wrapped
 * response to reportBean for the screen to observe.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.DailyReportBean
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils

/**
 * 日营收
 */
class DailyIncomeViewModel : BaseViewModel() {
    var reportBean = MutableLiveData<BaseResponse<BaseListResponse<DailyReportBean>>>()
    var queryMonth=""

    override fun getNewData() {
        super.getNewData()
        // Set queryMonth before refreshing, because it is read here; the whole page object is
        // sent, not just its fields.
        baseMap = mapOf("queryMonth" to queryMonth, "page" to pageBean)
        launchUI {
            reportBean.value =
                customerService.selectUserDayEarnings(MapToJsonUtils.toObjJson(baseMap))
        }
    }



}
