/*
 * Shows a per-platform offers page. A collapsible header holds a banner, a horizontal icon strip
 * and a vertical activity list, and below it a tab bar drives a ViewPager2 of category goods
 * fragments. initView takes the platform key from the field or from the launching Intent, sets
 * viewModel.platformTypeEnum and the matching header theme, and builds the adapters and both
 * popups; initData then asks the view model for data. The platformConfigData observer fills every
 * section, rebuilds the pager and clears isLoad, which gates the platform switcher. Picking
 * another platform stores the new key and reruns initView, initData and initListener in place.
 */
package com.privara.customer.newMain.ui

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.ApiPlatformCategoryVOS
import com.dorvavel.lib_network.bean.DataData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.privara.customer.R
import com.privara.customer.common.AliManager
import com.privara.customer.common.RouteJumpUtils
import com.privara.customer.dialog.SpecialPopupWindow
import com.privara.customer.newMain.adapter.ClassificationAdapter
import com.privara.customer.newMain.adapter.HomeBannerAdapter
import com.privara.customer.newMain.adapter.PlatformAdapter
import com.privara.customer.newMain.adapter.PortraitActivityAdapter
import com.privara.customer.newMain.adapter.TransverseActivityAdapter
import com.privara.customer.newMain.viewmodel.SpecialAreaViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.activity_special_area.*

class SpecialAreaActivity : CommonActivity<SpecialAreaViewModel>() {

    // Assigned only in the observer's non-empty banner branch; the banner click listener that
    // reads it is set in that same branch, so it is initialised before any click can use it.
    private lateinit var bannerAdapter: HomeBannerAdapter
    private lateinit var platformPopupWindow: SpecialPopupWindow
    private lateinit var classificationPopupWindow: SpecialPopupWindow
    // These four adapters start with empty lists so the fields are never unset; initView replaces
    // each one with a fresh instance.
    private var transverseActivityAdapter = TransverseActivityAdapter(ArrayList())
    private var portraitActivityAdapter = PortraitActivityAdapter(ArrayList())
    private var platformAdapter = PlatformAdapter(ArrayList())
    private var classificationAdapter = ClassificationAdapter(ArrayList())
    // Starts true and is set back to true when a platform is picked; it turns false only once
    // platformConfigData delivers, so the switcher ignores taps while data is loading.
    private var isLoad = true

    // True when the app bar is fully collapsed and the tabs stick to the top
    var isExpanded = false

    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    // Empty means no platform has been chosen yet; the platform picker fills it before calling
    // reloadThis.
    private var platform = ""


