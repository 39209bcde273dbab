/*
 * Feeds a FlowListView: holds the items, makes a view for each (getView, then initView to fill it)
 * and asks the list to lay them out again when the data changes.
 */
package com.dorvavel.lib_common.flowlayout

import android.view.View
import android.view.ViewGroup

abstract class FlowAdapter<T> {
    var data: MutableList<T> = ArrayList()
    internal var flowListView: FlowListView? = null

    abstract fun getView(parent: ViewGroup?, item: T?, position: Int): View

    abstract fun initView(view: View?, item: T?, position: Int)

    fun setNewData(list: List<T>?) {
        data = list?.toMutableList() ?: ArrayList()
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        flowListView?.fill()
    }
}
