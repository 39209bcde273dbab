/*
 * Binds one home-feed row to an image carousel: the row's payload becomes a list of DataData, the
 * carousel's height is set from the screen width, and tapping a slide opens the page that slide
 * describes. The multi-type adapter hands a row to this provider when the row's type matches the
 * value returned from getItemViewType.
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

class ItemMiddleBannerBinder(val activity: Activity) : BaseItemProvider<HomeMenuData>() {

    /**
     * Reassigned on every bind, so it only ever refers to the carousel of the most recently bound
     * row.
     */
    private var banner: Banner<DataData, HomeBannerAdapter>? = null
    override val layoutId: Int get() {
        return R.layout.item_middle_banner
    }

    override val itemViewType: Int get() {
        return HomeMenuData.MIDDLE_BANNER
    }

    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        val gson = Gson()
        // Gson writes the untyped payload out as JSON and reads it back, which turns it into a
        // typed list.
        val list: List<DataData> =
            gson.fromJson(Gson().toJson(item?.data), object : TypeToken<List<DataData>>() {}.type)
        banner = helper.getView(R.id.banner_home_middle)
        val layoutParams: ViewGroup.LayoutParams? = banner?.getLayoutParams()
        val dimension = context.resources.getDimension(R.dimen.dp_8)
        val dimension1 = context.getResources().getDimension(R.dimen.dp_3)
        // Twice the sum of two dimension resources, one share for each side of the carousel.
        val margin = 2 * (dimension + dimension1)
        val screenWidth: Float = (ScreenUtils().getScreenWidth(context) - margin)
        // Keeps a 3.43:1 width-to-height shape; e.g. a 1080 px screen with 66 px of margins gives
        // 1014 / 3.43 ≈ 295 px.
        layoutParams?.height = (screenWidth / 3.43f).toInt()
        banner?.layoutParams = layoutParams
        val bannerAdapter = HomeBannerAdapter(list, activity)
        banner?.setIndicator(CircleIndicator(activity as Context?))
        banner?.setAdapter(bannerAdapter)
        // Navigates only when the fast-click check passes; position indexes the same list handed
        // to HomeBannerAdapter.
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
