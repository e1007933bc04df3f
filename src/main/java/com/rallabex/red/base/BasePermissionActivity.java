/*
 * Checks the given runtime permissions. If all are already granted, it calls onPermissionsGet at
 * once. Otherwise it requests them and calls onPermissionsGet from onRequestPermissionsResult only
 * when every result is granted, and shows a toast on any denial.
 */
package com.rallabex.red.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.rallabex.red.utils.Utils;

/**
 * 申请运行时权限，全部获得后回调onPermissionsGet
 */
public abstract class BasePermissionActivity extends BaseActivity {

    /**
     * Tags this class's request, so results carrying any other code are ignored after super
     * handles them.
     */
    private static final int REQUEST_PERMISSION = 10010;

    public void requestPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // If any one permission is missing, the whole set is requested, including the
                // granted ones, and the method returns without calling onPermissionsGet.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                return;
            }
        }
        onPermissionsGet(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) return;
        for (int result : grantResults) {
            // One denial shows the toast and stops the loop, so onPermissionsGet is skipped.
            if (result != PackageManager.PERMISSION_GRANTED) {
                Utils.toast("未获得权限");
                return;
            }
        }
        onPermissionsGet(permissions);
    }

    protected abstract void onPermissionsGet(String... permission);
}
