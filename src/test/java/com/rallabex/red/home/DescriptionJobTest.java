/*
 * Checks home's description tab. While logged out, both entries start login. After login, 学历 leads
 * to the school list, a school's detail with its text and image, and the full-size image screen.
 * 职称 leads to the job title types, the titles of one type, and a title's image. open and showImage
 * hold the repeated steps: following the started activity and checking its rows, then checking the
 * image intent, that the image loads, the white back button, and that back finishes.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallabex.red.R;
import com.rallabex.red.ui.DetailImageActivity;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.JobTitleListActivity;
import com.rallabex.red.ui.LoginActivity;
import com.rallabex.red.ui.SchoolDetailActivity;
import com.rallabex.red.ui.SchoolListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 19: the description tab's 学历 and 职称 ask for login, then lead to schools and titles and their images. */
public class DescriptionJobTest extends HomeCase {

    @Test
    public void schoolsAndTitlesWithTheirImages() throws Exception {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.home_description));
        assertEquals("简介", title(home));
        RecyclerView entries = home.findViewById(R.id.fg_title_list);
        // Rows come in list order, so row 0 is 职称 and row 1 is 学历.
        assertEquals(Arrays.asList("职称", "学历"), rows(entries));
        // Each entry must send a logged-out user to login.
        for (int i = 0; i < 2; i++) {
            click(row(entries, i));
            waitForStarted(LoginActivity.class);
        }

        loginNewUser(newMobile(), "123456");
        click(row(entries, 1));
        Activity schools = open(SchoolListActivity.class, R.id.ac_school_list, "第一医学院", "第二护理学院");
        click(row(schools.findViewById(R.id.ac_school_list), 0));
        Activity school = follow(SchoolDetailActivity.class);
        TextView desc = school.findViewById(R.id.ac_school_detail_desc);
        // The text and the image are waited for instead of read at once.
        waitFor(() -> desc.getText().toString().startsWith("设有护理学"));
        ImageView image = school.findViewById(R.id.ac_school_detail_img);
        waitFor(() -> image.getDrawable() != null);
        click(image);
        showImage("/img/school1.png");

        click(row(entries, 0));
        Activity types = open(JobTitleListActivity.class, R.id.ac_job_title_list, "护理职称", "药学职称");
        click(row(types.findViewById(R.id.ac_job_title_list), 0));
        // The same activity class serves both levels; this second one lists the chosen type's
        // titles and shows the type name in its toolbar.
        Activity titles = open(JobTitleListActivity.class, R.id.ac_job_title_list, "护师", "主管护师");
        assertEquals("护理职称", texts(titles.findViewById(R.id.toolbar)).get(0));
        click(row(titles.findViewById(R.id.ac_job_title_list), 1));
        // Row 1 is 主管护师, whose image path ends in /img/title12.png.
        showImage("/img/title12.png");
    }

    /** Opens the list screen the app started and checks the rows it shows. */
    private static Activity open(Class<? extends Activity> type, int listId, String... shown) throws Exception {
        Activity activity = follow(type);
        assertEquals(Arrays.asList(shown), rows(activity.findViewById(listId)));
        return activity;
    }

    private static void showImage(String path) throws Exception {
        Intent intent = waitForStarted(DetailImageActivity.class);
        // Only the end of the URL is matched, so any host before the path passes, and the full URL
        // is the failure message.
        assertTrue(intent.getStringExtra("imgUrl"), intent.getStringExtra("imgUrl").endsWith(path));
        Activity detail = Robolectric.buildActivity(DetailImageActivity.class, intent).setup().get();
        ImageView image = detail.findViewById(R.id.ac_detail_image);
        waitFor(() -> image.getDrawable() != null);
        ImageView back = detail.findViewById(R.id.toolbar_btn_back);
        // The back button on the image screen is tinted white.
        assertEquals(Color.WHITE, back.getImageTintList().getDefaultColor());
        click(back);
        assertTrue(detail.isFinishing());
    }
}
