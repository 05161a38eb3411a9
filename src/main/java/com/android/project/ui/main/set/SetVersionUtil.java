/*
 * Runs the in-app update flow. showVersionDiaolg decides whether to show the update dialog for a
 * VersionBean. When the update is accepted, it either opens the store page or shows a progress
 * dialog and downloads a new APK, which is installed once the download ends. The progress dialog
 * is shared state: initVersionUpdate creates it and the download callbacks update and cancel it,
 * so it has to exist before downloadApk runs.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.android.project.R;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.VersionBean;
import com.android.project.util.AppFileProvider;
import com.android.project.util.DialogUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.VersionUtil;
import com.android.project.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SetVersionUtil {

    /**
     * Null until initVersionUpdate runs, and each call to it replaces this with a new dialog.
     */
    public ProgressDialog VersionDownLoadDialog;
    private void downloadApk(final Activity activity, String downloadUrl) {
        // Names the file after the current time in milliseconds, so each download writes a new
        // file name.
        final String apkName=System.currentTimeMillis()+".apk";
        NetRequest.downloadFile(downloadUrl, FileUtil.getApkPath(), apkName, new DownloadPregressListener() {
            @Override
            public void onAfter() {
                Log.e("ceshi", "onAfter: Thread.currentThread().getName() == " + Thread.currentThread().getName());
                MobclickAgent.onEvent(activity, "download_action", "download_apk");

                // new Handler() attaches to the looper of the thread running onAfter, so that
                // thread needs one. The 500 ms delay runs the cancel and the install after onAfter
                // has returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        VersionDownLoadDialog.cancel();
                        AppFileProvider.installApk(activity, new File(FileUtil.getApkPath() + "/" + apkName));
                    }
                }, 500);
            }

            @Override
            public void onProgress(long current, long total, float progress, long networkSpeed) {
                // progress is a fraction. For example, 0.457 becomes (int) 45.7 and is shown as
                // 45%.
                VersionDownLoadDialog.setMessage(activity.getText(R.string.apk_progress_download) + " " + (int) (progress * 100) + "%");
            }

            @Override
            public void onBefore() {

            }
        });
    }


    public void initVersionUpdate(Activity activity) {

        VersionDownLoadDialog = new ProgressDialog(activity);
        VersionDownLoadDialog.setIndeterminate(false);
        VersionDownLoadDialog.setCancelable(false);
        VersionDownLoadDialog.setMessage(activity.getText(R.string.apk_progress_download));
        VersionDownLoadDialog.show();
    }

    public void showVersionDiaolg(final Activity activity, final VersionBean bean) {
        final String downloadUrl = bean.downloadUrl;
        final int force = bean.force;
        final int isToMarket = bean.isToMarket;

        String versionStr = SharedPreferencesUtil.getInstance().getValue(VersionUtil.versionName());
        // A non-forced update is skipped once any value is stored under the current version name
        // key. Forced updates ignore that mark.
        if(force==0&&versionStr!=null){
            return;
        }
        DialogUtil.showVersionDilaog(activity, force, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {

                // For a forced update any dialog result goes ahead, so the user cannot decline it.
                if (force == 1 || isConfirm) {

                    if(isToMarket==1){
                        GoToScoreUtils.goToMarket(activity,VersionUtil.getPackageName(activity));
                    }else{
                        initVersionUpdate(activity);
                        downloadApk(activity, downloadUrl);
                    }
                }

                if (force == 0) {
                    // Only non-forced updates are marked, so that prompt appears once per
                    // installed version.
                    SharedPreferencesUtil.getInstance().setValue(VersionUtil.versionName(), "isVersion");
                }

            }
        });
    }
}
