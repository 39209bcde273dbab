/*
 * Renders parent categories as rows whose checked state mirrors each bean's isChecked flag, so the
 * selection lives in the data rather than in the views.
 */
package com.privara.customer.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.PlatformCategoryBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemParentCategoryBinding

class CategoryAdapter(data: MutableList<PlatformCategoryBean>?) : BaseQuickAdapter<PlatformCategoryBean, BaseDataBindingHolder<ItemParentCategoryBinding>>(R.layout.item_parent_category, data), LoadMoreModule {


    override fun convert(holder: BaseDataBindingHolder<ItemParentCategoryBinding>, item: PlatformCategoryBean) {
        val bin = holder.dataBinding as ItemParentCategoryBinding
        bin.executePendingBindings()
        bin.address.text = item.name
        // This is set again on every bind, so flipping isChecked in the list and then calling
        // notifyDataSetChanged moves the highlight to the new row.
        bin.address.isChecked = item.isChecked
    }
}
