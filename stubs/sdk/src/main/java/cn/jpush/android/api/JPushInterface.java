/*
 * Stand-in for the JPush push-notification SDK (not distributed through any registry).
 * No push connection is made. getRegistrationID returns a random id created once per install
 * and kept in SharedPreferences, where setAlias/deleteAlias also keep the device's alias; the
 * other calls only log.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static volatile boolean debug;

    private JPushInterface() {}

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init: push is not available in this build");
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }
}
