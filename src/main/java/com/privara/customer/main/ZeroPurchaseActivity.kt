/*
 * Runs the zero-price purchase screen: a paged goods list with pull-to-refresh and load-more, a
 * banner, rule, invite and add buttons, and a claim flow for each item. initView must run before
 * initListener and createObserver, because both of those use goodsZeroAdapter. Tapping an item
 * stores its sku, platform and thumbnail on the view model. It then either checks the purchase
 * directly or runs a third-party login whose result goes to thirdPlatform; the taobaoBindCode
 * observer later repeats the check with the stored values. The checkCode result picks a dialog by
 * response code, and confirming a dialog requests a URL that an observer opens through AliManager.
 */
package com.privara.customer.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.BaseBindingActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.AliManager
import com.privara.customer.common.WebFunctionManager
import com.privara.customer.common.loadListBaseData
import com.privara.customer.databinding.ActivityZeroPurchaseBinding
import com.privara.customer.dialog.GoodsShareDialog
import com.privara.customer.dialog.ZeroAddNumDialog
import com.privara.customer.dialog.ZeroNoCheckDialog
import com.privara.customer.main.adapter.GoodsZeroAdapter
import com.privara.customer.main.viewmodel.ZeroPurchaseViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * 释文:0元购产品入口
 */
