/*
 * Feeds AdditionalDiscountBean items to a BaseQuickAdapter that inflates item_discount_today, with
 * load-more support.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemDiscountTodayBinding

/**
 * @description : 今日精选推荐adapter
 */
class AdditionTodayAdapter(data: List<AdditionalDiscountBean>?):
    BaseQuickAdapter<AdditionalDiscountBean, BaseDataBindingHolder<ItemDiscountTodayBinding>>(R.layout.item_discount_today,data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemDiscountTodayBinding>, item: AdditionalDiscountBean) {
        val mBinding= holder.dataBinding
        // Only flushes pending bindings. No field of the item is written, so each row shows the
        // layout as inflated.
        mBinding!!.executePendingBindings()

    }
}
