/*
 * Keeps a process-wide list of activities that callers add and remove themselves. exit finishes
 * every tracked activity and then empties the list. Null activities are ignored on add.
 */
package com.dorvavel.lib_base.manager

import android.app.Activity
import java.util.LinkedList

object ActivityManager {
    private val activityList = LinkedList<Activity>()


    /**
     * 添加activity
     */
    fun addActivity(activity: Activity?) {
        if (activity != null){
            activityList.add(activity)
        }
    }

    /**
     * 结束所有activity
     */
    fun exit() {
        for (item in activityList) {
            item.finish()
        }
        activityList.clear()
    }

    /**
     * 删除指定的activity
     */
    fun remove(activity: Activity?) {
        activityList.remove(activity)
    }
}
