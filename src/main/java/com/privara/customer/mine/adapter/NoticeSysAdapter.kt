/*
 * Binds paged system notice messages into data-bound list rows, with load-more support.
 */
package com.privara.customer.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.MessageBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemSysNoticeBinding

/**
 * Takes the whole response and hands its inner list to the base adapter, passing null when the
 * response, its data or its list is missing.
 */
class NoticeSysAdapter(data: BaseResponse<BaseListResponse<MessageBean>>?) :
    BaseQuickAdapter<MessageBean, BaseDataBindingHolder<ItemSysNoticeBinding>>(
        R.layout.item_sys_notice,
        data?.data?.list
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSysNoticeBinding>, item: MessageBean) {
        val binding = holder.dataBinding as ItemSysNoticeBinding
        binding.item = item
        binding.executePendingBindings()
    }
}
