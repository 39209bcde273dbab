/*
 * Shows a running hh:mm:ss counter in three TextViews inflated from chronometer_view. setTime sets
 * the starting count in seconds and cancels any running timer. startTime then starts a
 * java.util.Timer that posts a message every second to a Handler. The Handler increments the
 * count, formats the three fields and reports them to the optional listener. The count is
 * formatted as a Date of that many epoch seconds, and convertTime shifts the hour field. Call
 * setTime before startTime to start from a given value, and call startTime on a thread that has a
 * Looper.
 */
package com.dorvavel.lib_common.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.dorvavel.lib_common.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class ChronometerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    private var hourTime: TextView? = null
    private var minTime: TextView? = null
    private var secondTime: TextView? = null
    /**
     * This is the elapsed count in seconds, and only the Handler increments it, on the Handler's
     * thread.
     */
    private var chronometerTime: Long = 0

    private var listener: OnChronometerListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.chronometer_view, this)
        hourTime = findViewById(R.id.time_hour)
        minTime = findViewById(R.id.time_min)
        secondTime = findViewById(R.id.time_second)
    }

    /**
     * 设置开始时间，重新设置
     */
    fun setTime(time: Long) {
        chronometerTime = time

        // Cancelling stops the ticks but leaves both references set, so the count moves again only
        // after startTime is called.
        if (timer != null) {
            timer?.cancel()
            timerTask?.cancel()
        } else {
            timer = null
            timerTask = null
        }

    }

    fun startTime() {
        // Cancelling the previous Timer first keeps repeated startTime calls from running two
        // ticking timers at once.
        timer?.cancel()
        timer = Timer()
        // A Handler() built without a Looper binds to the calling thread's Looper, so the view
        // updates run on that thread and not on the Timer thread.
        val mHandler: Handler = object : Handler() {

            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    // An hour field of "03" becomes 3 - 8 = -5, which convertTime maps to "19"; an
                    // hour field of "10" becomes "2", with no leading zero.
                    chronometerTime++
                    hourTime?.text =
                        convertTime("${timeHour(
                            chronometerTime
                        )?.toInt()?.minus(8)}")
                    minTime?.text = timeMin(chronometerTime)
                    secondTime?.text = timeSecond(chronometerTime)

                    listener?.chronometerTime(
                        hourTime?.text.toString(),
                        minTime?.text.toString(),
                        secondTime?.text.toString()
                    )
                }
                super.handleMessage(msg)
            }

        }

        // This runs on the Timer's background thread, so it only posts a message and leaves the
        // views to the Handler.
        val task = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                mHandler.sendMessage(message)
            }
        }
        timerTask = task

        // A delay of 0 makes the first tick fire at once, so the count rises by one as soon as
        // startTime runs.
        timer?.schedule(task, 0, 1000)
    }

    fun timeHour(time: Long):
        String {
        // The seconds are multiplied by 1000 into milliseconds for Date, and a new
        // SimpleDateFormat is built on each call.
        val date = Date(time * 1000)
        val sdf = SimpleDateFormat("HH", Locale.CHINESE)
        return sdf.format(date)
    }

    fun timeMin(time: Long): String {
        val date = Date(time * 1000)
        val sdf = SimpleDateFormat("mm", Locale.CHINESE)
        return sdf.format(date)
    }

    fun timeSecond(time: Long): String {
        val date = Date(time * 1000)
        val sdf = SimpleDateFormat("ss", Locale.CHINESE)
        return sdf.format(date)
    }


    fun convertTime(time: String): String {
        // Only "-1" to "-8" are mapped, to "23" down to "16"; any other string, such as "5", comes
        // back unchanged.
        when (time) {
            "-1" -> {
                return "23"
            }
            "-2" -> {
                return "22"
            }

            "-3" -> {
                return "21"
            }

            "-4" -> {
                return "20"
            }

            "-5" -> {
                return "19"
            }

            "-6" -> {
                return "18"
            }

            "-7" -> {
                return "17"
            }

            "-8" -> {
                return "16"
            }
        }
        return time
    }


    fun setChronometerListener(listener: OnChronometerListener) {
        this.listener = listener
    }

    interface OnChronometerListener {
        fun chronometerTime(hourTime: String, minTime: String, secondTime: String)
    }
}