    override fun initView() {
        super.initView()
        register(smartRefresh)
        // Without a selected platform, take it from the launching Intent's data
        if (platform.isEmpty()) {
            // On a reload platform is already set, so the Intent is read only on the first pass; a
            // missing query parameter leaves it empty and falls to the else branch.
            platform = intent.data?.getQueryParameter("platform") ?: ""
        }

        // Each of the four known keys sets platformTypeEnum (1 to 4), the header background, the
        // search tint and button background, the platform icon and the second header image. Any
        // other key, including empty, only sets 1 and leaves the layout's default look.
        when (platform) {
            "taobao" -> {
                // Value 2 is the one the share listener treats as needing a bound third-party
                // account before share text is fetched.
                viewModel.platformTypeEnum = 2
                ll_top1_background.background =
                    ContextCompat.getDrawable(this, R.mipmap.background_tb_top1)
                iv_search.setColorFilter(Color.parseColor("#FF6C05"))
                tv_search.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_15_ff6c05)
                iv_special.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_tb
                    )
                )
                Glide.with(this)
                    .load(R.mipmap.background_tb_top2)
                    .into(iv_top2_background)
            }
            "jingdong" -> {
                LogUtils.e("执行了")
                viewModel.platformTypeEnum = 1
                ll_top1_background.background =
                    ContextCompat.getDrawable(this, R.mipmap.background_jd_top1)
                iv_search.setColorFilter(Color.parseColor("#E92A18"))
                tv_search.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_15_e92a18)
                iv_special.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_jd
                    )
                )
                Glide.with(this)
                    .load(R.mipmap.background_jd_top2)
                    .into(iv_top2_background)
            }
            "pinduoduo" -> {
                viewModel.platformTypeEnum = 3
                ll_top1_background.background =
                    ContextCompat.getDrawable(this, R.mipmap.background_pdd_top1)
                iv_search.setColorFilter(Color.parseColor("#F9152A"))
                tv_search.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_15_f9152a)
                iv_special.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_pdd
                    )
                )
                Glide.with(this)
                    .load(R.mipmap.background_pdd_top2)
                    .into(iv_top2_background)

            }
            "weipinhui" -> {
                viewModel.platformTypeEnum = 4
                ll_top1_background.background =
                    ContextCompat.getDrawable(this, R.mipmap.background_wph_top1)
                iv_search.setColorFilter(Color.parseColor("#FD416F"))
                tv_search.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_15_fd416f)
                iv_special.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_wph
                    )
                )
                Glide.with(this)
                    .load(R.mipmap.background_wph_top2)
                    .into(iv_top2_background)
            }
            else -> {
                // The unknown-key fallback uses the same type value as the first named branch but
                // keeps no themed header.
                viewModel.platformTypeEnum = 1
            }
        }

        StatusBarUtil.transparencyBar(this)
        // This order is the popup's order. The picker listener maps each label back to a platform
        // key by exact text, so any label change has to be made in both places.
        val platformArray = arrayListOf("京东", "淘宝", "拼多多", "唯品会")
        platformAdapter = PlatformAdapter(platformArray)
        // The popup wraps this adapter instance, and initListener attaches the item click listener
        // to that same instance.
        platformPopupWindow = SpecialPopupWindow(this, platformAdapter)
        transverseActivityAdapter = TransverseActivityAdapter(ArrayList())
        rv_transverse_activity.adapter = transverseActivityAdapter
        portraitActivityAdapter = PortraitActivityAdapter(ArrayList())
        rv_portrait_activity.adapter = portraitActivityAdapter
        appBarLayout.setExpanded(true, true)
        // Filled from whatever platformConfigData currently holds, which may be null before the
        // first fetch. The observer later calls setList with the fresh categories.
        classificationAdapter =
            ClassificationAdapter(viewModel.platformConfigData.value?.apiPlatformCategoryVOS?.toMutableList())
        classificationPopupWindow = SpecialPopupWindow(this, classificationAdapter)

    }

    override fun initData() {
        super.initData()
        LogUtils.e(viewModel.platformTypeEnum)
        // The result is not returned here; it arrives through the platformConfigData observer.
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.platformConfigData.observe(this, {
            // Ends the pull-to-refresh animation on every delivery, whether it came from the first
            // load or from a refresh.
            smartRefresh.finishRefresh()
            // A null or empty list hides the banner.
            if (it.banners.isNullOrEmpty()) {
                iv_top2_background.visibility = View.GONE
                banner.visibility = View.GONE
            } else {
                iv_top2_background.visibility = View.VISIBLE
                banner.visibility = View.VISIBLE
                var bannerData = it.banners
                var list: List<DataData> = bannerData!!
                bannerAdapter = HomeBannerAdapter(list, this)

                (banner as Banner<DataData, HomeBannerAdapter>?)?.apply {
                    setAdapter(bannerAdapter)
                }
                // Ties the banner to the activity lifecycle and gives it a circle page indicator.
                banner?.addBannerLifecycleObserver(this)?.indicator = CircleIndicator(this)
                // The banner's click handler and the two adapter click handlers below navigate
                // only when CommonUtils.isFastClick() returns true, passing the item as DataData
                // to RouteJumpUtils.
                banner.setOnBannerListener { data, position ->
                    if (CommonUtils.isFastClick()) {
                        val item = bannerAdapter.getData(position)
                        RouteJumpUtils.startPage(item as DataData, this)
                    }
                }
            }
            if (it.icon?.size == 0) {
                cv_transverse_activity.visibility = View.GONE
            } else {
                cv_transverse_activity.visibility = View.VISIBLE
                transverseActivityAdapter.setList(it.icon)

                // The scroll indicator is only needed when there are more than four items
                if (transverseActivityAdapter.data.size <= 4) {
                    hIndicator.visibility = View.GONE
                } else {
                    hIndicator.visibility = View.VISIBLE
                    hIndicator.bindRecyclerView(rv_transverse_activity)
                }
            }


            if (it.assembly?.size == 0) {
                ll_portrait_activity_title.visibility = View.GONE
                cv_portrait_activity.visibility = View.GONE

            } else {
                ll_portrait_activity_title.visibility = View.VISIBLE
                cv_portrait_activity.visibility = View.VISIBLE
                portraitActivityAdapter.setList(it.assembly)
            }

            // Hide the header only when banner, icons and assembly are all empty
            if (it.banners?.size == 0 && it.icon?.size == 0 && it.assembly?.size == 0) {
                cl_head.visibility = View.GONE
            } else {
                cl_head.visibility = View.VISIBLE
            }
            // The popup list and the pager pages come from the same category list, so a popup
            // position and a page position refer to the same category.
            classificationAdapter.setList(it.apiPlatformCategoryVOS)

            // Rebuilds the pager on every delivery, refreshes included, so existing pages are
            // replaced.
            viewPageSetUp(it.apiPlatformCategoryVOS?.toMutableList() ?: mutableListOf())
            isLoad = false
        })

        viewModel.taobaoBindCode.observe(this, Observer {
            // Marks the cached user as bound so the next Taobao share skips the login step. The
            // pending share is not retried; the page is refetched and the user taps share again.
            UserManager.instance.getUser()?.bindThirdPlatform = 1
            viewModel.getNewData()
            ToastUtil.showShortToast(this, "绑定成功")
        })


        // The delivered text is copied to the clipboard and saved to ShareSetting.clipText, then
        // WeChat is opened if it is installed, else a toast is shown.
        viewModel.showContent.observe(this, {
            if (!TextUtils.isEmpty(it)) {
                CommonUtils.copyMethodNoToast(this, it)
                ShareSetting(this).clipText = it
                ToastUtil.showLongToast(this, "复制成功")
                val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(
                    this,
                    "YOUR_WX_APP_ID"
                )
                if (!iwxapi.isWXAppInstalled) {
                    ToastUtil.showShortToastCenter(this, "您还没有安装微信")
                } else {
                    iwxapi.openWXApp()
                }
            }
        })

    }

    override fun initListener() {
        super.initListener()
        // isExpanded turns true only at full collapse. With a totalScrollRange of 600, an offset
        // of -600 gives true, while -300 or 0 gives false.
        offsetChangedListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                isExpanded = false
            } else if (appBarLayout.totalScrollRange != Math.abs(verticalOffset)) {
                isExpanded = false
            } else {
                isExpanded = true
            }
        }.also { offsetChangedListener = it })
        back.setOnClickListener {
            finish()
        }

        smartRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        ll_switch_platform.setOnClickListener {
            if (isLoad) return@setOnClickListener
            // Anchored under the top header; the window is dimmed to 0.6 until the dismiss
            // listener restores it.
            platformPopupWindow.showAsDropDown(ll_top1_background)
            setAlpha(0.6f)
        }
        ll_switch_classification.setOnClickListener {
            // Collapses the app bar first so that the delayed dropdown anchors to cardView at its
            // collapsed position instead of mid-scroll.
            appBarLayout.setExpanded(false, true)
            // Wait for the app bar to collapse before showing the popup
            Handler().postDelayed({
                classificationPopupWindow.showAsDropDown(cardView)
                setAlpha(0.6f)
            }, 300)

        }
        platformPopupWindow.setOnDismissListener {
            setAlpha(1.0f)
        }
        classificationPopupWindow.setOnDismissListener {
            // Resets the switch arrow's rotation and undims the window on every dismissal.
            iv_switch_classification.rotation = 0F
            setAlpha(1.0f)
        }
        platformAdapter.setOnItemClickListener { adapter, view, position ->
            platformPopupWindow.dismiss()
            // Blocks the switcher again until data for the new platform arrives.
            isLoad = true
            val selectData = adapter.data[position]
            // Maps a display label back to its platform key; an unrecognised label falls back to
            // "taobao".
            platform = when (selectData) {
                "京东" -> "jingdong"
                "淘宝" -> "taobao"
                "拼多多" -> "pinduoduo"
                "唯品会" -> "weipinhui"
                else -> "taobao"
            }
            // Reruns the full setup so that the theme, adapters, popups and data follow the new
            // key.
            reloadThis()
        }
        classificationAdapter.setOnItemClickListener { adapter, view, position ->
            viewPager.currentItem = position
            selectPopupWindow(position)
            classificationPopupWindow.dismiss()
        }
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Keeps the popup's checked item in step when the page changes by swiping or by a
                // tab tap.
                selectPopupWindow(tab?.position!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                LogUtils.e("是否吸顶：$isExpanded")
                // Posts the current sticky state to the LiveEventBus key "isExpanded" each time a
                // tab loses selection, which happens once per tab switch.
                LiveEventBus.get<Boolean>("isExpanded").post(isExpanded)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }.also { tabSelectedListener = it })
        transverseActivityAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClick()) {
                val item = transverseActivityAdapter.data[position]
                RouteJumpUtils.startPage(item as DataData, this)
            }
        }
        portraitActivityAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClick()) {
                val item = portraitActivityAdapter.data[position]
                RouteJumpUtils.startPage(item as DataData, this)
            }
        }
        ll_search.setOnClickListener {
            startActivity(Intent(this, SearchPageActivity::class.java))
        }
        // Taobao sharing requires a bound third-party account first
        portraitActivityAdapter.setOnShareItemClickListener(object :
            PortraitActivityAdapter.OnShareItemClickListener {
            // A request for type 2 by an unbound or missing user opens the AliManager login
            // instead. The returned code goes to viewModel.thirdPlatform, and a successful bind
            // arrives at the taobaoBindCode observer.
            override fun ItemClickListener(thirdId: Long?) {
                when (viewModel.platformTypeEnum) {
                    2 -> {
                        var user = UserManager.instance.getUser()
                        if (user != null && user.bindThirdPlatform == 1) {
                            // For a bound user, the share text arrives through the showContent
                            // observer.
                            viewModel.getShowContent(thirdId!!, viewModel.platformTypeEnum!!)
                        } else {
                            val taoKeShare = AliManager()
                            taoKeShare.showLogin(
                                this@SpecialAreaActivity,
                                "",
                                ""
                            ) { code ->
                                viewModel.thirdPlatform(code)
                            }
                        }
                    }
                    else -> {
                        // Every other platform type fetches share text directly, with no binding
                        // check.
                        viewModel.getShowContent(thirdId!!, viewModel.platformTypeEnum!!)
                    }
                }
            }

        })


    }

    // Clears isCheck on every category and then sets it on one, so exactly one item is checked.
    // position must be a valid index into the adapter's data. setList is passed the same list so
    // the popup redraws.
    fun selectPopupWindow(position: Int) {
        for (item in classificationAdapter.data) {
            (item as ApiPlatformCategoryVOS).isCheck = false
        }
        (classificationAdapter.data[position] as ApiPlatformCategoryVOS).isCheck = true
        classificationAdapter.setList(classificationAdapter.data)
    }


    // initView builds new adapters and popups, so initListener must run after it to attach
    // listeners to the new instances; initData fetches data for the new platform.
    private fun reloadThis() {
        initView()
        initData()
        initListener()
    }


    // Dims the window behind a popup
    private fun setAlpha(alpha: Float) {
        // Values outside 0 to 1 are ignored and leave the window unchanged.
        if (alpha < 0 || alpha > 1) return
        // The window's attributes are changed and then assigned back so the new alpha takes
        // effect.
        val layoutParams = window.attributes
        layoutParams.alpha = alpha
        window.attributes = layoutParams
    }

    private fun viewPageSetUp(list: MutableList<ApiPlatformCategoryVOS>) {
        // Each page is a SpecialGoodsListFragment built from its category's id and level and the
        // current platformTypeEnum. Setting a new adapter drops the pages of the previous one.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return SpecialGoodsListFragment.newInstance(
                    list[position].categoryId!!,
                    viewModel.platformTypeEnum!!,
                    list[position].level!!
                )
            }

        }
        // Titles each tab with its category's name, so tab i matches page i and popup item i.
        tabLayoutMediator?.detach()
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
            if (position == position) {
                tab.text = list[position].name
            } else tab.text = ""
        }.also { tabLayoutMediator = it }.attach()
        // Keep every page alive
        if (list.isNotEmpty()) viewPager.offscreenPageLimit = list.size
    }

    // Supplies the layout whose views are reached through the synthetic imports.
    override fun getLayoutId(): Int {
        return R.layout.activity_special_area
    }

}
