package com.privara.customer.main

import android.graphics.Paint
import android.view.View
import android.widget.ScrollView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.BannerBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.privara.customer.R
import com.privara.customer.common.AliManager
import com.privara.customer.common.Convert
import com.privara.customer.common.ShoppingAppIntent
import com.privara.customer.goods.GoodsDetailBannerAdapter
import com.privara.customer.goods.GoodsImgAdapter
import com.privara.customer.main.viewmodel.ZeroGoodsDetailViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.activity_zero_goods_detail.*

class ZeroGoodsDetailActivity : CommonActivity<ZeroGoodsDetailViewModel>() {

    // Replaced with a new instance every time goodsDetailBean emits, so it always wraps the
    // current viewModel.bannerBeans list.
    private lateinit var goodsDetailBannerAdapter: GoodsDetailBannerAdapter

    // Built once in initView over viewModel.goodsDetailImgBean; the goodsDetailBean observer
    // refills that same list and pushes it back with setList.
    private  lateinit var goodsImgAdapter: GoodsImgAdapter

    override fun initView() {
        super.initView()
        // The id is later passed to both AliManager calls. The price is shown as the
        // struck-through original price and compared against the coupon price.
        viewModel.id = intent.getStringExtra("id");
        viewModel.price = intent.getStringExtra("price");
        goodsImgAdapter = GoodsImgAdapter(viewModel.goodsDetailImgBean)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = false
        detail_img_list.layoutManager = layoutManager
        detail_img_list.adapter = goodsImgAdapter;
        // Adds strike-through to the view's existing paint flags.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPrice.text = "￥" + Convert.toYuan(viewModel.price)
    }

    override fun initData() {
        super.initData()
        // Results come back only through the LiveData observers registered in createObserver.
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.zeroRuleBean.observe(this, {
            zero_detail_interval.text = "确认收货\n"+it.intervalTime+"天后"
        })
        // Marks the cached user as bound and broadcasts "yes" on the "taobaoCode" bus, so the next
        // click skips the login. It then continues with getJdPromotion, the same path a bound user
        // takes.
        viewModel.taobaoBindCode.observe(this, {
            UserManager.instance.getUser()?.bindThirdPlatform = 1
            LiveEventBus.get<String>("taobaoCode").post("yes")
            viewModel.getJdPromotion()
        })
        viewModel.jdPromotionBean.observe(this, {
            // The final step of every purchase path: it opens the target app with both URLs and
            // the platform code stored from the goods detail.
            ShoppingAppIntent().intentToApp(this,it.clickUrl,it.clickShortUrl,viewModel.platformTypeEnum)
        })
        viewModel.generateTpwdBean.observe(this, {
            // The code is copied to the clipboard before AliManager opens the item by id.
            CommonUtils.copyMethod(this,it.code)
            AliManager().intiopenByUrl(this,viewModel.id.toString())
        })
        viewModel.goodsDetailBean.observe(this, {
            loadService?.showSuccess()
            // The click listener reads this value later: platform 2 requires a bound account
            // before the promotion request.
            viewModel.platformTypeEnum = it.platform
            viewModel.mainSkuId = it.goodsInfoVO?.mainSkuId
            //平台：1 京东，2 淘宝 3 拼多多 4唯品会
            when(it.platform){
                // The when has no else branch, so any other platform value keeps whatever label
                // the layout already shows.
                1 ->{
                    icon_zero_detail_platform.text = "跳转\n京东"
                }
                2 ->{
                    icon_zero_detail_platform.text = "跳转\n淘宝"
                }
                3 ->{
                    icon_zero_detail_platform.text = "跳转\n拼多多"
                }
                4 ->{
                    icon_zero_detail_platform.text = "跳转\n唯品会"
                }
            }
            goods_name.text = it.goodsInfoVO?.skuName
            actualPrice.text =  Convert.toYuan(it.priceInfoVO?.lowestCouponPrice)
            // Both prices go through Convert.toYuan, so two raw values that format to the same
            // string also hide the original price.
            if(Convert.toYuan(it.priceInfoVO?.lowestCouponPrice)==Convert.toYuan(viewModel.price)){
                originalPrice.visibility = View.GONE
            }

            // Clearing first keeps a repeated emission from appending duplicate banners.
            viewModel.bannerBeans.clear()
            val imageList = it.imageList
            imageList.forEach {
                // Only the second argument carries data, the image entry; the others are null.
                val bannerBean = BannerBean(null, it, null, null)
                viewModel.bannerBeans.add(bannerBean)
            }

            // The banner is bound to this activity's lifecycle and gets a circle indicator each
            // time it is set up.
            goodsDetailBannerAdapter = GoodsDetailBannerAdapter(viewModel.bannerBeans)
            findViewById<Banner<BannerBean, GoodsDetailBannerAdapter>>(R.id.banner).apply {
                setAdapter(goodsDetailBannerAdapter)
            }.addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(this))

            // A null detailImageList leaves the list empty, and the image section is cleared.
            viewModel.goodsDetailImgBean.clear()
            val detailImageList = it.detailImageList
            if (detailImageList != null) {
                viewModel.goodsDetailImgBean.addAll(detailImageList)
            }

            goodsImgAdapter.setList(viewModel.goodsDetailImgBean)
            goodsImgAdapter.notifyDataSetChanged()
            // Returns the view to the top once the new content is laid out.
            nestedScrollView.fullScroll(ScrollView.FOCUS_UP)
        })
    }

    override fun initListener() {
        super.initListener()
        back(titleView)
        // Each accepted click either requests the promotion directly or, for an unbound platform-2
        // user, starts a login whose result comes back through taobaoBindCode.
        zero_buy.setOnClickListener {
            // Ignore rapid repeated clicks
            if (CommonUtils.isFastClick()) {
                if(viewModel.platformTypeEnum!=2){
                    viewModel.getJdPromotion()
                }else{
                    if (UserManager.instance.getUser()?.bindThirdPlatform==1){
                        viewModel.getJdPromotion()
                    }else
                        AliManager().showLogin(this,viewModel.id.toString(),viewModel.id.toString()){
                            viewModel.thirdPlatform(it)
                        }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        // The synthetic view references used throughout this class come from this layout.
        return R.layout.activity_zero_goods_detail
    }

}
