/*
 * Lets the user pick a date range and an agent, then returns the choice to the caller as an
 * activity result. The caller's intent fills the fields: a "type" of 1 switches every date to year
 * and month, and any other value uses full days. Dates are kept as dash-separated strings in
 * startDate and endDate, while the text fields show a 年/月/日 form built from them. Tapping the
 * agent field opens SelectProxyActivity through register, and both the confirm and reset buttons
 * end in result(), which finishes the screen.
 */
package com.ixlenex.customer.personal_center.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.ixlenex.customer.R
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Uses the plain WifiBaseViewModel; all filter state lives in the fields below.
 */
class WifiStandardCodePlateScreenActivity :WifiCommonActivity<WifiBaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_standard_code_plate_screen
    }

    override fun initView() {
        super.initView()
        val tv_title = findViewById<WifiTitleView>(R.id.tv_title)
        back(tv_title)
    }

    /**
     * Stored as "yyyy-MM" when type is 1 and "yyyy-MM-dd" otherwise. Null means the caller sent
     * none, and reset sets it to the empty string; either one skips the range check on confirm.
     */
    private var startDate:String?=null
    private var endDate:String?=null
    /**
     * 0 means all agents (全部) and 1 means the user (我). Any other value means the agent named by
     * userId and userName, and result() sends those two only in that case.
     */
    private var queryType:Int?=null
    private var userId:String?=null
    private var userName:String?=null
    /**
     * Read once in initData before initReceiveTimePicker runs. It stays -1 when the extra is
     * missing, which takes the day-level branches everywhere.
     */
    private var type:Int =-1

    override fun initData() {
        super.initData()
        type= intent.getIntExtra("type",-1)
        // The two branches differ only in their date patterns. Each stored string must match its
        // branch's pattern, because parse throws ParseException otherwise.
        if(type==1){
            startDate=intent.getStringExtra("startDate")
            endDate=intent.getStringExtra("endDate")
            if(startDate!=null&&startDate!=""){
                // Parsing and then formatting turns the dash form into the shown form: year
                // followed by 年, then the two-digit month followed by 月.
                val date1 = SimpleDateFormat("yyyy-MM").parse(startDate)
                findViewById<EditText>(R.id.et_start_time).setText(SimpleDateFormat("yyyy年MM月").format(date1))
            }
            if(endDate!=null&&endDate!=""){
                val date2 = SimpleDateFormat("yyyy-MM").parse(endDate)
                findViewById<EditText>(R.id.et_end_time).setText(SimpleDateFormat("yyyy年MM月").format(date2))
            }
            // Defaults to 0 when missing, so a caller that sends nothing sees 全部.
            queryType= intent.getIntExtra("queryType",0)
            when (queryType) {
                0 -> {
                    findViewById<EditText>(R.id.et_agent).setText("全部")
                }
                1 -> {
                    findViewById<EditText>(R.id.et_agent).setText("我")
                }
                else -> {
                    // userId and userName are read only in this branch, so they stay null for
                    // queryType 0 and 1.
                    userId=intent.getStringExtra("userId")
                    userName=intent.getStringExtra("userName")
                    findViewById<EditText>(R.id.et_agent).setText(userName)
                }
            }
        }else{
            startDate=intent.getStringExtra("startDate")
            endDate=intent.getStringExtra("endDate")
            if(startDate!=null&&startDate!=""){
                val date1 = SimpleDateFormat("yyyy-MM-dd").parse(startDate)
                findViewById<EditText>(R.id.et_start_time).setText(SimpleDateFormat("yyyy年MM月dd日").format(date1))
            }
            if(endDate!=null&&endDate!=""){
                val date2 = SimpleDateFormat("yyyy-MM-dd").parse(endDate)
                findViewById<EditText>(R.id.et_end_time).setText(SimpleDateFormat("yyyy年MM月dd日").format(date2))
            }
            queryType= intent.getIntExtra("queryType",0)
            when (queryType) {
                0 -> {
                    findViewById<EditText>(R.id.et_agent).setText("全部")
                }
                1 -> {
                    findViewById<EditText>(R.id.et_agent).setText("我")
                }
                else -> {
                    userId=intent.getStringExtra("userId")
                    userName=intent.getStringExtra("userName")
                    findViewById<EditText>(R.id.et_agent).setText(userName)
                }
            }
        }

        // The pickers are built only after type is known, because both their columns and the
        // stored pattern depend on it.
        initReceiveTimePicker()
    }

    override fun initListener() {
        super.initListener()
        // The choice comes back through register, which updates queryType and this field.
        findViewById<EditText>(R.id.et_agent).setOnClickListener {
            val intent = Intent(this,SelectProxyActivity::class.java)
            register.launch(intent)
        }
        findViewById<Button>(R.id.bt_determine).setOnClickListener {
            if (WifiCommonUtils.isFastClick()){
                // Confirm goes through when either end is null or empty, or when compareDate finds
                // the start not after the end. Otherwise a toast says the start cannot be later
                // than the end, and the screen stays open. The null checks earlier in this
                // condition are what allow the !! on both values.
                if(startDate==null||endDate==null||startDate==""||endDate==""||compareDate(
                        startDate!!,endDate!!)){
                    result()
                }else{
                    WifiToastUtil.showShortToastCenter(this,"开始时间不能晚于结束时间")
                }
            }
        }
        findViewById<Button>(R.id.tb_reset).setOnClickListener {
            if (WifiCommonUtils.isFastClick()){
                findViewById<EditText>(R.id.et_start_time).setText("")
                findViewById<EditText>(R.id.et_end_time).setText("")
                findViewById<EditText>(R.id.et_agent).setText("全部")
                // Empty strings, not null, are sent back. The caller gets cleared dates and
                // queryType 0 at once, without pressing confirm.
                startDate=""
                endDate=""
                queryType=0
                result()
            }
        }
        findViewById<EditText>(R.id.et_start_time).setOnClickListener {
            // The safe call makes a tap do nothing while the picker is still null, that is, before
            // initReceiveTimePicker has run.
            startDateView?.show()
        }
        findViewById<EditText>(R.id.et_end_time).setOnClickListener {
            endDateView?.show()
        }
    }

    /**
     * Packs the current filter into the result intent. setResult must come before finish so the
     * caller receives RESULT_OK with these extras.
     */
    private fun result(){
        val intent = Intent()
        intent.putExtra("startDate",startDate)
        intent.putExtra("endDate",endDate)
        intent.putExtra("queryType",queryType)
        // For 0 and 1, empty strings replace any user left from an earlier agent choice, so the
        // caller never gets a leftover user with an all or me query.
        if(queryType==0||queryType==1){
            intent.putExtra("userId","")
            intent.putExtra("userName","")
        }else{
            intent.putExtra("userId",userId)
            intent.putExtra("userName",userName)
        }
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * It is registered as a property initializer, so registration happens while the activity is
     * constructed, as the Activity Result API requires before the activity starts. Only RESULT_OK
     * is handled, so a cancelled pick keeps the earlier agent.
     */
    private val register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            result ->run {
        if (result.resultCode == Activity.RESULT_OK) {
            // SelectProxyActivity is expected to return the same queryType codes that initData
            // reads.
            queryType=result.data?.getIntExtra("queryType",0)
            when (queryType) {
                0 -> {
                    findViewById<EditText>(R.id.et_agent).setText("全部")
                }
                1 -> {
                    findViewById<EditText>(R.id.et_agent).setText("我")
                }
                else -> {
                    userId=result.data?.getStringExtra("userId")
                    userName=result.data?.getStringExtra("userName")
                    findViewById<EditText>(R.id.et_agent).setText(userName)
                }
            }
        }
    }

    }

    /**
     * Set by initReceiveTimePicker and null until then.
     */
    private var startDateView:TimePickerView?=null
    private var endDateView:TimePickerView?=null
    private fun initReceiveTimePicker(){
        // The picked Date is first stored in the dash pattern, then parsed back and shown in the
        // readable pattern, so the field always matches what startDate holds. In the month-only
        // case the day is dropped.
        val startBuilder = TimePickerBuilder(this) { date: Date, view: View ->
            if(type==1){
                startDate=SimpleDateFormat("yyyy-MM").format(date)
                val date1 = SimpleDateFormat("yyyy-MM").parse(startDate)
                findViewById<EditText>(R.id.et_start_time).setText(SimpleDateFormat("yyyy年MM月").format(date1))
            }else{
                startDate=SimpleDateFormat("yyyy-MM-dd").format(date)
                val date1 = SimpleDateFormat("yyyy-MM-dd").parse(startDate)
                findViewById<EditText>(R.id.et_start_time).setText(SimpleDateFormat("yyyy年MM月dd日").format(date1))
            }
        }
        val endBuilder = TimePickerBuilder(this) { date: Date, view: View ->
            if(type==1){
                endDate=SimpleDateFormat("yyyy-MM").format(date)
                val date1 = SimpleDateFormat("yyyy-MM").parse(endDate)
                findViewById<EditText>(R.id.et_end_time).setText(SimpleDateFormat("yyyy年MM月").format(date1))
            }else{
                endDate=SimpleDateFormat("yyyy-MM-dd").format(date)
                val date1 = SimpleDateFormat("yyyy-MM-dd").parse(endDate)
                findViewById<EditText>(R.id.et_end_time).setText(SimpleDateFormat("yyyy年MM月dd日").format(date1))
            }
        }
        // The six setType flags turn on the year, month, day, hour, minute and second columns. The
        // day column appears only when type is not 1, matching the stored pattern.
        startDateView = startBuilder
                .setType(booleanArrayOf(true,true, type!=1,false,false,false))
                .setTitleText("请选择日期")
                .setContentTextSize(20)
                .setSubCalSize(16)
                .setBgColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_write))
                .setTitleBgColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_write))
                .setTitleColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_black))
                .setCancelColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_mainTextColor))
                .setSubmitColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_mainTextColor))
                .setOutSideColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_write))
                .setItemVisibleCount(6) //设置默认可见的行数(仿wheelview效果)
                .setLineSpacingMultiplier(2.5f) //设置间隔倍数，分割线的密集程度，值越高越分散
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .setTextColorCenter(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_mainTextColor))
                .setTextColorOut(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_hintTextColor))
                .build()
        // Looks the same as the start picker; only its callback differs, writing endDate and the
        // end field.
        endDateView = endBuilder
                .setType(booleanArrayOf(true,true,type!=1,false,false,false))
                .setTitleText("请选择日期")
                .setContentTextSize(20)
                .setSubCalSize(16)
                .setBgColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_write))
                .setTitleBgColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_write))
                .setTitleColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_black))
                .setCancelColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_mainTextColor))
                .setSubmitColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_mainTextColor))
                .setOutSideColor(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_write))
                .setItemVisibleCount(6) //设置默认可见的行数(仿wheelview效果)
                .setLineSpacingMultiplier(2.5f) //设置间隔倍数，分割线的密集程度，值越高越分散
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .setTextColorCenter(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_mainTextColor))
                .setTextColorOut(ContextCompat.getColor(this@WifiStandardCodePlateScreenActivity, com.galleno.lib_base.R.color.wifi_hintTextColor))
                .build()
    }

    /**
     * Returns true when nowDate is not after compareDate. Equal strings return true without
     * parsing; otherwise both strings are parsed with the pattern for type and compared with
     * before(). With type 1, a month compared with the next month gives true, and the reverse
     * gives false.
     */
    private fun compareDate(nowDate:String, compareDate:String): Boolean {
        var flag = true
        val format = if(type==1){ SimpleDateFormat("yyyy-MM") }else{ SimpleDateFormat("yyyy-MM-dd") }
        if (nowDate != compareDate) {
            try {
                val nowTime = format.parse(nowDate)
                val compareTime = format.parse(compareDate)
                //将两个时间对象的时间直接相比较
                flag = nowTime.before(compareTime)
            } catch (e: ParseException) {
                // Input that cannot be parsed counts as out of order, so confirm shows the toast.
                flag= false
                e.printStackTrace()
            }
        }
        return flag
    }
}
