/*
 * Fills one row of a goods list. The item goes to the layout's binding, and then the prices and
 * sales count are written into their views directly. LoadMoreModule lets the library adapter add
 * its load-more support.
 */
package com.privara.customer.main.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemSupercategoryBinding

class SuperCategoryAdapter(data: MutableList<GoodsListBean>?) :
    BaseQuickAdapter<GoodsListBean, BaseDataBindingHolder<ItemSupercategoryBinding>>(R.layout.item_supercategory, data), LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSupercategoryBinding>,
        item: GoodsListBean
    ) {
        val binding: ItemSupercategoryBinding = holder.dataBinding as ItemSupercategoryBinding
        binding.item = item
        // Runs this item's pending bindings now, so any layout expressions on these views are
        // applied before the text set below, instead of replacing it on a later frame.
        binding.executePendingBindings()
        binding.actualPrice.text = Convert.toYuan(item.actualPrice.toString())
        binding.superPrice.text ="￥${Convert.toYuan(item.originalPrice.toString())}"
        // Adds strike-through to the view's existing paint flags.
        binding.superPrice.paintFlags = binding.superPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.superNum.text = "已抢${Convert.numUtils(item.monthSales)}份"
    }
}
