/*
 * Renders the user's profile and earnings screen from MineViewModel LiveData and routes taps on
 * its menu grid and buttons to other activities or web pages. initView builds the menu grid
 * adapter, initListener wires the click handlers, and createObserver binds each LiveData to the
 * views. onResume calls getNewData on every resume, and the observers then redraw the screen from
 * what the view model emits. The layout depends on partnerLevel, which hideAll applies before the
 * data fields are filled in. Every click handler first asks CommonUtils.isFastClick and does
 * nothing when it returns false.
 */
package com.privara.customer.mine.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.utils.AppUtils
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ScreenUtils
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_webview.FansWebActivity
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.common.HeadView
import com.privara.customer.common.RoundCornerImageView
import com.privara.customer.common.RouteJumpUtils
import com.privara.customer.common.WebFunctionManager
import com.privara.customer.dialog.TeacherWindow
import com.privara.customer.mine.AboutUsActivity
import com.privara.customer.mine.CashOutActivity
import com.privara.customer.mine.ChangeUserMsgActivity
import com.privara.customer.mine.IncomeReportActivity
import com.privara.customer.mine.InviteFriendActivity
import com.privara.customer.mine.MessageActivity
import com.privara.customer.mine.RewardDetailActivity
import com.privara.customer.mine.RewardDoubleActivity
import com.privara.customer.mine.RewardRuleActivity
import com.privara.customer.mine.TeacherActivity
import com.privara.customer.mine.UpdateVipActivity
import com.privara.customer.mine.adapter.MineVipAdapter
import com.privara.customer.mine.ui.MyCollectionActivity
import com.privara.customer.mine.viewmodel.MineViewModel
import com.ixlenex.customer.login.WifiLoginActivity
import com.obrador.lib_imageloader.app.ImageLoaderManager

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hosts the profile screen and acts as its own click listener, both for rows in the menu grid
 * (OnItemClickListener) and for buttons in the layout (View.OnClickListener).
 */
class MineNewFragment: CommonFragment<MineViewModel>(), OnItemClickListener, View.OnClickListener {

    /**
     * Adapter for the vip_recycler menu grid, built in initView from viewModel.vip. It is
     * lateinit and initListener dereferences it, so initListener must run after initView.
     */
    private lateinit var mineVipAdapter: MineVipAdapter

    companion object {
        fun newInstance(): MineNewFragment {
            return MineNewFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_new_mine
    }

    /**
     * The menu grid uses a staggered grid with 4 vertical spans, so items fill four per row.
     */
    override fun initView() {
        super.initView()
        register(requireView().findViewById<NestedScrollView>(R.id.nestedScrollView))
        mineVipAdapter = MineVipAdapter(viewModel.vip)
        requireView().findViewById<RecyclerView>(R.id.vip_recycler).layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.vip_recycler).adapter = mineVipAdapter
    }

    /**
     * Sizes the filled bar p_cover_iv to a fraction of the full-width background p_bot_iv, then
     * widens ll_arrow so the arrow sits past the filled part. Both widths are read from the views,
     * so they are zero until layout has run. Example: percent 50 and max 100 give a fraction of
     * 0.5, and a background 200 px wide gives 200 - (0.5 * 200) = 100 px of fill.
     */
    fun updatePercent(percent: Float, max: Float) {
        val percenTtem = if (max == 0f) 0f else percent / max
        val mProgressWidth: Int = requireView().findViewById<ImageView>(R.id.p_bot_iv).width// 获取进度条的最大宽度(也就是背景的无进度的图片的宽度)
        val params: RelativeLayout.LayoutParams = requireView().findViewById<RoundCornerImageView>(R.id.p_cover_iv).layoutParams as RelativeLayout.LayoutParams//获取有进度图片的params
        val width: Int = mProgressWidth - ((1 - percenTtem) * mProgressWidth).toInt()//计算有进度的图片宽度：有进度图片的宽度 = 无进度图片的宽度 - 无进度图片的宽度*(1-百分数)
        params.width = width //设置params宽度
        requireView().findViewById<RoundCornerImageView>(R.id.p_cover_iv).layoutParams = params //重新设置有进度的进度图片的params
        requireView().findViewById<RoundCornerImageView>(R.id.p_cover_iv).postInvalidate()//提示重绘UI
        val lp: ViewGroup.LayoutParams = requireView().findViewById<LinearLayout>(R.id.ll_arrow).layoutParams
        // The arrow container is the fill width plus half the tv_money width plus the sp_14
        // dimension rounded to whole pixels. For example, a 100 px fill, an 80 px label and a 42
        // px dimension give 100 + 40 + 42 = 182 px.
        lp.width = width + requireView().findViewById<TextView>(R.id.tv_money).width / 2 + requireActivity().resources.getDimension(R.dimen.sp_14).roundToInt()
        requireView().findViewById<LinearLayout>(R.id.ll_arrow).layoutParams = lp
        requireView().findViewById<LinearLayout>(R.id.ll_arrow).postInvalidate()//提示重绘UI
    }


