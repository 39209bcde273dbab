/*
 * Shows four mutually exclusive rows, each backed by a pair of CheckBoxes (a _tv and a _bg) that
 * are always checked or cleared together, and reports the selected row as an integer code from 1
 * to 4. A tap on a row's container runs setDefaultChoose with that row's code to update the boxes,
 * then passes the same code to the registered AppTypeListener. getNowChoose reads the code back
 * from the _tv boxes. Callers can use setDefaultChoose to preselect a row without notifying
 * anyone. init inflates the layout and checks the taobao pair, so code 2 is selected before any
 * call.
 */
package com.privara.customer.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.privara.customer.R

open class AppTypeChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * setDefaultChoose keeps each _tv/_bg pair in the same checked state; getNowChoose reads only
     * the _tv half.
     */
    private lateinit var taobao_tv: CheckBox
    private lateinit var taobao_bg: CheckBox
    private lateinit var jd_tv: CheckBox
    private lateinit var jd_bg: CheckBox
    private lateinit var pdd_tv: CheckBox
    private lateinit var pdd_bg: CheckBox
    private lateinit var vop_tv: CheckBox
    private lateinit var vop_bg: CheckBox
    /**
     * The _ll containers are the tap targets; setListener attaches the handlers to them.
     */
    private lateinit var taobao_ll: LinearLayout
    private lateinit var jd_ll: LinearLayout
    private lateinit var pdd_ll: LinearLayout
    private lateinit var vop_ll: LinearLayout
    private lateinit var vop_line: View
    /**
     * Stays null until setOnChooseListener is called; taps before that still change the selection
     * but notify no one.
     */
    private var chooseListener: AppTypeListener? = null

    init {
        // Passing true for attachToRoot adds the inflated children to this LinearLayout, so
        // findViewById on the returned view finds them.
        val view = LayoutInflater.from(context).inflate(R.layout.view_app_type, this, true)
        vop_line = view.findViewById(R.id.vop_line)
        jd_tv = view.findViewById(R.id.jingdong_tv)
        jd_bg = view.findViewById(R.id.jingdong_bg)
        taobao_tv = view.findViewById(R.id.taobao_tv)
        taobao_bg = view.findViewById(R.id.taobao_bg)
        pdd_tv = view.findViewById(R.id.pdd_tv)
        pdd_bg = view.findViewById(R.id.pdd_bg)
        vop_tv = view.findViewById(R.id.vop_tv)
        vop_bg = view.findViewById(R.id.vop_bg)
        taobao_ll = view.findViewById(R.id.taobao_ll)
        jd_ll = view.findViewById(R.id.jingdong_ll)
        pdd_ll = view.findViewById(R.id.pdd_ll)
        vop_ll = view.findViewById(R.id.vop_ll)
        taobao_tv.isChecked = true
        taobao_bg.isChecked = true
        // The listeners are attached only after every lateinit field is assigned, because the
        // handlers touch all of them.
        setListener()
    }

    open fun setOnChooseListener(listener: AppTypeListener) {
        chooseListener = listener
    }

    fun setGone(position: Int) {
        vop_line.visibility = View.GONE
        vop_ll.visibility = View.GONE
    }

    // 1 = JD, 2 = Taobao, 3 = PDD, 4 = VOP; Taobao is the fallback
    fun getNowChoose(): Int {
        // The checks run in a fixed order: if several _tv boxes were checked, taobao wins, then
        // jd, pdd and vop. If none is checked, the result is still 2.
        if (taobao_tv.isChecked) {
            return 2
        }
        if (jd_tv.isChecked) {
            return 1
        }
        if (pdd_tv.isChecked) {
            return 3
        }
        if (vop_tv.isChecked) {
            return 4
        }
        return 2
    }

    /**
     * Example: setDefaultChoose(3) clears the taobao, jd and vop pairs and checks both pdd boxes,
     * after which getNowChoose returns 3. A position outside 1..4 matches no branch and leaves the
     * current selection as it is. The listener is not called from here.
     */
    fun setDefaultChoose(position: Int) {
        when (position) {
            1 -> {
                taobao_tv.isChecked = false
                taobao_bg.isChecked = false
                jd_tv.isChecked = true
                jd_bg.isChecked = true
                pdd_tv.isChecked = false
                pdd_bg.isChecked = false
                vop_tv.isChecked = false
                vop_bg.isChecked = false
            }
            2 -> {
                taobao_tv.isChecked = true
                taobao_bg.isChecked = true
                jd_tv.isChecked = false
                jd_bg.isChecked = false
                pdd_tv.isChecked = false
                pdd_bg.isChecked = false
                vop_tv.isChecked = false
                vop_bg.isChecked = false
            }
            3 -> {
                taobao_tv.isChecked = false
                taobao_bg.isChecked = false
                jd_tv.isChecked = false
                jd_bg.isChecked = false
                pdd_tv.isChecked = true
                pdd_bg.isChecked = true
                vop_tv.isChecked = false
                vop_bg.isChecked = false
            }
            4 -> {
                taobao_tv.isChecked = false
                taobao_bg.isChecked = false
                jd_tv.isChecked = false
                jd_bg.isChecked = false
                pdd_tv.isChecked = false
                pdd_bg.isChecked = false
                vop_tv.isChecked = true
                vop_bg.isChecked = true
            }
        }
    }

    /**
     * Changes clickability of the eight CheckBoxes only; the row containers keep the click
     * handlers from setListener.
     */
    fun setClick(isClick: Boolean) {
        taobao_tv.isClickable = isClick
        taobao_bg.isClickable = isClick
        jd_tv.isClickable = isClick
        jd_bg.isClickable = isClick
        pdd_tv.isClickable = isClick
        pdd_bg.isClickable = isClick
        vop_tv.isClickable = isClick
        vop_bg.isClickable = isClick
    }

    /**
     * Each handler updates the boxes before notifying, so a listener that calls getNowChoose
     * already sees the new code.
     */
    private fun setListener() {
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

    interface AppTypeListener {
        fun onChooseListener(position: Int)
    }
}
