/*
 * Checks the text of an EditText before it is submitted, and each check returns true when the text
 * passes. When a check fails, it shows a short centred toast through ToastUtil, using the context
 * given to the constructor, and returns false. A check stops at its first failing test, so only
 * one toast appears per call. Phone, ID card and verification code are checked by length only:
 * their characters are never examined. Each check is independent, so a caller chains them and
 * stops at the first false.
 */
package com.dorvavel.lib_common.utils

import android.content.Context
import android.widget.EditText

class InputCheckUtils(inputContext: Context) {

    /**
     * Every check uses this context to show its toast.
     */
    var context: Context = inputContext

    //长度检查
    fun lengthCheck(inputEdit: EditText, nullAlert: String, lengthAlert: String, length: Int): Boolean {
        // Empty text fails here with nullAlert, so a length of 0 never reaches lengthAlert.
        if (inputEdit.text.isNullOrEmpty()) { //判断空指针
            ToastUtil.showShortToastCenter(context, nullAlert)
            return false

        }

        // The limit is inclusive: with length 5, text of 5 characters passes and text of 6 fails.
        if (inputEdit.text.length > length) { //判断长度

            ToastUtil.showShortToastCenter(context, lengthAlert)
            return false
        }
        return true

    }


    //空检查
    fun nullCheck(phoneEdit: EditText): Boolean {

        // Only emptiness is tested, so text made only of spaces passes.
        if (phoneEdit.text.isNullOrEmpty()) {
            ToastUtil.showShortToastCenter(context, "请输入完整信息")
            return false
        }
        return true
    }

    //验证码检查
    fun verifyCheck(phoneEdit: EditText): Boolean {

        if (phoneEdit.text.isNullOrEmpty()){

            ToastUtil.showShortToastCenter(context, "请输入验证码")
            return false
        }

        // The if-branch is empty, so lengths 4 to 6 fall through to true; text of 3 or 7
        // characters shows the error toast.
        if (phoneEdit.text.length in 4..6) {
        } else {

            ToastUtil.showShortToastCenter(context, "请输入正确验证码")
            return false
        }


        return true
    }

    //手机号检查
    fun phoneCheck(phoneEdit: EditText): Boolean {

        if (phoneEdit.text.isNullOrEmpty()){

            ToastUtil.showShortToastCenter(context, "请输入正确手机号码")
            return false
        }

        // Any characters count toward the 6 to 11 range, so "abcdef" passes.
        if (phoneEdit.text.length in 6..11) {
        } else {

            ToastUtil.showShortToastCenter(context, "请输入正确手机号码")
            return false
        }


        return true
    }

    //身份证检查
    fun idCardCheck(idEdit: EditText): Boolean {
        if (idEdit.text.isNullOrEmpty()) {
            ToastUtil.showShortToastCenter(context, "请输入身份证号码")
            return false
        }

        // The text must be exactly 18 characters long, and its content is not inspected.
        if (idEdit.text.length == 18) {
        } else {
            ToastUtil.showShortToastCenter(context, "请输入正确的身份证号码")
            return false
        }

        return true
    }

    //密码检查
    fun passwordCheck(phoneEdit: EditText): Boolean {

        // Any non-empty password passes, because no length rule is applied.
        if (phoneEdit.text.isNullOrEmpty()) {
            ToastUtil.showShortToastCenter(context, "请输入密码")
            return false
        }

        return true
    }

    //金额检查
    fun moneyCheck(moneyEdit: EditText, maxPrice: Double, alert: String): Boolean {

        if (moneyEdit.text.isNullOrEmpty()) { //判断空指针
            ToastUtil.showShortToastCenter(context, alert)
            return false
        }

        try {
            //正常转换为价格
            if (moneyEdit.text.toString().toDouble() > maxPrice) {
                ToastUtil.showShortToastCenter(context, alert)
                return false
            }

        } catch (e: Exception) {
            ToastUtil.showShortToastCenter(context, alert)
            return false
        }



        return true
    }

    //数字检查

    fun numCheck(moneyEdit: EditText, maxNum: Int, minNum: Int): Boolean {

        if (moneyEdit.text.isNullOrEmpty()) { //判断空指针
            ToastUtil.showShortToastCenter(context, "请输入$minNum-${maxNum}之间的数")
            return false
        }

        // Non-numeric text fails with the same toast. toInt truncates, so "2.9" with maxNum 2 passes.
        val num = moneyEdit.text.toString().toDoubleOrNull()?.toInt()
        // maxNum is inclusive, so with maxNum 10 the text "10" passes.
        if (num == null || num > maxNum) {
            ToastUtil.showShortToastCenter(context, "请输入$minNum-${maxNum}之间的数")
            return false
        }

        // minNum is inclusive: with minNum 1, "0" fails here and "1" passes.
        if (num < minNum) {
            ToastUtil.showShortToastCenter(context, "请输入$minNum-${maxNum}之间的数")
            return false
        }

        return true
    }


}
