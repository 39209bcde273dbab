/*
 * Shows the personal-center page: a fixed menu list, the earnings figures, and a title bar whose
 * background fades in as the page scrolls. Every resume asks the view model for fresh figures. The
 * observer fills the views and rebuilds the activity-report popup with the returned rank value.
 * Scan results come back through the shared result launcher, and the last path segment of each
 * result goes to the view model. The lookup response then either shows a tips dialog or opens the
 * scan-results screen. The popup calls back into this fragment to open one of three code-plate
 * screens.
 */
package com.ixlenex.customer.personal_center

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.ActivityReportPopupWindow
import com.ixlenex.customer.dialog.CustomerServiceDialog
import com.ixlenex.customer.dialog.TipsWifiDialog
import com.ixlenex.customer.home.ui.WifiScanCodeActivity
import com.ixlenex.customer.login.WifiLoginActivity
import com.ixlenex.customer.personal_center.adapter.MenuDataListAdapter
import com.ixlenex.customer.personal_center.ui.TiktokPasswordActivity
import com.ixlenex.customer.personal_center.ui.WifiAboutUsActivity
import com.ixlenex.customer.personal_center.ui.WifiActivationCodePlateActivity
import com.ixlenex.customer.personal_center.ui.WifiBindingCodePlateNumberActivity
import com.ixlenex.customer.personal_center.ui.WifiIncomeStatementActivity
import com.ixlenex.customer.personal_center.ui.WifiPersonalSettingsActivity
import com.ixlenex.customer.personal_center.ui.WifiScanResultsActivity
import com.ixlenex.customer.personal_center.ui.WifiStandardCodePlateActivity
import com.ixlenex.customer.personal_center.ui.WifiWithdrawalActivity
import com.ixlenex.customer.personal_center.viewModel.WifiPersonalCenterViewModel
import com.ixlenex.customer.wifiUtils.Convert
import com.galleno.lib_base.fragment.WifiCommonFragment
import com.telrotra.library_network.baen.WifiMenuData
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

/**
 * 个人中心
 */
class WifiPersonalCenterFragment : WifiCommonFragment<WifiPersonalCenterViewModel>(), ActivityReportPopupWindow.OnActivityClickListener {

    /**
     * First created in initView without a listener, so the menu entry can show it before any data
     * arrives. Each data emission replaces it with one built from the rank value, with this
     * fragment as its click listener.
     */
    private var activityReportPopupWindow: ActivityReportPopupWindow? = null

    /**
     * Assigned in initView and read in initListener, so initView must run before listeners are
     * attached.
     */
    private lateinit var mAdapter: MenuDataListAdapter

