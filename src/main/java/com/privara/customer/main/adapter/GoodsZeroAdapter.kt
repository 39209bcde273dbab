/*
 * Binds goods from a paged response into item_zero rows through the layout's item and convert
 * variables. It then strikes through the old price and shows the discount label only when a
 * discount is present.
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
import com.privara.customer.databinding.ItemZeroBinding

class GoodsZeroAdapter(data: BaseResponse<BaseListResponse<GoodsInfoBean>>?) :
    BaseQuickAdapter<GoodsInfoBean, BaseDataBindingHolder<ItemZeroBinding>>(
        R.layout.item_zero, data?.data?.list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemZeroBinding>, item: GoodsInfoBean) {
        val binding = holder.dataBinding as ItemZeroBinding
        binding.convert = Convert
        binding.item = item
        binding.executePendingBindings()
        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Unlike the other goods adapters, this compares the raw discount string with "0" without
        // going through Convert. A null coupon or discount makes the test false, so the label
        // shows.
        if (item.couponInfoVO?.discount == "0"){
            binding.discountTv.visibility =View.GONE
        }else{
            binding.discountTv.visibility =View.VISIBLE
        }
    }

}
