/*
 * Binds each shop or deal entry to the item_local data-binding row, with load-more support from
 * the adapter library's module. convert hands the item and the Convert helper to the binding and
 * then sets the views the layout does not cover.
 */
package com.privara.customer.local

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.FoodVOList
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemLocalBinding

class LocalAdapter(data: MutableList<FoodVOList>?) :
    BaseQuickAdapter<FoodVOList, BaseDataBindingHolder<ItemLocalBinding>>(R.layout.item_local, data),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemLocalBinding>, item: FoodVOList) {
        val binding: ItemLocalBinding = holder.dataBinding as ItemLocalBinding
        binding.item = item
        binding.convert = Convert
        binding.executePendingBindings()
        // A null or non-numeric shopPower leaves the bar at 0 instead of failing.
        binding.ratingBar.rating = item.shopInfo.shopPower?.toFloatOrNull() ?: 0f
        binding.ratingBarNum.text = item.shopInfo.shopPower.toString()
        // Adds strike-through to the view's existing paint flags.
        binding.goodsOldPrice.paintFlags = binding.goodsOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // LocalFragment sets distance to 0 when the shown city is not the located one, so a 0 here
        // hides a distance that means nothing.
        if (item.shopInfo.distance == 0) {
            binding.distance.visibility = View.GONE
        } else {
            binding.distance.visibility = View.VISIBLE
        }
    }
}
