/*
 * Logs in a new WeChat user through the login screen's other-login dialog. This finishes the login
 * screen and opens BindMobileActivity with a token already stored but isLogin still false. Binding
 * a fresh mobile with the SMS code then logs in and opens StartSelectTypeActivity. The stored
 * token stays the same, which ties the bound mobile to the WeChat account.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.rallabex.red.R;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.config.Constants;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.BindMobileActivity;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: WeChat login of a new user, then binding a mobile. */
public class WeChatLoginJobTest extends AccountTestCase {

    @Test
    public void newWeChatUserBindsAMobileAndIsLoggedIn() throws Exception {
        LoginActivity login = fromLauncher(R.id.ac_open_login, LoginActivity.class);
        click(login.findViewById(R.id.ac_login_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_by_wechat));
        BindMobileActivity bind = follow(BindMobileActivity.class);
        // The token stored before binding is kept here to compare with the one after binding.
        String token = SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN);
        assertNotEquals("", token);
        assertTrue(login.isFinishing());
        // A token is present but isLogin is false, so only binding a mobile completes the login.
        assertFalse(LoginManager.isLogin());

        String mobile = newMobile();
        type(bind, R.id.ac_bind_account, mobile);
        click(bind.findViewById(R.id.ac_get_auth_code));
        type(bind, R.id.ac_edit_auth_code, waitForCode());
        click(bind.findViewById(R.id.ac_bind_btn));
        follow(StartSelectTypeActivity.class);
        assertTrue(bind.isFinishing() && LoginManager.isLogin());
        // The held user must now carry the mobile just bound.
        assertEquals(mobile, CApplication.getUserBean().getMobile());
        assertEquals("the WeChat user was bound", token, SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN));
    }
}
