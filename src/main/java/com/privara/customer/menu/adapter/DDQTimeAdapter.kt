/*
 * Binds DDQTimeBean time slots into item_ddq_time rows, showing each slot's time and status and
 * whether it is selected.
 */
package com.privara.customer.menu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.bean.DDQTimeBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemDdqTimeBinding

/**
 * @description :限时飓品adapter
 */
class DDQTimeAdapter(data: List<DDQTimeBean>?):
    BaseQuickAdapter<DDQTimeBean, BaseDataBindingHolder<ItemDdqTimeBinding>>(R.layout.item_ddq_time,data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemDdqTimeBinding>, item: DDQTimeBean) {
        val mBinding= holder.dataBinding
        mBinding!!.executePendingBindings()
        // Both views get the same checked state, so they highlight together. Both branches set it
        // explicitly, so recycled rows are reset. A null isChecked throws.
        if (item.isChecked!!){
            mBinding.status.isChecked=true
            mBinding.time.isChecked=true
        }else{
            mBinding.status.isChecked=false
            mBinding.time.isChecked=false
        }

        mBinding.time.text = item.ddqTime



            // Replaces the raw ddqTime set above with the output of Convert.DateToHm. The status
            // label comes from Convert.isRush applied to item.status.
            mBinding.time.text=Convert.DateToHm(item.ddqTime)
            mBinding.status.text = Convert.isRush(item.status)



    }
}
