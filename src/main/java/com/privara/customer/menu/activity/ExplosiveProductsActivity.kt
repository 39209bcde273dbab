/*
 * Shows a paged goods list under a fixed banner image, with ExplosiveProductsViewModel supplying
 * the data through goodsListBean. getNewData starts loading, and the observer hands each result to
 * loadListData together with the view model's pageBean and loadService. Reaching the end of the
 * list fires onLoadMore, which asks the view model to load more. Tapping a row opens
 * GoodsDetailActivity for that item.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.ExplosiveAdapter
import com.privara.customer.menu.viewmodel.ExplosiveProductsViewModel

class ExplosiveProductsActivity : CommonActivity<ExplosiveProductsViewModel>(),
    OnLoadMoreListener {

    lateinit var explosiveAdapter: ExplosiveAdapter
    var headImg: ImageView? = null

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)
        // Built from the current value's data, which may be null before the first result;
        // loadListData in the observer fills the list afterwards.
        explosiveAdapter = ExplosiveAdapter(viewModel.goodsListBean.value?.data)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = explosiveAdapter

        // Passing the RecyclerView as parent with attachToRoot false gives the header layout
        // params from that parent without adding it; addHeaderView does the adding.
        var headView = layoutInflater.inflate(
            R.layout.head_img,
            findViewById(R.id.recyclerview),
            false
        )
        headImg = headView.findViewById(R.id.head_img)

        headImg?.setImageResource(R.mipmap.explosive_bg)

        explosiveAdapter.addHeaderView(headView)

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.goodsListBean.observe(this, Observer {
            loadListData(
                it, explosiveAdapter,
                findViewById<RecyclerView>(R.id.recyclerview),
                null,
                pageBean = viewModel.pageBean,
                loadService = loadService,
            )
        })

    }

    override fun initListener() {
        super.initListener()

        findViewById<ImageView>(R.id.back_img).setOnClickListener {
            finish()
        }

        // Registers this activity with the adapter's load-more module; explosiveAdapter is
        // lateinit, so initView must have run first.
        explosiveAdapter.loadMoreModule.setOnLoadMoreListener(this)

        explosiveAdapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data[i] as GoodsListBean
            startActivity(Intent(this, GoodsDetailActivity::class.java).apply {
                putExtra("id", data.goodsId)
                putExtra("goodsId", data.goodsId)
            })
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_explosive

    override fun onLoadMore() {
        viewModel.loadMore()
    }

}
