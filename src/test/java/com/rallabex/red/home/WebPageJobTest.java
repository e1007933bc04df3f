/*
 * Opens home, clicks the toolbar's image button and checks that SubjectActivity starts with 考试科目
 * as its toolbar's first text.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.rallabex.red.R;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.SubjectActivity;

import org.junit.Test;

/** Job 24: the main tab's web icon (the toolbar's navigation button) opens SubjectActivity's page. */
public class WebPageJobTest extends HomeCase {

    @Test
    public void webIconOpensSubjectPage() throws Exception {
        HomeActivity home = openHome();
        View web = null;
        // The button is not looked up by id, so the loop keeps the last ImageButton among the
        // toolbar's children.
        for (int i = 0; i < home.getToolbar().getChildCount(); i++) {
            if (home.getToolbar().getChildAt(i) instanceof android.widget.ImageButton) web = home.getToolbar().getChildAt(i);
        }
        click(web);
        SubjectActivity page = follow(SubjectActivity.class);
        assertEquals("考试科目", texts(page.findViewById(R.id.toolbar)).get(0));
    }
}
