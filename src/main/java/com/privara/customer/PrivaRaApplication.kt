/*
 * The application entry point. In onCreate it stores itself as a process-wide instance and sets up
 * screen scaling, the network and user managers, the updater and LoadSir's default page states.
 */
package com.privara.customer

import android.app.Application
import android.content.ContextWrapper
import com.dorvavel.lib_base.emptyui.EmptyCallback
import com.dorvavel.lib_base.emptyui.ErrorCallback
import com.dorvavel.lib_base.emptyui.LoadingCallback
import com.dorvavel.lib_network.NetWorkManager
import com.dorvavel.lib_network.UserManager
import com.ixlenex.customer.wifiUtils.WifiUserManager
import com.obrador.lib_update.app.UpdateHelper
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class PrivaRaApplication :Application(){
    companion object {

         /**
          * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
          * it, so instance() and AppContext work only after that point.
          */
         private var INSTANCE: PrivaRaApplication by Delegates.notNull()

        fun instance(): PrivaRaApplication {
            return INSTANCE
        }
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        initAutoSize()
        NetWorkManager.INSTANCE.initContext(this)
        // the wifi part's network client reads the token and version through this context
        com.telrotra.library_network.NetWorkManager.instance.initContext(this)
        WifiUserManager.instance.init(this)
        UserManager.instance.init(this)
        UpdateHelper.init(this)
        // Pages registered with LoadSir can switch among the loading, error and empty states, and
        // they start in the success state, which shows their own content.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()

    }

    /**
     * Scaling follows the screen width and uses millimetre subunits only, leaving dp and sp
     * unscaled.
     */
    private fun initAutoSize() {
        AutoSizeConfig.getInstance().setBaseOnWidth(true).unitsManager
                .setSupportDP(false).setSupportSP(false).supportSubunits = Subunits.MM
    }

    /**
     * Context wrapper around the application instance.
     */
    object AppContext : ContextWrapper(instance())




}
