/*
 * Binds order rows for a paged list. The constructor pulls the list out of a nested network
 * response, and convert fills each reused row by handing the item and the Convert helper to the
 * data-binding layout. It then loads a platform icon chosen by orderSource. LoadMoreModule lets
 * the list grow page by page.
 */
package com.privara.customer.privilegedZone.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.MyOrderData
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemPrivilegedZoneMyOrderBinding

class MyOrderAdapter constructor(data: BaseResponse<BaseListResponse<MyOrderData>>?) :
    BaseQuickAdapter<MyOrderData, BaseDataBindingHolder<ItemPrivilegedZoneMyOrderBinding>>(
        R.layout.item_privileged_zone_my_order,
data?.data?.list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemPrivilegedZoneMyOrderBinding>, item: MyOrderData) {
        holder.dataBinding?.item = item
        holder.dataBinding?.convert = Convert
        // 根据订单来源显示平台图标
        when(item.orderSource) {
            1 -> Glide.with(context).load(R.mipmap.icon_tb).into(holder.dataBinding?.ivOrderPlatform!!)
            2 -> Glide.with(context).load(R.mipmap.icon_jd).into(holder.dataBinding?.ivOrderPlatform!!)
            3 -> Glide.with(context).load(R.mipmap.icon_pdd).into(holder.dataBinding?.ivOrderPlatform!!)
            6 -> Glide.with(context).load(R.mipmap.icon_wph).into(holder.dataBinding?.ivOrderPlatform!!)
            else -> holder.dataBinding?.ivOrderPlatform?.let { Glide.with(context).clear(it); it.setImageDrawable(null) }
        }
    }

}
