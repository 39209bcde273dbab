package com.obrador.lib_update.update.utils;

import android.content.Context;

import com.dorvavel.lib_common.utils.AppUtils;

public class Utils {
    /** The installed app's version name, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
