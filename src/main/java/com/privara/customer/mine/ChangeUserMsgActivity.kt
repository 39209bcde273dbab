/*
 * Shows and edits the current user's profile: avatar, nickname, phone, certification state,
 * invitation code and the material entries, and handles logout. initView copies the starting
 * values from intent extras into ChangeUserViewModel and builds the dialogs. initListener and
 * createObserver both use those lateinit dialogs, so initView has to run before them. Clicks open
 * dialogs or start other screens, and dialog callbacks write into the view model and call its
 * request methods. Results come back through the view model's LiveData, whose observers refresh
 * the views, keep the dialogs in step and, on logout, clear stored session data and finish with
 * result 101.
 */
package com.privara.customer.mine

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_common.dialog.ChoosePhotoDialog
import com.dorvavel.lib_common.expand.StringExp
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.utils.UrlToFilePath
import com.dorvavel.lib_common.widget.RadiusImageView
import com.dorvavel.lib_jpush.TagAliasOperatorHelper
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.privara.customer.R
import com.privara.customer.dialog.CertificationAlertDialog
import com.privara.customer.dialog.CertificationDialog
import com.privara.customer.dialog.ChangePhoneDialog
import com.privara.customer.dialog.ChangeUserNameDialog
import com.privara.customer.mine.ui.JurisdictionSetUpActivity
import com.privara.customer.mine.viewmodel.ChangeUserViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager
import java.io.File

/**
 * 修改用户信息
 */