    /**
     * Fetches again on every resume, so the screen shows current data after the user comes back
     * from screens opened here, such as the account editor.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getNewData()
    }

    /**
     * Sends every button to the single onClick below, where a when on the view id tells them
     * apart. The income_ll branch there is empty, so taps on it do nothing.
     */
    override fun initListener() {
        mineVipAdapter.setOnItemClickListener(this)
        requireView().findViewById<TextView>(R.id.goto_cash).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.explain).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.copy).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.daily_income).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.vip_1_update).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.income_ll).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.recommend_double).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.goto_cdk).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.reward).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.reward_ll).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.goto_msg).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_card_wifi).setOnClickListener(this)
    }

    /**
     * Treats the tapped item as a MineViewModel.MineMenu and picks an action by matching its
     * menuName text. A name that matches no branch does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (CommonUtils.isFastClick()) {
            (adapter.data[position] as MineViewModel.MineMenu).menuName.let {
                when (it) {
                    "账户与安全" -> {
                        // Opens the account editor with request code 101 and passes the current
                        // mineBean fields as extras. If mineBean has not emitted yet, every extra
                        // is null.
                        startActivityForResult(Intent(requireActivity(), ChangeUserMsgActivity::class.java).apply {
                            putExtra("id", viewModel.mineBean.value?.id)
                            putExtra("portraitUrl", viewModel.mineBean.value?.portraitUrl)
                            putExtra("userName", viewModel.mineBean.value?.userName)
                            putExtra("phone", viewModel.mineBean.value?.phone)
                            putExtra("partnerLevel", viewModel.mineBean.value?.partnerLevel)
                            putExtra("materialController", viewModel.mineBean.value?.materialController)
                            putExtra("createTime", viewModel.mineBean.value?.createTime)
                            putExtra("codeOrdinary", viewModel.mineBean.value?.codeOrdinary)
                            putExtra("userRelationLevel", viewModel.mineBean.value?.userRelationLevel)
                        }, 101)
                    }
                    "我的合伙人导师" -> {
                        // When no superior partner id is set (null or empty), the teacher page
                        // opens. Otherwise getPartnerUserMsg is called; the teacherBean observer
                        // shows a TeacherWindow whenever that LiveData emits.
                        if (viewModel.mineBean.value?.supPartnerId.isNullOrEmpty()) {
                            startActivity(Intent(getActivity(), TeacherActivity::class.java))
                        } else {
                            viewModel.getPartnerUserMsg()
                        }
                    }
                    "关于我们" -> startActivity(
                        Intent(
                            getActivity(),
                            AboutUsActivity::class.java
                        )
                    )
                    "客服中心" -> {
                        // Shows a confirmation dialog first and places the call only from the
                        // yes() callback. The dialog is skipped if the fragment has no activity.
                        getActivity()?.let {
                            CommonDialog.Builder(it)
                                .setTitle("联系客服")
                                .setCont("400-000-0000")
                                .setListener(object : CommonDialog.Builder.DialogListener {
                                    override fun yes() {
                                        AppUtils.callPhone(getActivity(), "400-000-0000")
                                    }
                                })
                                .show()
                        }
                    }
                    "我的收益" -> startActivity(
                        Intent(
                            getActivity(),
                            IncomeReportActivity::class.java
                        )
                    )
                    "我的粉丝" -> {
                        // FansWebActivity gets a page key under "url" rather than a full address;
                        // the myOrder branch below passes a similar key to
                        // WebFunctionManager.gotoWeb.
                        startActivity(Intent(getActivity(), FansWebActivity::class.java).apply {
                            putExtra("url", "myFans")
                        })
                    }
                    "我的订单" ->
                        getActivity()?.let {
                            WebFunctionManager.gotoWeb(
                                it,
                                "myOrder"
                            )
                        }
                    "他电WIFI" -> startActivity(
                        Intent(
                            getActivity(),
                            WifiLoginActivity::class.java
                        )
                    )
                    "邀请好友" -> startActivity(
                        Intent(
                            getActivity(),
                            InviteFriendActivity::class.java
                        )
                    )
                    "我的收藏" -> startActivity(
                        Intent(
                            getActivity(),
                            MyCollectionActivity::class.java
                        )
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Dispatches button taps by view id. A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        if (CommonUtils.isFastClick()) {
            when (v?.id) {
                R.id.explain -> {
                    getActivity()?.let {
                        WebFunctionManager.gotoWeb(
                            it,
                            "myEarningsDescription"
                        )
                    }

                }
                R.id.income_ll -> {
                }
                R.id.daily_income -> startActivity(
                    Intent(
                        getActivity(),
                        IncomeReportActivity::class.java
                    )
                )
                R.id.recommend_double -> startActivity(
                    Intent(
                        getActivity(),
                        RewardDoubleActivity::class.java
                    ).apply {
                        // isShowCdKey is read from mineBean, so it is null until the profile has
                        // loaded.
                        putExtra("isShowCdKey", viewModel.mineBean.value?.isShowCdKey)
                    })
                R.id.reward_ll -> startActivity(
                    Intent(
                        getActivity(),
                        RewardDetailActivity::class.java
                    )
                )
                R.id.goto_msg -> {
                    startActivity(Intent(getActivity(), MessageActivity::class.java))
                }
                R.id.reward -> startActivity(Intent(getActivity(), RewardRuleActivity::class.java))
                R.id.goto_cdk -> getActivity()?.let {
                    WebFunctionManager.gotoWeb(
                        it,
                        "activationCodeRecords"
                    )
                }
                R.id.copy -> CommonUtils.copyMethod(
                    requireActivity(),
                    viewModel.mineBean.value?.codeInviteWorker
                )
                R.id.vip_1_update -> startActivity(
                    Intent(
                        getActivity(),
                        UpdateVipActivity::class.java
                    )
                )
                R.id.goto_cash -> {
                    val intent = Intent(requireActivity(), CashOutActivity::class.java)
                    // The phone number comes from the user stored in UserManager, not from
                    // mineBean, so this branch works before the profile request returns.
                    intent.putExtra("phone", UserManager.instance.getUser()?.phone)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    startActivity(intent)
                }
                R.id.iv_card_wifi -> {
                    // Builds a DataData from the first top banner entry for RouteJumpUtils. A null
                    // ratio turns into the string "null" through Kotlin's nullable toString().
                    val data = DataData(
                        null,
                        null,
                        viewModel.topBannerBean.value?.get(0)?.id,
                        viewModel.topBannerBean.value?.get(0)?.imgUrl,
                        "111",
                        viewModel.topBannerBean.value?.get(0)?.ratio.toString(),
                        viewModel.topBannerBean.value?.get(0)?.route,
                        ""
                    )
                    LogUtils.e("执行了")
                    // The banner's route, carried in data, decides which page RouteJumpUtils
                    // opens.
                    RouteJumpUtils.startPage(
                        data,
                        requireActivity()
                    )
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // An empty banner list hides the card. Any other emission, including null, shows the card
        // and sizes its height from the screen width and the banner's aspect ratio.
        viewModel.topBannerBean.observe(this,{
            if (it?.size == 0){
                requireView().findViewById<ImageView>(R.id.iv_card_wifi).visibility = View.GONE
            }else{
                requireView().findViewById<ImageView>(R.id.iv_card_wifi).visibility = View.VISIBLE
                val card = requireView().findViewById<ImageView>(R.id.iv_card_wifi)
                val cardLp = card.layoutParams
                val padding = requireActivity().resources.getDimension(R.dimen.dp_15)
                val screenWidth = ScreenUtils().getScreenWidth(requireActivity())
                // Example: a 1080 px screen with 45 px padding on each side gives a card 990 px
                // wide. With no ratio the 3.5 fallback applies, and 990 / 3.5 ≈ 282.86 rounds to a
                // 283 px height.
                val cardWidth = screenWidth - 2 * padding
                val suitableHeight = cardWidth / (it?.get(0)?.ratio ?: 3.5)
                cardLp.height = suitableHeight.roundToInt()
                card.layoutParams = cardLp
                ImageLoaderManager.getInstance().displayImageForView(card,it?.get(0)?.imgUrl)
            }
        })
        // Shows a TeacherWindow on each emission while the fragment is attached to an activity.
        viewModel.teacherBean.observe(this, { bean ->
            getActivity()?.let {
                TeacherWindow(it, bean).show()
            }
        })
        // Marks the load service as successful, then redraws the header and the cd-key row. Money
        // fields are filled only for non-zero partner levels.
        viewModel.mineBean.observe(this, {
            loadService?.showSuccess()
            // hideAll has to run first: it hides cdkey_ll among other views, and the isShowCdKey
            // check right after it decides the final visibility.
            hideAll(it.partnerLevel)
            if (it.isShowCdKey == 0){
                requireView().findViewById<LinearLayout>(R.id.cdkey_ll).visibility = View.GONE
            }else{
                requireView().findViewById<LinearLayout>(R.id.cdkey_ll).visibility = View.VISIBLE
            }
            requireView().findViewById<HeadView>(R.id.head_view).setLevelImg(it.partnerLevel,it.portraitUrl)
            requireView().findViewById<TextView>(R.id.mine_name).text = it.userName
            // Level 0 users have none of these earnings views filled, so their text stays as the
            // layout sets it.
            if (it.partnerLevel != 0){
                requireView().findViewById<TextView>(R.id.mine_invite).text = it.codeInviteWorker
                requireView().findViewById<TextView>(R.id.cash_date).text = it.lendTime
                // Amounts go through Convert.toYuan before display; counts such as remainder and
                // use are shown as plain numbers.
                requireView().findViewById<TextView>(R.id.mine_money).text = Convert.toYuan(it.balanceMoney)
                requireView().findViewById<TextView>(R.id.mine_cash).text = Convert.toYuan(it.withdrawMoney)
                requireView().findViewById<TextView>(R.id.waitReceivingMoney).text = Convert.toYuan(it.monthEstimate)
                requireView().findViewById<TextView>(R.id.receivingThisMonthMoney).text = Convert.toYuan(it.dayEstimate)
                requireView().findViewById<TextView>(R.id.receivingLastMonthMoney).text = Convert.toYuan(it.upMonthSettlement)
                requireView().findViewById<TextView>(R.id.upMonthEstimate).text = Convert.toYuan(it.upMonthEstimate)
                requireView().findViewById<TextView>(R.id.recommendMoney).text = Convert.toYuan(it.recommendMoney)
                requireView().findViewById<TextView>(R.id.waitRecommendMoney).text = Convert.toYuan(it.waitRecommendMoney)
                requireView().findViewById<TextView>(R.id.surplus_num).text = it.remainder.toString()
                requireView().findViewById<TextView>(R.id.send_num).text = it.use.toString()
            }
            // Only level 1 asks for banner type 2; the bannerBean observer turns the result into
            // the vip_1_update image.
            if (it.partnerLevel == 1) {
                viewModel.getBanner(2)
            }
        })
        // Also observes mineBean and repeats the same header and field binding. It adds the
        // tv_money label, the progress bar update and the viewFlipper messages.
        viewModel.mineBean.observe(this,{
            hideAll(it.partnerLevel)
            if (it.isShowCdKey == 0){
                requireView().findViewById<LinearLayout>(R.id.cdkey_ll).visibility = View.GONE
            }else{
                requireView().findViewById<LinearLayout>(R.id.cdkey_ll).visibility = View.VISIBLE
            }
            requireView().findViewById<HeadView>(R.id.head_view).setLevelImg(it.partnerLevel,it.portraitUrl)
            requireView().findViewById<TextView>(R.id.mine_name).text = it.userName
            if (it.partnerLevel != 0){
                requireView().findViewById<TextView>(R.id.mine_invite).text = it.codeInviteWorker
                requireView().findViewById<TextView>(R.id.cash_date).text = it.lendTime
                requireView().findViewById<TextView>(R.id.mine_money).text = Convert.toYuan(it.balanceMoney)
                requireView().findViewById<TextView>(R.id.mine_cash).text = Convert.toYuan(it.withdrawMoney)
                requireView().findViewById<TextView>(R.id.waitReceivingMoney).text = Convert.toYuan(it.monthEstimate)
                requireView().findViewById<TextView>(R.id.receivingThisMonthMoney).text = Convert.toYuan(it.dayEstimate)
                requireView().findViewById<TextView>(R.id.receivingLastMonthMoney).text = Convert.toYuan(it.upMonthSettlement)
                requireView().findViewById<TextView>(R.id.upMonthEstimate).text = Convert.toYuan(it.upMonthEstimate)
                requireView().findViewById<TextView>(R.id.recommendMoney).text = Convert.toYuan(it.recommendMoney)
                requireView().findViewById<TextView>(R.id.waitRecommendMoney).text = Convert.toYuan(it.waitRecommendMoney)
                // Shows recommendMoney, the same value passed as the current progress to
                // updatePercent below, with the 元 suffix.
                requireView().findViewById<TextView>(R.id.tv_money).text = Convert.toYuan(it.recommendMoney) + "元"
                // Launching on the main dispatcher runs updatePercent in a later main-thread task,
                // after this observer returns. A missing amount counts as "0.0", and a string that
                // is not a number throws in toFloat.
                GlobalScope.launch(Dispatchers.Main) {
                    updatePercent((it.recommendMoney ?: "0.0").toFloat(),
                        (it.recommendTotalMoney ?: "0.0").toFloat())
                }
                requireView().findViewById<TextView>(R.id.surplus_num).text = it.remainder.toString()
                requireView().findViewById<TextView>(R.id.send_num).text = it.use.toString()
            }
            if (it.partnerLevel == 1) {
                viewModel.getBanner(2)
            }
            // Adds one flipper line per entry in phoneList on every emission, each showing the
            // entry and the bonus as whole yuan. Views added by earlier emissions are removed
            // first.
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).removeAllViews()
            for (i in viewModel.phoneList){
                val mTvMenu = layoutInflater.inflate(R.layout.viewflipper_tv,null)
                val mTvMenu1 = mTvMenu.findViewById<TextView>(R.id.viewFlipper_cont)
                mTvMenu1.text = i + "获得推荐红包${Convert.toIntYuan(it.bonus)}元~"
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper).addView(mTvMenu)
            }
            // Each line stays up for 2000 ms before the flipper moves to the next one.
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).flipInterval = 2000
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper).startFlipping()
        })
        // A non-empty banner list loads the first image into vip_1_update, and an empty one hides
        // the view. The image branch leaves visibility unchanged, so the view shows only if
        // hideAll already made it visible for level 1.
        viewModel.bannerBean.observe(this,{
           if (it?.isNotEmpty()!!){
               ImageLoaderManager.getInstance().displayImageForView(requireView().findViewById<ImageView>(R.id.vip_1_update),it[0]?.imgUrl)
           }else {
               requireView().findViewById<ImageView>(R.id.vip_1_update).visibility = View.GONE
           }
        })
        // Fills the mall funds summary: balance and cash-back amounts through Convert.toYuan, and
        // couponNum converted to a string first.
        viewModel.vipMallFundsStatisticsData.observe(this,{
            requireView().findViewById<TextView>(R.id.tv_surplus_money).text = Convert.toYuan(it.balanceMoney)
            requireView().findViewById<TextView>(R.id.tv_cash_back_money).text = Convert.toYuan(it.cashBackingMoney)
            requireView().findViewById<TextView>(R.id.tv_coupon).text = Convert.toYuan(it.couponNum.toString())
        })
    }

    /**
     * Resets six level-dependent views to GONE and then shows the set for the given level. Levels
     * 2 and 3 show the same views, and level 1 also shows vip_1_update. Any other level, such as
     * 0, leaves everything hidden and keeps the goto_cash background as it was.
     */
    private fun hideAll(partnerLevel: Int) {
        requireView().findViewById<TextView>(R.id.copy).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.cdkey_ll).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.vip_1_update).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.better_vip_0_ll).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.vip_2_recommend).visibility = View.GONE
        when (partnerLevel) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.vip_1_update).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.better_vip_0_ll).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.copy).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.goto_cash).setBackgroundResource(R.drawable.bg_25_red)
            }
            2 ->{
                requireView().findViewById<LinearLayout>(R.id.better_vip_0_ll).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.copy).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.goto_cash).setBackgroundResource(R.drawable.bg_25_red)
            }
            3 ->{
                requireView().findViewById<LinearLayout>(R.id.better_vip_0_ll).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.copy).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.goto_cash).setBackgroundResource(R.drawable.bg_25_red)
            }
        }
    }

}
