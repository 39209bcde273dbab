/*
 * Shows a searchable, paged product grid with an image banner as its list header, a floating
 * promotional image, a repeating countdown timer and a one-time funds dialog. The view model's
 * LiveData drives everything: initData requests the first page, onResume requests the popup data
 * once, and each observer updates the views it owns. The countdown keeps its state in
 * ShareSetting. The cycle length is stored when popup data arrives, the remaining time is saved
 * every second, and the end listener restarts with the stored cycle length. Refresh, load-more and
 * search all go back through the view model and return to the privilegedZoneData observer.
 */
package com.privara.customer.privilegedZone

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.DynamicConfig
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.dialog.LoadingDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.privara.customer.R
import com.privara.customer.common.RouteJumpUtils
import com.privara.customer.common.loadListBaseData
import com.privara.customer.dialog.ConsumptionFundDialog
import com.privara.customer.newMain.adapter.HomeBannerAdapter
import com.privara.customer.privilegedZone.adapter.PrivilegedZoneAdapter
import com.privara.customer.privilegedZone.ui.MyOrderActivity
import com.privara.customer.privilegedZone.ui.PrivilegedZoneGoodsDetailsActivity
import com.privara.customer.privilegedZone.viewModel.PrivilegedZoneViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.fragment_privileged_zone.*

class PrivilegedZoneFragment : CommonFragment<PrivilegedZoneViewModel>() {
    private lateinit var privilegedZoneAdapter: PrivilegedZoneAdapter
    private lateinit var loadingDialog: LoadingDialog//加载弹窗
    private lateinit var bannerAdapter: HomeBannerAdapter
    // Nullable because it is only assigned in initView from the inflated header view; every use
    // goes through safe calls.
    private var banner: Banner<DataData, HomeBannerAdapter>? = null
    // Starts true so getVipMallFundsStatistics runs only on the first onResume of this fragment
    // instance.
    private var isShow: Boolean = true
    // Starts true so getVipMallChargePopImg runs only on the first onResume, not on every return
    // to the page.
    private var isShowPop: Boolean = true
    // Created empty in initView, then replaced with an image-bearing instance each time funds
    // statistics report status 1.
    private lateinit var dialog: ConsumptionFundDialog
    companion object {
        fun newInstance() = PrivilegedZoneFragment()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_privileged_zone
    }

