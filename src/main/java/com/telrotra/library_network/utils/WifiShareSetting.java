package com.telrotra.library_network.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wifi part's stored session: token, user (as JSON), whether a password is set ("0"/"1") and
 * the last scanned wifi names (as JSON), in the same "privara" preferences file as ShareSetting.
 */
public class WifiShareSetting {
    private final SharedPreferences preferences;

    public WifiShareSetting(Context context) {
        preferences = context.getSharedPreferences("privara", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getWifiToken() { return get("wifiToken"); }

    public void setWifiToken(String value) { put("wifiToken", value); }

    public String getWifiUserBean() { return get("wifiUserBean"); }

    public void setWifiUserBean(String value) { put("wifiUserBean", value); }

    public String isSetPassword() { return get("isSetPassword"); }

    public void setSetPassword(String value) { put("isSetPassword", value); }

    public String getWifiListBean() { return get("wifiListBean"); }

    public void setWifiListBean(String value) { put("wifiListBean", value); }
}
