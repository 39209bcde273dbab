/*
 * Shows a coupon landing screen with four tabs, each of which recolors the page, swaps its images
 * and labels, picks a mini program id and asks the view model for that tab's data. The observer on
 * getTakeOutBean loads the bean's mini code image and stores its link in url. As a result, url
 * holds the link from the most recently delivered bean, while id holds the id of the last selected
 * tab. The launch button passes both shared fields to WxShareUtils in one call. Because id changes
 * at once on tab selection but url changes only when a bean arrives, the two can briefly belong to
 * different tabs.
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

/**
 * Typed to TakeOutViewModel so that viewModel exposes getTakeOutBean and the four per-tab requests
 * used below.
 */
class MeiTuanActivity : CommonActivity<TakeOutViewModel>() {
    // WeChat mini program id opened by the launch_mini button
    var id = "YOUR_MINI_PROGRAM_ID"
    /**
     * Link from the latest delivered bean; it is an empty string until the first bean arrives, and
     * that empty string is what a launch tap passes before then.
     */
    var url = ""

    override fun initView() {
        super.initView()
        StatusBarUtil.transparencyBar(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_takeout

    override fun initData() {
        super.initData()
        // Makes the same request as the "外卖" branch, so the screen can get a mini code and link
        // before any tab is selected.
        viewModel.getTakeOut()
    }

    override fun createObserver() {
        super.createObserver()
        // The only place where url and the mini code image change; the tab branches change id and
        // the look but depend on data arriving here.
        viewModel.takeOutBean.observe(this) { bean ->
            ImageLoaderManager.getInstance().displayImageForView(findViewById<ImageView>(R.id.miniCode), bean.miniCode)
            // Overwrites url whichever tab's request produced the bean.
            url = bean.link
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }


        // Tabs are told apart by their displayed text, so changing a tab label without changing
        // the matching string below stops that tab's branch from running.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab becomes the string "null", which, like any unknown label, matches no
                // branch, so the screen stays as it was.
                when (tab?.text.toString()) {

                    "外卖" -> {

                        // Each branch sets id before requesting data, so a launch tap right after
                        // selection already uses the new id.
                        id = "YOUR_MINI_PROGRAM_ID"
                        viewModel.getTakeOut()

                        // Only hides launch_text; the text set by an earlier tab remains and is
                        // replaced when "商超" or "优选" show the view again.
                        findViewById<TextView>(R.id.launch_text).visibility = View.GONE

                        findViewById<ImageView>(R.id.meituan_logo).visibility = View.VISIBLE
                        // The header and page colors come through resources.getColor, while the
                        // tint below comes through ContextCompat; both read the same color
                        // resources.
                        findViewById<LinearLayout>(R.id.head_ll).setBackgroundColor(resources.getColor(R.color.yellow))
                        findViewById<ConstraintLayout>(R.id.viewpager).setBackgroundColor(
                            resources.getColor(R.color.light_yellow)
                        )
                        findViewById<ImageView>(R.id.takeout_img)
                            .setImageResource(R.mipmap.takeout_meituan)
                        findViewById<TextView>(R.id.launch_mini).text = "领红包点外卖"

                        // One color is shared by the line, the launch button, both circles and the
                        // three small images, and here it equals the page background set above.
                        val color = ContextCompat.getColor(this@MeiTuanActivity, R.color.light_yellow)
                        // PorterDuff.Mode.SRC gives each drawn pixel the filter color, replacing
                        // the background's own colors instead of blending with them. Every branch
                        // tints the same seven views, so a view tinted in only one branch would
                        // keep the previous tab's tint.
                        findViewById<View>(R.id.line).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<LinearLayout>(R.id.launch_btn).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<View>(R.id.left_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<View>(R.id.right_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                        // These filters change the backgrounds of takeout_1, takeout_2 and
                        // takeout_3, not the images they display.
                        findViewById<ImageView>(R.id.takeout_1).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_2).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_3).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                    }

                    "商超" -> {

                        id = "YOUR_MINI_PROGRAM_ID"
                        viewModel.getGroceryCoupon()

                        // Sets the text before making the view visible again, since the "外卖"
                        // branch may have hidden it.
                        findViewById<TextView>(R.id.launch_text).text = "1小时送达"

                        findViewById<ImageView>(R.id.meituan_logo).visibility = View.GONE
                        findViewById<TextView>(R.id.launch_text).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.launch_mini).text = "领红包买果蔬"

                        findViewById<LinearLayout>(R.id.head_ll)
                            .setBackgroundColor(resources.getColor(R.color.green))

                        findViewById<ConstraintLayout>(R.id.viewpager)
                            .setBackgroundColor(resources.getColor(R.color.deep_green))

                        findViewById<ImageView>(R.id.takeout_img)
                            .setImageResource(R.mipmap.shop_img)


                        // deep_green serves as both the page background and the tint, as in the
                        // other branches.
                        val color = ContextCompat.getColor(this@MeiTuanActivity, R.color.deep_green)
                        findViewById<View>(R.id.line).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<LinearLayout>(R.id.launch_btn).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<View>(R.id.left_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                        findViewById<View>(R.id.right_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                        findViewById<ImageView>(R.id.takeout_1).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_2).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_3).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                    }


                    "酒店" -> {

                        id = "YOUR_MINI_PROGRAM_ID"
                        viewModel.getHotelCoupon()
                        findViewById<ImageView>(R.id.meituan_logo).visibility = View.GONE
                        // This tab hides both the logo and launch_text, so the header shows
                        // neither.
                        findViewById<TextView>(R.id.launch_text).visibility = View.GONE

                        findViewById<TextView>(R.id.launch_mini).text = "领红包订酒店"
                        findViewById<LinearLayout>(R.id.head_ll)
                            .setBackgroundColor(resources.getColor(R.color.origin))
                        findViewById<ConstraintLayout>(R.id.viewpager).setBackgroundColor(
                            resources.getColor(R.color.light_origin)
                        )
                        findViewById<ImageView>(R.id.takeout_img)
                            .setImageResource(R.mipmap.hotal_img)

                        val color = ContextCompat.getColor(this@MeiTuanActivity, R.color.light_origin)
                        findViewById<View>(R.id.line).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<LinearLayout>(R.id.launch_btn).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        // The right and left circles are tinted in the opposite order from the
                        // other branches; each call touches one view, so the order has no effect.
                        findViewById<View>(R.id.right_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<View>(R.id.left_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_1).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_2).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_3).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                    }

                    "优选" -> {
                        // This is the only branch whose id differs from the value in the field
                        // initializer.
                        id = "YOUR_PREMIUM_MINI_PROGRAM_ID"
                        viewModel.getPremiumCoupon()
                        // The view is shown before its text changes, but both steps run in the
                        // same callback on the main thread, so the old text is never drawn.
                        findViewById<TextView>(R.id.launch_text).visibility = View.VISIBLE

                        findViewById<ImageView>(R.id.meituan_logo).visibility = View.GONE
                        findViewById<TextView>(R.id.launch_text).text = "1分钱买菜"
                        findViewById<TextView>(R.id.launch_mini).text = "领优选红包"
                        findViewById<LinearLayout>(R.id.head_ll)
                            .setBackgroundColor(resources.getColor(R.color.yellow))
                        // The header and page share one color here, while the other tabs pair a
                        // header color with a separate page color.
                        findViewById<ConstraintLayout>(R.id.viewpager).setBackgroundColor(
                            resources.getColor(R.color.yellow)
                        )
                        findViewById<ImageView>(R.id.takeout_img)
                            .setImageResource(R.mipmap.youxuan_img)

                        val color = ContextCompat.getColor(this@MeiTuanActivity, R.color.yellow)

                        findViewById<View>(R.id.line).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<LinearLayout>(R.id.launch_btn).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<View>(R.id.left_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                        findViewById<View>(R.id.right_circle).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )

                        findViewById<ImageView>(R.id.takeout_1).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_2).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                        findViewById<ImageView>(R.id.takeout_3).background.setColorFilter(
                            color,
                            PorterDuff.Mode.SRC
                        )
                    }
                }

            }

            // Unselect and reselect do nothing, so tapping the current tab again neither refreshes
            // the data nor resets the look.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        findViewById<TextView>(R.id.launch_mini).setOnClickListener {
            // Combines url from the last delivered bean with id from the last selected tab; how an
            // empty url is handled depends on WxShareUtils.launchMiniProgram.
            WxShareUtils.launchMiniProgram(this, url, id)
        }
    }
}
