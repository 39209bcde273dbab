/*
 * Binds a paged category list. Each row shows the category name, colored to mark whether it is the
 * selected one, and LoadMoreModule lets the list load further pages.
 */
package com.privara.customer.newMain.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.ApiPlatformCategoryVOS
import com.privara.customer.R
import com.privara.customer.databinding.ItemClassificationBinding

//分类列表适配器
class ClassificationAdapter(data: MutableList<ApiPlatformCategoryVOS>?) :
    BaseQuickAdapter<ApiPlatformCategoryVOS, BaseDataBindingHolder<ItemClassificationBinding>>(
        R.layout.item_classification,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemClassificationBinding>, item: ApiPlatformCategoryVOS) {
        holder.dataBinding?.tvName?.text = item.name
        // Only isCheck == true gets the highlight color; false or null gets the default color.
        // Both branches set the color because recycled rows keep their last one.
        if (item.isCheck == true) {
            holder.dataBinding?.tvName?.setTextColor(Color.parseColor("#F5222D"))
        } else {
            holder.dataBinding?.tvName?.setTextColor(Color.parseColor("#333333"))
        }
    }
}
