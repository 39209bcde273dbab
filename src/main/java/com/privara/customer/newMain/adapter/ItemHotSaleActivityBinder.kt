/*
 * Binds the view type 8 home-page row, a carousel banner shown with four fixed images in two rows.
 * convert parses the row's data into HotSaleData with a Gson round trip and sizes the banner from
 * the screen width. It then sizes the four images from the banner height, loads their pictures and
 * sets listeners that route to the tapped entry's page. The banner field is overwritten on every
 * convert, so it always refers to the most recently bound row's banner.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.dorvavel.lib_network.bean.HotSaleData
import com.privara.customer.R
import com.privara.customer.common.RouteJumpUtils
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class ItemHotSaleActivityBinder(val activity: Activity) : BaseItemProvider<HomeMenuData>() {
    override val layoutId: Int=R.layout.item_hot_sale_activity_binder
    override val itemViewType: Int=HomeMenuData.HOT_SALE_ACTIVITY
    private var banner: Banner<DataData, HomeBannerAdapter>? = null
    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        val gs1 = Gson()
        val gs2 = Gson()
        val data = gs1.fromJson<HotSaleData>(
            gs2.toJson(item?.data),
            object : TypeToken<HotSaleData>() {}.type
        )
        banner = helper.getView(R.id.banner)
        val bannerLp = banner?.layoutParams
        // banner takes half of the width left after the side margins
        val bannerHight =
            (ScreenUtils().getScreenWidth(context) - (2 * context.resources.getDimension(R.dimen.dp_3) + 2 * context.resources.getDimension(
                R.dimen.dp_8
            ))) / 2 / 0.6938776f
        bannerLp?.height = bannerHight.toInt()
        banner?.layoutParams = bannerLp
        // A null carouselImg falls back to an empty list, so the banner adapter always receives a
        // list.
        val adapter=HomeBannerAdapter(data.carouselImg ?: mutableListOf(),activity,false)
        banner?.setIndicator(CircleIndicator(activity))
        banner?.setAdapter(adapter)
        banner?.setOnBannerListener { _, position ->
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(data.carouselImg!![position], context)
            }
        }
        // The lazy delegates defer each getView until first use, which is the setWidthHeight call
        // just below.
        val fixedIvUpLeft by lazy { helper.getView<ImageView>(R.id.iv_hot_sale_up_1) }
        val fixedIvUpRight by lazy { helper.getView<ImageView>(R.id.iv_hot_sale_up_2) }
        val fixedIvDownLeft by lazy { helper.getView<ImageView>(R.id.iv_hot_sale_down_1) }
        val fixedIvDownRight by lazy { helper.getView<ImageView>(R.id.iv_hot_sale_down_2) }
        // The same value serves as both width and height. With a 730 px banner and a dp_5 of 15
        // px, (730 - 15) / 2 / 1.7647059 ≈ 202 px.
        val imageWidth =
            (bannerHight - context.resources.getDimension(R.dimen.dp_5)) / 2 / 1.7647059f
        setWidthHeight(fixedIvUpLeft, imageWidth)
        setWidthHeight(fixedIvUpRight, imageWidth)
        setWidthHeight(fixedIvDownLeft, imageWidth)
        setWidthHeight(fixedIvDownRight, imageWidth)
        //左上
        ImageLoaderManager.getInstance().displayImageForView(fixedIvUpLeft, "${data.fixedImgUp!![0].img}")
        //右上
        ImageLoaderManager.getInstance().displayImageForView(fixedIvUpRight, "${data.fixedImgUp!![1].img}")
        //左下
        ImageLoaderManager.getInstance().displayImageForView(fixedIvDownLeft, "${data.fixedImgDown!![0].img}")
        //右下
        ImageLoaderManager.getInstance().displayImageForView( fixedIvDownRight, "${data.fixedImgDown!![1].img}")
        //左上
        fixedIvUpLeft.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // Navigation happens only when the entry's img is non-empty, so tapping a slot
                // without a picture does nothing; the same check guards all four images.
                if (!data.fixedImgUp?.get(0)?.img.isNullOrEmpty()) {
                    data.fixedImgUp?.get(0)?.let {
                        RouteJumpUtils.startPage(it, context)
                    }
                }
            }
        }
        //右上
        fixedIvUpRight.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                if (!data.fixedImgUp?.get(1)?.img.isNullOrEmpty()) {
                    data.fixedImgUp?.get(1)?.let {
                        RouteJumpUtils.startPage(it, context)
                    }
                }
            }
        }
        //左下
        fixedIvDownLeft.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                if (!data.fixedImgDown?.get(0)?.img.isNullOrEmpty()) {
                    data.fixedImgDown?.get(0)?.let {
                        RouteJumpUtils.startPage(it, context)
                    }
                }
            }
        }
        //右下
        fixedIvDownRight.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                if (!data.fixedImgDown?.get(1)?.img.isNullOrEmpty()) {
                    data.fixedImgDown?.get(1)?.let {
                        RouteJumpUtils.startPage(it, context)
                    }
                }
            }
        }
    }

    /**
     * Writes one value to both width and height, so each image is square, with toInt truncating
     * the size; if the view has no layout params, nothing is sized.
     */
    private fun setWidthHeight(imageView: ImageView, imageWidth: Float) {
        val lp=imageView.layoutParams
        lp?.height = imageWidth.toInt()
        lp?.width = imageWidth.toInt()
        imageView.layoutParams = lp
    }
}
