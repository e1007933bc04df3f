/*
 * Creates a user with loginNewUser and logs out, then drives the forgot-password screen reached
 * through the launcher's login screen, reading the SMS code from the toast. After "密码修改成功" the
 * reset screen must be finishing. The login screen that stayed open behind it then refuses the old
 * password and accepts the new one, which opens StartSelectTypeActivity.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallabex.red.R;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.ForGetPwdActivity;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;

import org.junit.Test;

/** Job 5: reset the password from the login screen's link; only the new one logs in. */
public class ForgetPasswordJobTest extends AccountTestCase {

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        String mobile = newMobile();
        loginNewUser(mobile, "old1");
        LoginManager.logout();
        // The LoginActivity start caused by logout is awaited before the launcher flow, so the
        // later follow calls look at the screens this flow opens.
        waitForStarted(LoginActivity.class);

        LoginActivity login = fromLauncher(R.id.ac_open_login, LoginActivity.class);
        click(login.findViewById(R.id.ac_login_forget_pwd));
        ForGetPwdActivity forget = follow(ForGetPwdActivity.class);
        type(forget, R.id.ac_edit_account, mobile);
        click(forget.findViewById(R.id.ac_get_auth_code));
        type(forget, R.id.ac_edit_auth_code, waitForCode());
        type(forget, R.id.ac_edit_password, "new1");
        click(forget.findViewById(R.id.ac_forget_pwd_btn));
        waitForToast("密码修改成功");
        assertTrue(forget.isFinishing());

        // The login screen from before the reset is reused; the reset screen finished on top of
        // it.
        type(login, R.id.ac_edit_account, mobile);
        type(login, R.id.ac_edit_password, "old1");
        click(login.findViewById(R.id.ac_login_btn));
        // The old password is refused only after the server answers, hence the wait for the toast.
        waitForToast("密码错误");
        assertFalse(LoginManager.isLogin());
        type(login, R.id.ac_edit_password, "new1");
        click(login.findViewById(R.id.ac_login_btn));
        follow(StartSelectTypeActivity.class);
        assertTrue(LoginManager.isLogin());
    }
}
