/*
 * Shows a horizontal strip of half-price time slots above a vertical item list that starts with a
 * fixed header image. halfPriceTimeBean delivers raw JSON entries. The observer parses each entry
 * into a HalfPriceTimeBean, stores it in the shared halfPriceTime list, marks any slot whose
 * status is "1" as checked and requests that slot's items. Item results arrive through
 * halfPriceDayBean and go to the list. Tapping a slot moves the check mark and reloads the items,
 * and tapping an item opens its goods detail screen.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.HalfPriceDayBean
import com.dorvavel.lib_network.bean.HalfPriceTimeBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.HalfPriceAdapter
import com.privara.customer.menu.adapter.HalfTimeAdapter
import com.privara.customer.menu.viewmodel.HalfPriceViewModel
import kotlinx.android.synthetic.main.activtiy_half_price.*

class HalfPriceActivity : CommonActivity<HalfPriceViewModel>() {
    lateinit var brandAdapter: HalfPriceAdapter
    lateinit var halfTimeAdapter: HalfTimeAdapter

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)

        viewModel.getTime()
        // The adapter wraps the same halfPriceTime list that the observer clears and refills, so
        // it shows new slots only after notifyDataSetChanged.
        halfTimeAdapter = HalfTimeAdapter(viewModel.halfPriceTime)
        time_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        time_list.adapter = halfTimeAdapter

        // Starts from whatever page the view model already holds, which may be null; later results
        // reach the adapter through loadListData.
        brandAdapter = HalfPriceAdapter(viewModel.halfPriceDayBean.value?.data)

        recyclerview?.layoutManager = LinearLayoutManager(this)
        recyclerview?.adapter = brandAdapter


        var headImg = layoutInflater.inflate(R.layout.head_img, recyclerview, false)
        headImg.findViewById<ImageView>(R.id.head_img).setImageResource(R.mipmap.half_price_head)

        brandAdapter.addHeaderView(headImg)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.halfPriceTimeBean.observe(this, { data ->
            viewModel.halfPriceTime.clear()
            for (item in data) {
                var timeItem = Gson().fromJson<HalfPriceTimeBean>(
                    item,
                    HalfPriceTimeBean::class.java
                )
                viewModel.halfPriceTime.add(timeItem)
                // Every entry whose status is "1" is checked and fires its own getList call, so
                // several matching slots would each request a list.
                if (timeItem.status == "1") {
                    timeItem.isChecked = true
                    viewModel.getList(timeItem.hpdTime)
                }
            }
            halfTimeAdapter.notifyDataSetChanged()
        })

        viewModel.halfPriceDayBean.observe(this, { it ->
            loadListData(it,brandAdapter,recyclerview,null,viewModel.pageBean,loadService,null)
        })
    }

    override fun initListener() {
        super.initListener()
        // The tap handler keeps a single slot checked by resetting every flag and then setting the
        // tapped one, before it redraws and fetches that slot's items.
        halfTimeAdapter.setOnItemClickListener { adapter, view, position ->
            for (item in viewModel.halfPriceTime) {
                item.isChecked = false
            }
            viewModel.halfPriceTime[position].isChecked = true
            adapter.notifyDataSetChanged()
            viewModel.getList(viewModel.halfPriceTime[position].hpdTime)
        }

        brandAdapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as HalfPriceDayBean
            val intent = Intent(this, GoodsDetailActivity::class.java)
            // The same itemId is sent under two keys, once as is and once through toLong.
            intent.putExtra("id", item.itemId)
            intent.putExtra("goodsId", item.itemId.toLong())
            startActivity(intent)
        }

        back_img.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activtiy_half_price
    }
}
