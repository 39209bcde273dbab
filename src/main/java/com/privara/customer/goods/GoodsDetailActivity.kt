/*
 * Shows one product's detail screen and a grid of recommended products beneath it. initView copies
 * the launch extras into the view model and creates the adapters. initData then requests the
 * detail and the ranking list, and the observers fill the screen as each result arrives. The
 * detail observer sets the text fields, rebuilds the banner, parses the picture list and requests
 * a copyable code, whose own observer updates the copy row. The observers and listeners use the
 * lateinit adapters, so initView has to run before them.
 */
package com.privara.customer.goods

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.BaseBindingActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.BaseResponse
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.GenerateTpwdBean
import com.dorvavel.lib_network.bean.GoodsDetailBean
import com.dorvavel.lib_network.bean.GoodsDetailImgBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.common.loadListData
import com.privara.customer.databinding.ActivityGoodsDetailBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class GoodsDetailActivity : BaseBindingActivity<GoodsDetailViewModel, ActivityGoodsDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_goods_detail

    private lateinit var goodsDetailAdapter: GoodsDetailAdapter
    private lateinit var goodsDetailBannerAdapter: GoodsDetailBannerAdapter
    private lateinit var goodsImgAdapter: GoodsImgAdapter
    override fun initView() {
        super.initView()
        // A missing "from" extra gives null, and a missing id or goodsId gives 0, so a bare launch
        // asks the view model for product 0.
        viewModel.from = intent.getStringExtra("from")
        viewModel.id = intent.getLongExtra("id", 0)
        viewModel.goodsId = intent.getLongExtra("goodsId", 0)
        mBinding.viewmodel = viewModel

        // This usually starts empty, because no ranking response has arrived yet; loadListData
        // fills it later from the godsListData observer.
        goodsDetailAdapter = GoodsDetailAdapter(viewModel.godsListData.value?.data)
        findViewById<RecyclerView>(R.id.detail_goods_list).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.detail_goods_list).adapter = goodsDetailAdapter

        goodsImgAdapter = GoodsImgAdapter(viewModel.goodsDetailImgBean)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = false // 禁用平滑滚动条
        findViewById<RecyclerView>(R.id.detail_img_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.detail_img_list).adapter = goodsImgAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
        viewModel.getRankingList()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.generateTpwdBean.observe(this, object : Observer<GenerateTpwdBean> {
            override fun onChanged(t: GenerateTpwdBean) {
                // When no code is present, the copy row is hidden, but the label below is still
                // set.
                if (t.code.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.copy_ll).visibility = View.GONE
                }
                mBinding.taobaoCode.text = t.code + "复制口令"
            }
        })
        viewModel.goodsDetailBean.observe(this, object : Observer<GoodsDetailBean> {
            override fun onChanged(bean: GoodsDetailBean) {
                // Every detail emission triggers a code request, and its result comes back through
                // the generateTpwdBean observer above.
                viewModel.generateTpwd(bean.goodsId)
                mBinding.goodsName.text = bean.title
                mBinding.actualPrice.text = Convert.toYuan(bean.actualPrice.toString())
                // Only the original price gets the yuan sign, and it is then struck through.
                mBinding.originalPrice.text = "￥" + Convert.toYuan(bean.originalPrice.toString())
                // Adds strike-through to the view's existing paint flags.
                mBinding.originalPrice.paintFlags = mBinding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                mBinding.sales24h.text = Convert.numUtils(bean.dailySales.toString())
                mBinding.monthSales.text = Convert.numUtils(bean.monthSales.toString())
                mBinding.tickteMoney.text = Convert.toYuan(bean.couponPrice.toString())

                // The list is cleared first, so a repeated detail emission replaces the banner
                // images instead of appending to them.
                viewModel.bannerList.clear()
                // The imgs field is a comma-separated list, so "a.jpg,b.jpg" produces two banner
                // entries that carry only the image URL.
                for (s in bean.imgs.split(",")) {
                    val bannerBean = BannerBean(null, s, null, null)
                    viewModel.bannerList.add(bannerBean)
                }
                // The same emptiness test guards the parsing below, so the picture section is
                // hidden exactly when nothing would be parsed.
                if (bean.detailPics.isEmpty()) {
                    findViewById<LinearLayout>(R.id.goods_detail_ll).visibility = View.GONE
                }
                // A new banner adapter is built on each emission, and the lifecycle observer ties
                // banner playback to this activity.
                goodsDetailBannerAdapter = GoodsDetailBannerAdapter(viewModel.bannerList)
                findViewById<Banner<BannerBean, GoodsDetailBannerAdapter>>(R.id.banner).setAdapter(goodsDetailBannerAdapter)
                findViewById<Banner<*, *>>(R.id.banner).addBannerLifecycleObserver(this@GoodsDetailActivity)
                findViewById<Banner<*, *>>(R.id.banner).setIndicator(CircleIndicator(this@GoodsDetailActivity))

                viewModel.goodsDetailImgBean.clear()
                // 解析字符串
                val gson = Gson()
                if (bean.detailPics.isNotEmpty()) {
                    // detailPics must be JSON text whose top level is an array, because
                    // asJsonArray throws an IllegalStateException for any other element.
                    val asJsonArray: JsonArray = JsonParser().parse(bean.detailPics).asJsonArray
                    for (jsonElement in asJsonArray) {
                        val gallery: GoodsDetailImgBean =
                            gson.fromJson(jsonElement, GoodsDetailImgBean::class.java)

                        viewModel.goodsDetailImgBean.add(gallery)
                    }
                }
                // setList replaces the adapter's rows with the freshly parsed picture entries.
                goodsImgAdapter.setList(viewModel.goodsDetailImgBean)
                // 滚动到顶部
                findViewById<NestedScrollView>(R.id.nestedScrollView).fullScroll(View.FOCUS_UP)
            }

        })
        viewModel.godsListData.observe(this,
            object : Observer<BaseResponse<List<GoodsListBean>?>> {
                override fun onChanged(t: BaseResponse<List<GoodsListBean>?>) {
                    // Paging, empty and error states are left to the shared loadListData helper,
                    // which gets this adapter, the list and the view model's page state.
                    loadListData(
                        t, goodsDetailAdapter,
                        findViewById<RecyclerView>(R.id.detail_goods_list),
                        null,
                        viewModel.pageBean,
                        loadService,
                        null
                    )
                }
            })
    }

    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))
        mBinding.taobaoCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The code is read from the LiveData at tap time, so it is null if no code has
                // arrived yet.
                CommonUtils.copyMethod(
                    this@GoodsDetailActivity,
                    viewModel.generateTpwdBean.value?.code
                )
                findViewById<TextView>(R.id.taobao_code).text = "复制成功，请打开淘宝APP查看"
            }
        })
        goodsDetailAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast relies on this adapter holding only GoodsListBean rows.
                val goodsListBean =
                    adapter.data[position] as GoodsListBean
                val intent = Intent(this@GoodsDetailActivity, GoodsDetailActivity::class.java)
                // Only id and goodsId are passed, so the new screen's "from" is null.
                intent.putExtra("id",goodsListBean.id)
                intent.putExtra("goodsId",goodsListBean.goodsId)
                startActivity(intent)
                // Finishing here replaces this screen, so the back stack does not grow as the user
                // moves from one recommendation to the next.
                finish()
            }

        })
    }

}
