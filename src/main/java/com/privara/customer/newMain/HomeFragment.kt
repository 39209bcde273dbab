/*
 * Builds the home screen: a two-column staggered goods feed with a header that holds a dynamic
 * menu list, plus login, search, banner and back-to-top controls. initView wires the adapters and
 * seeds the menu LiveData from the JSON cached in ShareSetting. createObserver reacts to each menu
 * emission by re-caching it, starting one-second ticks for rows whose moduleId is 3, and
 * requesting the goods feed. Results then flow back through goodsListData into loadListBaseData.
 * Dialog data from the view model is queued in DialogManager. LiveEventBus channels trigger
 * dialog, banner and menu reloads from outside the fragment.
 */
package com.privara.customer.newMain

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.activity.ReportUtils
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.dialog.DialogData
import com.dorvavel.lib_common.dialog.DialogManager
import com.dorvavel.lib_common.dialog.LoadingDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.HomeMenuData
import com.dorvavel.lib_network.bean.addUserTokenLossInfoData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.privara.customer.R
import com.privara.customer.common.LoginUtils
import com.privara.customer.common.RouteJumpUtils
import com.privara.customer.common.loadListBaseData
import com.privara.customer.dialog.MainShareDialog
import com.privara.customer.dialog.NoticeDialog
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.ZeroPurchaseActivity
import com.privara.customer.newMain.adapter.BaseHomeAdapter
import com.privara.customer.newMain.adapter.MainGoodsAdapter
import com.privara.customer.newMain.ui.SearchPageActivity
import com.privara.customer.newMain.viewmodel.HomeViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : CommonFragment<HomeViewModel>() {

    /**
     * Menu adapter inside the goods list header; setTimer refreshes its rows by index, so those
     * indices must match the list passed to setList.
     */
    var mAdapter: BaseHomeAdapter? = null
    /**
     * Drives per-second row refreshes for menu items; cancelled on pull-to-refresh and on
     * load-more.
     */
    private var timer: Timer? = null
    private var goodsAdapter: MainGoodsAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    override fun initView() {
        super.initView()
        loadingDialog = LoadingDialog(requireActivity())
        // The second argument is passed to the base class's load-state registration for the goods
        // list.
        register(requireView().findViewById<RecyclerView>(R.id.rv_good_list), false)
        getLiveEventBus()
        // Seeded with whatever goodsListData holds at this point, which may be null before the
        // first load.
        goodsAdapter = MainGoodsAdapter(viewModel.goodsListData.value)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rv_good_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_good_list).adapter = goodsAdapter
        // The column gap comes from the outer edges: the left column gets a left inset, the right
        // column a right inset, and nothing goes between them. For example, if the two dimensions
        // resolve to 6.0 and 5.0 px, each outer edge gets 11 px.
        requireView().findViewById<RecyclerView>(R.id.rv_good_list).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                val position: Int = parent.getChildLayoutPosition(view)
                // Position 0 is the header view, which spans the grid and gets no side inset.
                if(position == 0){
                    outRect.top = 0
                }else{
                    val spacing = resources.getDimension(R.dimen.dp_3)+resources.getDimension(R.dimen.dp_2_5)

                    val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    if(layoutParams.spanIndex == 0){
                        outRect.left = spacing.roundToInt()
                        outRect.right = 0
                    } else{
                        outRect.left = 0
                        outRect.right = (spacing).roundToInt()
                    }
                }
            }
        })
        // Inflated with the list as parent only so it gets matching layout params; attachToRoot is
        // false because the goods adapter adds it as a header.
        val view1 = layoutInflater.inflate(
            R.layout.head_home,
            requireView().findViewById(R.id.rv_good_list),
            false
        )
        var mRecyclerView: RecyclerView? = view1.findViewById(R.id.rv_menu)
        mAdapter = BaseHomeAdapter(requireActivity())
        goodsAdapter?.addHeaderView(view1)
        // Keeps the header, and with it the menu, visible even while the goods list is empty.
        goodsAdapter?.headerWithEmptyEnable = true
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = mAdapter
        (mRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val jsonString = ShareSetting(requireActivity()).homeMenuData
        // The cached menu is only parsed when nothing is in the LiveData yet, so a menu already
        // held by the view model is not overwritten. Setting the value here makes the menu show
        // before getNewMenu answers.
        if (jsonString.isNotEmpty()) {
            if(viewModel.homeDynamicMenu.value==null){
                val gson = Gson()
                val listType = object : TypeToken<List<HomeMenuData>>() {}.type
                val homeMenuList: List<HomeMenuData> = gson.fromJson(jsonString, listType)
                viewModel.homeDynamicMenu.value = homeMenuList.toMutableList()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getNewMenu()
    }

    override fun createObserver() {
        super.createObserver()

        // loadListBaseData uses pageBean to decide whether to replace or append the page and to
        // finish the refresh or load-more state.
        viewModel.goodsListData.observe(this) {
            loadListBaseData(
                it,
                goodsAdapter,
                requireView().findViewById<RecyclerView>(R.id.rv_good_list),
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh),
                viewModel.pageBean
            )
        }
        // Every menu emission, cached or fresh, is written back to ShareSetting, so the next
        // launch starts from the latest menu.
        viewModel.homeDynamicMenu.observe(this) {
            val setting = ShareSetting(requireActivity())
            val jsonString = Gson().toJson(it)
            setting.homeMenuData = jsonString

            timer?.cancel()
            timer = null
            for ((index, item) in it.withIndex()) {
                // One Timer is shared by all matching items, each scheduled as its own task.
                if(item.moduleId==HomeMenuData.TIME_LIMIT_ACTIVITY){
                    if (timer == null) timer = Timer()
                    setTimer(index)
                }
            }

            // The goods feed is requested after every menu emission, so a cached menu followed by
            // a network menu requests it twice.
            viewModel.getNewData()

            // setList runs only when the list is not equal to the adapter's data, which avoids
            // rebinding an unchanged menu.
            if(mAdapter?.data!=it){
                mAdapter?.setList(it)
            }

            loadService?.showSuccess()
        }
        loadService?.showSuccess()
        viewModel.versionBean.observe(this) {
        }
        viewModel.bannerBean.observe(this) {
            // Shows the first banner's image in the goto_zero view; an empty or null list passes a
            // null URL.
            ImageLoaderManager.getInstance().displayImageForView(requireView().findViewById(R.id.goto_zero),it?.getOrNull(0)?.imgUrl)
        }
        // DialogManager queues the share dialog with grade 2 rather than showing it directly.
        viewModel.zeroDialogdata.observe(this) {
            if (it.isNotEmpty()) {
                val dialog = MainShareDialog(requireActivity(), it)
                val data = DialogData()
                data.dialog = dialog
                data.grade = DialogData.TowLevel

                DialogManager.instance.addDialog(data)
            }
        }
        viewModel.msgBean.observe(this) {
            val cCount = it.size
            // Each notice gets its own dialog, all queued at the same grade; the callback marks
            // the notice read through the view model.
            for (i in 0 until cCount) {
                val dialog = NoticeDialog(requireActivity(), R.style.dialog, it[i]){
                    viewModel.readUserNotice(it)
                }
                val data = DialogData()
                data.dialog = dialog
                data.grade = DialogData.TowLevel

                DialogManager.instance.addDialog(data)
            }
        }
        // Any emission marks the current user as bound to the third-party platform and shows a
        // short success toast. Nothing happens to the user object when no user is logged in.
        viewModel.taobaoBindCode.observe(this) {
            UserManager.instance.getUser()?.bindThirdPlatform = 1
            ToastUtil.showShortToast(requireActivity(), "绑定成功")
        }

    }

    override fun initListener() {
        // Pull-to-refresh stops the ticks and clears the goods list before reloading the menu. The
        // menu observer then restarts the ticks and requests goods again.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            timer?.cancel()
            goodsAdapter?.setNewInstance(ArrayList())
            viewModel.getNewMenu()
            viewModel.refresh()
        }
        // Load-more also stops the ticks; they resume only on the next menu emission.
        goodsAdapter?.loadMoreModule?.setOnLoadMoreListener {
            timer?.cancel()
            viewModel.loadMore()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            if(CommonUtils.isFastClick()){
                startActivity(Intent(requireActivity(),SearchPageActivity::class.java))
            }
        }
        // Type 1 entries open the goods detail screen with the SKU id, platform and both prices as
        // extras. Other types route through RouteJumpUtils, and nothing happens if the route or
        // the id is null.
        goodsAdapter?.setOnItemClickListener{adapter,view,position->
            if(CommonUtils.isFastClick()){
                when(goodsAdapter!!.data[position].type){
                    1->{
                        val goodsInfoBean =
                            goodsAdapter!!.data[position].shoppingGoodsDetailsShowVO
                        val intent = Intent(requireActivity(),GoodsDetailActivity::class.java)

                        intent.putExtra("id", goodsInfoBean?.goodsInfoVO?.skuId)
                        intent.putExtra("goodsId", goodsInfoBean?.goodsInfoVO?.skuId?.toLong())
                        intent.putExtra("platform",goodsInfoBean?.platform)
                        intent.putExtra("price", goodsInfoBean?.priceInfoVO?.price)
                        intent.putExtra("newPrice", goodsInfoBean?.priceInfoVO?.lowestCouponPrice)
                        startActivity(intent)
                    }
                    else->{
                        goodsAdapter!!.data[position].apiGuideHomeActInfoVO?.route?.let {route->
                            goodsAdapter!!.data[position].apiGuideHomeActInfoVO?.id?.toLong()
                                ?.let { id ->

                                    val h5Dat =
                                        DataData(id = id, route = route)
                                    RouteJumpUtils.startPage(h5Dat, requireActivity())
                                }
                        }
                    }
                }

            }
        }
        requireView().findViewById<TextView>(R.id.goto_login).setOnClickListener {
            if(CommonUtils.isFastClick()){
                LoginUtils.startLogin(requireActivity())
            }
        }

        requireView().findViewById<ImageView>(R.id.close_zero).setOnClickListener {
            if(CommonUtils.isFastClick()){
                requireView().findViewById<ImageView>(R.id.goto_zero).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.close_zero).visibility = View.GONE
            }
        }
        // Opening the zero-purchase screen needs a stored token; with an empty token the login
        // flow starts instead.
        requireView().findViewById<ImageView>(R.id.goto_zero).setOnClickListener {
            if(CommonUtils.isFastClick()){
                activity?.let {
                    if(ShareSetting(it).token.isNotEmpty()){
                        startActivity(
                            Intent(
                                activity, ZeroPurchaseActivity::class.java
                            )
                        )
                    }else{
                        LoginUtils.startLogin(requireActivity())
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_good_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView,newState)
                when (requireView().findViewById<RecyclerView>(R.id.rv_good_list).layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_good_list).layoutManager as StaggeredGridLayoutManager
                        // The array holds the first visible position of each span. Only the first
                        // span's entry is checked, and it counts the header as position 0.
                        val positions = layoutManager.findFirstVisibleItemPositions(null)

                        // For example, a first visible position of 7 shows the button and 6 hides
                        // it. INVISIBLE keeps its layout space, unlike GONE.
                        if(positions[0] > 6){
                            requireView().findViewById<FloatingActionButton>(R.id.fab).visibility = View.VISIBLE
                        }else{
                            requireView().findViewById<FloatingActionButton>(R.id.fab).visibility = View.INVISIBLE
                        }

                    }
                    else -> Unit
                }
            }
        })

        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            if(CommonUtils.isFastClick()) {
                if (requireView().findViewById<RecyclerView>(R.id.rv_good_list).canScrollVertically(-1)) {
                    // 如果可以返回到顶部的话，则将其滑到顶部
                    requireView().findViewById<RecyclerView>(R.id.rv_good_list)
                        .smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Runs the first tick immediately and then one every 1000 ms on the Timer's own background
     * thread. Each tick hops to the main dispatcher because RecyclerView updates must happen on
     * the UI thread. The position is the menu index captured when the timer started.
     */
    @SuppressLint("CheckResult")
    private fun setTimer(position:Int) {
        timer?.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    mAdapter?.notifyItemChanged(position)

                }
            }
        }, 0, 1000)
    }


    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * The login prompt bar is re-checked on every resume, so it hides after the user logs in on
     * another screen and returns.
     */
    override fun onResume() {
        super.onResume()

        activity?.let {
            if(ShareSetting(it).token.isEmpty()){
                requireView().findViewById<LinearLayout>(R.id.login_ll).visibility = View.VISIBLE
            }else{
                requireView().findViewById<LinearLayout>(R.id.login_ll).visibility = View.GONE
            }
        }

    }


    /**
     * Subscriptions use the fragment as lifecycle owner, so events are delivered only while it is
     * at least started.
     */
    private fun getLiveEventBus() {

        // When the main dialog is dismissed, the next dialogs are fetched with a flag that says
        // whether a token is stored, and the banner is loaded.
        LiveEventBus.get("mainDialogDismiss", String::class.java).observe(this) {

            if(ShareSetting(requireActivity()).token.isNotEmpty()){
                viewModel.getDialog(true)
            }else{
                viewModel.getDialog(false)
            }
            viewModel.getBanner(15)
        }
        // Only the payload "yes" triggers a menu reload; any other string is ignored.
        LiveEventBus.get("taobaoCode", String::class.java).observe(this) { isLogin ->
            run {
                if (isLogin == "yes") {
                    viewModel.getNewMenu()
                }
            }
        }
        // The payload is passed unchanged to ReportUtils.addUserTokenLossInfo.
        LiveEventBus.get("508021", addUserTokenLossInfoData::class.java).observe(this) {
            run {
                ReportUtils.addUserTokenLossInfo(it)
            }
        }
    }

    /**
     * Supplies the layout that CommonFragment inflates, so every view id used above must exist in
     * it.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


}
