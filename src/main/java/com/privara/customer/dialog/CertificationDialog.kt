/*
 * Collects a name and ID number in a full-screen dialog and submits them for certification.
 * onCreate binds the fields and buttons, and tapping save hands the typed values to toSign. toSign
 * builds a JSON body and sends it to the customer service inside viewModel.launchSub. A success
 * code shows a toast and closes this dialog; any other reply opens CertificationAlertDialog with
 * the server message, leaving this dialog open for another try.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.widget.SubmitButton
import com.dorvavel.lib_network.bean.CertificationBean
import com.dorvavel.lib_network.getCustomerService
import com.dorvavel.lib_network.utils.MapToJsonUtils
import com.privara.customer.R

/**
 * mcontext is an Activity and is also the context handed to the alert dialog on failure.
 */
class CertificationDialog  (private val mcontext: Activity,var viewModel: BaseViewModel,private val certificationBean: CertificationBean?) : Dialog(mcontext, R.style.ActivityDialogStyle) {

    lateinit var bind_name: EditText
    lateinit var bind_id: EditText
    lateinit var save: SubmitButton

    /**
     * Only usable after onCreate has assigned the fields; a null bean sets both fields from null,
     * clearing them.
     */
    fun setCertification(certificationBean: CertificationBean?){
        bind_name.setText(certificationBean?.userName)
        bind_id.setText(certificationBean?.idNo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_certification)
        // 宽高铺满屏幕
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bind_name = this.findViewById(R.id.bind_name)
        bind_id = this.findViewById(R.id.bind_id)
        save = this.findViewById(com.ixlenex.customer.R.id.save)
        save.addCanSubListener(bind_id)
        // Tapping the title view closes the dialog without submitting.
        this.findViewById<TitleView>(com.ixlenex.customer.R.id.titleView).setOnClickListener {
            dismiss()
        }
        save.setOnClickListener {
            // Arguments go ID first, then name, matching toSign's parameter order.
            toSign(mcontext,this.findViewById<EditText>(R.id.bind_id).text.toString(),this.findViewById<EditText>(R.id.bind_name).text.toString())
        }
    }

    private fun toSign(mContext: Context, idNo: String, userName: String) {
        val map = mapOf(
            "idNo" to idNo,
            "userName" to userName
        )
        viewModel.launchSub {
            var bean = getCustomerService().toSign(
                MapToJsonUtils.toObjJson(
                    map
                )
            )
            // Only this exact code string counts as success; the toast uses the dialog's own
            // context.
            if ("000000" == bean.code) {
                ToastUtil.showShortToastCenter(context, "认证通过")
                dismiss()
            } else {
                // The null listener makes the alert's right button just dismiss it; a null or
                // empty bean.msg opens the alert in change-reminder mode rather than failure mode.
                CertificationAlertDialog(mContext, bean.msg, CertificationBean(idNo,userName), null).show()
            }
        }
    }
}
