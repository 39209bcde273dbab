/*
 * Shows notice messages from the list inside a paged response; a null response or data passes null
 * on to BaseQuickAdapter. Each row's content comes from the layout's binding expressions on the
 * item.
 */
package com.privara.customer.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.MessageBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemNoticeBinding

class NoticeAdapter(data: BaseResponse<BaseListResponse<MessageBean>>?) :
    BaseQuickAdapter<MessageBean, BaseDataBindingHolder<ItemNoticeBinding>>(R.layout.item_notice, data?.data?.list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemNoticeBinding>, item: MessageBean) {
        val binding = holder.dataBinding as ItemNoticeBinding
        binding.item = item
        binding.executePendingBindings()
    }
}
