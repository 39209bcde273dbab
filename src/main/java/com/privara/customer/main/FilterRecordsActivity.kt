/*
 * Lets the user pick a receiving status, a nickname and a date as record filters, then hands them
 * back to the caller as an activity result. initData fills the fields from the launching intent's
 * extras and then builds both pickers, while initListener wires the fields to those pickers and
 * the buttons to result delivery. The chosen status code is kept in orderStatus, set either from
 * the incoming extra or from the options picker, and read only when the result is built. Every
 * exit path, including reset and the title's back icon, finishes with result code 101.
 */
package com.privara.customer.main

import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.privara.customer.R
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 *
 * 筛选记录界面
 */
class FilterRecordsActivity : CommonActivity<BaseViewModel>() {

    /**
     * Views are looked up on first access, so they must not be touched before the layout from
     * getLayoutId is set.
     */
    private val etReceivingStatus: EditText by lazy { this.findViewById(R.id.et_receiving_status) }
    private val etUserNickname: EditText by lazy { this.findViewById(R.id.et_user_nickname) }
    private val etTime: EditText by lazy { this.findViewById(R.id.et_time) }
    private val btReset: Button by lazy { this.findViewById(R.id.bt_reset) }
    private val btDetermine: Button by lazy { this.findViewById(R.id.bt_determine) }
    private var opOrderStatus: OptionsPickerView<Any>? = null
    private var opReceiveTime: TimePickerView? = null
    /**
     * Null means no status filter; it stays null when the incoming extra is absent or is not one
     * of the known codes.
     */
    private var orderStatus: Int? = null

    /**
     * Labels shown in the status picker; index i here pairs with index i of orderStatusList, so
     * both lists must keep the same order and length.
     */
    private val textList:ArrayList<String> = arrayListOf("已到账", "审核中", "任务失败")
    /**
     * Status codes matching textList by position, e.g. picking the second label yields code 1.
     */
    private val orderStatusList:ArrayList<Int> = arrayListOf(3,1,2)

