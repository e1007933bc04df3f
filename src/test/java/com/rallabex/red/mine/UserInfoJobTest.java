/*
 * Covers UserInfoActivity in update mode. The nickname starts as the mobile number, and real name,
 * nickname and motto are edited through EditInfoActivity. Gender comes from a dialog, and the
 * avatar from a gallery pick (request 18) followed by a crop (request 19). Leaving asks first, and
 * the done menu item saves, after which the server's user and the mine header show the edits.
 * Other tests cover an expired token with a rebuilt screen, and EditInfoActivity's blank, padded
 * and nullable entries.
 */
package com.rallabex.red.mine;

import static com.rallabex.red.mine.Mine.call;
import static com.rallabex.red.mine.Mine.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.ui.EditInfoActivity;
import com.rallabex.red.ui.UserInfoActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;
import com.rallabex.red.widget.KeyValueItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 21: the user's info: refresh, edits, gender, avatar from the gallery, save. */
@Config(qualifiers = "w360dp-h1000dp")
public class UserInfoJobTest extends AppTestCase {

    @Test
    public void editsGenderAndAvatarAreSavedAndShownInTheMineHeader() throws Exception {
        String mobile = newMobile();
        loginNewUser(mobile, "123456");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent().putExtra("UserInfoActivity", UserInfoActivity.OPEN_UPDATE));
        KeyValueItem nickName = info.findViewById(R.id.ac_user_nice_name);
        // A new user's nickname is its mobile number, so this wait shows the refresh from the
        // server has arrived.
        waitFor(() -> mobile.equals(nickName.getValue()));

        click(info.findViewById(R.id.ac_user_real_name));
        edit(info, "林小明");
        click(nickName);
        edit(info, "小明");
        click(info.findViewById(R.id.ac_user_motto));
        edit(info, "学无止境");
        click(info.findViewById(R.id.ac_user_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gender_woman));
        assertEquals("女", ((KeyValueItem) info.findViewById(R.id.ac_user_gender)).getValue());

        // Item 1 of the avatar dialog is the gallery, which starts ACTION_PICK for result 18.
        click(info.findViewById(R.id.ac_user_header_img));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(18, pick.requestCode);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(19, crop.requestCode);
        // Three bytes are written as crop.jpg in the external cache directory before the crop
        // result is returned, so the upload has a file to send.
        Files.write(new File(info.getExternalCacheDir(), "crop.jpg").toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Waiting for the upload makes the avatar URL part of the user saved below.
        Mine.waitForAnswers();

        // With unsaved edits, finish shows a confirmation instead of finishing; its negative
        // button keeps the screen.
        info.finish();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(info.isFinishing());

        shadowOf(info).clickMenuItem(R.id.select_type_done);
        waitFor(info::isFinishing);
        // Gender 2 is the woman choice picked above; the edits reach the server only through the
        // done item.
        JSONObject user = call(UrlManager.getUserInfo, null).getJSONObject("data").getJSONObject("user");
        assertEquals("林小明|小明|学无止境|2", user.getString("realName") + "|" + user.getString("nickName") + "|"
                + user.getString("motto") + "|" + user.getInt("gender"));
        // The uploaded avatar is stored as a URL under the server's /files/ path.
        assertTrue(user.getString("avatar").startsWith(UrlManager.Base + "/files/"));

        List<String> header = texts(Mine.mineTab().getChildAt(0));
        assertTrue(header.toString(), header.contains("小明") && header.contains("女") && header.contains("学无止境"));
    }

    @Test
    public void editsWithoutTheRefreshAndAPhotoBackOnAScreenMadeAgain() throws Exception {
        loginNewUser(newMobile(), "123456");
        // The expired token makes the refresh fail with the re-login toast, yet gender and avatar
        // edits still work locally.
        SharedPreferenceUtils.putString(Constants.LOGIN_TOKEN, "expired");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                        .putExtra("UserInfoActivity", UserInfoActivity.OPEN_UPDATE)).setup();
        waitForToast("登录已失效，请重新登录");
        UserInfoActivity info = controller.get();
        click(info.findViewById(R.id.ac_user_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gender_man));
        assertEquals("男", ((KeyValueItem) info.findViewById(R.id.ac_user_gender)).getValue());

        click(info.findViewById(R.id.ac_user_header_img));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // recreate returns a new instance; the pick result delivered to it must still lead to crop
        // request 19.
        info = controller.recreate().get(); // made again while the gallery was open
        shadowOf(info).callOnActivityResult(pick.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(19, shadowOf(info).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void anEmptyEntryIsRefusedUnlessNullable() throws Exception {
        // A blank entry is refused with 请输入内容 and the editor stays open; a padded one finishes
        // with the trimmed 小明 in resultDate.
        for (String entry : new String[]{"   ", " 小明 "}) {
            ShadowToast.reset();
            EditInfoActivity editor = open(EditInfoActivity.class, new Intent().putExtra("editText", entry));
            click(editor.findViewById(R.id.right_menu));
            assertEquals(entry, entry.trim().isEmpty(), !editor.isFinishing());
            if (editor.isFinishing()) {
                assertEquals("小明", shadowOf(editor).getResultIntent().getStringExtra("resultDate"));
            } else {
                assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
            }
        }
        // With nullable set and no text, done returns RESULT_OK with an empty resultDate.
        EditInfoActivity nullable = open(EditInfoActivity.class, new Intent().putExtra("nullable", true));
        click(nullable.findViewById(R.id.right_menu));
        assertEquals(Activity.RESULT_OK, shadowOf(nullable).getResultCode());
        assertEquals("", shadowOf(nullable).getResultIntent().getStringExtra("resultDate"));

        EditInfoActivity left = open(EditInfoActivity.class, new Intent());
        ImageView back = left.findViewById(R.id.back);
        // The back icon is tinted white, and tapping it finishes the editor.
        assertEquals(Color.WHITE, back.getImageTintList().getDefaultColor());
        click(back);
        assertTrue(left.isFinishing());
    }
}
