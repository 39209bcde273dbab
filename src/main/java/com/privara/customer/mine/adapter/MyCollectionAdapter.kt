/*
 * Shows collected goods, drawing each row from its shoppingGoodsDetailsShowVO: a platform tag, a
 * struck-through original price, earnings and a coupon section. Rows whose status is not 0 get a
 * dimmed invalid layout. mEditMode decides whether a check icon shows, and the icon reflects each
 * item's isSelect. setEditMode changes the mode and rebinds all rows.
 */
package com.privara.customer.mine.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.CollectionData
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemMyCollectionBinding

class MyCollectionAdapter(data: BaseResponse<BaseListResponse<CollectionData>>?) :
    BaseQuickAdapter<CollectionData, BaseDataBindingHolder<ItemMyCollectionBinding>>(R.layout.item_my_collection, data?.data?.list),
    LoadMoreModule {
    /**
     * When mEditMode equals STATE_DEFAULT the check icons are hidden; any other value shows them.
     */
    private var STATE_DEFAULT = 0
    var mEditMode = STATE_DEFAULT

    override fun convert(holder: BaseDataBindingHolder<ItemMyCollectionBinding>, item: CollectionData) {
        val binding = holder.dataBinding as ItemMyCollectionBinding
        binding.item = item.shoppingGoodsDetailsShowVO
        binding.convert = Convert
        binding.executePendingBindings()
        // Adds strike-through to the view's existing paint flags.
        binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOriginalPriceMoney.paint.flags = binding.tvOriginalPriceMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvTotalEarn.text = "￥${item.shoppingGoodsDetailsShowVO?.gain}"
        // Platform codes 1 to 4 each get their own tag color and label. Any other code, null
        // included, falls to the else branch, which reuses the label of code 2 with a different
        // color.
        when (item.shoppingGoodsDetailsShowVO?.platform) {
            1 -> {
                binding.goodsName.setTagBackgroundColor(Color.parseColor("#FB3A17"))
                binding.goodsName.setTextTag("京东")
            }
            2 -> {
                binding.goodsName.setTagBackgroundColor(Color.parseColor("#FC6700"))
                binding.goodsName.setTextTag("淘宝")
            }
            3 -> {
                binding.goodsName.setTagBackgroundColor(Color.parseColor("#F40009"))
                binding.goodsName.setTextTag("拼多多")
            }
            4 -> {
                binding.goodsName.setTagBackgroundColor(Color.parseColor("#F41E87"))
                binding.goodsName.setTextTag("唯品会")
            }
            else -> {
                binding.goodsName.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                binding.goodsName.setTextTag("淘宝")
            }
        }
        // The comparison is on the strings Convert.toYuan returns, so two raw prices that format
        // to the same string count as equal and hide the original-price line.
        binding.llOriginalPrice.visibility =
            if (Convert.toYuan(item.shoppingGoodsDetailsShowVO?.priceInfoVO?.price) == Convert.toYuan(item.shoppingGoodsDetailsShowVO?.priceInfoVO?.lowestCouponPrice)) View.GONE else View.VISIBLE

        // Invalid rows use INVISIBLE rather than GONE for the earnings and coupon views, so they
        // keep the same layout space. They also grey out the title and its tag.
        if (item.status == 0) {
            binding.llInvalid.visibility = View.GONE
            binding.flEarn.visibility = View.VISIBLE
            binding.tvCombinationEarn.visibility = View.VISIBLE
            binding.llCombinationEarn.visibility = View.VISIBLE
            binding.goodsName.backgroundTintList = null
            // The coupon section is hidden when the discount, formatted through Convert.toIntYuan,
            // gives "0".
            if (Convert.toIntYuan(item.shoppingGoodsDetailsShowVO?.couponInfoVO?.discount) == "0") {
                binding.llVolume.visibility = View.GONE
            } else {
                binding.llVolume.visibility = View.VISIBLE
            }

        } else {
            binding.llInvalid.visibility = View.VISIBLE
            binding.tvCombinationEarn.visibility = View.INVISIBLE
            binding.flEarn.visibility = View.INVISIBLE
            binding.llVolume.visibility = View.INVISIBLE
            binding.llCombinationEarn.visibility = View.INVISIBLE
            binding.goodsName.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#888888"))
            binding.goodsName.setTagBackgroundColor(Color.parseColor("#DEDEDE"))
        }
        val ivCheck = binding.ivCheck
        if (mEditMode == STATE_DEFAULT) {
            ivCheck.visibility = View.GONE
        } else {
            ivCheck.visibility = View.VISIBLE
            if (item.isSelect) {
                ivCheck.setBackgroundResource(R.mipmap.icon_collection_select)
            } else {
                ivCheck.setBackgroundResource(R.mipmap.icon_collection_un_select)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all check icons switch together when the
     * mode changes.
     */
    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        notifyDataSetChanged()
    }
}
