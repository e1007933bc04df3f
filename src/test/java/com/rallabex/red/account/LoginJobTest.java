/*
 * Creates and logs out a user, then logs in through the launcher's login screen. Empty fields are
 * refused at once, the account before the password. A wrong password keeps the screen open with
 * nobody logged in. The right one opens StartSelectTypeActivity, finishes the login screen and
 * leaves a non-empty token stored.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.rallabex.red.R;
import com.rallabex.red.config.Constants;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 4: log in with mobile and password. */
public class LoginJobTest extends AccountTestCase {

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        String mobile = newMobile();
        loginNewUser(mobile, "pass1");
        LoginManager.logout();
        waitForStarted(LoginActivity.class);

        LoginActivity login = fromLauncher(R.id.ac_open_login, LoginActivity.class);
        click(login.findViewById(R.id.ac_login_btn));
        // Read right after the click with no wait, so the empty-field check must run on the click
        // itself, before any request.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ac_edit_account, mobile);
        click(login.findViewById(R.id.ac_login_btn));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ac_edit_password, "wrong");
        click(login.findViewById(R.id.ac_login_btn));
        // The wrong password is only known from the server's answer, so this waits for the toast
        // instead of reading it at once.
        waitForToast("密码错误");
        assertFalse(login.isFinishing() || LoginManager.isLogin());

        type(login, R.id.ac_edit_password, "pass1");
        click(login.findViewById(R.id.ac_login_btn));
        follow(StartSelectTypeActivity.class);
        assertTrue(login.isFinishing() && LoginManager.isLogin());
        // A successful login must leave a non-empty token, while logout and status -1 reset it to
        // "".
        assertNotEquals("", SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN));
    }
}
