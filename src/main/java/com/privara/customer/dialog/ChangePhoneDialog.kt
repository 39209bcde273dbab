/*
 * Presents a full-screen dialog where the user binds a phone number, or replaces the current one,
 * using an SMS verification code. The constructor phone, or one later given to setPhone, chooses
 * the title and prompt in both onCreate and show. It is also compared against the typed number, so
 * re-entering the same number is rejected. Requesting a code and submitting both call
 * customerService inside viewModel.launchSub. After a successful modify, the new number goes into
 * newPhone and onPhoneListener, and the dialog closes. setPhoneListener must be called before a
 * save can succeed, because onPhoneListener is lateinit.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.expand.StringExp.hidePhone
import com.dorvavel.lib_common.utils.CountDownTimerUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.widget.SubmitButton
import com.dorvavel.lib_network.customerService
import com.privara.customer.R

class ChangePhoneDialog(
    private var mContext: Context,
    var viewModel: BaseViewModel,
    private var phone: String? = ""): Dialog(mContext, R.style.ActivityDialogStyle){
    lateinit var verifyGetTv: TextView
    /**
     * Starts as the constructor phone, is reset to phone in onCreate, and is replaced only after
     * the server accepts a modification.
     */
    var newPhone : String? = phone
    lateinit var bind_phone: EditText
    lateinit var bind_verify: EditText
    lateinit var save : SubmitButton
    lateinit var onPhoneListener: OnPhoneListener

    interface OnPhoneListener{
        fun onPhoneListener(newPhone : String)
    }

    /**
     * Android runs onCreate only on the first show, so this repeats the label setup to reflect a
     * phone passed through setPhone before a later show.
     */
    override fun show() {
        super.show()
        if(phone.isNullOrEmpty()){
            findViewById<TextView>(R.id.old_phone).setText("您正在绑定手机号码")
            findViewById<TitleView>(R.id.titleView).midText.text = "绑定手机号码"
        }else{
            findViewById<TextView>(R.id.old_phone).setText("您正在修改绑定手机号码，当前手机号码"+phone?.hidePhone())
            findViewById<TitleView>(R.id.titleView).midText.text = "修改手机号码"
        }
    }

    /**
     * Affects only the labels and the same-number check on the next show; the typed fields are not
     * cleared.
     */
    fun setPhone(phones:String?){
        phone = phones
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_phone)
        // Both arguments are MATCH_PARENT, so the dialog fills the window.
        window?.setLayout(-1, -1);
        verifyGetTv = findViewById<TextView>(R.id.getVerify)
        bind_phone = findViewById<EditText>(R.id.bind_phone)
        bind_verify = findViewById<EditText>(R.id.bind_verify)
        save = findViewById<SubmitButton>(R.id.save)
        // Ties the button's enabled state to bind_phone only; the code field is checked in the
        // click handler instead.
        save.addCanSubListener(bind_phone)
        newPhone = phone
        if(phone.isNullOrEmpty()){
            findViewById<TextView>(R.id.old_phone).text = "您正在绑定手机号码"
            findViewById<TitleView>(R.id.titleView).midText.text = "绑定手机号码"
        }else{
            findViewById<TextView>(R.id.old_phone).text = "您正在修改绑定手机号码，当前手机号码"+phone?.hidePhone()
            findViewById<TitleView>(R.id.titleView).midText.text = "修改手机号码"
        }
        findViewById<TitleView>(R.id.titleView).setLeftImageOnClickListener {
            dismiss()
        }
        save.setOnClickListener {
            // If either field is empty, the click does nothing and shows no message.
            if(bind_phone.text.toString().isNotEmpty()&&bind_verify.text.toString().isNotEmpty()){
                // With a null current phone this comparison never matches, so any number is
                // accepted for first-time binding.
                if(phone==bind_phone.text.toString()){
                    ToastUtil.showShortToastCenter(mContext,"手机号码不能与当前号码一致")
                }else{
                    modifyPhone(findViewById<EditText>(R.id.bind_phone).text.toString(),findViewById<EditText>(R.id.bind_verify).text.toString())
                }


            }
        }
        verifyGetTv.setOnClickListener {
            if(bind_phone.text.isEmpty()){
                ToastUtil.showShortToastCenter(mContext,"请输入手机号码")
            }else if(phone==bind_phone.text.toString()){
                ToastUtil.showShortToastCenter(mContext,"手机号码不能与当前号码一致")
            }else{
                getVerify(findViewById<EditText>(R.id.bind_phone).text.toString())
            }
        }
    }

    private fun getVerify(phone:String){
        viewModel.launchSub {
            val result = customerService.getVerificationCode(phone,"2")
            // Any other result code aborts the block with the server's msg, so the countdown on
            // verifyGetTv starts only on success.
            if(result.code!="000000"){
                throw Exception(result.msg)

            }else{
                CountDownTimerUtils(verifyGetTv,60000, 1000).start()
            }
        }
    }
    private fun modifyPhone(phone:String,code:String){
        viewModel.launchSub {
            val result = customerService.modifyPhone(phone,code)
            if(result.code!="000000"){
                throw Exception(result.msg)
            }else{
                // Runs only on success: it notifies the listener, clears the code field, resets
                // the button label, then dismisses.
                newPhone = phone
                onPhoneListener.onPhoneListener(phone)
                bind_verify.setText("")
                verifyGetTv.text ="获取验证码"
                ToastUtil.showShortToastCenter(mContext,"手机号码绑定成功")
                dismiss()
            }
        }
    }

    fun setPhoneListener(listener: OnPhoneListener){
        this.onPhoneListener = listener
    }
}
