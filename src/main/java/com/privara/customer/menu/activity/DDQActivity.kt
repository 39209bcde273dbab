/*
 * Shows a horizontal strip of time slots and, under it, a vertical goods list for the selected
 * slot, both fed by DDQViewModel LiveData. Loading starts with getNewData. The timeDate observer
 * checks the slots whose status is 1 and requests their goods. Tapping a slot re-checks it and
 * requests that slot's list, which then replaces the goods adapter's contents.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.DDQAdapter
import com.privara.customer.menu.adapter.DDQTimeAdapter
import com.privara.customer.menu.viewmodel.DDQViewModel

class DDQActivity : CommonActivity<DDQViewModel>() {

    /**
     * Set in initView; initListener and createObserver read it, so they throw
     * UninitializedPropertyAccessException if they run before initView.
     */
    lateinit var dDQTimeAdapter: DDQTimeAdapter
    var position: Int = 0
    lateinit var dDQAdapter: DDQAdapter

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)

        position = intent.getIntExtra("position", 0)

        // Both adapters start from whatever the LiveData holds now, possibly null; the observers
        // in createObserver supply the lists afterwards.
        dDQTimeAdapter = DDQTimeAdapter(viewModel.timeDate.value)
        findViewById<RecyclerView>(R.id.time_list).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.time_list).adapter = dDQTimeAdapter

        dDQAdapter = DDQAdapter(viewModel.timeListBean.value)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = dDQAdapter

    }

    override fun initData() {
        super.initData()

        viewModel.getNewData()

    }

    override fun initListener() {
        super.initListener()

        findViewById<ImageView>(R.id.back_img).setOnClickListener {
            finish()
        }

        dDQTimeAdapter.setOnItemClickListener { adapter, view, i ->
            viewModel.timeDate.value?.forEach {
                it.isChecked = false
            }
            viewModel.timeDate.value?.get(i)?.isChecked = true
            adapter.notifyDataSetChanged()

            viewModel.getTimeListData(viewModel.timeDate.value?.get(i)?.ddqTime)

        }

        dDQAdapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data[i] as GoodsListBean
            startActivity(Intent(this, GoodsDetailActivity::class.java).apply {
                putExtra("id", data.id)
                putExtra("goodsId", data.goodsId)
            })
        }

    }

    override fun createObserver() {
        super.createObserver()

        viewModel.timeDate.observe(this, Observer {
            // Each slot with status 1 is checked and fires its own getTimeListData, so two such
            // slots mean two requests, and the list shown is whichever result timeListBean
            // delivers last.
            it.forEach {
                if (it.status == 1){
                    it.isChecked = true
                    viewModel.getTimeListData(it.ddqTime)
                }
            }

            dDQTimeAdapter.setList(it)

        })

        viewModel.timeListBean.observe(this, Observer {
            // Clearing before setList replaces the previous slot's goods rather than appending to
            // them.
            dDQAdapter.data.clear()
            dDQAdapter.setList(it)
        })

    }

    override fun getLayoutId(): Int = R.layout.activity_ddq

}
