/*
 * Shows one goods item from the privileged zone as a RecyclerView whose header holds a banner,
 * prices, a coupon row and a collapsible list of detail images, with recommended goods as the rows
 * below. initView copies the intent extras into the view model and builds the header, initData
 * starts loading with getNewData, and createObserver fills the views as LiveData emits. The
 * purchase button and the coupon row share one flow: they call getPromotionUrl directly, except on
 * platform 2 with an unbound user, where an AliManager login runs first. Its result goes to
 * thirdPlatform, and the taobaoBindCode observer then marks the user bound and resumes the
 * request. The promotionUrlV2Data observer either shows a dialog or hands the returned URLs to
 * ShoppingAppIntent.
 */
package com.privara.customer.privilegedZone.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.GoodsDetailImgBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.privara.customer.R
import com.privara.customer.common.AliManager
import com.privara.customer.common.Convert
import com.privara.customer.common.NumIndicator
import com.privara.customer.common.ShoppingAppIntent
import com.privara.customer.dialog.ConsumptionFundTwoDialog
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.goods.GoodsDetailBannerAdapter
import com.privara.customer.goods.GoodsImgAdapter
import com.privara.customer.main.adapter.MainGoodsAdapter
import com.privara.customer.privilegedZone.viewModel.PrivilegedZoneGoodsDetailsViewModel
import com.view.text.TagTextView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig

import kotlin.math.roundToInt