class ZeroPurchaseActivity :
    BaseBindingActivity<ZeroPurchaseViewModel, ActivityZeroPurchaseBinding>(),
    OnItemClickListener,
    OnLoadMoreListener,
    OnRefreshListener,
    View.OnClickListener {

    /**
     * Created in initView from the view model's current goodsInfoBean value; later pages reach it
     * through loadListBaseData in the goodsInfoBean observer.
     */
    lateinit var goodsZeroAdapter: GoodsZeroAdapter

    /**
     * Assigned only when zeroPurchaseNumBean emits, built from that bean's rule, so the zero_add
     * click relies on that data having arrived; each new emission replaces the dialog.
     */
    lateinit var zeroAddNumDialog: ZeroAddNumDialog

    override fun getLayoutId(): Int = R.layout.activity_zero_purchase

    override fun initView() {
        super.initView()
        goodsZeroAdapter = GoodsZeroAdapter(viewModel.goodsInfoBean.value)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = goodsZeroAdapter
    }

    override fun initData() {
        super.initData()
        // Starts the first page load and the banner request; their results come back through the
        // goodsInfoBean and bannerBean observers.
        viewModel.getNewData()
        viewModel.getBanner(17)
    }

    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))
        // Load-more and pull-to-refresh both go through this class's callbacks to
        // viewModel.loadMore and viewModel.refresh.
        goodsZeroAdapter.loadMoreModule.setOnLoadMoreListener(this)
        findViewById<TitleView>(R.id.titleView).setRightTextOnClickListener {
            //打开0元购详情页
            startActivity(Intent(this, ZeroPurchaseDetailActivity::class.java))
        }
        goodsZeroAdapter.setOnItemClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        findViewById<ImageView>(R.id.zero_rule).setOnClickListener(this)
        findViewById<ImageView>(R.id.invite).setOnClickListener(this)
        findViewById<TextView>(R.id.zero_add).setOnClickListener(this)
    }

    override fun createObserver() {
        super.createObserver()
        // Fires after the binding started from onItemClick; it sets the cached user's
        // bindThirdPlatform to 1 so later item clicks skip the login, then rechecks with the skuId
        // and platformTypeEnum saved at click time.
        viewModel.taobaoBindCode.observe(this) {
            val userBean = UserManager.instance.getUser()
            userBean?.bindThirdPlatform = 1
            viewModel.checkPurchase(
                viewModel.skuId,
                viewModel.platformTypeEnum
            )
        }

        // Only the first banner entry is shown; a null or empty list passes a null URL to the
        // image loader.
        viewModel.bannerBean.observe(this) {
            ImageLoaderManager.getInstance()
                .displayImageForView(
                    findViewById<ImageView>(R.id.zero_banner),
                    it?.getOrNull(0)?.imgUrl
                )
        }

        viewModel.shareImg.observe(this) {
            GoodsShareDialog(this, it, null).show()
        }

        viewModel.zeroPurchaseNumBean.observe(this) {
            // Binding the bean to the layout updates the counts shown on screen before the add
            // dialog is rebuilt from the same bean.
            mBinding.zeroData = it
            zeroAddNumDialog = ZeroAddNumDialog(this, it.rule)
        }

        viewModel.goodsInfoBean.observe(this) {
            // Passes each page, the shared pageBean and loadService to loadListBaseData, which
            // updates the adapter, list and refresh layout together.
            loadListBaseData(
                it,
                goodsZeroAdapter,
                findViewById(R.id.recyclerview),
                findViewById(R.id.smartRefresh),
                viewModel.pageBean,
                loadService
            )
        }
        // Both URL observers open their giftMoneyUrl the same way through AliManager.
        viewModel.zeroCouponUrlBean.observe(this) {
            AliManager().intiopenByUrl(
                this,
                it.giftMoneyUrl
            )
        }

        viewModel.zeroLinkBean.observe(this) {
            AliManager().intiopenByUrl(
                this,
                it.giftMoneyUrl
            )
        }

        viewModel.checkCode.observe(this) {
            // Only "000000", "514063" and "514061" get their own dialogs; any other code shows the
            // server's msg as a centred toast.
            when (it.code) {
                "000000" -> {
                    //领券成功后弹框
                    CommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setLeftText("再想一想")
                        .setRightText("立即领取")
                        .setCont("“红包今天24点前有效”请尽快使用")
                        .setListener(object :
                            CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                // Confirming requests the coupon URL, and the result is opened by
                                // the zeroCouponUrlBean observer.
                                viewModel.getZeroGoodsCouponUrl()
                            }
                        })
                        .show()
                }
                "514063" -> {
                    //立即购买  也领取这个接口
                    CommonDialog.Builder(this)
                        .setTitle("重复领取")
                        .setLeftText("再想一想")
                        .setRightText("立即购买")
                        .setCont("当前商品已领取红包，请使用后再次领取")
                        .setListener(object :
                            CommonDialog.Builder.DialogListener {
                            override fun yes() {
                                // Confirming the repeat-claim dialog calls
                                // getHistoryZeroGoodsCouponUrl instead of requesting a new coupon.
                                viewModel.getHistoryZeroGoodsCouponUrl()
                            }
                        })
                        .show()

                }
                "514061" -> {
                    ZeroNoCheckDialog(this).show()
                }
                else -> {
                    ToastUtil.showShortToastCenter(this, it.msg)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click is handled only when CommonUtils.isFastClick() returns true.
        if (CommonUtils.isFastClick()) {
            val goodBean = adapter.data[position] as GoodsInfoBean
            // If goodsInfoVO is null, toString() stores the text "null" in these fields.
            viewModel.goodsThumbUrl = goodBean.goodsInfoVO?.goodsThumbUrl.toString()
            viewModel.skuId = goodBean.goodsInfoVO?.skuId.toString()
            viewModel.platformTypeEnum = goodBean.platform
            // A null user, or any value other than 1, leads to the login path.
            if (UserManager.instance.getUser()?.bindThirdPlatform == 1) {
                viewModel.checkPurchase(goodBean.goodsInfoVO?.skuId, goodBean.platform)
            } else {
                //显示登录
                AliManager()
                    .showLogin(
                        this, viewModel.skuId, viewModel.skuId
                    ) {
                        // The login result goes to thirdPlatform, and its outcome returns through
                        // the taobaoBindCode observer.
                        viewModel.thirdPlatform(it)
                    }
            }
        }
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onClick(v: View?) {
        // Clicks from views with any other id, or from a null view, are ignored.
        when (v?.id) {
            R.id.zero_add -> {
                if (::zeroAddNumDialog.isInitialized) zeroAddNumDialog.show()
            }
            R.id.zero_rule -> {
                WebFunctionManager.gotoWeb(this,"newcomerFreeRule")
            }
            R.id.invite -> {
                viewModel.getGoodsShare()
            }
        }
    }

}
