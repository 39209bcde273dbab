/*
 * Fetches coupon or promotion data from one of five apiService endpoints and publishes the
 * dataConvert result through one shared LiveData that observers watch.
 */
package com.privara.customer.takeout

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.TakeOutBean
import com.dorvavel.lib_network.apiService

class TakeOutViewModel : BaseViewModel() {

    /**
     * Every fetch method writes here, so if calls overlap, whichever finishes last overwrites the
     * others.
     */
    var takeOutBean = MutableLiveData<TakeOutBean>()

    fun getTakeOut() {
        launchUI {
            // Setting value rather than postValue requires this block to run on the main thread.
            takeOutBean.value = dataConvert(apiService.getTakeOutCoupon())
        }
    }

    fun getElePromoteUrl(type: Int) {
        launchUI {
            takeOutBean.value = dataConvert(apiService.getElePromoteUrl(type))
        }
    }

    fun getPremiumCoupon() {
        launchUI {
            takeOutBean.value = dataConvert(apiService.getPremiumCoupon())
        }
    }

    fun getHotelCoupon() {
        launchUI {
            takeOutBean.value = dataConvert(apiService.getHotelCoupon())
        }
    }

    fun getGroceryCoupon() {
        launchUI {
            takeOutBean.value = dataConvert(apiService.getGroceryCoupon())
        }
    }

}
