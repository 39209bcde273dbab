/*
 * Shows goods from a paged response as item_rebate rows, taking only the response's inner list;
 * LoadMoreModule lets the host page in more rows. Each row is first bound through the layout's
 * item and convert variables. The code then adjusts it by hand: it strikes through the old price,
 * shows the coupon block only for a nonzero discount, and sets a platform label with a padded
 * name.
 */
package com.privara.customer.main.adapter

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
import com.privara.customer.databinding.ItemRebateBinding

class GoodsRebateAdapter(data: BaseResponse<BaseListResponse<GoodsInfoBean>>?) :
    BaseQuickAdapter<GoodsInfoBean, BaseDataBindingHolder<ItemRebateBinding>>(
        R.layout.item_rebate, data?.data?.list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemRebateBinding>, item: GoodsInfoBean) {
        val binding = holder.dataBinding as ItemRebateBinding
        binding.convert = Convert
        binding.item = item
        binding.executePendingBindings()
        // Adds strike-through to the view's existing paint flags.
        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The coupon block hides only when Convert.toIntYuan renders the discount as exactly the
        // string "0".
        if (Convert.toIntYuan(item.couponInfoVO?.discount) == "0") {
            binding.quanLl.visibility = View.GONE
        }else{
            binding.quanLl.visibility = View.VISIBLE
        }
        // Codes 1 and 2 get two-character labels and eight leading spaces before the name; codes 3
        // and 4 get three-character labels and twelve. Any other code skips the when, so neither
        // view is set here.
        when (item.platform) {
            1 -> {
                binding.platformTv.text = "京东"
                binding.goodsName.text = "        ${item.goodsInfoVO?.skuName}"
            }
            2 -> {
                binding.platformTv.text = "淘宝"
                binding.goodsName.text = "        ${item.goodsInfoVO?.skuName}"
            }
            3 -> {
                binding.platformTv.text = "拼多多"
                binding.goodsName.text = "            ${item.goodsInfoVO?.skuName}"
            }
            4 -> {
                binding.platformTv.text = "唯品会"
                binding.goodsName.text = "            ${item.goodsInfoVO?.skuName}"

            }
        }
    }

}
