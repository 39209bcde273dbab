/*
 * Placeholder provider for rows with an unrecognised module id. Its view type -1 is what
 * BaseHomeAdapter returns by default, and convert binds nothing.
 */
package com.privara.customer.newMain.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvavel.lib_network.bean.HomeMenuData
import com.privara.customer.R

//未知模块类型时显示的条目
class ItemErrorBinder() : BaseItemProvider<HomeMenuData>() {
    override val layoutId: Int = R.layout.item_error_binder
    override val itemViewType: Int = HomeMenuData.Error
    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {

    }
}
