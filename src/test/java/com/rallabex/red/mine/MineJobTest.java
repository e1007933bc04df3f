/*
 * Checks the mine tab's rows by position. The user is renamed through updateUser and stored with
 * LoginManager.login. Row 0 then shows the nickname, gender text and motto and opens update mode;
 * rows 2 to 5 open list types 1 to 4, row 7 shares, row 8 asks before dialling and row 10 opens
 * settings. The second test checks the gender text and that a logged-out user is sent to login.
 */
package com.rallabex.red.mine;

import static com.rallabex.red.mine.Mine.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.bean.UserBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.ListActivity;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.SettingActivity;
import com.rallabex.red.ui.UserInfoActivity;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.ShareUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 20: the mine tab of home: the stored user's header and the entries it opens. */
@Config(qualifiers = "w360dp-h1000dp")
public class MineJobTest extends AppTestCase {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * for off-screen rows; the tall configured screen gives room for rows up to 10.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void headerShowsTheUserAndEntriesOpenTheirScreens() throws Exception {
        loginNewUser(newMobile(), "123456");
        Map<String, Object> user = new HashMap<>();
        user.put("nickName", "小林");
        user.put("gender", 2);
        user.put("motto", "天天向上");
        // The updateUser answer is parsed as LoginUser and logged in, so the header reads a stored
        // user with gender 2.
        LoginManager.login(GsonUtil.fromJson(call(UrlManager.updateUser, user).getString("data"), LoginUser.class));

        RecyclerView list = Mine.mineTab();
        List<String> header = texts(row(list, 0));
        assertTrue(header.toString(), header.contains("小林") && header.contains("女") && header.contains("天天向上"));
        click(row(list, 0));
        assertEquals(UserInfoActivity.OPEN_UPDATE, waitForStarted(UserInfoActivity.class).getIntExtra("UserInfoActivity", 0));
        for (int type = 1; type <= 4; type++) {
            // Row type + 1 opens list type type, so rows 2 to 5 carry extras 1 to 4.
            click(row(list, type + 1));
            assertEquals(type, waitForStarted(ListActivity.class).getIntExtra("ListActivity", 0));
        }

        // performClick is used without idling, because the share work must still be pending on the
        // main looper; idling it afterwards must start no activity.
        row(list, 7).performClick();
        assertFalse("the share stand-in reports back", shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, nextStarted());
        // Calling ShareUtil directly with a null fourth argument also runs that path.
        ShareUtil.create(list.getContext(), "乐知", "考试练习", null, "http://share.example/", "http://share.example/", "乐知").share();

        click(row(list, 8));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The row only shows a dialog; the dial intent appears only after the positive button.
        assertEquals(null, nextStarted());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());

        click(row(list, 10));
        waitForStarted(SettingActivity.class);
    }

    @Test
    public void genderTextAndTheLoginGate() throws Exception {
        UserBean user = new UserBean();
        String[] shown = {"未填写", "男", "女", "未填写"};
        for (int gender = 0; gender <= 3; gender++) {
            user.setGender(gender);
            assertEquals(shown[gender], user.getGenderStr());
        }

        RecyclerView list = Mine.mineTab();
        assertTrue(texts(row(list, 0)).contains("未登录"));
        // Logged out, row 2 starts LoginActivity and nothing else, so no list screen opens.
        click(row(list, 2));
        waitForStarted(LoginActivity.class);
        assertEquals(null, nextStarted());
    }
}
