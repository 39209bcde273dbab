/*
 * Binds the home feed, where each MainGoodsData row is either a product card (type 1) or an
 * activity banner (type 2) sharing one item layout. The constructor unwraps the list from the
 * nested response, so a null response or missing list leaves the adapter empty. convert shows one
 * of the two containers and fills only that one, using Convert for money text.
 */
package com.privara.customer.newMain.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.MainGoodsData
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemNewMainGoodsBinding
import kotlin.math.roundToInt

class MainGoodsAdapter(data: BaseResponse<BaseListResponse<MainGoodsData>>?) :
    BaseQuickAdapter<MainGoodsData, BaseDataBindingHolder<ItemNewMainGoodsBinding>>(
        R.layout.item_new_main_goods,data?.data?.list),LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemNewMainGoodsBinding>, item: MainGoodsData) {
        val mBinding : ItemNewMainGoodsBinding = holder.dataBinding as ItemNewMainGoodsBinding
        // Fresh params are built on every bind, so a recycled row loses any margin set for an
        // earlier position; only positions 1 and 2 get the dp_5 top margin.
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (holder.absoluteAdapterPosition == 1 || holder.absoluteAdapterPosition == 2) {
            param.setMargins(0, context.resources.getDimension(R.dimen.dp_5).roundToInt(), 0, 0)
        }
        mBinding?.llLayout?.layoutParams = param
        // Any type other than 1 or 2 changes neither container, so a recycled holder keeps
        // whatever it last showed.
        when(item.type){
            1->{
                mBinding?.llActivity?.visibility =View.GONE
                mBinding?.llGoods?.visibility =View.VISIBLE
                mBinding?.goodsItem = item.shoppingGoodsDetailsShowVO
                mBinding?.convert= Convert
                // Flushes the binding now so the bound values are in the views before the direct
                // view changes below.
                mBinding?.executePendingBindings()
                // Adds strike-through to the paint's existing flags.
                mBinding?.tvOriginalPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                mBinding?.tvOriginalPriceMoney?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                Convert.toYuan(item.shoppingGoodsDetailsShowVO?.incomeMoney)
                Convert.toIntYuan(item.shoppingGoodsDetailsShowVO?.priceInfoVO?.activitySubsidy)
                // gain is concatenated as it is, so a null value shows as the currency sign
                // followed by "null".
                mBinding?.tvTotalEarn?.text = "￥" + item.shoppingGoodsDetailsShowVO?.gain
                // Platform codes 1 to 4 each pick a tag color and label; any other code, null
                // included, takes the else branch.
                when (item.shoppingGoodsDetailsShowVO?.platform) {
                    1 -> {
                        mBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#FB3A17"))
                        mBinding?.goodsName?.setTextTag("京东")

                    }
                    3 -> {
                        mBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#F40009"))
                        mBinding?.goodsName?.setTextTag("拼多多")
                    }
                    2 -> {
                        mBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#FC6700"))
                        mBinding?.goodsName?.setTextTag("淘宝")

                    }
                    4 -> {
                        mBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#F41E87"))
                        mBinding?.goodsName?.setTextTag("唯品会")
                    }
                    else -> {
                        mBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                        mBinding?.goodsName?.setTextTag("淘宝")

                    }
                }
                // 价格显示，当现价与券后价相同时隐藏原价
                if (Convert.toYuan(item.shoppingGoodsDetailsShowVO?.priceInfoVO?.price) ==
                    Convert.toYuan(item.shoppingGoodsDetailsShowVO?.priceInfoVO?.lowestCouponPrice)) {
                    mBinding?.llOriginalPrice?.visibility =View.GONE
                } else {
                    mBinding?.llOriginalPrice?.visibility =View.VISIBLE
                }
                // The coupon block is hidden only when the formatted discount is exactly the
                // string "0".
                if (Convert.toIntYuan(item.shoppingGoodsDetailsShowVO?.couponInfoVO?.discount) == "0") {
                    mBinding?.llVolume?.visibility =View.GONE

                } else {
                    mBinding?.llVolume?.visibility =View.VISIBLE

                }
            }
            2->{
                mBinding?.llActivity?.visibility =View.VISIBLE
                mBinding?.llGoods?.visibility =View.GONE
                mBinding?.activityItem = item.apiGuideHomeActInfoVO
                val imageView = holder.dataBinding!!.iv
                // Without a ratio the image keeps its current height, from the layout or a
                // previous bind.
                if (!TextUtils.isEmpty(item.apiGuideHomeActInfoVO?.ratio)){
                    val layoutParams = imageView.layoutParams
                    // Height is half the screen width minus twice (dp_3 + dp_5), divided by the
                    // ratio; for example, width 1080, dp_3 9px, dp_5 15px and ratio "1.5" give
                    // (540 - 48) / 1.5 = 328. A ratio that is not a number throws here.
                    layoutParams.height = ((ScreenUtils().getScreenWidth(context)/2 - (context.resources.getDimension(R.dimen.dp_3)+context.resources.getDimension(R.dimen.dp_5))*2)/item.apiGuideHomeActInfoVO?.ratio!!.toFloat()).toInt()
                    imageView.layoutParams = layoutParams
                }
                Glide.with(context).load(item.apiGuideHomeActInfoVO?.img).into(imageView)
            }
        }

    }


}
