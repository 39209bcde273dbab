/*
 * Draws the module 5 advertisement block as three fixed images. Each image is loaded from one
 * entry of the module's data list and opens that entry's page when tapped.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.privara.customer.R
import com.privara.customer.common.RouteJumpUtils
import com.obrador.lib_imageloader.app.ImageLoaderManager

//模块类型 5-广告位
class ItemAdvertisementBinder(val activity: Activity) : BaseItemProvider<HomeMenuData>() {
    override val layoutId: Int = R.layout.item_advertisement_binder
    override val itemViewType: Int = HomeMenuData.ADVERTISEMENT
    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        // item.data is written back to JSON and parsed again with a TypeToken, so whatever type it
        // holds becomes a typed List<DataData>.
        val dataText = Gson().toJson(item?.data)
        val type = object : TypeToken<List<DataData>>() {}.type
        val data: List<DataData> = Gson().fromJson(dataText, type)
        val ivBig1 by lazy { helper.getView<ImageView>(R.id.iv_big1) }
        val ivBig2 by lazy { helper.getView<ImageView>(R.id.iv_big2) }
        val ivBig3 by lazy { helper.getView<ImageView>(R.id.iv_big3) }
        // Entries 0 to 2 are read directly, so the list needs at least three entries or an
        // IndexOutOfBoundsException is thrown. Extra entries are ignored.
        ImageLoaderManager.getInstance().displayImageForView(ivBig1, data[0].img)
        ImageLoaderManager.getInstance().displayImageForView(ivBig2, data[1].img)
        ImageLoaderManager.getInstance().displayImageForView(ivBig3, data[2].img)

        // Each image opens the page for its own entry through RouteJumpUtils, and only when
        // CommonUtils.isFastClick() returns true.
        ivBig1.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(data[0], context)
            }
        }
        ivBig2.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(data[1], context)
            }
        }
        ivBig3.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(data[2], context)
            }
        }
    }

}
