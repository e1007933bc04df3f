/*
 * Checks the server for a newer app version, then downloads and installs it. check posts the
 * current version code and, when the reply carries a download URL, builds an UpdateDialog whose
 * constructor shows a confirm prompt. Confirming calls showDownloadDialog, which shows a progress
 * dialog, enqueues the download with the system DownloadManager and registers a content observer
 * and a completion receiver. The observer drives the progress views and closes the dialog, while
 * the receiver gets install permission if needed and calls installApk, which installs only an
 * archive signed like the running app. The download id, file name and receiver are fields shared
 * by these steps.
 */
package com.rallabex.red.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseDialog;
import com.rallabex.red.base.BaseUpdateCheckActivity;
import com.rallabex.red.bean.VersionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Call;

public class UpdateDialog {
    private VersionBean versionBean;
    private Context context;
    private Dialog progressDialog;
    /**
     * Id returned by enqueue. The observer filters its query by this field, while the receiver
     * compares against its own captured copy.
     */
    private long downloadId;
    private final String APK_NAME = "wan.read.apk";
    @BindView(R.id.dialog_update_progress)
    ProgressBar dialog_update_progress;
    @BindView(R.id.dialog_update_digit)
    TextView dialog_update_digit;
    /**
     * Kept so installApk can unregister it, both after starting an install and after a failed
     * signature check.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Shows the update prompt only for a non-null bean. For a null bean nothing is shown and the
     * fields stay unset. When getForceFlag is true, the prompt is built non-cancelable.
     */
    public UpdateDialog(@NonNull Context context, VersionBean bean) {
        if (bean != null) {
            this.context = context;
            versionBean = bean;
            new CDialog.Builder(context).setMessage(R.string.update_version)
                    .setCancel(bean.getForceFlag() ? "" : "取消")
                    .setCancelable(!bean.getForceFlag())
                    .setConfirm(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDownloadDialog();
                        }
                    }).build().show();
        }
    }

    /**
     * Runs only after the user confirms. The views must be bound before the observer can fire,
     * since onChange writes to them. The receiver is registered last, with the id just enqueued.
     */
    private void showDownloadDialog() {
        //设置提示消息，显示弹出框
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        // Fills dialog_update_progress and dialog_update_digit from the inflated layout through
        // UpdateDialog_ViewBinding.
        ButterKnife.bind(this, view);
        progressDialog = BaseDialog.getDialog(context, view);
        // The dialog cannot be cancelled, so it stays up until the observer sees 100%, a failure
        // or the download removed.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        //设置下载地址，使用系统下载服务
        DownloadManager manager = (DownloadManager) context.getSystemService
                (Context.DOWNLOAD_SERVICE);
        // When reached through check, getDownloadUrl is non-empty, since check builds the dialog
        // only for a non-empty URL.
        DownloadManager.Request request = new DownloadManager.Request(Uri
                .parse(versionBean.getDownloadUrl()));
        //在通知栏显示下载进度
        request.setNotificationVisibility(DownloadManager.Request
                .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置通知栏标题
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription("apk正在下载");
        // The file is saved in the app's external Downloads dir. installApk rebuilds the same path
        // from APK_NAME, so both places must stay in step.
        // An archive left by an earlier download would make DownloadManager save under another name.
        new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME).delete();
        request.setDestinationInExternalFilesDir(context, Environment
                .DIRECTORY_DOWNLOADS, APK_NAME);
        // downloadId must be set before the observer is registered, because onChange filters its
        // query by it.
        downloadId = manager.enqueue(request);

        // 设置下载进度监听
        // onChange runs on this (the main) thread, as it writes to the views.
        MyContentObserver downloadChangeObserver = new MyContentObserver(new Handler());
        // Descendant changes are included, so any download row fires onChange. The query then
        // narrows the result to downloadId.
        context.getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true,
                downloadChangeObserver);
        registerCompleteReceiver(downloadId);
    }

    /**
     * Listens for every completed download and acts only on the one whose id matches. A broadcast
     * without the extra yields -1. On Android O and later without install permission, the context
     * passed to onReceive is cast to BaseUpdateCheckActivity, so that context must be such an
     * activity. installApk then runs only if the activity reports success.
     */
    private void registerCompleteReceiver(final long id) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager
                .ACTION_DOWNLOAD_COMPLETE);

        //注册广播，监听apk是否下载完成
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long completedId = intent.getLongExtra(DownloadManager
                        .EXTRA_DOWNLOAD_ID, -1);
                if (id == completedId) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                        if (hasInstallPermission) {
                            installApk();
                        } else {
                            ((BaseUpdateCheckActivity) context).requestInstallPermission(new OnRequestInstallListener() {
                                @Override
                                public void success() {
                                    installApk();
                                }
                            });
                        }
                    } else {
                        installApk();
                    }
                }
            }
        };
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 安装apk
     */
    private void installApk() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        File file = context.getExternalFilesDir(Environment
                .DIRECTORY_DOWNLOADS);
        File apkFile = new File(file.getAbsolutePath() + "/" +
                APK_NAME);
        if (!hasOwnSignature(apkFile)) {
            context.unregisterReceiver(broadcastReceiver);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri =
                    FileProvider.getUriForFile(context, Constants.FILE_PROVIDER,
                            apkFile);
            // The empty strings add nothing, so both branches give the type
            // application/vnd.android.package-archive.
            install.setDataAndType(contentUri, "application/vnd" + "" + "" +
                    ".android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd" +
                    ".android.package-archive");
        }
        // Lets the install screen start even when the context field is not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
        context.unregisterReceiver(broadcastReceiver);

    }

    /**
     * 校验apk签名与当前应用一致
     */
    private boolean hasOwnSignature(File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(ownInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface OnRequestInstallListener {
        void success();
    }

    /**
     * Shows a loading dialog, then posts appId 1, platformType 1 and the installed version code. A
     * null reply, or one without a download URL, means there is no update. The already-new toast
     * appears only when isNeedShowMsg is set, so silent checks stay quiet.
     */
    public static void check(final Context context, final boolean isNeedShowMsg) {
        DialogUtil.showLoadDataDialog(context);
        Map<String, Object> params = new HashMap<>();
        params.put("appId", 1);
        params.put("platformType", 1);
        params.put("versionCode", Utils.getVersionCode(context));
        Call call = HttpMethod.getInstance().post(UrlManager.versionCheck, params);
        call.enqueue(new ResultCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                if (data == null || TextUtils.isEmpty(data.getDownloadUrl())) {
                    if (isNeedShowMsg)
                        Utils.toast(R.string.already_new_version);
                } else {
                    // The new instance shows its own prompt, and no reference to it is kept here.
                    new UpdateDialog(context, data);
                }
            }
        });
    }

    /**
     * 监听下载
     */
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        /**
         * Runs for changes to any download but re-queries only downloadId. The percentage is
         * floored: 3,456,789 of 10,000,000 bytes gives 0.3456789, then 34.0, which is shown as
         * "34.0%" and set on the bar as 34.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = dManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                float percent = (float) currentSize / totalSize;
                float progress = (float) Math.floor(percent * 100);
                dialog_update_digit.setText(progress + "%");
                // The animated setProgress overload exists from Android N on, so older versions
                // jump straight to the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dialog_update_progress.setProgress((int) progress, true);
                } else {
                    dialog_update_progress.setProgress((int) progress);
                }
                // Progress reaching exactly 100, or a failed status, closes the dialog and stops
                // observing. Other statuses, such as paused, keep it open.
                if (progress == 100 || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_FAILED) {
                    progressDialog.dismiss();
                    context.getContentResolver().unregisterContentObserver(this);
                }
            } else {//下载已删除
                // Without this, the non-cancelable dialog would stay up with no further updates.
                progressDialog.dismiss();
                context.getContentResolver().unregisterContentObserver(this);
            }
            // Closed on every path, after the row has been read.
            if (cursor != null) cursor.close();
        }
    }
}
