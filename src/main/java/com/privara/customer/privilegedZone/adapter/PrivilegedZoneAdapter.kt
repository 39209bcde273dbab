/*
 * Binds goods rows for a paged list built from a nested network response. For each row, convert
 * sets the item and Convert on the binding and flushes the binding. It then changes views
 * directly: it strikes through both original-price texts, puts a colored text tag on the name
 * chosen by platform, and shows or hides the coupon block based on the discount.
 */
package com.privara.customer.privilegedZone.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemPrivilegedZoneBinding

class PrivilegedZoneAdapter constructor(data: BaseResponse<BaseListResponse<GoodsInfoBean>>?) :
    BaseQuickAdapter<GoodsInfoBean, BaseDataBindingHolder<ItemPrivilegedZoneBinding>>(
        R.layout.item_privileged_zone,
data?.data?.list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemPrivilegedZoneBinding>, item: GoodsInfoBean) {
        // 绑定数据
        holder.dataBinding?.item = item
        holder.dataBinding?.convert = Convert
        // Applies the bound variables now, so the pending binding runs before the direct view
        // changes below and those changes come after it.
        holder.dataBinding?.executePendingBindings()
        // 给中划线
        holder.dataBinding?.tvOriginalPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        holder.dataBinding?.tvOriginalPriceMoney?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        holder.dataBinding?.goodsName.apply {
            when(item.platform) {
                1->{
                    holder.dataBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#F63514"))
                    holder.dataBinding?.goodsName?.setTextTag(arrayOf("京东"))
                }
                2->{

                    holder.dataBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                    holder.dataBinding?.goodsName?.setTextTag(arrayOf("淘宝"))
                }
                3->{
                    holder.dataBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#E12A1F"))
                    holder.dataBinding?.goodsName?.setTextTag(arrayOf("拼多多"))
                }
                4->{
                    holder.dataBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#F10180"))
                    holder.dataBinding?.goodsName?.setTextTag(arrayOf("唯品会"))
                }
                else ->{
                    holder.dataBinding?.goodsName?.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                    holder.dataBinding?.goodsName?.setTextTag(arrayOf("淘宝"))
                }
            }
        }
        // 获取是否为0优惠券

        if(Convert.toYuan(item.couponInfoVO?.discount) == "0" ){
            // 隐藏
            holder.dataBinding?.llVolume?.visibility = View.INVISIBLE
        }else{
            // 显示
            holder.dataBinding?.llVolume?.visibility = View.VISIBLE
            // Uses the same conversion as the check above; a result of "5" shows as ￥5.
            holder.dataBinding?.tvJuan?.text = "￥${Convert.toYuan(item.couponInfoVO?.discount)}"
        }

    }


}
