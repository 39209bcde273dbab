/*
 * Supplies the popular-search tags for a FlowAdapter layout. Each tag inflates its own view, shows
 * the item text and reports taps to the listener set on the adapter.
 */
package com.privara.customer.newMain.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvavel.lib_common.flowlayout.FlowAdapter
import com.privara.customer.R

class PopularSearchAdapter : FlowAdapter<String>() {

    override fun getView(parent: ViewGroup?, item: String?, position: Int): View {
        return  LayoutInflater.from(parent?.context).inflate(R.layout.item_popular_search, null);
    }

    override fun initView(view: View?, item: String?, position: Int) {
        val tv = view?.findViewById(R.id.tv_historical_records) as TextView?
        tv?.text = item.toString()
        // setOnItemClickListener must be called before any tag is tapped, because onClickListener
        // is lateinit and reading it unset throws. A null item is passed on as "null".
        tv?.setOnClickListener {
            onClickListener.ItemClickListener(item.toString())
        }
    }

    lateinit var onClickListener:OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener){
        onClickListener =listener
    }

    interface OnItemClickListener{
        fun ItemClickListener(name:String)

    }
}
