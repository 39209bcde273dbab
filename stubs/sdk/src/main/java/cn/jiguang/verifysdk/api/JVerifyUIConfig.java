/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 * Auth-page appearance. The builder only records the values (no page is ever shown).
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> values;

    private JVerifyUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static class Builder {
        private final Map<String, Object> v = new LinkedHashMap<>();

        private Builder put(String key, Object value) { v.put(key, value); return this; }

        public Builder setAuthBGImgPath(String s) { return put("authBGImgPath", s); }
        public Builder setNavColor(int c) { return put("navColor", c); }
        public Builder setNavText(String s) { return put("navText", s); }
        public Builder setNavTextColor(int c) { return put("navTextColor", c); }
        public Builder setNavReturnImgPath(String s) { return put("navReturnImgPath", s); }
        public Builder setNavTransparent(boolean b) { return put("navTransparent", b); }
        public Builder setLogoWidth(int w) { return put("logoWidth", w); }
        public Builder setLogoHeight(int h) { return put("logoHeight", h); }
        public Builder setLogoHidden(boolean b) { return put("logoHidden", b); }
        public Builder setLogoOffsetY(int y) { return put("logoOffsetY", y); }
        public Builder setLogoImgPath(String s) { return put("logoImgPath", s); }
        public Builder setNumberColor(int c) { return put("numberColor", c); }
        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setLogBtnText(String s) { return put("logBtnText", s); }
        public Builder setLogBtnTextColor(int c) { return put("logBtnTextColor", c); }
        public Builder setLogBtnImgPath(String s) { return put("logBtnImgPath", s); }
        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }
        public Builder setLogBtnHeight(int h) { return put("logBtnHeight", h); }
        public Builder setUncheckedImgPath(String s) { return put("uncheckedImgPath", s); }
        public Builder setCheckedImgPath(String s) { return put("checkedImgPath", s); }
        public Builder setPrivacyCheckboxSize(int s) { return put("privacyCheckboxSize", s); }
        public Builder setPrivacyOffsetX(int x) { return put("privacyOffsetX", x); }
        public Builder setPrivacyTopOffsetY(int y) { return put("privacyTopOffsetY", y); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", new int[]{base, link}); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setPrivacyWithBookTitleMark(boolean b) { return put("privacyWithBookTitleMark", b); }
        public Builder enableHintToast(boolean enable, Toast toast) { return put("hintToast", enable ? toast : null); }
        public Builder setSloganTextColor(int c) { return put("sloganTextColor", c); }
        public Builder setSloganOffsetY(int y) { return put("sloganOffsetY", y); }
        public Builder setPrivacyText(String before, String after) { return put("privacyText", new String[]{before, after}); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return put("privacyNameAndUrlBeanList", list); }
        /**
         * The finishFlag and click callback are dropped, so the callback never runs; the view is
         * keyed "customView" plus the map's size, e.g. "customView3" after three settings.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return put("customView" + v.size(), view);
        }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(new LinkedHashMap<>(v)); }
    }
}
