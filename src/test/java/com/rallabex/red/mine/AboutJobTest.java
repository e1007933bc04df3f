/*
 * Runs the version check from two entry points. The about screen, reached from settings, toasts
 * when the app is current. When the server offers a newer version, it asks first, deletes an
 * earlier archive, queues one download and closes the progress dialog when that download fails.
 * Home checks without toasting and only asks when an update is offered. latest publishes the
 * server's newest version through Mine.call, and restoreLatestVersion sets it back after each
 * test.
 */
package com.rallabex.red.mine;

import static com.rallabex.red.mine.Mine.call;
import static com.rallabex.red.mine.Mine.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.ui.AboutActivity;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.SettingActivity;
import com.rallabex.red.widget.KeyValueItem;
import com.rallabex.red.widget.UpdateDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Job 23: about shows the version and checks for a newer one; home checks quietly. */
public class AboutJobTest extends AppTestCase {

    /** Makes the stub's latest version the given one (versionCode 1, the data file's, is this app's). */
    static void latest(int versionCode, String downloadUrl, boolean forceFlag) throws Exception {
        Map<String, Object> version = new HashMap<>();
        version.put("versionCode", versionCode);
        // The name is derived from the code minus one, so code 1 gives 1.0, the text the about
        // screen shows, and code 2 gives 1.1.
        version.put("versionName", "1." + (versionCode - 1));
        version.put("downloadUrl", downloadUrl);
        version.put("forceFlag", forceFlag);
        call(UrlManager.Base + "/stub/latestVersion", version);
    }

    @After
    public void restoreLatestVersion() throws Exception {
        // Resetting to versionCode 1 keeps later tests that open home from meeting an update
        // dialog.
        latest(1, "files/app-release.apk", false);
    }

    /**
     * Fails unless the newest dialog is a showing AlertDialog that carries the update question,
     * and returns that dialog.
     */
    static AlertDialog updateAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本，是否立即更新？"));
        return (AlertDialog) dialog;
    }

    @Test
    public void aboutShowsTheVersionAndDownloadsANewerOne() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.ac_setting_about));
        AboutActivity about = follow(AboutActivity.class);
        KeyValueItem version = about.findViewById(R.id.ac_about_version);
        assertEquals("1.0", version.getValue());
        click(version);
        waitForToast("已是最新版本");

        // The server now reports versionCode 2, newer than the app's 1, so this click asks to
        // update instead of toasting.
        latest(2, "files/app-release.apk", false);
        ShadowToast.reset();
        click(version);
        Mine.waitForAnswers();
        // A one-byte file with the archive's name is planted in the downloads folder before
        // confirming, so the check can see the update remove it.
        File earlier = new File(about.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "wan.read.apk");
        Files.write(earlier.toPath(), new byte[]{1});
        click(updateAsked().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse("an earlier archive makes way for the new one", earlier.exists());
        ShadowDownloadManager shadow = shadowOf((DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, shadow.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadow.getRequest(0));
        assertEquals(Uri.parse(UrlManager.Base + "/files/app-release.apk"), request.getUri());
        // The reset above limits this count to the update path, which must not toast.
        assertEquals(0, ShadowToast.shownToastCount());

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        request.setStatus(DownloadManager.STATUS_FAILED);
        // The request is marked failed and its download URI notified, then the main looper is
        // idled so the app reacts to the change before the dialog is checked.
        about.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + request.getId()), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a failed download closes its progress", progress.isShowing());
    }

    @Test
    public void updateCheckAnswers() throws Exception {
        openHome();
        Mine.waitForAnswers();
        assertEquals("home checks quietly", 0, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // With versionCode 2 but a null downloadUrl, the explicit check still reports up to date,
        // so an update without an address is not offered.
        latest(2, null, false);
        AboutActivity about = open(AboutActivity.class, new Intent());
        UpdateDialog.check(about, true);
        waitForToast("已是最新版本");

        latest(2, "files/app-release.apk", true);
        // With forceFlag true, home's quiet check must show a dialog that cannot be cancelled and
        // whose negative button is hidden.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Mine.waitForAnswers();
        AlertDialog forced = updateAsked();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
