/*
 * Shows a list of AZItemEntity<CityBean> rows held by AZBaseAdapter, with one TextView per entry
 * showing the city's area. A single optional listener, set through setOnItemClickListener,
 * receives the adapter position of the tapped row. Setting a listener again replaces the earlier
 * one.
 */
package com.privara.customer.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_common.utils.AZBaseAdapter
import com.dorvavel.lib_common.utils.AZItemEntity
import com.dorvavel.lib_network.bean.CityBean
import com.privara.customer.R

/**
 * The A-Z city list of ChooseCityActivity: one row per city name; a tap hands the row's position.
 */
class ChooseCityAdapter(dataList: MutableList<AZItemEntity<CityBean>>) :
    AZBaseAdapter<CityBean, ChooseCityAdapter.ViewHolder>(dataList) {

    interface OnItemClickListener {
        fun onClick(i: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cityName: TextView = view.findViewById(R.id.city_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.cityName.text = dataList[position].value.area
        // The position is read at tap time through bindingAdapterPosition rather than the bound
        // position, so it stays correct after rows move. It can be NO_POSITION (-1) while the row
        // is being removed. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onClick(holder.bindingAdapterPosition) }
    }
}
