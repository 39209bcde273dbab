/*
 * Shows the menu entries of MineViewModel as rows, each with an icon and a name.
 */
package com.privara.customer.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemVipBinding
import com.privara.customer.mine.viewmodel.MineViewModel

class MineVipAdapter(data: MutableList<MineViewModel.MineMenu>?) :
    BaseQuickAdapter<MineViewModel.MineMenu, BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip, data), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: MineViewModel.MineMenu) {
        val binding = holder.dataBinding as ItemVipBinding
        // No binding variables are set, so this call applies nothing from the item; the icon and
        // name are written to the views directly.
        binding.executePendingBindings()
        binding.listImg.setImageResource(item.icon)
        binding.listName.text = item.menuName
    }
}
