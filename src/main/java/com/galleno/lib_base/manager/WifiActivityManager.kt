/*
 * Keeps a process-wide list of activities so exit can finish all of them except the login screen.
 * Callers add an activity to the list and remove it again.
 */
package com.galleno.lib_base.manager

import android.app.Activity
import com.apkfuns.logutils.LogUtils
import java.util.LinkedList

object WifiActivityManager {
    private val activityList: MutableList<Activity> = LinkedList()

    fun addActivity(activity: Activity?) {
        if (activity != null) {
            activityList.add(activity)
        }
    }

    fun exit() {
        for (activity in activityList) {
            // The login activity is skipped and stays open; finished activities stay listed until
            // remove is called for them.
            if (activity.javaClass.name != "com.ixlenex.customer.login.WifiLoginActivity") {
                LogUtils.e(activity.javaClass.name)
                activity.finish()
            }
        }
    }

    fun remove(activity: Activity?) {
        activityList.remove(activity)
    }
}
