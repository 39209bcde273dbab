/*
 * Holds the application context and decides whether a server-reported version should open an
 * update dialog. init must run first: it stores the application context and builds UPDATE_ACTION,
 * and checkUpdate reads the installed version name through that context. checkUpdate passes the
 * installed and remote version strings to isSameVsn. isSameVsn pairs the dot-separated segments,
 * pads each pair to equal width with replenish and joins each side into one digit string. It
 * checks both strings with isNumer and compares them as BigDecimal values.
 */
package com.obrador.lib_update.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dorvavel.lib_common.dialog.DialogData;
import com.dorvavel.lib_common.dialog.DialogManager;
import com.telrotra.library_network.baen.VersionBean;
import com.obrador.lib_update.R;
import com.obrador.lib_update.update.UpdateDialog;
import com.obrador.lib_update.update.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateHelper {


    /**
     * Null until init runs; after that it is the package name followed by ".INSTALL".
     */
    public static String UPDATE_ACTION;


    //下载的apk的存储key
    public static final String UPDATE_FILE_KEY = "apk";


    /**
     * Only the application context is kept, so this static field does not hold on to the Activity
     * or other context that was passed in.
     */
    private static Context mContext;

    public static void init(Context context){
        mContext = context.getApplicationContext();
        UPDATE_ACTION = mContext.getPackageName() + ".INSTALL";
    }

    public static Context getContext(){
        return mContext;
    }

    /**
     * 检查更新
     *
     * @param activity
     * @param noCanCel
     */
    public static void checkUpdate(Activity activity, VersionBean versionBean, boolean noCanCel) {
        if (TextUtils.isEmpty(versionBean.getVersion())) {
            return;
        }
        // The dialog is built only when isSameVsn finds the remote version greater than the
        // installed one; an empty remote version has already returned above.
        if (isSameVsn(Utils.getVersionName(getContext()), versionBean.getVersion())) {
            UpdateDialog updateDialog = new UpdateDialog(activity, R.style.dialog, versionBean.getDownloadUrl(), versionBean);
            // When noCanCel is true the dialog is handed to the shared DialogManager with grade
            // OneLevel instead of being shown straight away.
            if (noCanCel) {
                DialogData dialogData = new DialogData();
                dialogData.setDialog(updateDialog);
                dialogData.setGrade(DialogData.OneLevel);
                DialogManager.Companion.getInstance().addDialog(dialogData);
            } else {
                updateDialog.show();
            }

        }
    }

    /**
     * 判断版本是新的
     *
     * @param vsn1:当前版本
     * @param vsn2：升级的版本
     * @return vsn2>vsn1 true
     */
    public static boolean isSameVsn(String vsn1, String vsn2) {
        // A null or empty version on either side returns false, so no update is offered.
        if (TextUtils.isEmpty(vsn1) || TextUtils.isEmpty(vsn2)) {
            return false;
        }
        String[] vsn1s = vsn1.split("\\.");
        String[] vsn2s = vsn2.split("\\.");
        int length1 = vsn1s.length;
        int length2 = vsn2s.length;
        ArrayList<String> strings1 = new ArrayList<>();//版本名称的数组
        ArrayList<String> strings2 = new ArrayList<>();//版本请求下来的数组
        // Every segment of the longer version is walked, and the shorter side gets "0" where it
        // has no segment. For example, "1.2.3" against "1.3" pairs 1/1, 2/3 and 3/0, which join to
        // "123" and "130", so the result is true.
        if (length1 - length2 > 0) {
            int differenceNum = 0;
            for (int i = 0; i < length1; i++) {
                differenceNum = differenceNum + 1;
                if (differenceNum > length2) {//较短的版本缺少的段按0补齐
                    replenish(vsn1s[i], "0", 0, strings1, strings2);
                } else {
                    replenish(vsn1s[i], vsn2s[i], 0, strings1, strings2);
                }
            }
        } else if (length1 - length2 < 0) {
            int differenceNum = 0;
            for (int i = 0; i < length2; i++) {
                differenceNum = differenceNum + 1;
                if (differenceNum > length1) {//较短的版本缺少的段按0补齐
                    replenish("0", vsn2s[i], 0, strings1, strings2);
                } else {
                    replenish(vsn1s[i], vsn2s[i], 0, strings1, strings2);
                }
            }
        } else {
            // Equal segment counts pair index by index. For example, "1.2" against "1.10" pads "2"
            // to "02", giving "102" and "110", so the result is true.
            for (int i = 0; i < length1; i++) {
                replenish(vsn1s[i], vsn2s[i], 0, strings1, strings2);
            }
        }
        String vsn1String = TextUtils.join("", strings1);
        String vsn2String = TextUtils.join("", strings2);

        // A non-digit character in any segment, such as a letter suffix, makes isNumer fail, and
        // the method then returns false.
        if (isNumer(vsn1String) && isNumer(vsn2String)) {
            //字符转数字比较
            if (new BigDecimal(vsn1String).compareTo(new BigDecimal(vsn2String)) < 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * @param vsn1      起号
     * @param vsn2      被加的零
     * @param type      0:向前加零，1：向后加零
     * @param strings1  用于储存数组集
     * @param strings2  用于储存数组集
     */
    public static void replenish(String vsn1, String vsn2, int type, List<String> strings1, List<String> strings2) {
        // Adds one aligned pair to the two lists, padding the shorter string with zeros so both
        // have the same width. Because every pair has equal width, comparing the joined strings as
        // numbers compares segment by segment from the left. Type 0 pads in front, which keeps the
        // numeric value; any other type pads at the end.
        int length1 = vsn1.length();
        int length2 = vsn2.length();
        if (length1 > length2) {
            StringBuilder stringBuilder = new StringBuilder(vsn2);
            if (type == 0) {
                for (int i = 0; i < length1 - length2; i++) {
                    stringBuilder.insert(0, "0");
                }
            } else {
                for (int i = 0; i < length1 - length2; i++) {
                    stringBuilder.append("0");
                }
            }
            String value1 = vsn1;
            String value2 = stringBuilder.toString();
            strings1.add(value1);
            strings2.add(value2);
        } else if (length1 < length2) {
            StringBuilder stringBuilder = new StringBuilder(vsn1);
            if (type == 0) {
                for (int i = 0; i < length2 - length1; i++) {
                    stringBuilder.insert(0, "0");
                }
            } else {
                for (int i = 0; i < length2 - length1; i++) {
                    stringBuilder.append("0");
                }
            }
            String value1 = stringBuilder.toString();
            String value2 = vsn2;
            strings1.add(value1);
            strings2.add(value2);
        } else {
            strings1.add(vsn1);
            strings2.add(vsn2);
        }
    }

    /**
     * 是否是数字
     *
     * @param str
     * @return true:数字
     */
    public static boolean isNumer(String str) {
        // The string must parse as a BigDecimal, and the parsed value's text form must then match
        // an optional minus sign, digits and an optional fraction. Anything else gives false.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String bigStr;
        try {
            bigStr = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;//异常 说明包含非数字。
        }

        Matcher isNum = pattern.matcher(bigStr);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

}
