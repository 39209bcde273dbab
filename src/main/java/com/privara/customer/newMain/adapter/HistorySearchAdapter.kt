/*
 * Shows search history strings as flow-layout chips. getView inflates a chip, and initView sets
 * its text and adds a click that passes the text to the listener registered through
 * setOnItemClickListener.
 */
package com.privara.customer.newMain.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvavel.lib_common.flowlayout.FlowAdapter
import com.privara.customer.R

//历史搜索适配器
class HistorySearchAdapter :
    FlowAdapter<String>() {
    /**
     * Must be set through setOnItemClickListener before any chip is tapped, because reading an
     * unset lateinit property throws.
     */
    lateinit var onClickListener: OnItemClickListener
    override fun getView(parent: ViewGroup?, item: String?, position: Int): View {

        return LayoutInflater.from(parent?.context).inflate(R.layout.item_history_search, null)
    }


    override fun initView(view: View?, item: String?, position: Int) {
        val mTextView = view?.findViewById<TextView>(R.id.tv_historical_records)
        mTextView?.text = item.toString()
        mTextView?.setOnClickListener {
            this.onClickListener.ItemClickListener(item.toString())
        }
    }


    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onClickListener = listener
    }

    /**
     * 定义点击回调接口
     */
    interface OnItemClickListener {
        fun ItemClickListener(str: String)
    }
}
