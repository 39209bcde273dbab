/*
 * Tracks a countdown in milliseconds and publishes the time left through LiveData. The start stamp
 * and the last length are kept in ShareSetting and not in this object, so every call reads them
 * again from there. The usual entry is setCountTime, which sets the length and then computes the
 * time left.
 */
package com.privara.customer.countDownUtils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_common.utils.DateConvertUtils
import com.dorvavel.lib_network.ShareSetting
import kotlin.LazyThreadSafetyMode

class ZeroCountDownManager private constructor() {
    var countDownTime: MutableLiveData<Long>? = MutableLiveData<Long>(0)
    var countTime: Long = 0
        private set
    private var startTime: Long? = 0L
    private var shutDownTime: Long? = 0L

    fun setCountTime (count:Int,ctx:Context) {
        // Minutes to milliseconds, for example 5 becomes 300000; the product is computed as Int
        // before toLong.
        countTime = (count * 60 * 1000).toLong()
        // The time left is computed before any start stamp is recorded. On a first call the stored
        // start is 0, so the else branch below sees that now is past 0 + countTime, stores now as
        // the start and emits the full length. setStartTime then finds a nonzero start and keeps
        // it.
        getNowTime(ctx)
        setStartTime(ctx)
    }

    fun setStartTime(ctx:Context) {
        // An existing stored start is kept, so a countdown already running is not reset.
        if (ShareSetting(ctx).startTime == 0L) {
            startTime = DateConvertUtils.dateToStamp()
            with(ShareSetting(ctx)) { startTime = this@ZeroCountDownManager.startTime as Long }
        }
    }

    fun restartTime(ctx:Context){
        // Clearing the stored start lets the next setStartTime record a fresh one.
        with(ShareSetting(ctx)) { startTime = 0L}
    }

    fun getStartTime(ctx:Context): Long {
        with(ShareSetting(ctx)) {
            return startTime
        }
    }

    fun getShutDownTime(ctx:Context): Long {
        shutDownTime = getStartTime(ctx)!! + countTime!!
        return shutDownTime as Long
    }

    fun getNowTime(ctx:Context) {
        if (countTime != ShareSetting(ctx).oldTime&&ShareSetting(ctx).startTime != 0L){
            // When the stored length differs from countTime, the time left is worked out with the
            // stored length. For example, start 1000, oldTime 60000 and now 31000 leave 30000.
            if (getStartTime(ctx)!! + ShareSetting(ctx).oldTime - DateConvertUtils.dateToStamp() <= 0L){
                countDownTime?.value = countTime
            } else {
                countDownTime?.value=  getStartTime(ctx)!! + ShareSetting(ctx).oldTime - DateConvertUtils.dateToStamp()
            }
        } else {
            if (DateConvertUtils.dateToStamp() > getShutDownTime(ctx)) {
                ShareSetting(ctx).startTime = DateConvertUtils.dateToStamp()
                countDownTime?.value = countTime
            } else {
                countDownTime?.value =  getShutDownTime(ctx)!! - DateConvertUtils.dateToStamp()
            }
        }

    }
    companion object {
        val instance: ZeroCountDownManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ZeroCountDownManager() }
    }


}
