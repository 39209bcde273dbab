/*
 * Shows a shop and its deals. initView fills the name, address, score and picture from intent
 * extras and sets up the deal list with an empty view. initData asks HaveFunViewModel for data,
 * and the foodData observer then overwrites the header and the deal list from the first result.
 * Tapping a deal opens its mini program through WxShareUtils. initListener uses the lateinit
 * discountAdapter, so initView must run first.
 */
package com.privara.customer.local

import android.widget.RatingBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.widget.RadiusImageView
import com.dorvavel.lib_network.bean.DealBaseInfo
import com.privara.customer.R
import com.privara.customer.common.WxShareUtils
import com.privara.customer.menu.viewmodel.HaveFunViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager

class TicketDetailActivity : CommonActivity<HaveFunViewModel>() {
    private lateinit var discountAdapter: DiscountAdapter

    override fun initView() {
        super.initView()
        // shopUuid is set here so the view model already has it when initData calls getNewData.
        viewModel.shopUuid = intent.getStringExtra("shopUuid")

        val address = intent.getStringExtra("address")
        val shopPower = intent.getStringExtra("shopPower")
        val shopName = intent.getStringExtra("shopName")
        val defaultPic = intent.getStringExtra("defaultPic")
        findViewById<TextView>(R.id.goods_name).text = shopName
        findViewById<TextView>(R.id.address_tv).text = address
        // A missing or non-numeric "shopPower" extra leaves the stars empty.
        shopPower?.toFloatOrNull()?.let { findViewById<RatingBar>(R.id.ratingBar).rating = it }
        findViewById<TextView>(R.id.ratingBar_num).text = shopPower.toString()!!
        ImageLoaderManager.getInstance().displayImageForView(findViewById<RadiusImageView>(R.id.goods_img), defaultPic)

        // The adapter starts with the deals of the first entry in foodData's current value; the
        // observer replaces them with setList once new data arrives.
        discountAdapter = DiscountAdapter(viewModel.foodData.value?.data?.get(0)?.dealBaseInfos)

        findViewById<RecyclerView>(R.id.discount_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.discount_list).adapter = discountAdapter

        // The empty layout shows while the deal list has no items.
        discountAdapter.setEmptyView(R.layout.layout_empty)

    }

    override fun createObserver() {
        super.createObserver()
        viewModel.foodData.observe(this, Observer {
            // An empty result array returns early, and a null array reaches the null branch, so
            // both keep the header filled from the extras.
            it.data?.takeIf { array -> array.isEmpty() }?.run {
                return@Observer
            }
            when (val data = it.data?.get(0)) {
                null -> {
                }
                else -> {
                    findViewById<TextView>(R.id.goods_name).text = data.shopInfo?.shopName
                    findViewById<TextView>(R.id.address_tv).text = data.shopInfo?.address
                    // The score is shown as given, as on the shop list, beside the stars it fills.
                    findViewById<TextView>(R.id.ratingBar_num).text = data!!.shopInfo?.shopPower
                    // A score that doesn't parse as a float, such as "", leaves the stars as
                    // initView set them.
                    data.shopInfo?.shopPower?.toFloatOrNull()?.let {
                        findViewById<RatingBar>(R.id.ratingBar).rating = it
                    }
                    discountAdapter.setList(data.dealBaseInfos)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))

        // Each item is cast to DealBaseInfo, and its miniProgramUrl is passed to the launcher with
        // a fixed id.
        discountAdapter.setOnItemClickListener { adapter, view, position ->
            //点击跳转微信小程序
            var data = adapter.data[position] as DealBaseInfo
            WxShareUtils.launchMiniProgram(this, data.miniProgramUrl, "gh_000000000000")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ticket_detial
    }
}
