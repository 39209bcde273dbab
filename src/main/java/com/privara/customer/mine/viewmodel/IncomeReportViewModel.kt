/*
 * Loads an income report for a date dimension and a detail breakdown for a source, and posts each
 * converted result to its own LiveData.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.IncomeDetailBean
import com.dorvavel.lib_network.bean.IncomeReportBean
import com.dorvavel.lib_network.customerService

class IncomeReportViewModel:BaseViewModel() {

    /**
     * Set dateDimension before getIncome and source before getTypeDetails; each call reads the
     * value current when it launches.
     */
    var dateDimension:Int?=1
    var source:Int?=1
    var incomeReportBean=MutableLiveData<IncomeReportBean>()
    var incomeDetailBean=MutableLiveData<IncomeDetailBean>()


    /**
    获取收入
     */
    fun getIncome(){
        launchUI {
            incomeReportBean.value = customerService.getMyIncomeReport(dateDimension).dataConvert()
        }
    }

    fun getTypeDetails(){
        launchUI {
            incomeDetailBean.value = customerService.getTypeDetails(source).dataConvert()
        }
    }

}
