/*
 * Renders goods from a paged response as item_main_goods rows. After the layout binds item and
 * convert, the code strikes through both original-price views and writes total earnings from gain.
 * It also tags the name view with a coloured platform label and toggles the original-price and
 * coupon rows. MainGoodsNoPageAdapter repeats this flow for a plain list and adds an earnings
 * line.
 */
package com.privara.customer.main.adapter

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
import com.privara.customer.databinding.ItemMainGoodsBinding

class MainGoodsAdapter(data: BaseResponse<BaseListResponse<GoodsInfoBean>>?) : BaseQuickAdapter<GoodsInfoBean, BaseDataBindingHolder<ItemMainGoodsBinding>>(
    R.layout.item_main_goods, data?.data?.list?.toMutableList()),LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemMainGoodsBinding>, item: GoodsInfoBean) {

        val binding = holder.dataBinding as ItemMainGoodsBinding
        binding.item = item
        binding.convert = Convert
        // Flushes the layout's binding first, so the manual view changes below come after it.
        binding.executePendingBindings()
        // Adds strike-through to the view's existing paint flags.
        binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOriginalPriceMoney.paint.flags = binding.tvOriginalPriceMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvTotalEarn.text = "￥${item.gain}"
        //s: 详情的tag
        val s = binding.goodsName
        // Codes 1 to 4 each get their own colour and label. Any other code falls back to code 2's
        // label with a separate colour, so every row gets a tag.
        when (item.platform) {
            1 -> {
                s.setTagBackgroundColor(Color.parseColor("#FB3A17"))
                s.setTextTag("京东")
            }
            2 -> {
                s.setTagBackgroundColor(Color.parseColor("#FC6700"))
                s.setTextTag("淘宝")
            }
            3 -> {
                s.setTagBackgroundColor(Color.parseColor("#F40009"))
                s.setTextTag("拼多多")
            }
            4 -> {
                s.setTagBackgroundColor(Color.parseColor("#F41E87"))
                s.setTextTag("唯品会")
            }
            else -> {
                s.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                s.setTextTag("淘宝")
            }
        }

        // The original-price row hides when price and lowest coupon price format to the same yuan
        // string, leaving no saving to show.
        if (Convert.toYuan(item.priceInfoVO.price) == Convert.toYuan(item.priceInfoVO.lowestCouponPrice)){
            binding.llOriginalPrice.visibility =View.GONE
        }else{
            binding.llOriginalPrice.visibility =View.VISIBLE
        }

        // The coupon row hides when the discount's whole-yuan form is "0".
        if (Convert.toIntYuan(item.couponInfoVO?.discount) == "0"){
            binding.llVolume.visibility =View.GONE
        }else{
            binding.llVolume.visibility =View.VISIBLE
        }

    }
}
