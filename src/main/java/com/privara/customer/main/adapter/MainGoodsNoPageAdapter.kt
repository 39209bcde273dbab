/*
 * Renders a caller-supplied list of goods in the same item_main_goods rows as MainGoodsAdapter. It
 * uses the same strike-through, platform tag and row toggles, plus an earnings line built from
 * income and subsidy. Its constructor takes a mutable list directly instead of unwrapping a paged
 * response.
 */
package com.privara.customer.main.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemMainGoodsBinding

class MainGoodsNoPageAdapter(data:MutableList<GoodsInfoBean>?) : BaseQuickAdapter<GoodsInfoBean, BaseDataBindingHolder<ItemMainGoodsBinding>>(
    R.layout.item_main_goods, data),LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemMainGoodsBinding>, item: GoodsInfoBean) {

        val binding = holder.dataBinding as ItemMainGoodsBinding
        binding.item = item
        binding.convert = Convert
        binding.executePendingBindings()
        binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOriginalPriceMoney.paint.flags = binding.tvOriginalPriceMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // Convert.toYuan formats the income and Convert.toIntYuan formats the subsidy; both
        // strings feed the earnings line below.
        val s = Convert.toYuan(item.incomeMoney)
        val toIntYuan = Convert.toIntYuan(item.priceInfoVO.activitySubsidy)


        // The line hides whenever the raw subsidy string is "0", whatever the income. Otherwise it
        // shows the subsidy alone when the formatted income is "0", or income followed by subsidy.
        // For example, an income that formats to "0" with a nonzero subsidy gives just the 补贴
        // part.
        if (s == "0") {
            if (item.priceInfoVO.activitySubsidy == "0") {
                binding.llCombinationEarn.visibility = View.GONE
            } else {
                binding.llCombinationEarn.visibility = View.VISIBLE
                binding.tvCombinationEarn.text = "补贴:￥$toIntYuan"
            }
        } else {
            if (item.priceInfoVO.activitySubsidy == "0") {
                binding.llCombinationEarn.visibility = View.GONE
            } else {
                binding.llCombinationEarn.visibility = View.VISIBLE
                binding.tvCombinationEarn.text = "收益:￥$s +补贴:￥$toIntYuan"
            }

        }

        binding.tvTotalEarn.text = "￥${item.gain}"
        //s1: 详情的tag
        val s1 = binding.goodsName
        // This uses the same platform mapping as MainGoodsAdapter. Codes 1 to 4 get their own
        // colour and label, and any other code falls back to code 2's label with its own colour.
        when (item.platform) {
            1 -> {
                s1.setTagBackgroundColor(Color.parseColor("#FB3A17"))
                s1.setTextTag("京东")
            }
            2 -> {
                s1.setTagBackgroundColor(Color.parseColor("#FC6700"))
                s1.setTextTag("淘宝")
            }
            3 -> {
                s1.setTagBackgroundColor(Color.parseColor("#F40009"))
                s1.setTextTag("拼多多")
            }
            4 -> {
                s1.setTagBackgroundColor(Color.parseColor("#F41E87"))
                s1.setTextTag("唯品会")
            }
            else -> {
                s1.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                s1.setTextTag("淘宝")
            }
        }

        // The original-price row hides when price and lowest coupon price format to the same yuan
        // string.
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
