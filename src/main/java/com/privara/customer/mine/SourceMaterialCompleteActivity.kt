/*
 * Shows a read-only summary of bonus, team-order and fan counts that arrives as a serialized
 * SourceMaterialBean in the launching intent. initData pulls the bean and copies each field into
 * its matching TextView, so the screen never fetches data itself. initView makes the status bar
 * transparent, and initListener wires the back icon to finish.
 */
package com.privara.customer.mine

import android.widget.ImageView
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.SourceMaterialBean
import com.privara.customer.R
import com.privara.customer.mine.viewmodel.SourceMaterialCompleteViewModel

class SourceMaterialCompleteActivity  : CommonActivity<SourceMaterialCompleteViewModel>() {
    /**
     * Set only in initData; reading it before then throws, because a lateinit property has no
     * value until assigned.
     */
    lateinit var data:SourceMaterialBean

    /**
     * Each view is looked up on first access, so none of these may be read before the layout from
     * getLayoutId has been set.
     */
    private val tvTotalBonus by lazy { findViewById<TextView>(R.id.tv_total_bonus) }
    private val tvYesterdayBonus by lazy { findViewById<TextView>(R.id.tv_yesterday_bonus) }
    private val tvTodayBonus by lazy { findViewById<TextView>(R.id.tv_today_bonus) }
    private val tvMonthBonus by lazy { findViewById<TextView>(R.id.tv_month_bonus) }
    private val tvYesterdayTeamOrder by lazy { findViewById<TextView>(R.id.tv_yesterday_team_order) }
    private val tvTodayTeamOrder by lazy { findViewById<TextView>(R.id.tv_today_team_order) }
    private val tvMonthTeamOrder by lazy { findViewById<TextView>(R.id.tv_month_team_order) }
    private val tvMyFansNumber by lazy { findViewById<TextView>(R.id.tv_my_fans_number) }
    private val tvYesterdayFansNumber by lazy { findViewById<TextView>(R.id.tv_yesterday_fans_number) }
    private val tvTodayFansNumber by lazy { findViewById<TextView>(R.id.tv_today_fans_number) }
    private val tvMonthFansNumber by lazy { findViewById<TextView>(R.id.tv_month_fans_number) }
    private val tvYesterdayActiveFansNumber by lazy { findViewById<TextView>(R.id.tv_yesterday_active_fans_number) }
    private val tvTodayActiveFansNumber by lazy { findViewById<TextView>(R.id.tv_today_active_fans_number) }
    private val tvEffectiveFansNumber by lazy { findViewById<TextView>(R.id.tv_effective_fans_number) }


    override fun initData() {
        super.initData()
         // The extra must be stored under the key "bean"; if the extras or that entry are missing,
         // casting null to the non-null type throws and the screen fails to open.
         data = intent.extras?.getSerializable("bean") as SourceMaterialBean
        LogUtils.e(data)
        // Bonus values go through toString with no formatting, so the screen shows exactly each
        // field's string form.
        tvTotalBonus.text = data.totalBonus.toString()
        tvYesterdayBonus.text = data.yesterdayBonus.toString()
        tvTodayBonus.text = data.todayBonus.toString()
        tvMonthBonus.text = data.monthBonus.toString()
        // Order counts get a fixed unit suffix through the template, e.g. a count of 3 renders as
        // "3笔"; the fan counts below mix suffixed and bare numbers.
        tvYesterdayTeamOrder.text = "${data.yesterdayTeamOrder}笔"
        tvTodayTeamOrder.text = "${data.todayTeamOrder}笔"
        tvMonthTeamOrder.text = "${data.monthTeamOrder}笔"
        tvMyFansNumber.text = "${data.myFansNumber}人"
        tvYesterdayFansNumber.text = data.yesterdayFansNumber.toString()
        tvTodayFansNumber.text = "${data.todayFansNumber}人"
        tvMonthFansNumber.text = data.monthFansNumber.toString()
        tvYesterdayActiveFansNumber.text = data.yesterdayActiveFansNumber.toString()
        tvTodayActiveFansNumber.text = data.todayActiveFansNumber.toString()
        tvEffectiveFansNumber.text = data.effectiveFansNumber.toString()
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.transparencyBar(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_source_material_complete
    }
}
