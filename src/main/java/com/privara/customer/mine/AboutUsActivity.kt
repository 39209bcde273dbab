/*
 * Shows the about-us layout and passes the layout's TitleView to the base class's back handling;
 * it uses the plain BaseViewModel and loads no data.
 */
package com.privara.customer.mine

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.privara.customer.R

class AboutUsActivity : CommonActivity<BaseViewModel>(){
    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
