/*
 * Shows the home page as one list of mixed modules. Each HomeMenuData row goes to one registered
 * item provider, chosen by its moduleId. getItemType returns the view type, and the library uses
 * the provider whose itemViewType matches it. Unknown modules fall through to ItemErrorBinder.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dorvavel.lib_network.bean.HomeMenuData

class BaseHomeAdapter(val activity: Activity) : BaseProviderMultiAdapter<HomeMenuData>() {
    init {
        addItemProvider(ItemTopBannerBinder(activity))
        addItemProvider(ItemFunctionMenuBinder(activity))
        addItemProvider(ItemTimeLimitActivityBinder(activity))
        addItemProvider(ItemMiddleBannerBinder(activity))
        addItemProvider(ItemAdvertisementBinder(activity))
        addItemProvider(ItemQueueActivityBinder(activity))
        addItemProvider(ItemHotSaleActivityBinder(activity))
        addItemProvider(ItemErrorBinder())
    }

    /**
     * Known module ids are returned unchanged. Id 7, any other id, a null moduleId or a null row
     * all give -1; for example, moduleId 7 shows the error item.
     */
    override fun getItemType(data: List<HomeMenuData>, position: Int) = when (data[position]?.moduleId) {
        //模块类型 1-顶部Banner, 2-功能菜单, 3-限时活动, 4-中部Banner, 5-广告位, 6-排队活动, 8-热销活动/商品
        HomeMenuData.TOP_BANNER -> HomeMenuData.TOP_BANNER
        HomeMenuData.FUNCTION_MENU -> HomeMenuData.FUNCTION_MENU
        HomeMenuData.TIME_LIMIT_ACTIVITY -> HomeMenuData.TIME_LIMIT_ACTIVITY
        HomeMenuData.MIDDLE_BANNER -> HomeMenuData.MIDDLE_BANNER
        HomeMenuData.ADVERTISEMENT -> HomeMenuData.ADVERTISEMENT
        HomeMenuData.QUEUE_ACTIVITY -> HomeMenuData.QUEUE_ACTIVITY
        HomeMenuData.HOT_SALE_ACTIVITY -> HomeMenuData.HOT_SALE_ACTIVITY
        else -> HomeMenuData.Error
    }


}
