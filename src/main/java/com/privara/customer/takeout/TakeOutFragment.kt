/*
 * Shows a tabbed coupon screen with four categories. Selecting a tab asks the view model for that
 * category's data, recolours the header, pager and decorative views, swaps the image and button
 * text, and records which mini-program id the launch button will use. Whatever the fetch returns
 * arrives through the view model's takeOutBean LiveData, which drives the mini-code image.
 * TakeOutManager's shared type LiveData lets other code pick a tab by index. The id field is the
 * state shared between the tab listener and the click listener.
 */
package com.privara.customer.takeout

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.dorvavel.lib_base.fragment.CommonFragment
import com.privara.customer.R
import com.privara.customer.common.WxShareUtils
import com.privara.customer.main.viewmodel.TakeOutManager
import com.obrador.lib_imageloader.app.ImageLoaderManager
import kotlinx.android.synthetic.main.fragment_takeout.view.*
import android.view.View

/**
 * The overridden hooks all dereference view!!, so they expect the fragment's view to exist when
 * they run.
 */
class TakeOutFragment : CommonFragment<TakeOutViewModel>() {
    companion object {
        fun newInstance() = TakeOutFragment()
    }

    /**
     * Read only by the launch button's click handler and reassigned by each recognised tab branch;
     * before any tab event it holds the default id, which matches the data initView loads.
     */
    var id = "MINI_PROGRAM_ID_DEFAULT"

    override fun layoutId(): Int {

        return R.layout.fragment_takeout
    }


    override fun initView() {
        super.initView()
        // Loads the first category up front, the same request the first tab branch makes, so the
        // mini-code image can fill in before any tab event.
        viewModel.getTakeOut()

    }

    override fun createObserver() {
        super.createObserver()
        // If type is null no observer is registered and only user taps change tabs. getTabAt
        // returns null for an out-of-range index, which the safe call skips. A successful select()
        // fires onTabSelected, so a new type both switches the tab and reloads data.
        TakeOutManager.instance.type?.observe(this, Observer {
            view!!.tabLayout.getTabAt(it)?.select()
        })
        viewModel.takeOutBean.observe(this, Observer {
            // Every category request feeds this one LiveData, so the image shows whichever
            // response was delivered last.
            ImageLoaderManager.getInstance().displayImageForView(view!!.miniCode, it.miniCode)
        })
    }

    override fun initListener() {
        // Tab selections are matched by label text rather than position; a null tab or an
        // unmatched label changes nothing, including id.
        view!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.text?.toString()) {
                    "外卖" -> {
                        // This branch never sets launch_text's text, so it hides that view and
                        // shows the logo instead.
                        id = "MINI_PROGRAM_ID_DEFAULT"
                        viewModel.getTakeOut()
                        view!!.launch_text.visibility = View.GONE
                        view!!.meituan_logo.visibility = View.VISIBLE
                        // Header and pager colours come from resources.getColor, while the
                        // drawable tints below use ContextCompat with the activity.
                        view!!.head_ll.setBackgroundColor(resources.getColor(R.color.yellow))
                        view!!.viewpager.setBackgroundColor(resources.getColor(R.color.light_yellow))
                        view!!.takeout_img.setImageResource(R.mipmap.takeout_meituan)
                        view!!.launch_mini.text = "领红包点外卖"
                        // If the fragment has no activity, the tinting is skipped but the text,
                        // image and background changes above still apply.
                        activity?.let {
                            val takeoutColor = ContextCompat.getColor(it, R.color.light_yellow)
                            // PorterDuff SRC makes the filter colour replace the drawable's own
                            // colours, giving each decorative shape the category colour.
                            view!!.line.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.launch_btn.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.left_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.right_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_1.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_2.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_3.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                        }


                    }
                    "商超" -> {
                        id = "MINI_PROGRAM_ID_DEFAULT"
                        viewModel.getGroceryCoupon()
                        // The text is set before launch_text is made visible, so the old
                        // category's text is not shown.
                        view!!.launch_text.text = "1小时送达"
                        view!!.meituan_logo.visibility = View.GONE
                        view!!.launch_text.visibility = View.VISIBLE
                        view!!.launch_mini.text = "领红包买果蔬"

                        view!!.head_ll.setBackgroundColor(resources.getColor(R.color.green))
                        view!!.viewpager.setBackgroundColor(resources.getColor(R.color.deep_green))
                        view!!.takeout_img.setImageResource(R.mipmap.shop_img)

                        activity?.let {
                            val takeoutColor = ContextCompat.getColor(it, R.color.deep_green)
                            view!!.line.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.launch_btn.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.left_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.right_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_1.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_2.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_3.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                        }
                    }
                    "优选" -> {
                        // This is the only branch that switches id away from the default, so only
                        // this category launches a different mini-program.
                        id = "MINI_PROGRAM_ID_PREMIUM"
                        viewModel.getPremiumCoupon()
                        view!!.launch_text.visibility = View.VISIBLE
                        view!!.meituan_logo.visibility = View.GONE
                        view!!.launch_text.text = "1分钱买菜"
                        view!!.launch_mini.text = "领优选红包"

                        view!!.head_ll.setBackgroundColor(resources.getColor(R.color.yellow))
                        // Header and pager share one colour here, while the other branches use a
                        // lighter or darker second shade.
                        view!!.viewpager.setBackgroundColor(resources.getColor(R.color.yellow))
                        view!!.takeout_img.setImageResource(R.mipmap.youxuan_img)
                        activity?.let {
                            val takeoutColor = ContextCompat.getColor(it, R.color.yellow)
                            view!!.line.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.launch_btn.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.left_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.right_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_1.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_2.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_3.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                        }
                    }
                    "酒店" -> {
                        id = "MINI_PROGRAM_ID_DEFAULT"
                        viewModel.getHotelCoupon()
                        view!!.meituan_logo.visibility = View.GONE
                        // Both the logo and launch_text are hidden, so the header shows only the
                        // image and the button text.
                        view!!.launch_text.visibility = View.GONE
                        view!!.launch_mini.text = "领红包订酒店"

                        view!!.head_ll.setBackgroundColor(resources.getColor(R.color.origin))
                        view!!.viewpager.setBackgroundColor(resources.getColor(R.color.light_origin))
                        view!!.takeout_img.setImageResource(R.mipmap.hotal_img)
                        activity?.let {
                            val takeoutColor = ContextCompat.getColor(it, R.color.light_origin)
                            view!!.line.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.launch_btn.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.right_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.left_circle.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_1.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_2.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                            view!!.takeout_3.background.setColorFilter(takeoutColor, PorterDuff.Mode.SRC)
                        }
                    }

                }
            }
        })
        view!!.launch_mini.setOnClickListener {
            // Passes an empty second argument and whatever id the last matching tab set; activity
            // may be null if the fragment is detached.
            WxShareUtils.launchMiniProgram(activity, "", id)

        }
    }

}
