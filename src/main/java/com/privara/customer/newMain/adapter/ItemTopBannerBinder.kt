/*
 * Binds the top home-feed row to an image carousel built from the row's DataData list. The
 * carousel is sized from the screen width, shows a circle indicator, and opens a page for each
 * tapped slide. It works like the middle banner provider but answers view type 1 and uses a
 * flatter shape.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.privara.customer.R
import com.privara.customer.common.RouteJumpUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class ItemTopBannerBinder(val activity: Activity) : BaseItemProvider<HomeMenuData>() {

    /**
     * Overwritten on each bind, so it refers only to the latest row's carousel.
     */
    private var banner: Banner<DataData, HomeBannerAdapter>? = null
    override val layoutId: Int get() {
        return R.layout.item_top_banner
    }

    override val itemViewType: Int get() {
        return HomeMenuData.TOP_BANNER
    }

    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        val gson = Gson()
        // Serialising the payload and parsing it back turns the untyped data into a
        // List<DataData>.
        val list: List<DataData> =  gson.fromJson(Gson().toJson(item?.data), object : TypeToken<List<DataData>>() {}.type)
        banner = helper.getView(R.id.banner_home_top)
        val layoutParams: ViewGroup.LayoutParams? = banner?.getLayoutParams()
        val dimension = context.resources.getDimension(R.dimen.dp_8)
        val dimension1 = context.getResources().getDimension(R.dimen.dp_3)
        // Twice the sum of two dimension resources, one share for each side of the carousel.
        val margin = 2 * (dimension + dimension1)
        val screenWidth: Float = (ScreenUtils().getScreenWidth(context) - margin)
        // Keeps a 2.45:1 shape; e.g. 1014 px of usable width gives 1014 / 2.45 ≈ 413 px of height.
        layoutParams?.height = (screenWidth / 2.45f).toInt()
        banner?.layoutParams = layoutParams
        val bannerAdapter = HomeBannerAdapter(list, activity)
        banner?.setIndicator(CircleIndicator(activity as Context?))
        banner?.setAdapter(bannerAdapter)
        // position indexes the same list handed to HomeBannerAdapter; a tap that fails the
        // fast-click check does not navigate.
        banner?.setOnBannerListener { _, position ->
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(list[position], context)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }
}
