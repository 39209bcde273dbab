/*
 * Binds a home-feed row to a horizontal list of activity entries with a scroll indicator, and
 * opens the tapped entry's page. The payload is converted to a DataData list and pushed into one
 * adapter kept for the provider's whole lifetime, so each bind replaces whatever the previous bind
 * showed.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.privara.customer.R
import com.privara.customer.common.HIndicator
import com.privara.customer.common.RouteJumpUtils

class ItemQueueActivityBinder(val activity: Activity) : BaseItemProvider<HomeMenuData>() {
    /**
     * Shared by all binds; convert swaps its contents with setList instead of creating a new
     * adapter.
     */
    private val mAdapter = QueueActivityAdapter(ArrayList())

    override val layoutId: Int get() {
        return R.layout.item_queue_activity_binder
    }

    override val itemViewType: Int get() {
        return HomeMenuData.QUEUE_ACTIVITY
    }

    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        val gson = Gson()
        val list: List<DataData> = gson.fromJson(
            Gson().toJson(item?.data),
            object : TypeToken<List<DataData>>() {}.type)

        val mRecyclerView: RecyclerView = helper.getView(R.id.rv_queue_activity)
        mAdapter.setList(list)
        mRecyclerView.adapter = mAdapter
        val indicator = helper.getView<HIndicator>(R.id.indicator)
        // With four or fewer entries the indicator is hidden, so it is bound to the list only when
        // there are at least five.
        if (mAdapter.data.size <= 4) {
            indicator.visibility = View.GONE
        } else {
            indicator.visibility = View.VISIBLE
            indicator.bindRecyclerView(mRecyclerView)
        }

        // Registered again on each bind, so the lambda reads this bind's list.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(list[position], context)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }
}
