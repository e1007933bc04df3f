/*
 * Covers two ways a session ends: the settings logout button, and a server answer with status -1
 * to a request carrying a token the server no longer holds. Both must leave the token as "",
 * isLogin false and LoginActivity started. The button path also checks that the start clears the
 * task.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.rallabex.red.R;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.SettingActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 22: log out from the settings; an answer with status -1 (token unknown) logs out too. */
public class LogoutJobTest extends AccountTestCase {

    @Test
    public void logoutClearsTheTokenAndOpensLogin() throws Exception {
        LoginUser user = loginNewUser(newMobile(), "pass1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.ac_setting_logout));
        Intent login = waitForStarted(LoginActivity.class);
        // Masking keeps the check to FLAG_ACTIVITY_CLEAR_TASK alone, whatever other flags the
        // Intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("", SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN));
        assertFalse(LoginManager.isLogin());

        LoginManager.login(user); // the app still holds the token the server has dropped
        // The request goes out with the restored token. onSuccess fails the test, so only the
        // status -1 path may run: it shows the expiry toast, starts LoginActivity and clears the
        // session.
        HttpMethod.getInstance().get(UrlManager.getUserInfo).enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                fail("a dropped token was accepted");
            }
        });
        waitForToast("登录已失效，请重新登录");
        waitForStarted(LoginActivity.class);
        assertEquals("", SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN));
        assertFalse(LoginManager.isLogin());
    }
}
