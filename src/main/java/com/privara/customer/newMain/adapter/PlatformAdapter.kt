/*
 * Shows one row per platform name string. It picks an icon resource for four known names and puts
 * the name itself in the text view.
 */
package com.privara.customer.newMain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemPlatformBinding

class PlatformAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemPlatformBinding>>
    (R.layout.item_platform, data), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemPlatformBinding>, item: String) {
        // Names outside the four cases set no icon, so the image view keeps whatever it last
        // displayed.
        when(item){
            "拼多多"->{
                holder.dataBinding?.ivIcon.let {
                    it?.setImageResource(R.mipmap.icon_pdd)
                }
            }
            "淘宝"->{
                holder.dataBinding?.ivIcon.let {
                    it?.setImageResource(R.mipmap.icon_tb)
                }
            }
            "京东"->{
                holder.dataBinding?.ivIcon.let {
                    it?.setImageResource(R.mipmap.icon_jd)
                }
            }
            "唯品会"->{
                holder.dataBinding?.ivIcon.let {
                    it?.setImageResource(R.mipmap.icon_wph)
                }
            }
        }
        // The label is set for every item, whether or not its name matched.
        holder.dataBinding?.tvPlatformName.let {
            it?.text = item
        }

    }
}
