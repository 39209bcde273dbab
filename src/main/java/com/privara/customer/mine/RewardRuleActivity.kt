/*
 * Shows the reward rules as a single image. initData requests the banner with argument 5 and wires
 * the back button on titleView. The bannerBean observer then loads the first banner's URL into the
 * img view through ImageLoaderManager.
 */
package com.privara.customer.mine

import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.expand.Otherwise
import com.dorvavel.lib_common.expand.WithData
import com.privara.customer.R
import com.obrador.lib_imageloader.app.ImageLoaderManager

/**
 * 找豆奖励规则页面
 */
class RewardRuleActivity : CommonActivity<BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_reward_rule

    override fun initData() {
        super.initData()
        viewModel.getBanner(5)
        back(findViewById(R.id.titleView))
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.bannerBean.observe(this) {
            // A null or empty list leaves the image untouched. Otherwise only element 0 is
            // displayed.
            val exp = if (it.isNullOrEmpty()) {
                Otherwise
            } else {
                ImageLoaderManager.getInstance().displayImageForView(
                        findViewById(R.id.img),
                        it?.get(0)?.imgUrl
                )
                WithData(Unit)
            }
        }
    }
}
