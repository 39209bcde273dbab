/*
 * Renders child categories as grid tiles, each showing the image at the bean's img and the
 * category name beneath it.
 */
package com.privara.customer.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.PlatformCategoryBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemChildCategoryBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class CategoryChildAdapter(data: MutableList<PlatformCategoryBean>?) : BaseQuickAdapter<PlatformCategoryBean, BaseDataBindingHolder<ItemChildCategoryBinding>>(R.layout.item_child_category, data), LoadMoreModule {


    override fun convert(holder: BaseDataBindingHolder<ItemChildCategoryBinding>, item: PlatformCategoryBean) {
        val bin = holder.dataBinding as ItemChildCategoryBinding
        bin.executePendingBindings()
        // Resets the view to a bundled image before the loader runs, so a reused tile does not
        // keep the previous item's picture.
        bin.img.setImageResource(R.mipmap.b4y)
        // The image loader is fetched as a shared instance on every bind and is handed the view
        // together with the item's image address.
        ImageLoaderManager.getInstance().displayImageForView(bin.img, item.img)
        bin.title.text = item.name
    }
}
