/*
 * Lets a user look up an inviter by the code typed into the user_id field and then bind to them.
 * Tapping save runs getPartnerUserMsg, which fetches the partner and shows a TeacherDialog.
 * Confirming there calls bind, which submits the code and closes the screen with result 200 on
 * success.
 * Separately, initData requests banner data and createObserver shows the first banner image.
 */
package com.privara.customer.mine

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.widget.SubmitButton
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.bean.TeacherBean
import com.privara.customer.R
import com.privara.customer.dialog.TeacherDialog
import com.obrador.lib_imageloader.app.ImageLoaderManager

class TeacherActivity : CommonActivity<BaseViewModel>() {
    override fun initView() {
        super.initView()
        findViewById<SubmitButton>(R.id.save).addCanSubListener(
            findViewById<EditText>(R.id.user_id))
    }
    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))
        findViewById<SubmitButton>(R.id.save).setOnClickListener(View.OnClickListener {
            // The emptiness check is repeated here, so a tap with no text shows a toast instead of
            // sending a request.
            if (findViewById<EditText>(R.id.user_id).text.isNotEmpty()) {
                getPartnerUserMsg()
            } else {
                 ToastUtil.showShortToast(this,"请输入邀请码")
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.getBanner(11)
    }

    override fun createObserver() {
        super.createObserver()
        // An empty or null banner list passes null as the image URL to the loader.
        viewModel.bannerBean.observe(this) {
            ImageLoaderManager.getInstance()
                .displayImageForView(
                    findViewById<ImageView>(R.id.img),
                    it?.firstOrNull()?.imgUrl
                )
        }
    }

    fun bind(){
        viewModel.launchSub {
            // The code is re-read from the field at this moment, so any text edited after the
            // lookup is what gets bound.
            val response = getCustomerService().bindingPartnerUser(findViewById<EditText>(R.id.user_id).text.toString())
            // Any code other than "000000" is thrown as an Exception carrying the server message,
            // so the success toast and finish are skipped.
            if (response.code != "000000") {
                throw   Exception(  response.msg)
            }
            ToastUtil.showShortToastCenter(this@TeacherActivity, "绑定成功")
            // 200 tells a login screen that started this as its bind step that login is complete.
            setResult(200)
            finish()
        }
    }


    private fun getPartnerUserMsg() {
        viewModel.launchSub {
            val response = getCustomerService().getPartnerUserMsg(findViewById<EditText>(R.id.user_id).text.toString())
            // The same check here stops the block before the dialog is built, so the cast of
            // response.data only runs on a successful lookup.
            if (response.code != "000000") {
                throw   Exception(  response.msg)
            }
            TeacherDialog(this@TeacherActivity,response.data as TeacherBean, object : TeacherDialog.TeacherMsgListener {
                override fun teacherYes() {
                    bind()
                }
            }).show()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_teacher
    }
}
