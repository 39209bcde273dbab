/*
 * Binds LineBean posts into item_line rows, showing the picture from picUrls, the content text,
 * and the creation time behind a fixed label. The row reuses the hotGoodsImg and hotGoodsName view
 * ids for this post data.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.LineBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemLineBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class LineAdapter(list: List<LineBean>?) :
    BaseQuickAdapter<LineBean, BaseDataBindingHolder<ItemLineBinding>>(
        R.layout.item_line,
        list?.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemLineBinding>, item: LineBean) {
        val itemDataBinding = holder.dataBinding as ItemLineBinding
        itemDataBinding.apply {
            executePendingBindings()
            ImageLoaderManager.getInstance().displayImageForView(hotGoodsImg, item.picUrls)
            hotGoodsName.text = item.content
            // createTime is joined to the label as stored in the bean, with no date formatting.
            this.time.text = "发布于"+item.createTime
        }
    }
}
