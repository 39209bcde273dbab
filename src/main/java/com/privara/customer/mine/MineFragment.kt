/*
 * Shows the signed-in user's avatar, user number and phone from ShareSetting, and wires the page's
 * rows to call service, open the agreement web page, open AboutUsActivity, or log out. Logging out
 * goes through a confirmation dialog whose yes callback clears the stored token, starts
 * LoginActivity and finishes the host activity.
 */
package com.privara.customer.mine

import android.content.Intent
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.AppUtils
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_webview.PrivacyWebView
import com.privara.customer.R
import com.privara.customer.login.LoginActivity
import com.obrador.lib_imageloader.app.ImageLoaderManager
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : CommonFragment<BaseViewModel>() {
    override fun initData() {
        super.initData()
        if (activity!=null){
            // Uses the default head image when the stored image is null, empty or contains the
            // text "null"; any other value is loaded through ImageLoaderManager.
            if (ShareSetting(activity!!).userImg==null || ShareSetting(activity!!).userImg.isEmpty()||ShareSetting(activity!!).userImg.contains("null")){
                mine_head.setImageResource(R.mipmap.defult_head)
            }else{
                ImageLoaderManager.getInstance().displayImageForView(mine_head,ShareSetting(activity!!).userImg)
            }
        }
        // These lines run even when activity is null, which leaves the name text null and passes
        // null to HideMobile.
        nikeName.text= activity?.let { ShareSetting(it).userNum }
        phone.text= CommonUtils.HideMobile(activity?.let { ShareSetting(it).phone })
    }

    override fun initListener() {
        call_service.setOnClickListener {
            AppUtils.callPhone(activity,"400-0000-000")
        }

        user_agree.setOnClickListener{
            val intent=Intent(activity, PrivacyWebView::class.java)
            // The page address and the header title travel to PrivacyWebView as the url and title
            // extras.
            intent.putExtra("url","https://h5.example/h5/#/pageSub/personAgreeMement/personAgreeMement")
            intent.putExtra("title","用户协议")
            startActivity(intent)
        }

        about_us.setOnClickListener {
            startActivity(Intent(activity, AboutUsActivity::class.java))
        }

        logout.setOnClickListener {
            activity?.let { activity ->
                CommonDialog.Builder(activity)
                    .setTitle("退出登录")
                    .setCont("是否确认退出登录？")
                    .setListener(object : CommonDialog.Builder.DialogListener {
                        override fun yes() {
                            // Clears the saved token by writing an empty string before the login
                            // screen opens.
                            ShareSetting(activity).token=""
                            startActivity(Intent(activity,LoginActivity::class.java))
                            activity.finish()
                        }

                    }).show()
            }
        }
    }

    companion object {
        /**
         * Factory for the fragment; it takes no arguments and sets none.
         */
        fun newInstance() = MineFragment()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

}
