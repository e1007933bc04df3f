/*
 * Logs in a fresh user, opens home and drives the subject popup on the toolbar title. It checks
 * the default first chapter, the two subjects listed, and that choosing the second one closes the
 * popup. The title, the stored select type and both chapter tabs must then follow the new subject.
 * openHome, chapters, rows and waitFor come from HomeCase.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.rallabex.red.R;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the title's popup lists the type's subjects; picking one updates the user, the title and the chapters. */
public class SwitchSubjectJobTest extends HomeCase {

    @Test
    public void pickSubjectFromTitlePopup() throws Exception {
        loginNewUser(newMobile(), "123456");
        HomeActivity home = openHome();
        assertEquals("第一章 基础知识", rows(chapters(home, 0)).get(0));

        click(home.getToolbar().getTitleView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView subjects = popup.getContentView().findViewById(R.id.dialog_select_list);
        assertEquals(Arrays.asList("内科护理学", "基础护理学"), rows(subjects));
        // Row 1 is 基础护理学, which maps to select type 11 in the assertion below.
        click(row(subjects, 1));
        assertFalse(popup.isShowing());

        waitFor(() -> "基础护理学".equals(title(home)));
        assertEquals(11, SharedPreferenceUtils.getSelectType());
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = chapters(home, tab);
            // The wait runs separately for each tab, because a tab may still show the old chapters
            // after the title has changed.
            waitFor(() -> rows(list).get(0).equals("第一章 护理学基础"));
            assertEquals(Arrays.asList("第一章 护理学基础", "第二章 基础护理技术"), rows(list));
        }
    }
}
