/*
 * A dropdown popup that inflates pop_address and shows two vertical lists, one fed by
 * regionadapter and one by addressadapter. The caller builds and fills both adapters and handles
 * their item taps, so the popup only hosts them. It closes on a tap outside, on back, or on a tap
 * on the linearLayout view.
 */
package com.privara.customer.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privara.customer.R
import com.privara.customer.menu.viewmodel.TabBean

class AddressWindow(context: Context,var regionadapter:BaseQuickAdapter<TabBean,*>,var addressadapter:BaseQuickAdapter<TabBean,*>) :  PopupWindow() {
    var ctx=context
    init {
        // Outside touch plus focus let a tap outside the popup or the back key close it.
        isOutsideTouchable = true
        isFocusable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        val contentView= LayoutInflater.from(context).inflate(R.layout.pop_address,null,false)
        contentView.apply {
            setContentView(this)


            contentView.findViewById<LinearLayout>(R.id.linearLayout).apply {
                setOnClickListener {
                    dismiss()
                }
            }

            findViewById<RecyclerView>(R.id.region).apply {
                layoutManager=LinearLayoutManager(ctx)
                adapter=regionadapter

            }
            findViewById<RecyclerView>(R.id.address).apply {
                layoutManager=LinearLayoutManager(ctx)
                adapter=addressadapter

            }
        }
    }
}
