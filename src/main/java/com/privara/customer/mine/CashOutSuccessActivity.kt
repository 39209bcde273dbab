/*
 * Display-only screen. It copies four string extras from the launching intent into fields and
 * shows them exactly as given, with no formatting or parsing, plus an image loaded from a URL
 * through ImageLoaderManager. The only wired interaction is the title bar's back action.
 */
package com.privara.customer.mine

import android.widget.ImageView
import android.widget.TextView

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.privara.customer.R
import com.obrador.lib_imageloader.app.ImageLoaderManager

class CashOutSuccessActivity : CommonActivity<BaseViewModel>() {

    var wxName: String? = ""
    var wxImgUrl: String? = ""
    var cashOutMoney :String?=""
    var serviceFee :String?=""

    override fun initView() {
        super.initView()
        // A missing extra yields null, which leaves the matching TextView empty. The amount
        // strings must already be formatted by the sender.
        wxName = intent.getStringExtra("wxName")
        wxImgUrl = intent.getStringExtra("wxImgUrl")
        cashOutMoney = intent.getStringExtra("cashOutMoney")
        serviceFee = intent.getStringExtra("serviceFee")
        val cashMoney = findViewById<TextView>(R.id.cashMoney)
        cashMoney.text= cashOutMoney
        val fee = findViewById<TextView>(R.id.fee)
        fee.text=serviceFee
        val wxNameTv = findViewById<TextView>(R.id.wx_name)
        wxNameTv.text = wxName
        val wxImgTv = findViewById<ImageView>(R.id.wx_img)
        ImageLoaderManager.getInstance().displayImageForView(wxImgTv, wxImgUrl)
    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)
        back(titleView)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cashout_success
    }
}
