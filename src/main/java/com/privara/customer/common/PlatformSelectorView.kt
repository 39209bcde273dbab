/*
 * Lets the user pick one of four platform rows and reports the pick as a code from 1 to 4; each
 * row is a LinearLayout holding a CheckBox. Tapping a row calls setDefaultChoose with that row's
 * code, which checks its box and clears the other three. It then notifies the registered
 * AppTypeListener with the same code. getNowChoose reads the boxes back into a code, and calling
 * setDefaultChoose directly restores a saved choice without notifying.
 */
package com.privara.customer.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import com.privara.customer.R

open class PlatformSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var jd_tv: CheckBox

    private lateinit var taobao_tv: CheckBox
    private lateinit var pdd_tv: CheckBox
    private lateinit var vop_tv: CheckBox
    private lateinit var vop_line: View
    private lateinit var taobao_ll: LinearLayout
    private lateinit var jd_ll: LinearLayout
    private lateinit var pdd_ll: LinearLayout
    private lateinit var vop_ll: LinearLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_platform_selector, this, true)
        vop_line = view.findViewById(R.id.vop_line)
        jd_tv = view.findViewById(R.id.jingdong_tv)
        taobao_tv = view.findViewById(R.id.taobao_tv)
        pdd_tv = view.findViewById(R.id.pdd_tv)
        vop_tv = view.findViewById(R.id.vop_tv)
        taobao_ll = view.findViewById(R.id.taobao_ll)
        jd_ll = view.findViewById(R.id.jingdong_ll)
        pdd_ll = view.findViewById(R.id.pdd_ll)

        vop_ll = view.findViewById(R.id.vop_ll)



        // jd_tv starts checked, so getNowChoose returns 1 until another row is picked.
        jd_tv.isChecked = true

        setListener()
    }

    interface AppTypeListener {
        /**
         * 平台选择回调
         */
        fun onChooseListener(position: Int)
    }

    /**
     * This initializer runs after the init block above, so a listener can only be attached through
     * setOnChooseListener once the view is built.
     */
    private var chooseListener: AppTypeListener? = null




    open fun setOnChooseListener(listener: AppTypeListener) {
        chooseListener = listener
    }

    /**
     * 设置VOP不可见
     */
    fun setGone(position: Int) {
        // Check state is left as it is, so if vop_tv was checked, getNowChoose still returns 4
        // after the row is hidden.
        vop_line.visibility = View.GONE
        vop_ll.visibility = View.GONE
    }

    /**
     * 获取当前选择的平台
     */
    fun getNowChoose(): Int {
        // The boxes are tested in a fixed order with taobao_tv first, so if several are checked at
        // once the first in this order wins; with none checked, the result falls back to 2.
        if (taobao_tv.isChecked) {
            return 2
        } else if (jd_tv.isChecked) {
            return 1
        } else if (pdd_tv.isChecked) {
            return 3
        } else if (vop_tv.isChecked){
            return 4
        }
        return 2
    }

    /**
     * 设置当前选择的平台
     */
    fun setDefaultChoose(position: Int) {
        // Codes outside 1 to 4 match no branch and leave every box unchanged.
        when (position) {
            1 -> {
                taobao_tv.isChecked = false
                jd_tv.isChecked = true
                pdd_tv.isChecked = false
                vop_tv.isChecked = false
            }
            2 -> {
                taobao_tv.isChecked = true
                jd_tv.isChecked = false
                pdd_tv.isChecked = false
                vop_tv.isChecked = false
            }
            3 -> {
                taobao_tv.isChecked = false
                jd_tv.isChecked = false
                pdd_tv.isChecked = true
                vop_tv.isChecked = false
            }
            4 -> {
                taobao_tv.isChecked = false
                jd_tv.isChecked = false
                pdd_tv.isChecked = false
                vop_tv.isChecked = true
            }
        }
    }

    fun setClick(isClick:Boolean) {
        // Only the checkboxes change here; the row click listeners set in setListener stay active.
        taobao_tv.isClickable = isClick
        jd_tv.isClickable = isClick
        pdd_tv.isClickable = isClick
        vop_tv.isClickable = isClick
    }

    private fun setListener() {
        // Each row updates the boxes before notifying, so a listener that calls getNowChoose
        // already sees the new code.
        taobao_ll.setOnClickListener {
            setDefaultChoose(2)
            chooseListener?.onChooseListener(2)
        }

        jd_ll.setOnClickListener {
            setDefaultChoose(1)
            chooseListener?.onChooseListener(1)
        }
        pdd_ll.setOnClickListener {
            setDefaultChoose(3)
            chooseListener?.onChooseListener(3)
        }

        vop_ll.setOnClickListener {
            setDefaultChoose(4)
            chooseListener?.onChooseListener(4)
        }
    }

}
