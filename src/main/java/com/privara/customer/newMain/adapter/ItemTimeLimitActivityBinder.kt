/*
 * Binds a home-feed row to a promotional image with a looping countdown timer. The payload is read
 * as a single DataData. Its optional ratio sizes the image, its img is loaded into it, and its
 * countDown seeds ZeroCountDownManager and ShareSetting before the CountdownView starts from the
 * manager's current value. When a cycle ends, the view restarts from the manager's countTime, and
 * tapping the image opens the page the data describes.
 */
package com.privara.customer.newMain.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.privara.customer.R
import com.privara.customer.common.RouteJumpUtils
import com.privara.customer.countDownUtils.ZeroCountDownManager
import com.obrador.lib_imageloader.app.ImageLoaderManager

class ItemTimeLimitActivityBinder(val activity: Activity) : BaseItemProvider<HomeMenuData>() {

    override val layoutId: Int get() {
        return R.layout.item_time_limit_activity
    }

    override val itemViewType: Int get() {
        return HomeMenuData.TIME_LIMIT_ACTIVITY
    }

    override fun convert(helper: BaseViewHolder, item: HomeMenuData) {
        val gson = Gson()
        // Unlike the banner binders, this parses the payload as one object rather than a list.
        val data: DataData =
            gson.fromJson(Gson().toJson(item?.data), object : TypeToken<DataData>() {}.type)
        val iv_background = helper.getView<ImageView>(R.id.iv_background)
        // Without a ratio the image keeps the height given by its layout.
        if (!TextUtils.isEmpty(data.ratio)) {
            val layoutParams: ViewGroup.LayoutParams? = iv_background.layoutParams
            val dimension = context.resources.getDimension(R.dimen.dp_8)
            val dimension1 = context.resources.getDimension(R.dimen.dp_3)
            val margin = 2 * (dimension + dimension1)
            val screenWidth: Float = (ScreenUtils().getScreenWidth(context) - margin)
            // ratio is width over height; e.g. 1014 px of usable width and a ratio of 2 give an
            // image 507 px tall.
            layoutParams?.height = (screenWidth / data.ratio!!.toFloat()).toInt()
            iv_background.layoutParams = layoutParams
        }
        ImageLoaderManager.getInstance().displayImageForView(iv_background, data.img)
        val countdownView = helper.getView<CountdownView>(R.id.count_down_view)
        val builder = DynamicConfig.Builder()
        // Days are folded into the hours field instead of being shown as a separate unit.
        builder.setConvertDaysToHours(true)
        countdownView.dynamicShow(builder.build())
        // This must run before countDownTime is read, because start below takes its value from the
        // manager.
        ZeroCountDownManager.instance.setCountTime(data.countDown!!, context)
        // countDown is scaled by 60 000 before it is stored, so 5 is saved as 300000.
        ShareSetting(context).oldTime = data.countDown!! * 60 * 1000L
        countdownView.start(ZeroCountDownManager.instance.countDownTime?.value!!)
        countdownView.setOnCountdownEndListener { cv -> //以一周期倒计时为结束条件进行循环，时间为0时开始下一个时间
            cv?.start(ZeroCountDownManager.instance.countTime)
            LogUtils.e("一周期倒计时结束")
        }
        // Looks up the same ImageView again; a click navigates only when the fast-click check
        // passes.
        helper.getView<ImageView>(R.id.iv_background).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage((data), context)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }
}
