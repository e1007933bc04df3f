/*
 * Activity that sends the user to the system setting for installing unknown apps. When they come
 * back, it tells the stored listener, but only if installs are now allowed.
 */
package com.rallabex.red.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.rallabex.red.widget.UpdateDialog;

/**
 * 可安装更新包的页面：没有安装未知应用的权限时先去设置里开启
 */
public class BaseUpdateCheckActivity extends BaseActivity {

    private static final int REQUEST_INSTALL_PERMISSION = 10086;
    private UpdateDialog.OnRequestInstallListener onRequestInstallListener;

    @TargetApi(Build.VERSION_CODES.O)
    public void requestInstallPermission(UpdateDialog.OnRequestInstallListener listener) {
        onRequestInstallListener = listener;
        // Opens the unknown-sources screen scoped to this package, and the result comes back to
        // onActivityResult under REQUEST_INSTALL_PERMISSION.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getPackageName())), REQUEST_INSTALL_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Success is decided by asking the package manager whether
        // this app can now request installs, so leaving the setting off calls nothing.
        if (requestCode == REQUEST_INSTALL_PERMISSION && onRequestInstallListener != null
                && getPackageManager().canRequestPackageInstalls()) {
            onRequestInstallListener.success();
        }
    }
}
