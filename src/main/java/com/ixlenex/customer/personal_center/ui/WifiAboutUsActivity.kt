/*
 * Shows an about screen with a version label, a promotional banner, three rows that open web pages
 * and an update row. initView sizes the banner from the screen width, and initData requests ads
 * from the view model and fills the version label. createObserver reacts to two LiveData streams.
 * The banner list is handled by hiding or configuring the banner, and the version bean by
 * comparing versions and handing it to UpdateHelper. initListener wires the rows, and the update
 * row only calls upDate on the view model.
 */
package com.ixlenex.customer.personal_center.ui

import com.telrotra.library_network.baen.WifiBannerData
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dorvavel.lib_common.utils.AppUtils
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.home.adapter.HomeWifiBannerAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiAboutUsViewModel
import com.ixlenex.customer.wifiUtils.LineIndicator
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiScreenUtils
import com.obrador.lib_update.app.UpdateHelper
import com.obrador.lib_update.update.utils.Utils
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import kotlinx.android.synthetic.main.activity_wifi_about_us.*
import kotlin.math.roundToInt

class WifiAboutUsActivity : WifiCommonActivity<WifiAboutUsViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_wifi_about_us

    override fun initView() {
        super.initView()
        back(tv_title)

        //初始化banner
        banner?.run {
            //获取轮播图的布局参数
            val layoutParams = layoutParams
            //获取宽度
            val bannerWidth =
                WifiScreenUtils().getScreenWidth(this@WifiAboutUsActivity) - 2 * resources.getDimension(com.galleno.lib_base.R.dimen.dp_15)
            //获取宽高比例
            val bannerRatio = 2.4642856f
            // Height is the screen width minus two 15 dp side margins, divided by the fixed ratio
            // and truncated by toInt; e.g. a 345 px width gives 345 / 2.4642856 = 140 px.
            layoutParams?.height = (bannerWidth / bannerRatio).toInt()
            // Reassigning the params makes the view request a layout with the new height; changing
            // the object alone would not.
            setLayoutParams(layoutParams)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.findAdvertByUseModuleCode(2, 2)
        // The label is the app's version name with a leading v, e.g. 1.2.0 is shown as v1.2.0.
        tv_version.text = "v" + AppUtils.getVersionName(this)
    }

    override fun createObserver() {
        super.createObserver()
        // Runs on every emission. When UpdateHelper.isSameVsn returns false for the installed
        // version name and it.version, a toast is shown. checkUpdate then always receives the bean
        // with true, whatever the comparison gave.
        viewModel.versionBean.observe(this, Observer { it ->
            if (!UpdateHelper.isSameVsn(
                    Utils.getVersionName(
                        UpdateHelper.getContext()
                    ), it?.version
                )
            ) {
                Toast.makeText(this, "当前为最新版本", Toast.LENGTH_SHORT).show()

            }
            UpdateHelper.checkUpdate(
                this,
                it,
                true
            )

        })
        // An empty list hides the banner. A non-empty list makes it visible again, binds a new
        // HomeWifiBannerAdapter and reapplies all styling, so each emission replaces what the
        // previous one set.
        viewModel.wifiBannerData.observe(this, Observer {ent->
            if (ent.size ==0){
                findViewById<Banner<WifiBannerData, HomeWifiBannerAdapter>>(R.id.banner).visibility = View.GONE
            }else{
                findViewById<Banner<WifiBannerData, HomeWifiBannerAdapter>>(R.id.banner).visibility = View.VISIBLE
                findViewById<Banner<WifiBannerData, HomeWifiBannerAdapter>>(R.id.banner).setAdapter(HomeWifiBannerAdapter(ent,this,false))
                // Lets the banner follow this activity's lifecycle.
                banner?.addBannerLifecycleObserver(this)
                // Dimension resources are floats in pixels, so each one is rounded to an Int where
                // the setter needs whole pixels.
                banner?.setIndicator(LineIndicator(this, null, 0, resources.getDimension(com.galleno.lib_base.R.dimen.dp_60).roundToInt()))
                banner?.setIndicatorSelectedColor(Color.parseColor("#F5222D"))
                banner?.setIndicatorNormalColor(Color.parseColor("#99FFFFFF"))
                banner?.setBannerRound(resources.getDimension(com.galleno.lib_base.R.dimen.dp_8))
                banner?.setIndicatorHeight(resources.getDimension(com.galleno.lib_base.R.dimen.dp_4).roundToInt())
                banner?.setIndicatorRadius(resources.getDimension(com.galleno.lib_base.R.dimen.dp_2).roundToInt())
                banner?.setIndicatorMargins(
                    IndicatorConfig.Margins(
                        0,
                        0,
                        0,
                        resources.getDimension(com.galleno.lib_base.R.dimen.dp_9).roundToInt()
                    )
                )
            }
        })
    }

    override fun initListener() {
        super.initListener()
        ll_settlement.setOnClickListener {
           // A web page opens only when isFastClick returns true. The url and title extras are all
           // that differ between these three rows.
           if (WifiCommonUtils.isFastClick()) {
               val intent = Intent(this@WifiAboutUsActivity, PrivacyWebView::class.java)
               intent.putExtra("url", "https://h5.app.example//app/h5/#/payConnect")
               intent.putExtra("title", "结算规则")
               startActivity(intent)
           }
        }
        ll_user.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this@WifiAboutUsActivity, PrivacyWebView::class.java)
                intent.putExtra("url", "https://h5.app.example//app/h5/#/userAgreement")
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            }
        }
        ll_privacy.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this@WifiAboutUsActivity, PrivacyWebView::class.java)
                intent.putExtra("url", "https://h5.app.example//app/h5/#/privacyAgreement")
                intent.putExtra("title", "隐私协议")
                startActivity(intent)
            }
        }
        ll_update.setOnClickListener {
                // Called on every tap, with no isFastClick check, unlike the rows above.
                viewModel.upDate()
        }
    }
}