class PrivilegedZoneGoodsDetailsActivity :CommonActivity<PrivilegedZoneGoodsDetailsViewModel>(){
    /**
     * Nullable, but assigned in initView before any observer or listener reads it.
     */
    private var goodsListAdapter: MainGoodsAdapter?=null
    private lateinit var goodsImgAdapter: GoodsImgAdapter
    private lateinit var goodsDetailBannerAdapter: GoodsDetailBannerAdapter
    /**
     * Its adapter is rebuilt on every goodsDetailBean emission rather than kept for the activity's
     * life.
     */
    private lateinit var banner: Banner<BannerBean, GoodsDetailBannerAdapter>
    private lateinit var updateVip2: LinearLayout
    //实际价格
    private lateinit var actualPrice: TextView
    //原价
    private lateinit var originalPrice: TextView
    private lateinit var tvOriginalPriceMoney: TextView
    //商品名称
    private lateinit var goodsName: TagTextView
    private lateinit var tickteLl: LinearLayout
    private lateinit var tickteMoney: TextView
    private lateinit var llOpenDetails: LinearLayout
    private lateinit var ivDetailArrow: ImageView
    private lateinit var detailImgList: RecyclerView
    private lateinit var tvOpenDetails: TextView
    private lateinit var tvSalesVolume: TextView
    private lateinit var llRecommend: LinearLayout
    private lateinit var tvZhuan: TextView
    private lateinit var llZhuan: LinearLayout
    override fun initView() {
        super.initView()
        val rvRecommend: RecyclerView =findViewById(R.id.rv_recommend)
        register(rvRecommend)
        val titleView:TitleView =findViewById(R.id.titleView)
        back(titleView)
        // A missing string extra gives null, and a missing platform gives 0, which takes the non-2
        // branch of the purchase flow and so never asks for login.
        viewModel.from = intent.getStringExtra("from")
        viewModel.id = intent.getStringExtra("id")
        viewModel.platformTypeEnum = intent.getIntExtra("platform",0)
        viewModel.price=intent.getStringExtra("price")
        viewModel.newPrice=intent.getStringExtra("newPrice")
        // Starts from the view model's current mainDataBean value; the recommendation observer
        // later replaces the list with setList.
        goodsListAdapter= MainGoodsAdapter(viewModel.mainDataBean.value)
        findViewById<RecyclerView>(R.id.rv_recommend).adapter=goodsListAdapter
        // Inflated with the RecyclerView as parent for layout params but not attached, because
        // addHeaderView below places it as the adapter's header.
        val head: View =layoutInflater.inflate(
            R.layout.goods_head, findViewById<RecyclerView>(
                R.id.rv_recommend
            ), false
        )
        banner = head.findViewById(R.id.banner)
        updateVip2=head.findViewById(R.id.update_vip_2)
        actualPrice=head.findViewById(R.id.actualPrice)
        tvOriginalPriceMoney=head.findViewById(R.id.tv_original_price_money)
        originalPrice=head.findViewById(R.id.originalPrice)
        goodsName=head.findViewById(R.id.goods_name)
        tickteLl=head.findViewById(R.id.tickte_ll)
        tickteMoney=head.findViewById(R.id.tickte_money)
        llOpenDetails=head.findViewById(R.id.ll_open_details)
        ivDetailArrow=head.findViewById(R.id.iv_detail_arrow)
        detailImgList=head.findViewById(R.id.detail_img_list)
        tvOpenDetails=head.findViewById(R.id.tv_open_details)
        tvSalesVolume=head.findViewById(R.id.tv_sales_volume)
        llRecommend=head.findViewById(R.id.ll_recommend)
        tvZhuan=head.findViewById(R.id.tv_zhuan)
        llZhuan=head.findViewById(R.id.ll_zhuan)
        goodsListAdapter?.addHeaderView(head)
        // Keeps the header visible even when the recommendation list is empty, so the goods
        // details never vanish with it.
        goodsListAdapter?.headerWithEmptyEnable=true
        goodsImgAdapter = GoodsImgAdapter(ArrayList())
        detailImgList.adapter=goodsImgAdapter

        //设置中间横线
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Filled from the intent's price extra before any network data arrives, and never
        // refreshed from the loaded bean.
        originalPrice.text = "￥" + Convert.toYuan(viewModel.price)

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.pickOfTheWeekData.observe(this){
            // An empty list only hides the recommend block's own container; the header above it
            // stays.
            if(it.isEmpty()){
                llRecommend.visibility=View.GONE
            }else llRecommend.visibility=View.VISIBLE
            goodsListAdapter?.setList(it)
        }
        viewModel.goodsDetailBean.observe(this){
            // Requests similar goods using dtkSkuId, with an empty string when the goods info or
            // id is missing.
            viewModel.getSimilarGoodsList(it.goodsInfoVO?.dtkSkuId?:"")
            // The displayed price comes from the intent's newPrice extra, not from the loaded
            // bean.
            actualPrice.text= Convert.toYuan(viewModel.newPrice)
            // Only an exact empty string hides the sales label; a null salesNum leaves it visible
            // with null text.
            if (it.goodsInfoVO?.salesNum == "") tvSalesVolume.visibility = View.GONE else {
                tvSalesVolume.visibility = View.VISIBLE
                tvSalesVolume.text= it.goodsInfoVO?.salesNum
            }
            LogUtils.e(it.platform)
            goodsName.text=it.goodsInfoVO?.skuName
            // The platform code picks the tag label and its background colour; any code outside 1
            // to 4 falls back to the same tag as 2.
            when(it.platform){
                1->{
                    goodsName.setTagBackgroundColor(Color.parseColor("#F63514"))
                    goodsName.setTextTag(arrayOf("京东"))
                }
                2->{
                    goodsName.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                    goodsName.setTextTag(arrayOf("淘宝"))
                }
                3->{
                    goodsName.setTagBackgroundColor(Color.parseColor("#E12A1F"))
                    goodsName.setTextTag(arrayOf("拼多多"))
                }
                4->{
                    goodsName.setTagBackgroundColor(Color.parseColor("#F10180"))
                    goodsName.setTextTag(arrayOf("唯品会"))
                }
                else->{
                    goodsName.setTagBackgroundColor(Color.parseColor("#FD5E02"))
                    goodsName.setTextTag(arrayOf("淘宝"))
                }
            }
            // Compares the converted yuan strings, so two raw prices that format to the same text
            // hide the struck-through original price.
            if (Convert.toYuan(viewModel.newPrice) == Convert.toYuan(viewModel.price)) {
                originalPrice.visibility = View.GONE
                tvOriginalPriceMoney.visibility = View.GONE
            }
            tickteMoney.text= Convert.toYuan(it.couponInfoVO?.discount)
            // The coupon row shows only when the integer-yuan form of the discount is something
            // other than "0".
            if (Convert.toIntYuan(it.couponInfoVO?.discount) == "0") {
                tickteLl.visibility = View.GONE
            } else {
                tickteLl.visibility = View.VISIBLE
            }
            llZhuan.visibility = View.GONE
            // Cleared first because this observer can fire more than once, and appending again
            // would duplicate banner slides.
            viewModel.bannerBeans.clear()
            for (item in it.imageList) {
                val bannerBean =BannerBean(null,item,null,null)
                viewModel.bannerBeans.add(bannerBean)
            }
            // The detail section hides only when both image lists are empty; with no detail
            // images, the banner images fill the detail list instead.
            if (it.detailImageList.isNullOrEmpty() && it.imageList.isEmpty()) {
                llOpenDetails.visibility = View.GONE
            } else {
                llOpenDetails.visibility = View.VISIBLE
                if (it.detailImageList.isNullOrEmpty()) {
                    val list=ArrayList<GoodsDetailImgBean>()
                    for (item in it.imageList) {
                        list.add(GoodsDetailImgBean("",item,""))
                    }
                    goodsImgAdapter.setList(list)
                } else {
                    goodsImgAdapter.setList(it.detailImageList!!)
                }
            }
            // A new adapter over the refilled bannerBeans list replaces the previous one on each
            // emission.
            goodsDetailBannerAdapter= GoodsDetailBannerAdapter(viewModel.bannerBeans)
            banner.setAdapter(goodsDetailBannerAdapter)
            //添加生命周期观察者
            banner.addBannerLifecycleObserver(this)
            banner.setIndicator(NumIndicator(this))
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)

            banner.setIndicatorMargins(
                IndicatorConfig.Margins(
                    0, 0,
                    banner.resources.getDimension(R.dimen.dp_20).roundToInt(),
                    banner.resources.getDimension(R.dimen.dp_20).roundToInt()
                )
            )
        }
        viewModel.taobaoBindCode.observe(this){
            // Marks the cached user as bound, so later taps skip the login, and posts "yes" on the
            // taobaoCode channel so other observers learn of the binding.
            val user = UserManager.instance.getUser()
            user?.bindThirdPlatform =1
            LiveEventBus.get<String>("taobaoCode").post("yes")
            // Resumes the purchase that the login interrupted.
            viewModel.getPromotionUrl()
        }
        viewModel.promotionUrlV2Data.observe(this){
            // Status 1 shows a dialog with the returned banner image instead of leaving the app
            // for the shopping platform.
            if (it.appPopUpVO?.status == 1) {
                val consumptionFundTwoDialog = ConsumptionFundTwoDialog(this,it.appPopUpVO?.bannerImgVO?.imgUrl)
                consumptionFundTwoDialog.show()
            } else {
                val shoppingAppIntent=ShoppingAppIntent()
                shoppingAppIntent.intentToApp(this,it.clickUrl,it.clickShortUrl,viewModel.platformTypeEnum)

            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Opens GoodsDetailActivity, not this screen, passing the same four extra keys that
        // initView reads, with skuId as the id.
        goodsListAdapter?.setOnItemClickListener { _, _, position ->
            val bean=goodsListAdapter!!.data[position]
            val intent=Intent(this,GoodsDetailActivity::class.java)
            intent.putExtra("id",bean.goodsInfoVO?.skuId)
            intent.putExtra("platform",bean.platform)
            intent.putExtra("price",bean.priceInfoVO.price)
            intent.putExtra("newPrice",bean.priceInfoVO.lowestCouponPrice)
            startActivity(intent)
        }
        // Toggles the detail image list, turning the arrow 180 degrees and switching the label
        // while it is expanded.
        llOpenDetails.setOnClickListener {
            if (detailImgList.visibility == View.VISIBLE) {
                detailImgList.visibility = View.GONE
                ivDetailArrow.rotation = 0f
                tvOpenDetails.text = "展开"
            } else {
                detailImgList.visibility = View.VISIBLE
                ivDetailArrow.rotation = 180f
                tvOpenDetails.text = "收起"
            }
        }
        findViewById<TextView>(R.id.tv_purchase).setOnClickListener {
            // The action runs only when CommonUtils.isFastClick() returns true.
            if (CommonUtils.isFastClick()) {
                // Only platform 2 needs a bound third-party account before a promotion URL can be
                // requested.
                if(viewModel.platformTypeEnum!=2){
                    viewModel.getPromotionUrl()
                }else{
                    val user=UserManager.instance.getUser()
                    if(user?.bindThirdPlatform==1){
                        viewModel.getPromotionUrl()
                    }else{
                        val aliManager=AliManager()
                        // The goods id is passed as both string arguments, and the login result
                        // goes to thirdPlatform, which leads to the taobaoBindCode observer.
                        aliManager.showLogin(this,"${viewModel.id}","${viewModel.id}"){
                            viewModel.thirdPlatform(it)
                        }

                    }
                }
            }
        }
        // Tapping the coupon row runs the same flow as the purchase button.
        tickteLl.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                if(viewModel.platformTypeEnum!=2){
                    viewModel.getPromotionUrl()
                }else{
                    val user=UserManager.instance.getUser()
                    if(user?.bindThirdPlatform==1){
                        viewModel.getPromotionUrl()
                    }else{
                        val aliManager=AliManager()
                        aliManager.showLogin(this,"${viewModel.id}","${viewModel.id}"){
                            viewModel.thirdPlatform(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The header views come from a separately inflated layout, not from this one, which is why
     * initView reads them through head.findViewById.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_privileged_zone_goods_details
    }
}
