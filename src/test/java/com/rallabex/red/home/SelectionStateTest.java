/*
 * Checks the stored user and subject choice. It covers the defaults before anything is stored, and
 * how setSelectSubjectBean picks the subject from the stored id and the new list. After
 * resetAppState, the values come back from SharedPreferences. The second test checks that
 * LoginManager.startHomeActivity goes to type selection until a subject list is stored. Once one
 * is, it goes home and finishes the launcher.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.SelectSubjectBean;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.SelectOpenWayActivity;
import com.rallabex.red.ui.StartSelectTypeActivity;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The stored user and choice of subject (CApplication, SharedPreferenceUtils) and where start leads. */
public class SelectionStateTest extends AppTestCase {

    /**
     * Each argument is spliced into a JSON array as is, so an empty string gives an empty list.
     */
    private static SelectSubjectBean subjects(String required, String unRequired) {
        return GsonUtil.fromJson("{\"requiredSubjects\":[" + required + "],\"unRequiredSubjects\":[" + unRequired + "]}",
                SelectSubjectBean.class);
    }

    @Test
    public void userAndChosenSubjectFollowTheTypeAndOutliveMemory() throws Exception {
        // Before any storage, ids read -1, beans are null and the name is empty.
        assertEquals(-1, CApplication.getSubjectId());
        assertEquals(-1, SharedPreferenceUtils.getSelectType());
        assertNull(CApplication.getSelectSubjectBean());
        assertEquals("", CApplication.getSelectTypeName());
        assertNull(CApplication.getUserBean());
        String mobile = newMobile();
        loginNewUser(mobile, "123456");

        String a = "{\"id\":11,\"name\":\"A\"}", b = "{\"id\":12,\"name\":\"B\"}", c = "{\"id\":21,\"name\":\"C\"}";
        CApplication.setSelectSubjectBean(subjects(a, b)); // nothing chosen: the first of all (optional ones come first)
        // With no stored id, the first of all subjects wins, and since optional B (12) comes
        // before required A (11), the result is 12.
        assertEquals(12, CApplication.getSubjectId());
        assertEquals("B", CApplication.getSelectTypeName());
        SharedPreferenceUtils.updateSubjectId(11);
        SharedPreferenceUtils.updateSelectName("A");
        CApplication.setSelectSubjectBean(subjects(a, b)); // still listed: kept
        // getSelectType reads back the id stored by updateSubjectId, and 11 is still in the new
        // list, so it stays.
        assertEquals(11, SharedPreferenceUtils.getSelectType());
        SharedPreferenceUtils.updateTypeId(1);
        assertEquals(1, SharedPreferenceUtils.getSelectTypeInt());
        CApplication.setSelectSubjectBean(subjects(c, "")); // not listed: the new type's first
        // The stored 11 is not in the list of C alone, so the choice falls to C's 21.
        assertEquals(21, CApplication.getSubjectId());

        resetAppState();
        // After the reset, id, name, list and user all come back from storage.
        assertEquals(21, SharedPreferenceUtils.getSelectType());
        assertEquals("C", CApplication.getSelectTypeName());
        assertEquals(21, CApplication.getSelectSubjectBean().getAllSubjectBean().get(0).getId());
        assertEquals(mobile, CApplication.getUserBean().getMobile());
    }

    @Test
    public void startGoesHomeOnlyWithStoredSubjects() throws Exception {
        Activity launcher = Robolectric.buildActivity(SelectOpenWayActivity.class).setup().get();
        LoginManager.startHomeActivity(launcher);
        assertEquals(StartSelectTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        SharedPreferenceUtils.updateSubjectId(11); // a subject without its type's list
        // A stored subject id alone still leads to type selection.
        LoginManager.startHomeActivity(launcher);
        assertEquals(StartSelectTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The launcher stays open while it sends the user to type selection.
        assertFalse(launcher.isFinishing());

        CApplication.setSelectSubjectBean(subjects("{\"id\":11,\"name\":\"A\"}", ""));
        LoginManager.startHomeActivity(launcher);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Going home finishes the launcher.
        assertTrue(launcher.isFinishing());
    }
}
