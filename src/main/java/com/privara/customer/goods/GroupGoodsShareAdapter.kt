/*
 * Displays goods images in a grid where each row has a checkbox, and caps how many can be checked.
 * The adapter reads and writes the isChecked flags on the shared ImageBean list, and
 * GroupShareActivity later reads those flags to pick which images to save.
 */
package com.privara.customer.goods

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.privara.customer.R
import com.privara.customer.databinding.ItemShareImgBinding
import com.obrador.lib_imageloader.app.ImageLoaderManager

class GroupGoodsShareAdapter(data: MutableList<GroupShareViewModel.ImageBean>):BaseQuickAdapter<GroupShareViewModel.ImageBean,BaseDataBindingHolder<ItemShareImgBinding>>(R.layout.item_share_img,data),LoadMoreModule{

    override fun convert(holder: BaseDataBindingHolder<ItemShareImgBinding>, item: GroupShareViewModel.ImageBean) {
        // Turning off recycling keeps each row's view, and the checkbox listener set on it, bound
        // to one item.
        holder.setIsRecyclable(false)
        with(holder.dataBinding!!){
            executePendingBindings()
            ImageLoaderManager.getInstance().displayImageForView(img,item.url)
        // Only items already flagged in the list are counted, because this item's flag is still
        // false when it is being checked. If a tenth image is checked, the box is reset to
        // unchecked, which fires this listener again with isChecked false and leaves the flag
        // false.
        imgCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked){
                item.isChecked=false
            }
            // Starts at 1 to count the image being checked right now; at most 9 may be selected
            var num=1
            for ((index,bean) in data.withIndex()){
                if (bean.isChecked){
                    num+=1
                }
            }
            Log.e("num",num.toString())
            if (num<=9){
                item.isChecked=buttonView.isChecked
            }else{
                buttonView.isChecked=false
            }

        }
        }
    }
}
