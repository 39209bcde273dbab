/*
 * Shows one brand's page. The header comes from intent extras, and the brand's goods come from the
 * view model. The goods fill a two-column staggered grid and three featured slots, which are taken
 * from the first three items of each result. The adapter is created in initView and is used by
 * both the observer and the listeners, so initView must run before them. Each fetch result flows
 * through the observer into loadListData together with the view model's pageBean. onLoadMore
 * advances that page and fetches again, so the grid pages through the same observer.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.BrandDetailBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.BrandDetailGoodsAdapter
import com.privara.customer.menu.viewmodel.BrandViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager
import kotlinx.android.synthetic.main.activity_brand_detail.*

class BrandDetailActivity:CommonActivity<BrandViewModel>(),OnLoadMoreListener {
    // Lateinit, assigned in initView; touching it from createObserver or initListener before
    // initView would throw.
    lateinit var brandDetailGoodsAdapter: BrandDetailGoodsAdapter
    var brandDesc:String? = ""
    var brandFeatures:String? = ""
    var brandLogo:String? = ""
    var sales:String? = ""
    var brandName:String? = ""
    override fun getLayoutId(): Int {
       return R.layout.activity_brand_detail
    }

    override fun initView() {
        super.initView()

        StatusBarUtil.transparencyBar(this)

        // Only the brand id goes to the view model; the other extras are just shown in the header.
        viewModel.brandId = intent.getStringExtra("brandId")
        brandDesc = intent.getStringExtra("brandDesc")
        brandFeatures = intent.getStringExtra("brandFeatures")
        brandLogo = intent.getStringExtra("brandLogo")
        sales = intent.getStringExtra("sales")
        brandName = intent.getStringExtra("brandName")

        // Built from whatever list the LiveData holds now, which is null before any result has
        // arrived; later lists reach it through loadListData.
        brandDetailGoodsAdapter = BrandDetailGoodsAdapter(viewModel.brandDetailBean.value?.data)
        // Two columns laid out vertically, with staggered item heights.
        recycler.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recycler.adapter = brandDetailGoodsAdapter

        ImageLoaderManager.getInstance().displayImageForView(brand_logo, brandLogo)
        brand_sale.text = Convert.numUtils(sales)
        brand_name.text = brandName

        brand_features.text = brandFeatures
        brand_desc.text = brandDesc
    }

    override fun initData() {
        super.initData()
        viewModel.getBrandData_2()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.brandDetailBean.observe(this, Observer {
            // Hands the result, adapter, recycler, pageBean and loadService to the shared list
            // loader; the null arguments leave its optional hooks unused.
            loadListData(it,brandDetailGoodsAdapter,recycler,null,viewModel.pageBean,loadService,null)


            // getOrNull keeps a list shorter than three items from throwing; a missing slot passes
            // null to the image loader instead.
            ImageLoaderManager.getInstance().displayImageForView(selected_one_img,it.data?.getOrNull(0)?.mainPic)
            ImageLoaderManager.getInstance().displayImageForView(selected_two_img,it.data?.getOrNull(1)?.mainPic)
            ImageLoaderManager.getInstance().displayImageForView(selected_three_img,it.data?.getOrNull(2)?.mainPic)

            // A missing slot yields the string "null" here, because toString is called on a
            // nullable price.
            selected_one_price.text = Convert.toYuan(it.data?.getOrNull(0)?.actualPrice.toString())
            selected_two_price.text = Convert.toYuan(it.data?.getOrNull(1)?.actualPrice.toString())
            selected_three_price.text = Convert.toYuan(it.data?.getOrNull(2)?.actualPrice.toString())

            selected_one_oldPrice.text = Convert.toYuan(it.data?.getOrNull(0)?.originPrice.toString())
            selected_two_oldPrice.text = Convert.toYuan(it.data?.getOrNull(1)?.originPrice.toString())
            selected_three_oldPrice.text = Convert.toYuan(it.data?.getOrNull(2)?.originPrice.toString())

            // Adds strike-through to the view's existing paint flags.
            selected_one_oldPrice.paintFlags = selected_one_oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            selected_two_oldPrice.paintFlags = selected_two_oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            selected_three_oldPrice.paintFlags = selected_three_oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // These listeners are replaced on every emission and capture that emission's list.
            // Each click therefore opens the slot's item as of the latest result; an empty slot
            // sends a null id.
            selected_one_img.setOnClickListener { _ ->
                val intent = Intent(this, GoodsDetailActivity::class.java)
                intent.putExtra("from","brand")
                intent.putExtra("id", it.data?.getOrNull(0)?.id?.toLong())
                startActivity(intent)
            }
            selected_two_img.setOnClickListener { _ ->
                val intent = Intent(this, GoodsDetailActivity::class.java)
                intent.putExtra("from","brand")
                intent.putExtra("id", it.data?.getOrNull(1)?.id?.toLong())
                startActivity(intent)
            }
            selected_three_img.setOnClickListener { _ ->
                val intent = Intent(this, GoodsDetailActivity::class.java)
                intent.putExtra("from","brand")
                intent.putExtra("id", it.data?.getOrNull(2)?.id?.toLong())
                startActivity(intent)
            }

        })
    }

    override fun initListener() {
        super.initListener()
        brandDetailGoodsAdapter.loadMoreModule.setOnLoadMoreListener(this)

        back_img.setOnClickListener {
            finish()
        }
        // The two labels alternate. While the first is shown, a click allows the description five
        // lines and switches to the second label with the up icon. Otherwise the description is
        // cut back to two lines and the down icon returns.
        showMore.setOnClickListener {
            if (showMore.text == "阅读全文"){
                brand_desc.maxLines = 5
                showMore.text = "收起"

                val drawable: Drawable? = this.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.ic_up) }
                showMore.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
            }else{
                showMore.text = "阅读全文"
                brand_desc.maxLines = 2
                val drawable: Drawable? = this.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.ic_down) }
                showMore.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
            }


        }

        // The cast assumes every adapter row is a BrandDetailBean, and id is read as non-null
        // here.
        brandDetailGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as BrandDetailBean
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("from","brand")
            intent.putExtra("id", item.id.toLong())
            startActivity(intent)
        }
    }
    override fun onLoadMore() {
        // The page number is raised before the request, so the fetch asks for the next page, and
        // the observer then receives that page's result.
        viewModel.pageBean.page = viewModel.pageBean.page + 1
        viewModel.getBrandData_2()
    }


}
