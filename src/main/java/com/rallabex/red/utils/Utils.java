/*
 * Static helpers for short toasts and for reading the app's version code and version name from the
 * PackageManager.
 */
package com.rallabex.red.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.rallabex.red.base.CApplication;

public class Utils {

    public static void toast(String text) {
        // Uses the application context held in CApplication, so it can be called without an
        // activity as long as that field is set.
        Toast.makeText(CApplication.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int textRes) {
        Toast.makeText(CApplication.context, textRes, Toast.LENGTH_SHORT).show();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, 0 is returned instead
            // of throwing.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string, so callers never receive null from this path.
            return "";
        }
    }
}
