/*
 * Binds each category from a mutable list into an item_main_menu row. The shared image loader puts
 * the category's picture into the row's image view, and the category's name goes into the title.
 */
package com.privara.customer.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemMainMenuBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class CategoryAdapter(data: MutableList<SuperCategoryBean>?) :
    BaseQuickAdapter<SuperCategoryBean, BaseDataBindingHolder<ItemMainMenuBinding>>(
        R.layout.item_main_menu, data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemMainMenuBinding>, item: SuperCategoryBean) {
        val binding = holder.dataBinding as ItemMainMenuBinding
        // Runs any pending binding work now, before the image and title below are set by hand.
        binding.executePendingBindings()
        ImageLoaderManager.getInstance().displayImageForView(binding.img, item.img)
        binding.title.text = item.name

    }

}
