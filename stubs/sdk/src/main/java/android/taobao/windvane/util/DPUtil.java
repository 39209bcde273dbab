/*
 * Stand-in for the WindVane helper that ships inside the Alibaba Baichuan SDK (not distributed
 * through any registry): dp to pixels on the device's display density.
 */
package android.taobao.windvane.util;

import android.content.res.Resources;

public final class DPUtil {
    private DPUtil() {}

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