    companion object {
        fun newInstance(): WifiPersonalCenterFragment = WifiPersonalCenterFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_personal_center
    /**
     * Requested just before placing a call from the customer-service dialog.
     */
    val permissionsGroups = arrayOf(Manifest.permission.INTERNET,Manifest.permission.CALL_PHONE)
    override fun initView() {
        super.initView()

        // The list order sets the display order. Click handling matches on these label strings
        // rather than on positions, so any label changed here must also change in initListener.
        val menuList = arrayListOf(
            WifiMenuData(R.mipmap.icon_personal_center1, "去提现"),
            WifiMenuData(R.mipmap.icon_personal_center2, "每日收益报表"),
            WifiMenuData(R.mipmap.icon_personal_center8, "活动报表"),
            WifiMenuData(R.mipmap.icon_personal_center3, "扫一扫"),
            WifiMenuData(R.mipmap.icon_personal_center9, "抖音口令"),
            WifiMenuData(R.mipmap.icon_personal_center5, "设置"),
            WifiMenuData(R.mipmap.icon_personal_center7, "关于我们"),
            WifiMenuData(R.mipmap.icon_personal_center4, "联系客服")
        )

        mAdapter = MenuDataListAdapter(menuList)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        activityReportPopupWindow = ActivityReportPopupWindow(requireActivity())
    }

    override fun initData() {
        super.initData()

    }

    override fun onResume() {
        super.onResume()

        // Fetched in onResume rather than initData, so returning from withdrawal, settings or any
        // other screen reloads the figures.
        viewModel.getPersonalCenter()
    }

    override fun createObserver() {
        super.createObserver()

        // Each emission overwrites every field. Money amounts pass through Convert.toYuan, while
        // the four count fields fall back to "0" when null.
        viewModel.wifiPersonalCenterData.observe(this) { it ->
            requireView().findViewById<TextView>(R.id.tv_withdrawal).text = Convert.toYuan(it.withdrawalAmount)
            requireView().findViewById<TextView>(R.id.tv_yesterday_profit).text = Convert.toYuan(it.earningsYesterday)
            requireView().findViewById<TextView>(R.id.tv_month_profit).text = Convert.toYuan(it.earningsTheMonth)
            requireView().findViewById<TextView>(R.id.tv_cumulative_profit).text = Convert.toYuan(it.earningsTheAll)
            requireView().findViewById<TextView>(R.id.tv_yesterdaySum).text = it.yesterdaySum?:"0"
            requireView().findViewById<TextView>(R.id.tv_theMonthSum).text = it.theMonthSum?:"0"
            requireView().findViewById<TextView>(R.id.tv_lastMonthSum).text = it.lastMonthSum?:"0"
            requireView().findViewById<TextView>(R.id.tv_numSum).text = it.numSum?:"0"

            // Replaces the field, so later taps on the activity-report entry show a popup built
            // with the latest rank value.
            activityReportPopupWindow = ActivityReportPopupWindow(requireActivity(), it.rankNum, this)
        }

        // Receives both server replies to the scan lookup and the local failure responses that the
        // result launcher posts for unusable scans.
        viewModel.wifiUserWifiAccountByCipherData.observe(this) { it ->
            when (it.code) {
                "508531", "508532", "508533" -> {
                    // The three listed codes share one dialog that shows the response message. Its
                    // confirm listener has an empty body.
                    TipsWifiDialog.Builder(requireActivity())
                        .setTitleText(it.msg)
                        .setOkText("确认")
                        .setYesListener(object : TipsWifiDialog.Builder.DialogListener {
                            override fun yes() {

                            }
                        }).show()
                    return@observe
                }
                "000000"->{
                    // On success, six fields of the response data go out as string extras. A null
                    // data object makes every extra null.
                    val intent = Intent(activity, WifiScanResultsActivity::class.java)

                    intent.putExtra("wifiAccount",it.data?.wifiAccount)
                    intent.putExtra("wifiName", it.data?.wifiName)
                    intent.putExtra("wifiPassword", it.data?.wifiPassword)
                    intent.putExtra("wifiQrCodeId", it.data?.wifiQrCodeId)
                    intent.putExtra("codeType",it.data?.codeType)
                    intent.putExtra("belongType",it.data?.belongType)

                    startActivity(intent)
                }
                else -> WifiToastUtil.showShortToastCenter(activity, it.msg)
            }
        }
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (WifiCommonUtils.isFastClick()) {
                when (mAdapter.data[position].context) {
                    "去提现" -> {
                        startActivity(Intent(requireActivity(), WifiWithdrawalActivity::class.java))
                    }
                    "每日收益报表" -> {
                        startActivity(Intent(requireActivity(), WifiIncomeStatementActivity::class.java))
                    }
                    "活动报表" -> {
                        // The popup is anchored to the activity's window, which has a valid token.
                        activityReportPopupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)

                        // Sets the activity window alpha to 0.6 while the popup is shown.
                        val params = requireActivity().window.attributes
                        params.alpha = 0.6f
                        requireActivity().window.attributes = params
                    }
                    "扫一扫" -> {
                        // Scan and settings start through register so their result codes are
                        // handled there. The other entries start plainly and ignore any result.
                        register.launch(Intent(requireActivity(), WifiScanCodeActivity::class.java))
                    }
                    "抖音口令" -> {

                        startActivity(Intent(requireActivity(), TiktokPasswordActivity::class.java))
                    }
                    "设置" -> {
                        register.launch(Intent(requireActivity(), WifiPersonalSettingsActivity::class.java))
                    }
                    "关于我们" -> {
                        startActivity(Intent(requireActivity(), WifiAboutUsActivity::class.java))
                    }
                    "联系客服" -> {
                        CustomerServiceDialog.Builder(requireActivity())
                            .setLeftText("取消")
                            .setRightText("立即拨打")
                            .setPhoneText("400-000-0000")
                            .setYesListener(object : CustomerServiceDialog.Builder.DialogListener {
                                // The result listener is attached after the permission request.
                                // The call intent is sent only when the listener receives true.
                                override fun yes(phoneNumber: String) {
                                    val checkPermissionUtils = CheckPermissionUtils()
                                    checkPermissionUtils.getPermission(requireActivity(),permissionsGroups)
                                    checkPermissionUtils.setOnCheckResultListener { result ->
                                        if (result){
                                            val intent = Intent(Intent.ACTION_CALL)
                                            // Builds a tel: URI from the number the dialog passes
                                            // back.
                                            intent.data = Uri.parse("tel:$phoneNumber")
                                            startActivity(intent)
                                        }
                                    }

                                }

                            })
                            .show()
                    }
                }
            }
        }

