/*
 * Binds the view type 2 home-page row, which holds two menu grids: a fixed list and a sliding
 * list. convert turns the row's loose data into FunctionMenuData with a Gson round trip. It then
 * puts both lists into adapters held by the provider, attaches those adapters to the row's
 * RecyclerViews and sets click listeners that route to the tapped entry's page. The two adapters
 * are fields, so every row this provider binds shares them, and each convert call replaces their
 * contents.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.FunctionMenuData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.privara.customer.R
import com.privara.customer.common.HIndicator
import com.privara.customer.common.RouteJumpUtils

class ItemFunctionMenuBinder(val activity: Activity) :
    BaseItemProvider<HomeMenuData>() {
    override val layoutId: Int = R.layout.item_function_menu_binder
    override val itemViewType: Int = HomeMenuData.FUNCTION_MENU
    private val fixedItemAdapter = FixedItemAdapter(mutableListOf())
    private val slideItemAdapter = SlideItemAdapter(mutableListOf())
    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        val gs1 = Gson()
        val gs2 = Gson()
        // Serialising item.data and parsing it back turns whatever object the network layer stored
        // into a typed FunctionMenuData.
        val data = gs1.fromJson<FunctionMenuData>(
            gs2.toJson(item?.data),
            object : TypeToken<FunctionMenuData>() {}.type
        )
        fixedItemAdapter.setList(data.fixedMenuData)
        slideItemAdapter.setList(data.slideMenuData)
        val fixedRv = helper.getView<RecyclerView>(R.id.rv_fixed)
        val slideRv = helper.getView<RecyclerView>(R.id.rv_slide)
        val dots = helper.getView<HIndicator>(R.id.indicatorView)
        fixedRv.adapter = fixedItemAdapter
        slideRv.adapter = slideItemAdapter
        // With 12 slide entries the indicator is shown and bound to slideRv; with 10 or fewer it
        // is hidden and left unbound.
        if (slideItemAdapter.data.size <= 10) {//10个功能以内 隐藏指示器
            dots.visibility = View.GONE
        } else {
            dots.visibility = View.VISIBLE
            dots.bindRecyclerView(slideRv)//绑定一个RecycleView
        }


        // Each listener captures this call's data, so a tap at position p routes to
        // data.fixedMenuData[p]; navigation runs only when CommonUtils.isFastClick() returns true.
        fixedItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(data.fixedMenuData[position], context)
            }
        }

        slideItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(data.slideMenuData[position], context)
            }
        }
    }
}
