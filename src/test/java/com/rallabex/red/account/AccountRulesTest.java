/*
 * Checks the login state and form rules that the account screens rely on, using bare Robolectric
 * activities instead of the launcher. The first test walks one session. A "try" flag is refused by
 * the login gate, a user parsed from JSON is logged in, and then logout and toLogin run, with the
 * started screen read after each step. The second test covers the CheckUtil overloads and the
 * selected state of the login button as the two fields are typed.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallabex.red.R;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.config.Constants;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules the account screens rest on: LoginManager, CheckUtil, EditTextUtil.setClickAble. */
public class AccountRulesTest extends AccountTestCase {

    /**
     * Maps the Intent from nextStarted to its component class name and gives null when no Intent
     * comes back, so an assertNull on it means the step started nothing.
     */
    private static String started() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loginStateAndTheLoginGate() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // With the flag set to "try", the gate must answer false and start LoginActivity.
        SharedPreferenceUtils.putString(Constants.FLAG_LOGIN, "try");
        assertFalse(LoginManager.isLoginAndStart(context));
        assertEquals(LoginActivity.class.getName(), started());

        LoginManager.login(GsonUtil.fromJson("{\"user\":{\"mobile\":\"13900000001\"},\"token\":\"t1\"}", LoginUser.class));
        // The held bean is cleared before it is read back, so the next assertion passes only if
        // getUserBean can rebuild the user after login rather than return the object it was given.
        CApplication.setUserBean(null);
        assertEquals("13900000001", CApplication.getUserBean().getMobile());
        assertEquals("t1", SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN));
        assertTrue(LoginManager.isLoginAndStart(context));
        // A logged-in gate starts nothing.
        assertNull(started());

        LoginManager.logout();
        assertFalse(LoginManager.isLogin());
        // After logout the token reads as the empty string, not null.
        assertEquals("", SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN));
        assertEquals(LoginActivity.class.getName(), started());
        LoginManager.toLogin();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void formChecksAndTheLoginButtonState() {
        assertTrue(CheckUtil.checkIsNull("", "账号不能为空"));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckUtil.checkIsNull("13900000001", "x"));
        // The Object overload fails only on null, so an empty string passes; the null case then
        // shows the "获取数据失败" toast asserted below.
        assertFalse("only null fails as an Object", CheckUtil.checkIsNull((Object) ""));
        assertFalse(CheckUtil.checkIsNull(new Intent()));
        assertTrue(CheckUtil.checkIsNull((Object) null));
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.ac_login_btn);
        type(login, R.id.ac_edit_account, "13900000001");
        // The button is selected only when both fields hold text. A whitespace-only account clears
        // it again, so blanks count as empty.
        assertFalse(button.isSelected());
        type(login, R.id.ac_edit_password, "pw");
        assertTrue(button.isSelected());
        type(login, R.id.ac_edit_account, "  ");
        assertFalse(button.isSelected());
    }
}
