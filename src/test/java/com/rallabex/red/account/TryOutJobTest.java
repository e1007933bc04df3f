/*
 * Enters try-out from the launcher, which stores "try" under FLAG_LOGIN. It picks a type by
 * handing StartSelectTypeActivity the result that SelectTypeActivity would return, then starts the
 * home screen. The flag is still "try" on the home screen. Tapping the fifth of eight menu entries
 * starts LoginActivity and leaves the user logged out.
 */
package com.rallabex.red.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rallabex.red.R;
import com.rallabex.red.config.Constants;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.SelectTypeActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;

/** Job 2: try-out, choose a type, reach home; a login-gated entry asks for a login. */
public class TryOutJobTest extends AccountTestCase {

    @Test
    public void tryOutReachesHomeAndGatedEntriesOpenLogin() throws Exception {
        Activity start = fromLauncher(R.id.ac_open_try_out, StartSelectTypeActivity.class);
        assertEquals("try", SharedPreferenceUtils.getString(Constants.FLAG_LOGIN));
        click(start.findViewById(R.id.ac_select_layout));
        // The result is delivered against the Intent the start screen launched, with id 1 under
        // RESULT_DATA and a name under RESULT_DATA2, as if chosen on SelectTypeActivity.
        shadowOf(start).receiveResult(waitForStarted(SelectTypeActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(Constants.RESULT_DATA, 1).putExtra(Constants.RESULT_DATA2, "护士执业资格"));
        // The start button is clickable only once a type is set. The wait covers any work the
        // screen does after receiving the result.
        waitFor(() -> start.findViewById(R.id.ac_select_start_btn).isClickable());
        click(start.findViewById(R.id.ac_select_start_btn));

        Activity home = follow(HomeActivity.class);
        assertEquals("try", SharedPreferenceUtils.getString(Constants.FLAG_LOGIN));
        RecyclerView menu = home.findViewById(R.id.fg_home_menu_list);
        // Waits until all eight menu entries are laid out, so that getChildAt(4) is the fifth
        // entry and not a missing child.
        waitFor(() -> menu.getChildCount() == 8);
        click(menu.getChildAt(4)); // 错题练习
        // A login-gated entry in try-out starts LoginActivity rather than its own screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(LoginManager.isLogin());
    }
}
