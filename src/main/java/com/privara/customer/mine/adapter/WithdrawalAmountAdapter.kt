/*
 * Renders a list of withdrawal amount choices where every row but the last shows a fixed amount
 * and the last row holds a free-entry field. Checked state lives on each CashOutChooseBean and is
 * read here only for styling and focus; nothing in the adapter changes it. Taps and typed text go
 * out through two listener interfaces, so their owner must update isChecked and rebind for the
 * styling to follow. On that rebind a checked last row takes focus and raises the keyboard.
 */
package com.privara.customer.mine.adapter

import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dorvavel.lib_common.expand.TextWatcherExp.addTextChangedListenerDsl
import com.dorvavel.lib_network.bean.CashOutChooseBean
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.databinding.ItemWithdrawalAmountBinding

class WithdrawalAmountAdapter(data: MutableList<CashOutChooseBean>?) :
    BaseQuickAdapter<CashOutChooseBean, BaseDataBindingHolder<ItemWithdrawalAmountBinding>>(
        R.layout.item_withdrawal_amount, data
    ) {

    /**
     * Receives row taps, and focus gained on an unchecked input field, as an adapter position;
     * null means taps are dropped.
     */
    private var mOnChildControlsOnClickListener: ChildControlsOnClickListener? = null
    /**
     * Receives the entered amount text, with an emptied field reported as "0".
     */
    private var mOnChildControlsOnInputListener: ChildControlsOnInputListener? = null
    override fun convert(
        holder: BaseDataBindingHolder<ItemWithdrawalAmountBinding>,
        item: CashOutChooseBean
    ) {
        // The last item shows an editable amount field instead of a fixed amount
        if (data.size == holder.absoluteAdapterPosition + 1) {
            holder.dataBinding?.tvInput?.visibility = View.GONE
            // An amount of "0.00" on the last row hides the input as well, leaving the row with
            // neither view shown.
            if (item.value == "0.00") {
                holder.dataBinding?.etInput?.visibility = View.GONE
            } else {
                // Every bind clears the field, so text typed earlier does not survive a rebind.
                holder.dataBinding?.etInput?.apply {
                    setText("")
                    visibility = View.VISIBLE
                }
                if (item.isChecked) {
                    holder.dataBinding?.etInput?.apply {
                        setTextColor(Color.parseColor("#F5222D"))
                        setBackgroundResource(R.drawable.border_8_red)
                    }

                    // Focus is requested on the view's own queue after 200 ms, and the keyboard
                    // request below follows it on the same queue.
                    holder.dataBinding?.etInput?.postDelayed(Runnable {
                        holder.dataBinding?.etInput?.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                        }
                    }, 200)

                    holder.dataBinding?.etInput?.postDelayed(Runnable {
                        holder.dataBinding?.etInput?.let { input ->
                            val inputMethodManager =
                                context.getSystemService("input_method") as InputMethodManager
                            inputMethodManager.showSoftInput(input, 0)
                        }
                    }, 200)
                } else {
                    holder.dataBinding?.etInput?.apply {
                        setTextColor(Color.parseColor("#999999"))
                        setBackgroundResource(R.drawable.border_8_gray)
                    }

                }
            }
        } else {
            // Fixed amount rows show the value through Convert.toIntYuan with the yuan suffix, red
            // when checked and gray otherwise.
            holder.dataBinding?.etInput?.visibility = View.GONE
            holder.dataBinding?.tvInput?.visibility = View.VISIBLE
            if (item.isChecked) {
                holder.dataBinding?.tvInput?.apply {
                    setTextColor(Color.parseColor("#F5222D"))
                    setBackgroundResource(R.drawable.border_8_red)
                    text = Convert.toIntYuan(item.value) + "元"
                }
            } else {
                holder.dataBinding?.tvInput?.apply {
                    setTextColor(Color.parseColor("#999999"))
                    setBackgroundResource(R.drawable.border_8_gray)
                    text = Convert.toIntYuan(item.value) + "元"
                }
            }
        }

        // Click and focus listeners are reattached on every bind so they capture the current item
        // and report the holder's current position.
        holder.dataBinding?.tvInput?.setOnClickListener {
            if (mOnChildControlsOnClickListener != null) {
                mOnChildControlsOnClickListener?.onClick(holder.absoluteAdapterPosition)
            }
        }

        // Only an unchecked row reacts: gaining focus reports a tap so the owner can select it,
        // and losing focus hides the keyboard.
        holder.dataBinding?.etInput?.setOnFocusChangeListener { view, b ->
            if (!item.isChecked) {
                if (b) {
                    mOnChildControlsOnClickListener?.onClick(holder.absoluteAdapterPosition)
                } else {
                    val inputMethodManager =
                        context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 2)
                }
            }
        }

        val watchedInput = holder.dataBinding?.etInput
        if (watchedInput != null && watchedInput.getTag(R.layout.item_withdrawal_amount) == null) {
            watchedInput.setTag(R.layout.item_withdrawal_amount, true)
            watchedInput.addTextChangedListenerDsl {
                afterTextChanged {
                    // Reporting only while focused keeps the bind-time clear of an unfocused field
                    // from being sent as input.
                    if (holder.dataBinding?.etInput?.isFocused!!) {
                        if (it.toString().isEmpty()) {
                            mOnChildControlsOnInputListener?.inputText("0")
                        } else
                            mOnChildControlsOnInputListener?.inputText(it.toString())
                    }
                }
            }
        }
    }


    /**
     * Passing null detaches the click listener.
     */
    fun setOnChildControlsOnClickListener(onClickListener: ChildControlsOnClickListener?) {
        mOnChildControlsOnClickListener = onClickListener
    }

    fun setOnChildControlsOnInputListener(onClickListener: ChildControlsOnInputListener?) {
        mOnChildControlsOnInputListener = onClickListener
    }

    interface ChildControlsOnClickListener {
        fun onClick(position: Int)
    }

    interface ChildControlsOnInputListener {
        fun inputText(text: String)
    }

}