        // Fades the title with scroll position. At or above the top it is transparent with white
        // text, and past 250 pixels it is opaque white with black text. Between those points,
        // alpha rises linearly.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when (scrollY) {
                in Int.MIN_VALUE..0 -> {
                    requireView().findViewById<TextView>(R.id.tv_title).setBackgroundColor(Color.argb(0, 255,255,255))
                    requireView().findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(255, 255, 255))
                }
                in 1..250 -> {
                    // Worked example: scrollY 100 gives proportion 0.4 and alpha 102 with white
                    // text, while scrollY 125 gives 0.5 and alpha 127 with black text.
                    val proportion = scrollY.toFloat() / 250
                    requireView().findViewById<TextView>(R.id.tv_title).setBackgroundColor(Color.argb((255 * proportion).toInt(), 255, 255, 255))
                    if (proportion >= 0.5f) {
                        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(0, 0, 0))
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(255, 255, 255))
                    }
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tv_title).setBackgroundColor(Color.argb(255, 255, 255, 255))
                    requireView().findViewById<TextView>(R.id.tv_title).setTextColor(Color.rgb(0, 0, 0))
                }
            }

        })
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // An empty result becomes a local failure response posted to the same
                    // LiveData, so the observer shows the same tips dialog as a server rejection.
                    val scanningResult = it.data?.getStringExtra("scanningResult")
                    LogUtils.e(scanningResult)

                    // A null result passes this check, because a null comparison with true is
                    // false.
                    if (scanningResult?.isEmpty() == true) {
                        viewModel.wifiUserWifiAccountByCipherData.value = WifiBaseResponse("508531", null, null, "请扫描正确的二维码", null)

                        return@registerForActivityResult
                    }

                    // Keeps the segment after the last '/'. For example, "a/b/xyz" gives "xyz", a
                    // trailing '/' leaves an empty last segment that is rejected next, and text
                    // with no '/' is used whole.
                    val txt = scanningResult?.split("/")

                    if (txt?.last()?.isEmpty() == true) {
                        viewModel.wifiUserWifiAccountByCipherData.value = WifiBaseResponse("508531", null, null, "请扫描正确的二维码", null)

                        return@registerForActivityResult
                    }


                    LogUtils.e("scanningResult:${scanningResult}")
                    // A null result reaches this point with txt null, so an empty string is sent.
                    viewModel.ScanCodeResult(txt?.last() ?: "")
                }
                // Session ended: back to login
                200 -> {
                    // Starting login with clear-top and then finishing the host activity leaves
                    // the login screen on top.
                    val intent = Intent(requireActivity(), WifiLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
        }

    /**
     * Removes every character that is not a digit. Empty matches of the pattern replace nothing.
     */
    fun String.formatToAlphanumeric(): String {
        return this.replace(Regex("[^0-9]*"), "")
    }

    /**
     * Options 1, 2 and 3 open the standard, activation and binding code-plate screens. Any other
     * value opens nothing but still dismisses the popup, while a tap rejected by isFastClick
     * leaves the popup open.
     */
    override fun onActivityClickListener(option: Int) {
        if (WifiCommonUtils.isFastClick()) {
            when (option) {
                1 -> {
                    startActivity(Intent(requireActivity(), WifiStandardCodePlateActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(requireActivity(), WifiActivationCodePlateActivity::class.java))
                }
                3 -> {
                    startActivity(Intent(requireActivity(), WifiBindingCodePlateNumberActivity::class.java))
                }
            }

            activityReportPopupWindow?.dismiss()
        }
    }
}
