/*
 * Binds search results from a paged response into item_search rows. After the layout binds item
 * and convert, three checks decide the gain row's visibility: membership level, stored token
 * and gain amount. The row shows only when all three pass. The coupon ticket and old
 * price are toggled separately.
 */
package com.privara.customer.main.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemSearchBinding

class SearchRecommendAdapter(data: BaseResponse<BaseListResponse<GoodsInfoBean>>?) :
    BaseQuickAdapter<GoodsInfoBean, BaseDataBindingHolder<ItemSearchBinding>>(
        R.layout.item_search, data?.data?.list
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchBinding>, item: GoodsInfoBean) {
        val binding = holder.dataBinding as ItemSearchBinding
        binding.item = item
        binding.convert = Convert
        binding.executePendingBindings()
        //没有登录 没有收益
        val user = UserManager.instance.getUser()
        // A null user or member level 0 hides the row here.
        if (user == null || user.memberLevel == 0){
            binding.gainLl.visibility = View.GONE
        }else{
            binding.gainLl.visibility = View.VISIBLE
        }

        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // A ShareSetting is built from the adapter's context on every bind to read the stored
        // token.
        if (binding.gainLl.visibility == View.GONE || ShareSetting(context).token.isEmpty()) {
            binding.gainLl.visibility = View.GONE
        } else {
            binding.gainLl.visibility = View.VISIBLE
        }

        if (Convert.toIntYuan(item.couponInfoVO?.discount) == "0"){
            binding.searchTicket.visibility =View.GONE
        }else{
            binding.searchTicket.visibility =View.VISIBLE
        }

        // The gain is compared in its whole-yuan form, so any gain that renders as "0" hides the
        // row.
        if (binding.gainLl.visibility == View.GONE || Convert.toIntYuan(item.gain) == "0"){
            binding.gainLl.visibility =View.GONE
        }else{
            binding.gainLl.visibility =View.VISIBLE
        }

        // The old price hides when price and lowest coupon price format to the same yuan string.
        if (Convert.toYuan(item.priceInfoVO.price) == Convert.toYuan(item.priceInfoVO.lowestCouponPrice)){
            binding.oldPrice.visibility =View.GONE
        }else{
            binding.oldPrice.visibility =View.VISIBLE
        }

    }
}
