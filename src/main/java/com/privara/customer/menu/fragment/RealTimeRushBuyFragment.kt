/*
 * Shows the goods ranking picked by the position given to newInstance, and repeats its first three
 * rows as a header of images and sales labels. The view model's godsListData is the shared state:
 * initData requests the first page, onLoadMore the next, and each response reaches the observer.
 * The observer passes the response to loadListData and then redraws the header. Header images and
 * list rows open GoodsDetailActivity with that row's id and goodsId.
 */
package com.privara.customer.menu.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.RushTimeBuyAdapter
import com.obrador.lib_imageloader.app.ImageLoaderManager
import kotlinx.android.synthetic.main.fragment_realtime_rushbuy.*

class RealTimeRushBuyFragment : CommonFragment<RealTimeRushBuyViewModel>(), OnLoadMoreListener {

    // lateinit: built in initView, then used by the observer and the listeners.
    private lateinit var rushTimeBuyAdapter: RushTimeBuyAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_realtime_rushbuy
    }

    override fun initView() {
        super.initView()
        // With no arguments bundle, ranking becomes null, and a bundle without the key gives 1.
        // getNewData sends this value, so it must be set before that request is built.
        viewModel.ranking = arguments?.getInt("position", 1);
        // Before any response godsListData holds no value, so this passes null.
        rushTimeBuyAdapter = RushTimeBuyAdapter(viewModel.godsListData.value?.data)
        rush_buy_list.layoutManager = LinearLayoutManager(context)
        rush_buy_list.adapter = rushTimeBuyAdapter;
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.godsListData.observe(this, Observer {
            // This runs before the header lines below, which read the adapter's items as
            // loadListData leaves them.
            loadListData(it, rushTimeBuyAdapter, rush_buy_list, null,
                    pageBean = viewModel.pageBean, loadService = loadService)
            // 前三名可能不足三条，缺少的位置显示为空
            ImageLoaderManager.getInstance().displayImageForView(top_one_img, rushTimeBuyAdapter.data.getOrNull(0)?.mainPic)
            ImageLoaderManager.getInstance().displayImageForView(top_two_img, rushTimeBuyAdapter.data.getOrNull(1)?.mainPic)
            ImageLoaderManager.getInstance().displayImageForView(top_three_img, rushTimeBuyAdapter.data.getOrNull(2)?.mainPic)
            // A count of 35 gives 疯抢35件. A missing row or a null count gives an empty label, which
            // replaces any older text.
            top_one_num.text = rushTimeBuyAdapter.data.getOrNull(0)?.twoHoursSales?.let { sales -> "疯抢" + sales + "件" } ?: ""
            top_two_num.text = rushTimeBuyAdapter.data.getOrNull(1)?.twoHoursSales?.let { sales -> "疯抢" + sales + "件" } ?: ""
            top_three_num.text = rushTimeBuyAdapter.data.getOrNull(2)?.twoHoursSales?.let { sales -> "疯抢" + sales + "件" } ?: ""
        })
    }

    override fun initListener() {
        rushTimeBuyAdapter.loadMoreModule.setOnLoadMoreListener(this);
        // Rows 0 to 2 are looked up when the image is tapped, not when the header was drawn.
        top_one_img.setOnClickListener {
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", rushTimeBuyAdapter.data.getOrNull(0)?.id)
            intent.putExtra("goodsId", rushTimeBuyAdapter.data.getOrNull(0)?.goodsId)
            startActivity(intent)
        }
        top_two_img.setOnClickListener {
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", rushTimeBuyAdapter.data.getOrNull(1)?.id)
            intent.putExtra("goodsId", rushTimeBuyAdapter.data.getOrNull(1)?.goodsId)
            startActivity(intent)
        }
        top_three_img.setOnClickListener {
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", rushTimeBuyAdapter.data.getOrNull(2)?.id)
            intent.putExtra("goodsId", rushTimeBuyAdapter.data.getOrNull(2)?.goodsId)
            startActivity(intent)
        }
        // Sends the same two extras as the header, taken from the tapped row after casting it to
        // GoodsListBean.
        rushTimeBuyAdapter.setOnItemClickListener { adapter, _, position ->
            val it = adapter.data[position] as GoodsListBean
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", it.id)
            intent.putExtra("goodsId", it.goodsId)
            startActivity(intent)
        }
    }

    // The load-more module calls this once initListener registers the fragment. Fetching is left
    // to the view model.
    override fun onLoadMore() {
        viewModel.loadMore()
    }

    companion object {
        /**
         * This position becomes the view model's ranking in initView.
         */
        fun newInstance(position: Int): Fragment {
            val fragment = RealTimeRushBuyFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

}
