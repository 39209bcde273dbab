package com.obrador.lib_update.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    /** The installed app's version name, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
