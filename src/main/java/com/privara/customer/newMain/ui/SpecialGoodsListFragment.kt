/*
 * Shows one special-area category's goods in a two-column grid, paging and filtering through
 * SpecialAreaViewModel. The arguments set up in newInstance give the view model its category,
 * platform and level in initView, which also picks the filter bar and default sort. initData asks
 * for the first page, and createObserver feeds each result into the adapter. Paging and filter
 * changes both move pageIndex on the view model's shared page bean and request again.
 * goodsListAdapter and loadingDialog are lateinit and set in initView, so initView must run before
 * initListener and before the first list update arrives.
 */
package com.privara.customer.newMain.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.dialog.LoadingDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.privara.customer.R
import com.privara.customer.common.GoodsScreenView
import com.privara.customer.common.loadListBaseData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.adapter.MainGoodsAdapter
import com.privara.customer.newMain.viewmodel.SpecialAreaViewModel

class SpecialGoodsListFragment : CommonFragment<SpecialAreaViewModel>() {

    private lateinit var goodsListAdapter: MainGoodsAdapter

    private lateinit var loadingDialog: LoadingDialog

    override fun initView() {
        super.initView()
        loadingDialog = LoadingDialog(requireActivity())
        // The arguments are stored with putSerializable in newInstance and read back here; a
        // missing cid makes this cast throw.
        viewModel.classificationId = arguments?.getSerializable("cid") as String
        viewModel.platformTypeEnum = arguments?.getInt("platformTypeEnum")
        // level defaults to 0 when absent, but a missing arguments bundle still gives null.
        viewModel.level = arguments?.getInt("level", 0)
        // Collapsing (false) sends the list back to the top; expanding only logs.
        LiveEventBus.get("isExpanded", Boolean::class.java).observe(this) {
            if (it) {
                LogUtils.e("isExpanded:$it")
            } else {
                LogUtils.e("isExpanded:$it")
                requireView().findViewById<RecyclerView>(R.id.rv_good_list).scrollToPosition(0)
            }
        }

        // Platforms 1 and 3 show the filter bar, trimmed by setGone with that same number, and 2
        // and 4 hide it. All four start with ignore-no-coupon 2, sort field 0 and sort type 0,
        // which the listener's log reads as not filtering, comprehensive order and descending. Any
        // other value leaves these unset.
        when (viewModel.platformTypeEnum) {
            1 -> {
                requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).visibility = View.VISIBLE
                requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(1)
                viewModel.isIgnoreNoCouponGoods = 2
                viewModel.sortNameField = 0
                viewModel.sortType = 0
            }
            2 -> {
                requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).visibility = View.GONE
                viewModel.isIgnoreNoCouponGoods = 2
                viewModel.sortNameField = 0
                viewModel.sortType = 0
            }
            3 -> {
                requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).visibility = View.VISIBLE
                requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(3)
                viewModel.isIgnoreNoCouponGoods = 2
                viewModel.sortNameField = 0
                viewModel.sortType = 0
            }
            4 -> {
                requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).visibility = View.GONE
                viewModel.isIgnoreNoCouponGoods = 2
                viewModel.sortNameField = 0
                viewModel.sortType = 0
            }
            else -> {

            }
        }

        // Built from whatever the list LiveData holds right now, possibly nothing; later pages
        // arrive through the observer.
        goodsListAdapter = MainGoodsAdapter(viewModel.goodsListData.value)
        requireView().findViewById<RecyclerView>(R.id.rv_good_list).run {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = goodsListAdapter
        }

    }

    /**
     * Needs the fragment's view to exist, since requireView throws otherwise.
     */
    fun onScrollToPosition(){
        requireView().findViewById<RecyclerView>(R.id.rv_good_list).scrollToPosition(0)
    }


    override fun layoutId() = R.layout.fragment_special_goods_list

    override fun initData() {
        super.initData()
        // The first request uses the page bean's pageIndex as it stands.
        viewModel.getSelectGoodsPageList()
    }

    override fun initListener() {
        //加载更多
        goodsListAdapter.loadMoreModule.setOnLoadMoreListener {
            // pageIndex must be bumped before the request, or the same page would load again.
            viewModel.pageBean.apply {
                pageIndex += 1
            }
            viewModel.getSelectGoodsPageList()
        }

        //item点击事件
        goodsListAdapter.setOnItemClickListener { adapter, view, i ->
            if (CommonUtils.isFastClick()) {
                // The click is handled only when isFastClick returns true.
                val bean = adapter.data[i] as GoodsInfoBean
                Intent(activity, GoodsDetailActivity::class.java).run {
                    putExtra("id", bean.goodsInfoVO?.skuId)
                    putExtra("goodsId", bean.goodsInfoVO?.skuId?.toLong())
                    putExtra("platform", bean.platform)
                    putExtra("price", bean.priceInfoVO.price)
                    putExtra("newPrice", bean.priceInfoVO.lowestCouponPrice)
                    startActivity(this)
                }
            }
        }
        requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).setOnScreenListener(object :
            GoodsScreenView.GoodsScreenListener {
            // A new filter restarts at page 1, so the observer rebuilds the list instead of
            // appending to it.
            override fun onScreenListener(isIgnoreNoCouponGoods: Int?, sortNameField: Int?, sortType: Int?) {

                LogUtils.e("过滤无卷:${if (isIgnoreNoCouponGoods == 2) "不过滤" else "过滤"} 排序方式:${when (sortNameField) {
                    1 -> {
                        "佣金比例"
                    }
                    2 -> {
                        "价格"
                    }
                    3 -> {
                        "销量"
                    }
                    4 -> {
                        "佣金排序（唯品会）"
                    }
                    else -> {
                        "综合"
                    }
                }} 升降序:${if (sortType == 1) "升序" else "降序"}")


                viewModel.isIgnoreNoCouponGoods = isIgnoreNoCouponGoods
                viewModel.sortNameField = sortNameField
                viewModel.sortType = sortType
                viewModel.pageBean.pageIndex = 1
                // The dialog stays up until the observer's next update dismisses it.
                loadingDialog.show()
                viewModel.getSelectGoodsPageList()
                requireView().findViewById<RecyclerView>(R.id.rv_good_list).scrollToPosition(0)


            }

        })
    }


    override fun createObserver() {
        super.createObserver()

        //商品数据列表
        viewModel.goodsListData.observe(this) {
            // The page bean is passed so loadListBaseData can treat the result as a first page or
            // a later one; the null argument is passed as is.
            loadListBaseData(it, goodsListAdapter, requireView().findViewById(R.id.rv_good_list), null, viewModel.pageBean)
            // Runs on every update, including load-more results that never showed the dialog.
            loadingDialog.dismiss()
        }
    }


    companion object {
        /**
         * The Int values are put as Serializable; initView reads them back with getInt.
         */
        fun newInstance(cid: String, platformTypeEnum: Int, level: Int): Fragment {
            val fragment = SpecialGoodsListFragment()
            val bundle = Bundle()
            bundle.putSerializable("cid", cid)
            bundle.putSerializable("platformTypeEnum", platformTypeEnum)
            bundle.putSerializable("level", level)
            fragment.arguments = bundle
            return fragment
        }
    }
}
