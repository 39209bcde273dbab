/*
 * A dialog that cannot be cancelled, which downloads the update APK from the URL it was built with
 * and hands the finished file to the system package installer. onCreate sizes the window and wires
 * the button. A click asks for storage permissions; once they are granted, startDownload runs with
 * UpdateManager and the prompt layout is swapped for the progress layout. The download listener
 * moves the progress bubble. On pause or failure it restores the prompt layout and deletes the
 * partial file, and on finish it opens the installer. startDownload sets filePath, and the install
 * and cleanup paths both read it.
 */
package com.obrador.lib_update.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.dorvavel.lib_common.utils.AppUtils;
import com.dorvavel.lib_common.utils.CheckPermissionUtils;
import com.dorvavel.lib_common.utils.ToastUtil;
import com.dorvavel.lib_common.widget.BubbleProgressView;
import com.telrotra.library_network.baen.VersionBean;
import com.obrador.lib_update.R;
import com.obrador.lib_update.app.UpdateHelper;

import java.io.File;

/**
 * @Description 更新弹框
 */
public class UpdateDialog extends Dialog {

    /**
     * Must be an Activity, because onCreate casts it to read the display size.
     */
    private Context context;

    private ConstraintLayout updaterl, updatingrl;
    private BubbleProgressView progress_pro;
    private File filePath;//下载的地址
    private Button update_btn;
    private String APK_URL_TITLE;//下载地址
    private final static String[] permissionsGroup = {
            //存储权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private VersionBean updateBean;

    public UpdateDialog(Context context, int themeResId, String title, VersionBean bean) {
        super(context, themeResId);
        this.updateBean = bean;
        this.context = context;
        this.APK_URL_TITLE = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        getWindow().setGravity(Gravity.CENTER);
        // The width is 72% of the screen width, for example 1080 px gives 777 px. The height comes
        // from the dp_340 dimension.
        Display disp = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        int width = outP.x;
        getWindow().setWindowAnimations(R.style.dialog);
        int height = outP.y;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = (int) context.getResources().getDimension(R.dimen.dp_340);
        attributes.width = (int) (width * 0.72F);
        getWindow().setAttributes(attributes);
        // The dialog cannot be closed by the back key or by touching outside, so the user must go
        // through the update button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initview();
    }


    private void initview() {
        updaterl = findViewById(R.id.update_rl);
        updatingrl = findViewById(R.id.updating_rl);
        progress_pro = findViewById(R.id.progress);
        update_btn = findViewById(R.id.update_btn);
        update_btn.setOnClickListener(v -> {
            CheckPermissionUtils permissionUtils = new CheckPermissionUtils();
            permissionUtils.getPermission(context, permissionsGroup);
            // When permission is denied the prompt layout stays visible, so the user can press the
            // button again.
            permissionUtils.setOnCheckResultListener(type -> {
                if (type) {
                    startDownload();
                    updaterl.setVisibility(View.GONE);
                    updatingrl.setVisibility(View.VISIBLE);
                } else {
                    updaterl.setVisibility(View.VISIBLE);
                    updatingrl.setVisibility(View.GONE);
                }
            });

        });

    }


    /**
     * 开始下载
     */
    private void startDownload() {

        String url = APK_URL_TITLE;
        // The APK goes into the "apk" subfolder of the app's external files directory, named
        // "privara" plus the installed version code.
        String path = context.getExternalFilesDir(UpdateHelper.UPDATE_FILE_KEY).getAbsolutePath();
        filePath = new File(path + File.separator + "privara" + AppUtils.getVersionCode(context) + ".apk");

        UpdateManager.getInstance().startDownload(url, filePath.getAbsolutePath(), new UpdateDownloadListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl) {

                // The integer progress becomes a fraction for the bubble view; for example, 45
                // becomes 0.45.
                progress_pro.setProgress((float) progress / 100);
            }

            @Override
            public void onPaused(int progress, int completeSize, String downloadUrl) {
                // A pause is treated the same as a failure: a toast is shown, the prompt returns
                // and the partial file is deleted, so the next attempt starts from scratch.
                ToastUtil.showLongToastCenter(context, "下载失败，请重新下载");
                updaterl.setVisibility(View.VISIBLE);
                updatingrl.setVisibility(View.GONE);
                deleteApkFile();
            }

            @Override
            public void onFinished(int completeSize, String downloadUrl) {

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //执行动作
                intent.setAction(Intent.ACTION_VIEW);
                // 判读版本是否在7.0以上
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context, AppUtils.getApplicationId(context) + ".fileprovider", filePath);

                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    Uri apkUri = Uri.fromFile(filePath);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            }

            @Override
            public void onFailure() {
                ToastUtil.showLongToastCenter(context, "下载失败，请重新下载");
                updaterl.setVisibility(View.VISIBLE);
                updatingrl.setVisibility(View.GONE);
                deleteApkFile();
            }

            @Override
            public void onPrepared(long contentLengthLong, String downloadUrl) {
            }
        });
    }

    /**
     * Returns true only when filePath existed as a regular file and was deleted. It relies on
     * startDownload having set filePath first.
     */
    private boolean deleteApkFile() {
        boolean flag = false;
        if (filePath.exists() && filePath.isFile()) {
            //删除文件
            flag = filePath.delete();
        }
        return flag;
    }

}