    override fun getLayoutId(): Int = R.layout.activity_filter_records


    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        etUserNickname.setText(intent.getStringExtra("subUserName") ?: "")
        etTime.setText(intent.getStringExtra("receiveTimeEnd") ?: "")
        // The default 0 matches no branch, so the status field stays empty and orderStatus null; a
        // known code selects the label at the matching position in textList.
        when(intent.getIntExtra("orderStatus", 0)){
            3 -> {
                etReceivingStatus.setText(textList[0])
                orderStatus =  3
            }
            1 -> {
                etReceivingStatus.setText(textList[1])
                orderStatus =  1

            }
            2 -> {
                etReceivingStatus.setText(textList[2])
                orderStatus =  2

            }

        }
        // The pickers are built only here, after the fields are filled; until then the click
        // listeners' safe calls on the picker fields do nothing.
        initOrderStatusPicker()
        initReceiveTimePicker()
    }

    override fun initListener() {
        super.initListener()
        etReceivingStatus.setOnClickListener {
            // Hiding the keyboard first keeps it from covering the picker dialog.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            opOrderStatus?.show()
        }
        etTime.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            opReceiveTime?.show()
        }
        btReset.setOnClickListener {
            // Clears local state and returns empty strings with status 0, the same value initData
            // falls back to when the extra is missing.
            orderStatus = null
            etReceivingStatus.setText("")
            etTime.setText("")
            etUserNickname.setText("")
            val intent = Intent()
            intent.putExtra("subUserName", "")
            intent.putExtra("receiveTimeEnd", "")
            intent.putExtra("receiveTimeStart", "")
            intent.putExtra("orderStatus", 0)
            setResult(101, intent)
            finish()
        }
        btDetermine.setOnClickListener {
            listener()
        }
        // The title bar's back icon delivers the current filters exactly as the confirm button
        // does.
        findViewById<TitleView>(R.id.tv_title).setLeftImageOnClickListener {
            listener()
        }
    }

    /**
     * Builds the result from the current field text; the single date field is sent as both
     * receiveTimeStart and receiveTimeEnd, so both carry the same yyyy-MM-dd string or both are
     * empty.
     */
    private fun listener() {
        val intent = Intent()
        intent.putExtra("subUserName", etUserNickname.text.toString())
        intent.putExtra("receiveTimeEnd", etTime.text.toString())
        intent.putExtra("receiveTimeStart", etTime.text.toString())
        // The cast selects the Serializable overload of putExtra, which accepts null, so an unset
        // status goes out as a null extra rather than a number.
        intent.putExtra("orderStatus", orderStatus as Serializable?)
        setResult(101, intent)
        finish()
    }

    override fun onBackPressed() {
        // The result is set before the default back handling finishes the activity.
        listener()
        super.onBackPressed()
    }

    /**初始化领取时间选择器*/
    private fun initReceiveTimePicker() {
        opReceiveTime =
            TimePickerBuilder(this, OnTimeSelectListener { date, view ->
                val pattern = SimpleDateFormat("yyyy-MM-dd")
                // Only the calendar date reaches etTime; the yyyy-MM-dd pattern drops the time of
                // day and formats in the default locale.
                val dateStr = pattern.format(date)
                etTime.setText(dateStr)
            })
                .setTitleText("领取时间")
                //正文字体大小
                .setContentTextSize(20)
                //滚轮两端字体大小
                .setSubCalSize(16)
                //整个控件背景色
                .setBgColor(ContextCompat.getColor(this, R.color.write))
                //标题字体背景色
                .setTitleBgColor(ContextCompat.getColor(this, R.color.write))
                //标题字体颜色
                .setTitleColor(ContextCompat.getColor(this, R.color.black))
                //取消按钮样式
                .setCancelColor(ContextCompat.getColor(this, R.color.mainTextColor))
                //确定按钮样式
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor))
                //遮罩颜色
                .setOutSideColor(ContextCompat.getColor(this, R.color.write))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2f)
                //设置分割线颜色
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.mainTextColor))
                //滑动项未选中文字颜色
                .setTextColorOut(ContextCompat.getColor(this, R.color.hintTextColor))
                .build()
    }

    /**初始化领取状态选择器*/
    private fun initOrderStatusPicker() {
        // The selected index options1 indexes both textList and orderStatusList; the second and
        // third wheel indices go unused because only one list is supplied.
        opOrderStatus = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            etReceivingStatus.setText(textList[options1])
            orderStatus = orderStatusList[options1]
        }
            .setTitleText("领取状态")
            //正文字体大小
            .setContentTextSize(20)
            //滚轮两端字体大小
            .setSubCalSize(16)
            .setSelectOptions(0)
            //整个控件背景色
            .setBgColor(ContextCompat.getColor(this, R.color.write))
            //标题字体背景色
            .setTitleBgColor(ContextCompat.getColor(this, R.color.write))
            //标题字体颜色
            .setTitleColor(ContextCompat.getColor(this, R.color.black))
            //取消按钮样式
            .setCancelColor(ContextCompat.getColor(this, R.color.mainTextColor))
            //确定按钮样式
            .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor))
            .isRestoreItem(true)
            //遮罩颜色
            .setOutSideColor(ContextCompat.getColor(this, R.color.write))
            .setDividerColor(Color.parseColor("#DDDDDD")) //设置分割线颜色
            //设置选中项的颜色
            .setTextColorCenter(ContextCompat.getColor(this, R.color.mainTextColor))
            //滑动项未选中文字颜色
            .setTextColorOut(ContextCompat.getColor(this, R.color.hintTextColor)).build()
        // One list gives a single wheel, and setSelectOptions(0) opens it on the first label
        // whatever orderStatus currently holds.
        opOrderStatus?.setPicker(textList)
    }


}
