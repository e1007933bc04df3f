/*
 * Registers a fresh mobile from the launcher. Asking for a code with no mobile only shows the
 * empty-account toast, and no dialog appears. With a mobile, the code arrives in a toast and the
 * button turns into an unclickable text starting with "重新获取 ". A wrong code keeps the screen open.
 * The right one logs in, opens StartSelectTypeActivity and sets the held user's mobile to the
 * typed one.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.rallabex.red.R;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.RegisterActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: register from the launcher with the stub's auth code. */
public class RegisterJobTest extends AccountTestCase {

    @Test
    public void registerWithTheSentCodeLogsIn() throws Exception {
        RegisterActivity register = fromLauncher(R.id.ac_open_register, RegisterActivity.class);
        TextView getCode = register.findViewById(R.id.ac_get_auth_code);
        click(getCode);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        String mobile = newMobile();
        type(register, R.id.ac_edit_account, mobile);
        click(getCode);
        String code = waitForCode();
        // The button text is passed as the failure message, so a failing run shows what the button
        // read.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().startsWith("重新获取 "));
        assertFalse(getCode.isClickable());

        type(register, R.id.ac_edit_password, "pass1");
        // The wrong code is picked to differ from the real one: if the sent code were "000000" the
        // test types "111111", otherwise "000000". A refusal therefore can never come from an
        // accidental match.
        type(register, R.id.ac_edit_auth_code, code.equals("000000") ? "111111" : "000000");
        click(register.findViewById(R.id.ac_register_btn));
        waitForToast("验证码错误");
        assertFalse(register.isFinishing() || LoginManager.isLogin());

        type(register, R.id.ac_edit_auth_code, code);
        click(register.findViewById(R.id.ac_register_btn));
        follow(StartSelectTypeActivity.class);
        assertTrue(register.isFinishing() && LoginManager.isLogin());
        // The held user bean must carry the mobile typed at registration.
        assertEquals(mobile, CApplication.getUserBean().getMobile());
    }
}
