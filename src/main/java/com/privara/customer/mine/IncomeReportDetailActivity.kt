/*
 * Shows income details for one order source through data binding. It reads the source and the
 * title name from the intent, passes Convert to the layout, asks the view model for type details
 * and binds each incomeDetailBean emission as the layout's data.
 */
package com.privara.customer.mine

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.BaseBindingActivity
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.common.WebFunctionManager
import com.privara.customer.databinding.ActivityIncomeDetailBinding
import com.privara.customer.mine.viewmodel.IncomeReportViewModel
import java.io.Serializable

class IncomeReportDetailActivity : BaseBindingActivity<IncomeReportViewModel, ActivityIncomeDetailBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_income_detail
    }

    override fun initView() {
        super.initView()
        // Defaults to 1 when the caller gives no source. The value is kept on the view model so
        // the refund button can forward it.
        viewModel.source = intent.getIntExtra("source",1)
        val name = intent.getStringExtra("name")
        findViewById<TitleView>(R.id.titleView).midText.text = name

        // Makes the Convert object available to the layout as its convert binding variable.
        mBinding.convert = Convert
    }

    override fun initData() {
        super.initData()

        viewModel.getTypeDetails()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.incomeDetailBean.observe(this){
            // Each new emission replaces the bound data, so the layout redraws from the latest
            // details.
            mBinding.data = it
        }
    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)

        back(titleView)

        findViewById<ImageView>(R.id.explain).setOnClickListener {

            WebFunctionManager.gotoWeb(this,"typeDetailsDescription")
        }

        findViewById<TextView>(R.id.refund).setOnClickListener {
            val intent = Intent(this,RefundMoneyActivity::class.java)
            // The Int source is boxed and sent as a Serializable extra under the key source.
            intent.putExtra("source",viewModel.source as Serializable?)
            startActivity(intent)
        }
    }
}
