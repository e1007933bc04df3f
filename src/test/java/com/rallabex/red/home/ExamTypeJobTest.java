/*
 * Starts at the type selection screen as a logged-in user. The start button stays unclickable
 * until a type that has subjects is chosen. choose makes one round trip: it opens
 * SelectTypeActivity from the request intent, taps a group and a type, presses 完成, and hands the
 * result back to the start screen through receiveResult. After resetAppState, the launcher's
 * try-out entry reaches home with the kept subject.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallabex.red.R;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.SelectOpenWayActivity;
import com.rallabex.red.ui.SelectTypeActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 7: choosing the exam type, then start opens home; the choice outlives the app's memory. */
public class ExamTypeJobTest extends HomeCase {

    @Test
    public void chooseTypeThenStartOpensHome() throws Exception {
        loginNewUser(newMobile(), "123456");
        Activity start = Robolectric.buildActivity(StartSelectTypeActivity.class).setup().get();
        View startBtn = start.findViewById(R.id.ac_select_start_btn);
        // Start cannot be clicked before any choice.
        assertFalse(startBtn.isClickable());

        choose(start, 0, 0); // 护理类 / 护士执业资格
        waitFor(startBtn::isClickable);
        choose(start, 1, 1); // 医学类 / 执业药师: no subjects
        waitForToast("选择的类型，暂无科目练习");
        // A type without subjects makes start unclickable again, so the earlier good choice does
        // not carry over.
        assertFalse(startBtn.isClickable());
        choose(start, 0, 0);
        waitFor(startBtn::isClickable);
        click(startBtn);
        waitForStarted(HomeActivity.class);

        resetAppState(); // the app restarts: memory gone, SharedPreferences kept
        Activity launcher = Robolectric.buildActivity(SelectOpenWayActivity.class).setup().get();
        click(launcher.findViewById(R.id.ac_open_try_out));
        HomeActivity home = follow(HomeActivity.class);
        // The home title is the subject kept from the stored choice.
        assertEquals("内科护理学", title(home));
    }

    /** Opens the type list from the start screen, taps a group and a type, and returns it with 完成. */
    private void choose(Activity start, int group, int type) throws Exception {
        click(start.findViewById(R.id.ac_select_layout));
        Intent request = waitForStarted(SelectTypeActivity.class);
        Activity select = Robolectric.buildActivity(SelectTypeActivity.class, request).setup().get();
        RecyclerView list = select.findViewById(R.id.ac_list_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("护理类", texts(list.getChildAt(0)).get(0));
        // Tapping the group's title opens its sub list of types.
        click(list.getChildAt(group).findViewById(R.id.item_title_layout));
        RecyclerView types = list.getChildAt(group).findViewById(R.id.item_sub_list);
        assertEquals(View.VISIBLE, types.getVisibility());
        waitFor(() -> types.getChildCount() == 2);
        click(types.getChildAt(type));
        shadowOf(select).clickMenuItem(R.id.select_type_done);
        assertTrue(select.isFinishing());
        // The result code and intent come from the select activity's shadow, since the two
        // activities were built separately.
        shadowOf(start).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
