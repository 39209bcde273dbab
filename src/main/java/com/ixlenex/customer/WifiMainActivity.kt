/*
 * Hosts the main screen: four fragment pages in a ViewPager2 that only the bottom navigation bar
 * can switch, plus a password prompt and an update check. When the stored isSetPassword flag is
 * "0", initView shows a ChangePasswordDialog and passes the entered password to
 * WifiMainViewModel.setPassword. The changePasswordData observer then sets the flag to "1" and
 * dismisses that same dialog, held in the dialog field. initData requests version info, and its
 * LiveData feeds UpdateHelper.checkUpdate.
 */
package com.ixlenex.customer

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvavel.lib_base.manager.ActivityManager
import com.ixlenex.customer.dialog.ChangePasswordDialog
import com.ixlenex.customer.home.WifiHomeFragment
import com.ixlenex.customer.merchant.WifiMerchantFragment
import com.ixlenex.customer.partner.WifiPartnerFragment
import com.ixlenex.customer.personal_center.WifiPersonalCenterFragment
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiShareSetting
import com.telrotra.library_network.utils.WifiStatusBarUtil
import com.telrotra.library_network.utils.WifiToastUtil
import com.obrador.lib_update.app.UpdateHelper
import kotlinx.android.synthetic.main.activity_main_wifi.*

class WifiMainActivity : WifiCommonActivity<WifiMainViewModel>() {
    // Set only when the password prompt is shown and null otherwise, which is why the success
    // observer dismisses it with a safe call.
    private var dialog: ChangePasswordDialog.Builder? = null
    private var menuItem: MenuItem? = null
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)

    }

    override fun getLayoutId(): Int = R.layout.activity_main_wifi

    override fun initView() {
        super.initView()
        WifiStatusBarUtil.transparencyBar(this)
        //底部导航条设置图标不渲染颜色
        bottomNavigationView.itemIconTintList = null
        // With four pages, a limit of 3 keeps every other page alive next to the current one, so
        // switching tabs does not recreate fragments.
        viewpager2.offscreenPageLimit = 3
        // Swiping is off, so pages change only through the bottom navigation listener.
        viewpager2.isUserInputEnabled = false
        // The flag is compared as a string, and any value other than "0" skips the prompt.
        if (WifiShareSetting(this).isSetPassword == "0") {
            dialog = ChangePasswordDialog.Builder(this)
            dialog!!.setTitle("为了您的账户安全，请设置密码")
            dialog!!.setRightText("确认设置")
            dialog!!.setYesListener(object : ChangePasswordDialog.Builder.DialogListener {
                override fun yes(password: String) {
                    viewModel.setPassword(password)
                }

            })
            dialog!!.show()
        }

    }

    override fun initData() {
        super.initData()
        viewModel.upDate()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.changePasswordData.observe(this, { it ->
            WifiToastUtil.showShortToastCenter(this, "密码设置成功")
            // Setting the flag to "1" keeps initView from showing the prompt again on later
            // launches.
            WifiShareSetting(this).isSetPassword = "1"
            dialog?.dismiss()
        })
        viewModel.versionBean.observe(this,  {
            UpdateHelper.checkUpdate(this,it,true)
        })
    }

    override fun initListener() {
        super.initListener()
        viewpager2.adapter = object : FragmentStateAdapter(this) {
            // This count must match the positions handled below and the four titles checked in the
            // navigation listener.
            override fun getItemCount(): Int = 4
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        WifiHomeFragment.newInstance()
                    }
                    1 -> {
                        WifiPartnerFragment.newInstance()
                    }
                    2 -> {
                        WifiMerchantFragment.newInstance()
                    }
                    3 -> {
                        WifiPersonalCenterFragment.newInstance()
                    }
                    else -> {
                        WifiHomeFragment.newInstance()
                    }
                }
            }

        }
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            menuItem = item
            // Tabs are matched by their displayed title text, so a title changed in the menu
            // resource falls through to false and leaves the page unchanged.
            when (item.title) {
                "首页" -> {
                    viewpager2.setCurrentItem(0, false)
                    true
                }
                "我的伙伴" -> {
                    viewpager2.setCurrentItem(1, false)
                    true
                }
                "我的商户" -> {
                    viewpager2.setCurrentItem(2, false)
                    true
                }
                "个人中心" -> {
                    viewpager2.setCurrentItem(3, false)
                    true
                }
                else -> false
            }
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back is consumed here and routed to onBackPressed, so the default back handling
            // never runs.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
    override fun onBackPressed() {
        finish()
        ActivityManager.exit()
    }

}
