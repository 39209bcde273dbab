/*
 * Drives a verification-code button. While the CountDownTimer runs, the TextView shows the whole
 * seconds left and cannot be clicked; on finish it shows 获取验证码 and is clickable again. Callers
 * must still call start().
 */
package com.dorvavel.lib_common.utils

import android.os.CountDownTimer
import android.text.SpannableString
import android.widget.TextView

import androidx.lifecycle.LifecycleObserver

class CountDownTimerUtils(mTextView: TextView, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval),
    LifecycleObserver {

    var mTextView: TextView? = null

    init {
        this.mTextView = mTextView
    }

    override fun onTick(millisUntilFinished: Long) {
        mTextView?.isClickable = false
        // Integer division rounds down: 4999 ms left shows "4s".
        mTextView?.text = "${millisUntilFinished/ 1000}s"
        val spannableString = SpannableString(mTextView?.text.toString())
        mTextView?.text =spannableString
    }

    override fun onFinish() {
        mTextView?.text = "获取验证码"
        mTextView?.isClickable = true

    }
}
