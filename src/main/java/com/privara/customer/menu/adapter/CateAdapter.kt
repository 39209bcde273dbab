/*
 * Shows TabBean entries as checkable rows in item_city, each with a name and a checked state.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemCityBinding
import com.privara.customer.menu.viewmodel.TabBean

/**
 * Description :分类
 *
 */
class CateAdapter(data: MutableList<TabBean>):
    BaseQuickAdapter<TabBean, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city,data), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: TabBean) {
        val mBinding= holder.dataBinding
        mBinding!!.executePendingBindings()

        mBinding!!.cityName.setText(item.name)
        // isChecked is asserted non-null and throws if absent. Setting it on every bind stops a
        // recycled row from keeping the previous item's state.
        mBinding!!.cityName.setChecked(item.isChecked!!)



    }
}
