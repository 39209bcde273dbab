/*
 * Shows a two-tab promotion screen that reuses the takeout layout, recolors it, and gets a QR code
 * image and a mini program path from TakeOutViewModel. initData requests promotion type 1.
 * createObserver then shows each response's QR image and stores its path in url. Every tab
 * selection requests type 1 or 2 again and restyles the shared views. Tapping launch_mini passes
 * url and id to WxShareUtils.launchMiniProgram, so the button uses the path from the latest
 * response.
 */
package com.privara.customer.takeout

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.privara.customer.R
import com.privara.customer.common.WxShareUtils
import com.obrador.lib_imageloader.app.ImageLoaderManager
import kotlinx.android.synthetic.main.fragment_takeout.*

class ELMActivity : CommonActivity<TakeOutViewModel>() {
    // Mini program path from the latest TakeOutBean; it keeps its initial value until the observer
    // first fires.
    var url = ""
    // Identifier passed along with url to launchMiniProgram; both tab branches reset it to this
    // same value.
    var id = "gh_6506303a12bb"
    override fun getLayoutId(): Int = R.layout.fragment_takeout


    override fun initView() {
        super.initView()
        StatusBarUtil.transparencyBar(this)
        // Index 3 is removed before index 2 so that the second call still removes an original tab.
        // In the other order, the first removal would shift the later tabs down and a different
        // tab would go.
        tabLayout.removeTabAt(3)
        tabLayout.removeTabAt(2)
        // onTabSelected matches on this new text to choose its second branch.
        tabLayout.getTabAt(1)?.text = "商超"
        launch_text.visibility = View.GONE
        meituan_logo.visibility = View.GONE
        head_ll.setBackgroundColor(resources.getColor(R.color.deep_blue))
        viewpager.setBackgroundColor(resources.getColor(R.color.blue))
        takeout_img.setImageResource(R.mipmap.takeout_meituan)
        launch_mini.text = "领红包点外卖"
        // This replaces the image set two lines above, so this is the one shown.
        takeout_img.setImageResource(R.mipmap.elema_takeout)
        val selectBgColor = ContextCompat.getColor(this, R.color.blue)
        // The same color goes on every accent drawable, matching the styling in the first branch
        // of onTabSelected. With PorterDuff SRC, the filter color is drawn in place of the
        // drawable's own pixels.
        line.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
        launch_btn.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
        left_circle.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
        right_circle.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
        takeout_1.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
        takeout_2.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
        takeout_3.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
    }

    override fun initData() {
        super.initData()
        // Type 1 is the same request the first tab branch makes, so the opening screen matches
        // that tab.
        viewModel.getElePromoteUrl(1)
    }

    override fun createObserver() {
        super.createObserver()
        // Each response, from initData or from a tab switch, replaces both the QR image and the
        // launch path.
        viewModel.takeOutBean.observe(this) {
            ImageLoaderManager.getInstance().displayImageForView(findViewById(R.id.miniCode), it.wxQrcodeUrl)
            url = it.wxMiniprogramPath
        }
    }

    override fun initListener() {
        back.setOnClickListener {
            finish()
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their text, not their position. A tab whose text fits
                // neither branch changes nothing, and a null tab turns into the string "null" and
                // matches nothing.
                when (tab?.text.toString()) {
                    "外卖" -> {
                        id = "gh_6506303a12bb"
                        viewModel.getElePromoteUrl(1)
                        launch_text.visibility = View.GONE
                        meituan_logo.visibility = View.GONE
                        head_ll.setBackgroundColor(resources.getColor(R.color.deep_blue))
                        viewpager.setBackgroundColor(resources.getColor(R.color.blue))
                        takeout_img.setImageResource(R.mipmap.elema_takeout)
                        launch_mini.text = "领红包点外卖"
                        val selectBgColor = ContextCompat.getColor(this@ELMActivity, R.color.blue)
                        line.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        launch_btn.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        left_circle.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        right_circle.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        takeout_1.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        takeout_2.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        takeout_3.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                    }

                    "商超" -> {
                        id = "gh_6506303a12bb"
                        // Type 2 is requested here; when its response arrives, the observer
                        // replaces url and the QR image.
                        viewModel.getElePromoteUrl(2)
                        launch_text.text = "1小时送达"
                        meituan_logo.visibility = View.GONE
                        launch_text.visibility = View.VISIBLE
                        launch_mini.text = "领红包买果蔬"
                        head_ll.setBackgroundColor(resources.getColor(R.color.light_blue))
                        viewpager.setBackgroundColor(resources.getColor(R.color.sky_blue))
                        takeout_img.setImageResource(R.mipmap.elema_shpping)
                        val selectBgColor = ContextCompat.getColor(this@ELMActivity, R.color.sky_blue)
                        line.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        launch_btn.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        left_circle.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        right_circle.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        takeout_1.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        takeout_2.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                        takeout_3.background.setColorFilter(selectBgColor, PorterDuff.Mode.SRC)
                    }
                }
            }
        })
        launch_mini.setOnClickListener {
            // Uses url from the last observed response, so a tap made before any response arrives
            // passes url's initial value.
            WxShareUtils.launchMiniProgram(this, url, id)
        }
    }

}
