/*
 * Lets the user pick a start date, an end date and one of three record-type tabs, then returns
 * that choice to the launching screen as an activity result. initView reads the current filter
 * from the launching Intent, fills the two date fields, highlights the matching tab and builds the
 * two date pickers that initListener later shows. The fields startTime, endTime and recordType
 * hold the whole state: the pickers and tab clicks update them, and result() copies them into the
 * reply Intent and closes the screen. Dates are kept in yyyy-MM-dd form but shown as yyyy年MM月dd日.
 */
package com.ixlenex.customer.personal_center.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.ixlenex.customer.R
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.WithData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class WifiIncomeStatementScreenActivity : WifiCommonActivity<WifiBaseViewModel>() {

    /**
     * Selected start date in yyyy-MM-dd form, or null when none is chosen; this, not the EditText
     * text, is what gets returned and compared.
     */
    private var startTime:String? = null
    /**
     * Selected end date in yyyy-MM-dd form, or null when none is chosen.
     */
    private var endTime:String? = null
    /**
     * Built in initReceiveTimePicker at the end of initView, so it stays null until then; the
     * click handler uses ?.show() and does nothing while it is null.
     */
    private var startTimeView: TimePickerView? = null
    private var endTimeView: TimePickerView? = null
    override fun getLayoutId() = R.layout.activity_income_statement_screen

    /**
     * Tab selection sent back to the caller: "1" and "2" mark the second and third tabs. Null
     * comes only from the launching Intent. A tap on the first tab or a reset stores "" instead,
     * so the caller can receive either null or "" for the first tab.
     */
    private var recordType:String? = null

    override fun initView() {
        super.initView()
        val tvTitle = findViewById<WifiTitleView>(R.id.tv_title)
        back(tvTitle)
        // The extras use the same keys that result() writes, so the screen reopens with the filter
        // it last returned.
        startTime = intent.getStringExtra("startTime")
        endTime = intent.getStringExtra("endTime")
        recordType = intent.getStringExtra("recordType")
        // The field keeps the yyyy-MM-dd string, and only the EditText gets the display form. The
        // local val startTime below shadows the field, so the field is not overwritten. If the
        // extra is not in yyyy-MM-dd form, parse throws ParseException and initView stops here.
        if (startTime != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
            val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
            val startDate = simpleDateFormat1.parse(startTime!!)
            val startTime = simpleDateFormat.format(startDate!!)
            findViewById<EditText>(R.id.et_start_time).setText(startTime)
        }
        if (endTime != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
            val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
            val endDate = simpleDateFormat1.parse(endTime!!)
            val endTime = simpleDateFormat.format(endDate!!)
            findViewById<EditText>(R.id.et_end_time).setText(endTime)
        }
        // The branch picks which tab gets the selected color and background. Null and any unknown
        // value, including "", fall to the first tab, the same tab the reset button selects.
        when (recordType) {
            null -> {
                findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
                findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
                findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            }
            "1" -> {
                findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
                findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
                findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            }
            "2" -> {
                findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
                findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
            }
            else -> {
                findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
                findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
                findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            }        }
        // Must run after the fields are read, because the pickers' callbacks write straight into
        // startTime and endTime.
        initReceiveTimePicker()
    }

    /**
     * Each tab click restyles all three tabs by hand and sets recordType. Nothing is sent back
     * until the confirm or reset button calls result().
     */
    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_whole).setOnClickListener {
            findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
            findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
            findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
            findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
            findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            // Empty string rather than null, so a tap here returns "" to the caller.
            recordType = ""
        }
        findViewById<TextView>(R.id.tv_withdrawal).setOnClickListener {
            findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
            findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
            findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
            findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
            findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            recordType = "1"
        }
        findViewById<TextView>(R.id.tv_adjustment).setOnClickListener {
            findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
            findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
            findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
            findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
            findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
            recordType = "2"
        }
        // Taps on the date fields only open the pickers. The text itself is set by the picker
        // callbacks.
        findViewById<EditText>(R.id.et_start_time).setOnClickListener {
            startTimeView?.show()
        }
        findViewById<EditText>(R.id.et_end_time).setOnClickListener {
            endTimeView?.show()
        }
        findViewById<Button>(R.id.bt_determine).setOnClickListener {
            // The click is handled only when WifiCommonUtils.isFastClick() returns true. Otherwise
            // the tap is ignored and the lambda just yields Otherwise.
            if (WifiCommonUtils.isFastClick()) {
                // Dates are checked only when both are set. With one or both missing, the filter
                // is returned unchecked, so an open-ended range is allowed.
                if (startTime!=null && endTime!=null) {
                    // compareDate is false when the start is after the end or either string fails
                    // to parse. In that case a centered toast is shown and the screen stays open.
                    if (!compareDate(startTime!!, endTime!!)) {
                        WifiToastUtil.showShortToastCenter(this,"开始时间不能晚于结束时间")
                    } else {
                        result()
                    }
                } else {
                    result()
                }
                WithData(Unit)
            } else {
                Otherwise
            }

        }
        // Reset clears both the stored dates and their displayed text, restores the first tab, and
        // then returns at once through result(). It does not wait for a confirm.
        findViewById<Button>(R.id.tb_reset).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                findViewById<EditText>(R.id.et_start_time).setText("")
                findViewById<EditText>(R.id.et_end_time).setText("")
                startTime = null
                endTime = null
                findViewById<TextView>(R.id.tv_whole).setTextColor(ContextCompat.getColor(this,R.color.mainColor))
                findViewById<TextView>(R.id.tv_whole).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_selected)
                findViewById<TextView>(R.id.tv_withdrawal).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_withdrawal).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                findViewById<TextView>(R.id.tv_adjustment).setTextColor(ContextCompat.getColor(this,R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_adjustment).background = ContextCompat.getDrawable(this,R.drawable.bg_income_statement_unselected)
                recordType = ""
                // The reply therefore carries null dates and an empty recordType.
                result()
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }

    /**
     * Null dates are written as null extras, so the caller can tell "no bound" from a date by a
     * null getStringExtra. RESULT_OK is set before finish() so the caller receives this Intent.
     */
    private fun result() {
        val intent = Intent()
        intent.putExtra("startTime",startTime)
        intent.putExtra("endTime",endTime)
        intent.putExtra("recordType",recordType)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * *  选择时间对话框
     */
    private fun initReceiveTimePicker() {
        // Both pickers are built once and reused. The first callback argument is the chosen Date;
        // the second is ignored.
        startTimeView = TimePickerBuilder(this) { date, _ ->
            run {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // The date is stored in the same yyyy-MM-dd form that initView reads and
                // compareDate parses.
                startTime = simpleDateFormat.format(date)
                val simpleDateFormat2 = SimpleDateFormat("yyyy年MM月dd日")
                val simpleDateFormat3 = SimpleDateFormat("yyyy-MM-dd")
                // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the display
                // shows only the calendar date in yyyy年MM月dd日 form.
                val startDate = simpleDateFormat3.parse(startTime!!)
                val startTime2 = simpleDateFormat2.format(startDate!!)
                findViewById<EditText>(R.id.et_start_time).setText(startTime2)
            }
        }
            .setTitleText("请选择日期").setContentTextSize(20).setSubCalSize(16)//滚轮文字大小
            .setBgColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write)) //设置最外层LinearLayout的背景色
            .setTitleBgColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write)) //设置头部标题栏的背景色
            .setTitleColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_black)) //设置头部标题栏的文字颜色
            .setCancelColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor)) //设置取消按钮的项字颜色
            .setSubmitColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor)) //设置确定按钮的项字颜色
            .setOutSideColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write)) //设置半透明背景颜色
            .setItemVisibleCount(6)//设置选择器中显示的item数量
            .setLineSpacingMultiplier(2.5f)//设置选择器中未选中字符串的间距倍数
            .setDividerColor(Color.parseColor("#DDDDDD"))//设置分割线的颜色
            .setTextColorCenter(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor))//设置中间选中文字颜色
            .setTextColorOut(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_hintTextColor))//设置未选中项文字颜色
            .build()
        // Same as the start picker, except it writes endTime and the end-date field.
        endTimeView = TimePickerBuilder(this) { date, _ ->
            run {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                endTime = simpleDateFormat.format(date)
                val simpleDateFormat2 = SimpleDateFormat("yyyy年MM月dd日")
                val simpleDateFormat3 = SimpleDateFormat("yyyy-MM-dd")
                val startDate = simpleDateFormat3.parse(endTime!!)
                val startTime2 = simpleDateFormat2.format(startDate!!)
                findViewById<EditText>(R.id.et_end_time).setText(startTime2)
            }
        }
            .setTitleText("请选择日期").setContentTextSize(20).setSubCalSize(16)//滚轮文字大小
            .setBgColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write)) //设置最外层LinearLayout的背景色
            .setTitleBgColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write)) //设置头部标题栏的背景色
            .setTitleColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_black)) //设置头部标题栏的文字颜色
            .setCancelColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor)) //设置取消按钮的项字颜色
            .setSubmitColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor)) //设置确定按钮的项字颜色
            .setOutSideColor(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_write)) //设置半透明背景颜色
            .setItemVisibleCount(6)//设置选择器中显示的item数量
            .setLineSpacingMultiplier(2.5f)//设置选择器中未选中字符串的间距倍数
            .setDividerColor(Color.parseColor("#DDDDDD"))//设置分割线的颜色
            .setTextColorCenter(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_mainTextColor))//设置中间选中文字颜色
            .setTextColorOut(ContextCompat.getColor(this,com.galleno.lib_base.R.color.wifi_hintTextColor))//设置未选中项文字颜色
            .build()
    }

    /**
     * Returns true when nowDate is on or before compareDate, both in yyyy-MM-dd form. If the
     * strings are identical it returns true without parsing. Otherwise it compares the parsed
     * Dates with before(), so a later start gives false.
     */
    private fun compareDate(nowDate:String,compareDate:String):Boolean{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // The second argument turns off case-insensitive matching, which has no effect on
        // digit-only date strings.
        return if (nowDate.equals(compareDate,false)) { //不忽略大小写的对比
            true
        } else {
            try {
                val dt1: Date = simpleDateFormat.parse(nowDate)
                val dt2: Date = simpleDateFormat.parse(compareDate)
                dt1.before(dt2)
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }
    }
}
