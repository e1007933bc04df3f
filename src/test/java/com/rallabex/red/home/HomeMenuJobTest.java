/*
 * Logged out, all eight menu entries and a chapter row's edit button start login. Logged in, the
 * first four entries and the edit button give the unpaid toast. The last four open ListActivity,
 * each with its own title in order and the same two subjects.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.rallabex.red.R;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.ListActivity;
import com.rallabex.red.ui.LoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the menu asks for login; then four entries meet the purchase check, four open the subject list. */
public class HomeMenuJobTest extends HomeCase {

    private static final String UNPAID = "您未购买课程，请升级到最新版本购买课程";

    @Test
    public void menuEntriesAskLoginThenCheckPurchaseOrListSubjects() throws Exception {
        HomeActivity home = openHome();
        RecyclerView menu = home.findViewById(R.id.fg_home_menu_list);
        RecyclerView chapters = chapters(home, 1);
        rows(chapters);
        for (int i = 0; i < 8; i++) {
            click(row(menu, i));
            waitForStarted(LoginActivity.class);
        }
        click(row(chapters, 0).findViewById(R.id.item_edit));
        waitForStarted(LoginActivity.class);

        loginNewUser(newMobile(), "123456");
        for (int i = 0; i < 4; i++) {
            // The reset makes waitForToast see this tap's toast and not the previous one with the
            // same text.
            ShadowToast.reset();
            click(row(menu, i));
            waitForToast(UNPAID);
        }
        ShadowToast.reset();
        click(row(chapters, 0).findViewById(R.id.item_edit));
        waitForToast(UNPAID);

        String[] titles = {"错题本", "我的收藏", "练习历史", "我的笔记"};
        for (int i = 4; i < 8; i++) {
            click(row(menu, i));
            Activity list = follow(ListActivity.class);
            // i - 4 maps menu rows 4 to 7 onto the titles, so row 4's screen is titled 错题本
            // although its menu label is 错题练习.
            assertEquals(titles[i - 4], texts(list.findViewById(R.id.toolbar)).get(0));
            assertEquals(Arrays.asList("内科护理学", "基础护理学"), rows(list.findViewById(R.id.ac_list_view)));
        }
    }
}
