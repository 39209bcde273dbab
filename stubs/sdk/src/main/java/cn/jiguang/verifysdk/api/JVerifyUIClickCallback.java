/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 * Click callback of a custom view on the auth page (never called: no page is shown).
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
