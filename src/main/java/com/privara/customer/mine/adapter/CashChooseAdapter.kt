/*
 * Lists cash-out amount choices, each either a fixed amount shown as text or, for configType 9, an
 * edit field where the amount is entered. convert marks checked rows as selected and picks text or
 * field for each row. The checked type-9 row takes focus, keeps the soft keyboard showing and is
 * stored in editext. It reports every text change to InputWatcherListener with its position, then
 * saves the text into the item's value.
 */
package com.privara.customer.mine.adapter

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import java.util.WeakHashMap

import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.expand.TextWatcherExp.addTextChangedListenerDsl
import com.dorvavel.lib_network.bean.CashOutChooseBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemCashoutChooseBinding

class CashChooseAdapter(data: MutableList<CashOutChooseBean>?, var listener: InputWatcherListener?, var window: Window) :
    BaseQuickAdapter<CashOutChooseBean, BaseDataBindingHolder<ItemCashoutChooseBinding>>(
        R.layout.item_cashout_choose,
        data
    ), LoadMoreModule {
    /**
     * Set only when a checked type-9 row is bound; reading it before then throws, because it is
     * lateinit.
     */
    lateinit var editext: EditText
    private val boundItems = WeakHashMap<EditText, CashOutChooseBean?>()
    override fun convert(holder: BaseDataBindingHolder<ItemCashoutChooseBinding>, item: CashOutChooseBean) {
        val binding = holder.dataBinding as ItemCashoutChooseBinding
        binding.executePendingBindings()
        if (boundItems.containsKey(binding.chooseEd)) boundItems[binding.chooseEd] = null
        LogUtils.e(item.isChecked)
        binding.chooseTv.text = "${Convert.toYuan(item.value)}元"
        if (item.isChecked) {
            binding.chooseEd.isSelected = true; binding.chooseLl.isSelected = true
        } else {
            binding.chooseEd.isSelected = false; binding.chooseLl.isSelected = false
        }
        if (item.isChecked) {
            // configType 9: the amount is typed in by the user
            if (item.configType ?: 0 == 9) {
                binding.chooseTv.visibility = View.GONE
                binding.chooseEd.visibility = View.VISIBLE
                // An empty or "0" value leaves the field blank rather than showing a converted
                // amount.
                if (item.value?.isNotEmpty() ?: false && item.value != "0") binding.chooseEd.setText(Convert.toYuan(item.value))
                else binding.chooseEd.setText("")
            } else {
                binding.chooseEd.visibility = View.GONE
                binding.chooseTv.visibility = View.VISIBLE
            }
        } else {
            binding.chooseEd.visibility = View.GONE
            binding.chooseTv.visibility = View.VISIBLE
        }
        // Type-9 rows replace the text set above with the bare converted value, without the 元
        // suffix. With an empty or "0" value they show the field even when unchecked, overriding
        // the visibility chosen above.
        if (item.configType ?: 0 == 9) {
            if (item.value?.isNotEmpty() ?: false && item.value != "0") binding.chooseTv.text = Convert.toYuan(item.value)
            else {
                binding.chooseTv.visibility = View.GONE
                binding.chooseEd.visibility = View.VISIBLE
            }
        }
        if (item.isChecked && item.configType ?: 0 == 9) {
            editext = binding.chooseEd
            binding.chooseEd.isFocusable = true
            binding.chooseEd.isFocusableInTouchMode = true
            binding.chooseEd.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // addTextChangedListenerDsl is called once per edit field; the item currently bound to
            // it is reported. The position is looked up with getItemPosition when the text changes,
            // not when the row is bound.
            val registered = boundItems.containsKey(binding.chooseEd)
            boundItems[binding.chooseEd] = item
            if (!registered) binding.chooseEd.addTextChangedListenerDsl {
                afterTextChanged {
                    boundItems[binding.chooseEd]?.let { current ->
                        listener?.input(getItemPosition(current), it.toString())
                        current.value = it.toString()
                    }
                }
            }
        }
    }

    interface InputWatcherListener {
        fun input(position: Int, text: String)
    }
}
