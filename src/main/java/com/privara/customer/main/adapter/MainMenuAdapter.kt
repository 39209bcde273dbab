/*
 * Binds menu entries to item_main_menu rows through data binding, with load-more support.
 */
package com.privara.customer.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.MenuBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemMainMenuBinding

class MainMenuAdapter (datas :MutableList<MenuBean>? ) : BaseQuickAdapter<MenuBean,
        BaseDataBindingHolder<ItemMainMenuBinding>>(R.layout.item_main_menu,datas), LoadMoreModule{

    override fun convert(holder: BaseDataBindingHolder<ItemMainMenuBinding>, item: MenuBean) {
        (holder.dataBinding as ItemMainMenuBinding).let {
            it.item=item
            it.executePendingBindings()
            // This runs after the pending bindings are flushed, so the item's drawable resource is
            // the last image set on the view in this bind.
            it.img.setImageResource(item.img)
        }
    }
}
