/*
 * Binds time-slot entries to item_main_time rows by handing each item to the layout's binding.
 */
package com.privara.customer.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.DDQTimeBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemMainTimeBinding

class MainTimeAdapter (datas :MutableList<DDQTimeBean>? ) : BaseQuickAdapter<DDQTimeBean,
        BaseDataBindingHolder<ItemMainTimeBinding>>(R.layout.item_main_time,datas), LoadMoreModule{


    override fun convert(holder: BaseDataBindingHolder<ItemMainTimeBinding>, item: DDQTimeBean) {
        (holder.dataBinding as ItemMainTimeBinding).let {
            it.item=item
            // Flushes the binding now instead of on the next frame, so a recycled row never draws
            // with the previous item's values.
            it.executePendingBindings()
        }
    }
}
