/*
 * Lists reward detail rows with load-more support, binding each item to its layout and then
 * loading the row's head image through the image loader.
 */
package com.privara.customer.mine.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_network.BaseListResponse
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.RewardDetailBean
import com.privara.customer.R
import com.privara.customer.databinding.ItemRewardDetailBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class RewardListAdapter(data: BaseResponse<BaseListResponse<RewardDetailBean>>?) :
    BaseQuickAdapter<RewardDetailBean, BaseDataBindingHolder<ItemRewardDetailBinding>>(
        R.layout.item_reward_detail, data?.data?.list
    ),LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemRewardDetailBinding>, item: RewardDetailBean) {
        val binding = holder.dataBinding as ItemRewardDetailBinding
        binding.item = item
        binding.executePendingBindings()

        // TextUtils.isEmpty is true for both a null and an empty URL, so either case asks the
        // loader to show a null source rather than a blank URL; otherwise the portrait URL is
        // loaded.
        if (TextUtils.isEmpty(item.portraitUrl)){
        ImageLoaderManager.getInstance().displayImageForView(binding.headImg, null)
    }  else {
        ImageLoaderManager.getInstance().displayImageForView(
            binding.headImg,
            item.portraitUrl
        )
    }
    }
}
