/*
 * Shows goods images as item_share_img rows. Each row has a picture loaded by the shared image
 * loader and a check box that mirrors the item's isChecked flag.
 */
package com.privara.customer.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.GoodImg
import com.privara.customer.R
import com.privara.customer.databinding.ItemShareImgBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class GoodsShareAdapter(data: MutableList<GoodImg>?) :
    BaseQuickAdapter<GoodImg, BaseDataBindingHolder<ItemShareImgBinding>>(
        R.layout.item_share_img, data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemShareImgBinding>, item: GoodImg) {
        // The holder is kept out of recycling, so each row keeps its own view instead of one
        // reused from another item.
        holder.setIsRecyclable(false)
        val binding = holder.dataBinding as ItemShareImgBinding
        binding.executePendingBindings()
        ImageLoaderManager.getInstance().displayImageForView(binding.img, item.img)
        binding.imgCheck.isChecked=item.isChecked

    }

}