class ChangeUserMsgActivity : CommonActivity<ChangeUserViewModel>(),
    ChangeUserNameDialog.BottomSureListener,
    CertificationAlertDialog.CertificationSureListener,
    ChoosePhotoDialog.PhotoCompleteListener {

    /**
     * The four dialogs are lateinit and only created in initView; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changeUserNameDialog: ChangeUserNameDialog
    private lateinit var changePhoneDialog: ChangePhoneDialog
    /**
     * Taken from the "id" extra and shown as is in td_id; a missing extra makes it null, which the
     * TextView shows as empty.
     */
    var id: String? = ""
    private lateinit var photoDialog: ChoosePhotoDialog
    private lateinit var certificationDialog: CertificationDialog
    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColorF2F2F2(this)
        id = intent.getStringExtra("id")
        // Profile values move from the extras into the view model so dialogs and observers read
        // one copy; the int extras fall back to 0 when absent.
        viewModel.portraitUrl = intent.getStringExtra("portraitUrl")
        viewModel.userName = intent.getStringExtra("userName")
        viewModel.partnerLevel = intent.getIntExtra("partnerLevel", 0)
        viewModel.materialController = intent.getIntExtra("materialController", 0)
        viewModel.createTime = intent.getStringExtra("createTime")
        viewModel.codeOrdinary = intent.getStringExtra("codeOrdinary")
        viewModel.userRelationLevel = intent.getIntExtra("userRelationLevel", 0)
        // A null or empty portrait URL shows the bundled head image instead of loading anything.
        if (viewModel.portraitUrl.isNullOrEmpty()) {
            findViewById<RadiusImageView>(R.id.radiusImageView).setImageResource(R.mipmap.head)
        } else {
            ImageLoaderManager.getInstance().displayImageForCircleView(
                findViewById<RadiusImageView>(R.id.radiusImageView),
                viewModel.portraitUrl
            )
        }
        if (viewModel.userName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.user_name).text = "填写昵称"
        } else {
            findViewById<TextView>(R.id.user_name).text = viewModel.userName
        }

        // A partnerLevel of 0, which also covers a missing extra, hides the certification row; any
        // other value shows it.
        if (viewModel.partnerLevel == 0) {
            findViewById<LinearLayout>(R.id.certification_ll).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.certification_ll).visibility = View.VISIBLE
        }
        // The three material rows are toggled together by the same materialController flag.
        if (viewModel.materialController == 0) {
            findViewById<LinearLayout>(R.id.ll_material_generator).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_material_page).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_extension).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_material_generator).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_material_page).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extension).visibility = View.VISIBLE
        }
        // The dialogs are built after the extras are read, so the nickname dialog starts with the
        // passed userName. The phone and certification dialogs get whatever the LiveData holds at
        // this moment, which may still be null, and are kept current later through setPhone and
        // setCertification in the observers.
        photoDialog = ChoosePhotoDialog(this, this)
        changePhoneDialog =
            ChangePhoneDialog(this, viewModel, viewModel.phone.value)
        changeUserNameDialog = ChangeUserNameDialog(this, viewModel.userName, this)
        certificationDialog =
            CertificationDialog(this, viewModel, viewModel.certificationBean.value)

        findViewById<TextView>(R.id.td_id).text = id
        findViewById<TextView>(R.id.tv_date_registration).text = viewModel.createTime
        val userRelationLevel = viewModel.userRelationLevel
        // The invitation row shows for every level except 1. For example, 0 (a missing extra) or 2
        // shows the row, while 1 hides both the row and the invitation_code view.
        if (userRelationLevel==null||userRelationLevel != 1) {
            findViewById<LinearLayout>(R.id.ll_invitation_code).visibility = View.VISIBLE
            findViewById<View>(R.id.invitation_code).visibility = View.VISIBLE
            // A non-empty code is shown in the main text color; a null or empty code shows 未绑定 in
            // the secondary color.
            if (!TextUtils.isEmpty(viewModel.codeOrdinary)) {
                findViewById<TextView>(R.id.tv_invitation_code)
                    .setTextColor(ContextCompat.getColor(this, R.color.mainTextColor))
                findViewById<TextView>(R.id.tv_invitation_code).text=viewModel.codeOrdinary
            } else {
                findViewById<TextView>(R.id.tv_invitation_code)
                    .setTextColor(ContextCompat.getColor(this, R.color.contTextColor))
                findViewById<TextView>(R.id.tv_invitation_code).text = "未绑定"
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_invitation_code).visibility = View.GONE
            findViewById<View>(R.id.invitation_code).visibility = View.GONE
        }
    }

    /**
     * 认证弹窗提醒
     */
    private fun setCertificationAlertDialog() {
        // Reached when isSign is 1. The alert's confirm goes to this anonymous listener rather
        // than the activity's own certificationAlertYes, and it opens the certification dialog for
        // re-certification.
        CertificationAlertDialog(this, "", viewModel.certificationBean.value,
            object : CertificationAlertDialog.CertificationSureListener {
                override fun certificationAlertYes(name: String, s: String) {
                    certificationDialog.show()
                }
            }).show()
    }

    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))
        findViewById<LinearLayout>(R.id.ll_jurisdiction).setOnClickListener {
            startActivity(Intent(this, JurisdictionSetUpActivity::class.java))
        }
        //点击修改头像
        findViewById<LinearLayout>(R.id.ll_radiusImageView).setOnClickListener {
            // Changing the avatar first requests these permissions, and the photo dialog only
            // appears if the check reports true.
            val permission = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET
            )
            val checkPermissionUtils = CheckPermissionUtils()
            checkPermissionUtils.getPermission(this, permission)
            checkPermissionUtils.setOnCheckResultListener {
                if (it) {
                    // These values become the dialog's CHOOSE and TAKE codes; they must match the
                    // 81 and 82 branches in onActivityResult.
                    photoDialog.CHOOSE = 81
                    photoDialog.TAKE = 82
                    photoDialog.show()
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_user_name).setOnClickListener {
            changeUserNameDialog.show()
        }
        findViewById<LinearLayout>(R.id.ll_user_phone).setOnClickListener {
            changePhoneDialog.show()
        }
        findViewById<LinearLayout>(R.id.ll_sign_state).setOnClickListener {
            // Only states 0 and 1 react to a tap; 2, 3 and null do nothing.
            when (viewModel.isSign.value) {
                0 -> certificationDialog.show() //未认证
                1 -> setCertificationAlertDialog()  //重新认证  在弹窗
            }
        }
        findViewById<LinearLayout>(R.id.ll_cancellation).setOnClickListener {
            startActivity(Intent(this, CancellationActivity::class.java))
        }
        // Confirming only calls viewModel.logout; the local cleanup happens in the logoutCode
        // observer.
        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            CommonDialog.Builder(this)
                .setTitle("退出登录")
                .setCont("是否确认退出登录？")
                .setListener(object : CommonDialog.Builder.DialogListener {
                    override fun yes() {
                        viewModel.logout()
                    }
                })
                .show()
        }
        findViewById<LinearLayout>(R.id.ll_material_generator).setOnClickListener {
            startActivity(Intent(this, MaterialSelectionActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_material_page).setOnClickListener {
            startActivity(Intent(this, MaterialPageActivity::class.java))
        }

        // Whenever the phone dialog closes, the phone is fetched again so the phone observer can
        // refresh the label.
        changePhoneDialog.setPhoneListener(object : ChangePhoneDialog.OnPhoneListener {
            override fun onPhoneListener(newPhone: String) {
                UserManager.instance.getUser()?.phone = newPhone
            }
        })
        changePhoneDialog.setOnDismissListener {
//            得到手机号
            viewModel.getUserPhone()
        }

        // Closing the certification dialog reloads both the general data and the sign info.
        certificationDialog.setOnDismissListener {
//            得到最新的接口数据
            viewModel.getNewData()
            viewModel.getUserSignInfo()
        }
    }

    /**
     * Both requests answer through the observers registered in createObserver.
     */
    override fun initData() {
        super.initData()
//        获取最新数据
        viewModel.getNewData()
        viewModel.getUserPhone()
    }

    override fun createObserver() {
        super.createObserver()
        // Each new number is also pushed into changePhoneDialog, which was built with the earlier
        // value. A set number is masked by StringExp.hidePhone; a null or empty one shows 未绑定.
        viewModel.phone.observe(this) {
            changePhoneDialog.setPhone(it)
            val userPhone: TextView = findViewById(R.id.user_phone)
            if (it.isNullOrEmpty()) {
                userPhone.text = "未绑定"
            } else {
                userPhone.text = with(StringExp) { it.hidePhone() }
            }
        }

        viewModel.certificationBean.observe(this) {
            certificationDialog.setCertification(it)
        }
        // Maps the sign state to its label. For 1, getUserSignInfo is also requested again. Values
        // outside 0 to 3 leave the label unchanged.
        viewModel.isSign.observe(this) {
            when (it) {
                0 -> findViewById<TextView>(R.id.sign_state).text = "未认证"
                1 -> {
                    //重新认证
                    findViewById<TextView>(R.id.sign_state).text = "重新认证"
                    viewModel.getUserSignInfo()
                }
                2 -> findViewById<TextView>(R.id.sign_state).text = "认证中"
                3 -> findViewById<TextView>(R.id.sign_state).text = "认证失败"
            }
        }

        // Any emission, whatever its value, ends the session locally. The token and stored user
        // are blanked, TagAliasOperatorHelper.remove(4), clearUser and deleteAlias are called, and
        // result 101 is set before finish.
        viewModel.logoutCode.observe(this) {
            ShareSetting(this).token = ""
            ShareSetting(this).userBean = ""
            TagAliasOperatorHelper.getInstance().remove(4)
            UserManager.instance.clearUser()
            JPushInterface.deleteAlias(this, 0)
            setResult(101)
            finish()
        }
        viewModel.modifyNicknameCode.observe(this) {
            // The shown name comes from viewModel.userName, which yes(attrName) sets before the
            // request, not from the emitted value.
            findViewById<TextView>(R.id.user_name).text = viewModel.userName
            // The nickname dialog stays open until the request reports back.
            changeUserNameDialog.dismiss()
        }

        // The emitted value is handed straight to modifyPortraitUrl, and headCode then confirms
        // the change with a toast.
        viewModel.uploadImgCode.observe(this) {
//            修改头像地址
            viewModel.modifyPortraitUrl(it)
        }

        viewModel.headCode.observe(this) {
            ToastUtil.showShortToastCenter(this, "头像修改成功")

        }
    }

    /**
     * 昵称修改弹窗回调
     */
    override fun yes(attrName: String) {
        // The name is stored before the request so the modifyNicknameCode observer can display it.
        viewModel.userName = attrName
        viewModel.modifyNickname(attrName)
    }

    override fun certificationAlertYes(name: String, s: String) {

    }

    /**
     * 头像修改回调
     */
    override fun yes(file: File, choose: Int?, take: Int?) {
        // The chosen file is previewed locally at once, before subStoreImg uploads it. The chain
        // continues in the uploadImgCode and headCode observers.
        viewModel.storeFile = file
        ImageLoaderManager.getInstance().displayImageForView(
            findViewById<RadiusImageView>(R.id.radiusImageView),
            viewModel.storeFile?.path
        )
        viewModel.subStoreImg()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick or crop does nothing. Branch 81 turns the
        // returned content URI into a file path and branch 82 reuses the dialog's own mfile; both
        // go to square crop. The crop result comes back under 69 and is passed to getCropComplete,
        // with a null intent skipped.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                81 -> photoDialog.setSquareCrop(File(UrlToFilePath.getPath(this, data?.data)))
                //调用相机返回
                82 -> photoDialog.mfile?.let { photoDialog.setSquareCrop(it) }
                //剪裁图片返回
                69 -> data?.let { photoDialog.getCropComplete(it) }
            }
        }
    }

    override fun getLayoutId(): Int {
        // The layout must hold every view id looked up in this activity, or findViewById returns
        // null and the calls on it fail.
        return R.layout.activity_change_user
    }
}