    override fun initView() {
        super.initView()
        register(recyclerView)
        loadingDialog = LoadingDialog(requireActivity())
        // Built from whatever the LiveData holds at this moment, which may still be null before
        // the first page arrives; later pages reach it through loadListBaseData.
        privilegedZoneAdapter = PrivilegedZoneAdapter(viewModel.privilegedZoneData.value)
        recyclerView.adapter = privilegedZoneAdapter
        val views = layoutInflater.inflate(R.layout.privileged_zone, recyclerView, false)
        banner = views.findViewById(R.id.banner)
        val layoutParams: ViewGroup.LayoutParams? = banner?.layoutParams
        // Horizontal space subtracted from the screen width before sizing the banner: twice the
        // sum of the two dimension resources.
        val addWidthPadding: Float =  2*(resources.getDimension(R.dimen.dp_3) + resources.getDimension(R.dimen.dp_8 ))//item的间距减去宽度差
        val screenWidth = ScreenUtils().getScreenWidth(requireActivity()) - addWidthPadding
        // Banner height follows the remaining width. For example, a 1080 px screen minus 60 px
        // leaves 1020 px, and 1020 / 2.8583333 truncates to 356 px.
        layoutParams?.height = (screenWidth / 2.8583333f).toInt()
        banner?.layoutParams = layoutParams
        privilegedZoneAdapter.addHeaderView(views)
        // Keeps the banner header visible even when the product list is empty or shows its empty
        // view.
        privilegedZoneAdapter.headerWithEmptyEnable = true
        // Ties the banner's autoplay to this fragment's lifecycle and adds a dot indicator.
        banner?.addBannerLifecycleObserver(this)?.setIndicator(CircleIndicator(requireActivity()))
        dialog = ConsumptionFundDialog(requireActivity())
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.vipMallChargePopImgData.observe(this){
            //悬浮框
            if (TextUtils.isEmpty(it.img)){
                iv_floating.visibility = View.INVISIBLE
                iv_floating_close.visibility = View.INVISIBLE
            }else{
                iv_floating.visibility = View.VISIBLE
                iv_floating_close.visibility = View.VISIBLE
                ImageLoaderManager.getInstance().displayImageForView(iv_floating,it.img)
            }

            //倒计时（分钟）
            val dynamicConfigBuilder = DynamicConfig.Builder()
            dynamicConfigBuilder.setConvertDaysToHours(true);
            cv_timer.dynamicShow(dynamicConfigBuilder.build());
            // countDown is in minutes and a null value counts as 0. For example, 30 becomes 30 ×
            // 60 × 1000 = 1,800,000 ms.
            startCountDownTime((it?.countDown?:0) * 60 * 1000L)
            // Saved as the full cycle length that the countdown end listener in initListener
            // restarts with.
            ShareSetting(requireActivity()).privilegedZoneLastCycleTime = (it?.countDown?:0) * 60 * 1000L
        }
        viewModel.bannerData.observe(this) {
            // With null data the banner is hidden rather than given an empty adapter.
            if (it.data == null){
                banner?.visibility = View.GONE
            }else{
                banner?.visibility = View.VISIBLE
                this.bannerAdapter = HomeBannerAdapter(it.data!!, requireActivity())
                this.banner?.setAdapter(bannerAdapter)
                banner?.setOnBannerListener { data, position ->
                    if (CommonUtils.isFastClick()) {
                        // Reads the clicked entry from the current LiveData value by position, not
                        // from the callback's data argument.
                        RouteJumpUtils.startPage(viewModel.bannerData.value?.data?.get(position)!!,requireActivity())
                    }
                }
            }


        }
        viewModel.privilegedZoneData.observe(this) {
            // Hands the page to the shared list helper, which uses pageBean and loadService to
            // fill or append the adapter and settle the refresh layout. The dialog dismissal also
            // closes the loader shown by a search.
            loadListBaseData(it, privilegedZoneAdapter, recyclerView, smartRefreshLayout, viewModel.pageBean, loadService)
            loadingDialog.dismiss()
        }
        viewModel.vipMallFundsStatisticsData.observe(this){
            if (it.status == 1){
                // A new dialog is built every time, so the isShowing check below only ever sees
                // this fresh instance.
                dialog = ConsumptionFundDialog(requireActivity(),it.bannerImgVO?.imgUrl)
                if (!dialog.isShowing){
                    dialog.show()
                }

            }
        }
    }
    //开始倒计时
    private fun startCountDownTime(time: Long) {
        // A stored remaining time of 0 means nothing is saved, so the full time is used. Otherwise
        // the timer resumes from the remaining time written by the one-second interval listener.
        if (ShareSetting(requireActivity()).privilegedZoneSurplusTime == 0L){
            cv_timer.start(time);
        }else{
            cv_timer.start(ShareSetting(requireActivity()).privilegedZoneSurplusTime);
        }

    }



    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun onResume() {
        super.onResume()
        if (isShow){
            isShow = false
            viewModel.getVipMallFundsStatistics()
        }
        if (isShowPop){
            isShowPop = false
            viewModel.getVipMallChargePopImg()//判断是否显示右下角
        }

    }
    override fun initListener() {
        //倒计时间隔
        cv_timer.setOnCountdownIntervalListener(1000) { cv, leftTime ->
            ShareSetting(requireActivity()).privilegedZoneSurplusTime = leftTime
        }
        //倒计时结束后
        cv_timer.setOnCountdownEndListener {
            // Each finished cycle restarts with the length saved when popup data last arrived, so
            // the timer repeats indefinitely.
            it?.start(ShareSetting(requireActivity()).privilegedZoneLastCycleTime)
            LogUtils.e("一周期倒计时结束")
        }
        //关闭悬浮框
        iv_floating_close.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                iv_floating.visibility = View.INVISIBLE
                iv_floating_close.visibility = View.INVISIBLE
            }
        }
        //右下角悬浮框
        iv_floating.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                RouteJumpUtils.startPage(viewModel.vipMallChargePopImgData.value?:DataData(),requireActivity())
            }
        }
        //判断距离
        ScreenUtils().getScreenHeight(requireActivity())
        // The back-to-top button is updated only when the scroll state changes, and only for a
        // GridLayoutManager.
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(
                rec: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(rec, newState)
                val layoutManager = recyclerView.layoutManager
                when(layoutManager) {
                    is GridLayoutManager -> {
                        // The header occupies position 0. The button shows once the first visible
                        // position passes 10; for example, 11 shows it and 10 hides it.
                        val lastCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        if (lastCompletelyVisibleItemPosition > 10){
                            iv_topping.visibility = View.VISIBLE
                        }else{
                            iv_topping.visibility = View.INVISIBLE
                        }

                    }
                }
            }
        })
        //回到顶部
        iv_topping.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                recyclerView.smoothScrollToPosition(0)
            }
        }


        //刷新
        smartRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh also ends in the privilegedZoneData observer, which ends the
            // refresh through loadListBaseData.
            viewModel.refresh()
        }
        //上拉加载
        privilegedZoneAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        //搜索
        tv_search.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // The keyword is set before refresh so the first page of results is already
                // filtered. The loader stays up until the data observer dismisses it.
                viewModel.goodsName = et_search.text.toString()
                loadingDialog.show()
                viewModel.refresh()
            }
        }
        //订单
        tv_right_title.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                startActivity(Intent(requireActivity(), MyOrderActivity::class.java))
            }
        }
        // actionId 3 is EditorInfo.IME_ACTION_SEARCH, and it runs the same steps as the search
        // button.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {//搜索键的监听
                viewModel.goodsName = et_search.text.toString()
                loadingDialog.show()
                viewModel.refresh()
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            false
        }


        //item点击
        privilegedZoneAdapter.setOnItemClickListener { it, view, position ->
            if (CommonUtils.isFastClick()) {
                // The position indexes the adapter's data list, and the item is cast to
                // GoodsInfoBean. Its skuId, platform, price and lowest coupon price are passed as
                // extras to the details screen.
                val listItemBean: GoodsInfoBean = it.data[position] as GoodsInfoBean
                val intent = Intent(requireActivity(), PrivilegedZoneGoodsDetailsActivity::class.java)
                intent.putExtra("id", listItemBean.goodsInfoVO?.skuId)
                intent.putExtra("platform", listItemBean.platform)
                intent.putExtra("price", listItemBean.priceInfoVO.price)
                intent.putExtra("newPrice", listItemBean.priceInfoVO.lowestCouponPrice)
                startActivity(intent)
            }
        }
    }

}
