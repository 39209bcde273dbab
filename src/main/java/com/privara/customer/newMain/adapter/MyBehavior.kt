/*
 * Extends the AppBarLayout behavior so that a finger landing on the bar stops any fling still
 * running. On ACTION_DOWN it reads HeaderBehavior's scroller field by reflection and aborts its
 * animation, then hands the event to the normal touch handling.
 */
package com.privara.customer.newMain.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class MyBehavior  constructor( context:Context?,attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {


    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Stop any running fling of the AppBarLayout when a new touch starts
            val `interface` = getSuperSuperField(
                this,
                "scroller"
            )
            if (`interface` != null && `interface` is OverScroller) {
                (`interface` as OverScroller).abortAnimation()
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    /**
     * Looks the field up on the superclasses of the object's runtime class, nearest first.
     * Any failure prints the stack trace and returns null, and
     * then no abort happens.
     */
    private fun getSuperSuperField(`object`: Any, fieldName: String): Any? {
        var result: Any? = null
        try {
            var clazz: Class<*>? = `object`.javaClass.getSuperclass()
            var field: java.lang.reflect.Field? = null
            while (field == null && clazz != null) {
                field = clazz.declaredFields.firstOrNull { it.name == fieldName }
                clazz = clazz.getSuperclass()
            }
            field!!.isAccessible = true
            result = field[`object`]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
