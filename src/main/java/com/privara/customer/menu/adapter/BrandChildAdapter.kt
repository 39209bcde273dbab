/*
 * Lists plain strings in item_main_time_goods rows through BaseQuickAdapter, with load-more
 * support.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemMainTimeGoodsBinding

/**
 * @description : 推荐页（三层）子adapter
 */
class BrandChildAdapter(data: MutableList<String>):
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemMainTimeGoodsBinding>>(R.layout.item_main_time_goods,data), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemMainTimeGoodsBinding>, item: String) {
        val mBinding= holder.dataBinding
        // No value from the string is put into the row. The binding is only flushed.
        mBinding!!.executePendingBindings()

    }
}
