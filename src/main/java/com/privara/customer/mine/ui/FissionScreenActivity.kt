/*
 * Lets the user pick a start date and an end date and type a nickname filter, then returns these
 * three values to the screen that opened it. initView builds two date pickers that write into the
 * date fields, then fills the fields from the launching intent's "startTime", "endTime" and
 * "parameter" extras. initListener wires the reset, confirm and back actions and the two date
 * fields. Reset and confirm both answer with result code 101 and the same three keys, so the
 * caller reads a single shape either way.
 */
package com.privara.customer.mine.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.CommonUtils
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.dorvavel.lib_common.utils.ToastUtil
import com.privara.customer.R
import java.text.SimpleDateFormat

class FissionScreenActivity : CommonActivity<BaseViewModel>() {
    /**
     * Built in initReceiveTimePicker and null before then, so the click handlers call show()
     * through safe calls.
     */
    private var startTime: TimePickerView? = null
    private var endTime: TimePickerView? = null

    override fun initView() {
        super.initView()
        initReceiveTimePicker()
        // Missing extras fall back to empty strings, so a first visit shows blank fields instead
        // of "null".
        findViewById<EditText>(R.id.et_start_time).setText(intent.getStringExtra("startTime") ?: "")
        findViewById<EditText>(R.id.et_end_time).setText(intent.getStringExtra("endTime") ?: "")
        findViewById<EditText>(R.id.et_nickname).setText(intent.getStringExtra("parameter") ?: "")

    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.bt_reset).setOnClickListener {
            val intent = Intent()
            intent.putExtra("startTime", "")
            intent.putExtra("endTime", "")
            intent.putExtra("parameter", "")
            // Same code and keys as the confirm path; all-empty values tell the caller to clear
            // every filter.
            setResult(101, intent)
            finish()
        }

        findViewById<Button>(R.id.bt_determine).setOnClickListener {
            finishListener()
        }

        findViewById<EditText>(R.id.et_start_time).setOnClickListener {

            // The date fields are filled only by the picker, so the keyboard is hidden first to
            // keep it from sitting over the picker.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            startTime?.show()

        }
        findViewById<EditText>(R.id.et_end_time).setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            endTime?.show()
        }
        // Leaving by the title bar's back arrow runs the same check and returns the same result as
        // the confirm button.
        findViewById<TitleView>(R.id.tv_title).setLeftImageOnClickListener(View.OnClickListener {
            finishListener()
        })
    }

    private fun finishListener() {
        // Both field texts are compared with the "yyyy-MM-dd" pattern, which is the pattern the
        // pickers write.
        val compareDate = CommonUtils.compareDate(
            findViewById<EditText>(R.id.et_start_time).text.toString(),
            findViewById<EditText>(R.id.et_end_time).text.toString(), "yyyy-MM-dd"
        )
        LogUtils.e(compareDate)
        // Only a result of 1 blocks returning: the toast says the start time cannot be later than
        // the end time, and the screen stays open so the user can correct it.
        if (compareDate == 1) {
            ToastUtil.showShortToastCenter(this, "开始时间不能晚于结束时间")
        }
        else {
            val intent = Intent()
            intent.putExtra("startTime", findViewById<EditText>(R.id.et_start_time).text.toString())
            intent.putExtra("endTime", findViewById<EditText>(R.id.et_end_time).text.toString())
            intent.putExtra("parameter", findViewById<EditText>(R.id.et_nickname).text.toString())
            setResult(101, intent)
            finish()
        }
    }

    /**
     * Every view looked up here must exist in this layout, since calls on a missing view would
     * throw.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_fission_screen
    }


    /**
     * 初始化日期选择按钮
     */
    private fun initReceiveTimePicker() {

        // Formats the chosen Date as yyyy-MM-dd so the stored text matches the pattern that
        // finishListener passes to compareDate.
        startTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val sim = SimpleDateFormat("yyyy-MM-dd")
            val data = sim.format(date)
            findViewById<EditText>(R.id.et_start_time).setText(data)
        })
            .setTitleText("请选择日期")
            .setContentTextSize(20)
            .setSubCalSize(16)
            .setBgColor(ContextCompat.getColor(this, R.color.write))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.write))
            .setTitleColor(ContextCompat.getColor(this, R.color.black))
            .setCancelColor(ContextCompat.getColor(this, R.color.mainTextColor))
            .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor))
            .setOutSideColor(ContextCompat.getColor(this, R.color.write))
            .setItemVisibleCount(7)//显示行数
            .setLineSpacingMultiplier(2.0f)//行间距
            .setDividerColor(Color.parseColor("#DDDDDD"))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.mainTextColor))
            .setTextColorOut(ContextCompat.getColor(this, R.color.hintTextColor))
            .build()

        // Styled exactly like the start picker; only the target field differs, so any style change
        // has to be made in both builders.
        endTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val sim = SimpleDateFormat("yyyy-MM-dd")
            val data = sim.format(date)

            findViewById<EditText>(R.id.et_end_time).setText(data)
        })
            .setTitleText("请选择日期")
            .setContentTextSize(20)
            .setSubCalSize(16)
            .setBgColor(ContextCompat.getColor(this, R.color.write))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.write))
            .setTitleColor(ContextCompat.getColor(this, R.color.black))
            .setCancelColor(ContextCompat.getColor(this, R.color.mainTextColor))
            .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor))
            .setOutSideColor(ContextCompat.getColor(this, R.color.write))
            .setItemVisibleCount(7)//显示行数
            .setLineSpacingMultiplier(2.0f)//行间距
            .setDividerColor(Color.parseColor("#DDDDDD"))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.mainTextColor))
            .setTextColorOut(ContextCompat.getColor(this, R.color.hintTextColor))
            .build()
    }


}
