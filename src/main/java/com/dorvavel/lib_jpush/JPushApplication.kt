/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.dorvavel.lib_jpush

import android.app.Application

class JPushApplication : Application() {


    override fun onCreate() {
        super.onCreate()
    }

}
