/*
 * Hosts HomeFragmentOld, HomeFragmentOld2, MineFragment and TestFragment in turn inside plain
 * activities and checks their text. The two home fragments must reload chapters when their view is
 * rebuilt or a row is bound after the subject changes. It then binds question 1, read from
 * questionDetail, through CollectionAdapter and checks its HTML and four option letters. texts,
 * reattach and waitFor are inherited from AppTestCase.
 */
package com.rallabex.red.mine;

import static com.rallabex.red.mine.Mine.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.adapter.CollectionAdapter;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.ui.fragment.HomeFragmentOld;
import com.rallabex.red.ui.fragment.HomeFragmentOld2;
import com.rallabex.red.ui.fragment.MineFragment;
import com.rallabex.red.ui.fragment.TestFragment;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 26: the superseded fragments open when hosted, and CollectionAdapter binds a question. */
@Config(qualifiers = "w360dp-h1000dp")
public class SupersededScreensJobTest extends AppTestCase {

    static View host(Fragment fragment) {
        // Each call builds a fresh activity and adds the fragment over android.R.id.content.
        // commitNow plus an idle main looper make the view exist and its posted work run before
        // getView returns it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void oldScreensOpenAndCollectionAdapterBindsAQuestion() throws Exception {
        // chooseType1 sets the stored type whose chapter list starts with 第一章 基础知识.
        chooseType1();
        HomeFragmentOld homeOld = new HomeFragmentOld();
        List<String> old = texts(host(homeOld));
        assertTrue(old.toString(), old.contains("章节课") && old.contains("练习"));
        View again = reattach(homeOld); // its view made again: the chapters come back
        waitFor(() -> texts(again).contains("第一章 基础知识"));
        HomeFragmentOld2 homeOld2 = new HomeFragmentOld2();
        RecyclerView old2 = host(homeOld2).findViewById(R.id.layout_recycler_view);
        waitFor(() -> texts(old2).containsAll(java.util.Arrays.asList("章节课", "第一章 基础知识")));
        // Storing subject 11 and rebinding row 1 by hand shows that binding reads the subject at
        // bind time: the row then lists 11's chapters.
        SharedPreferenceUtils.updateSubjectId(11); // the content row bound again gets the new subject's chapters
        ((RecyclerView.Adapter) old2.getAdapter()).bindViewHolder(old2.findViewHolderForAdapterPosition(1), 1);
        waitFor(() -> texts(old2).contains("第一章 护理学基础"));
        reattach(homeOld2);
        List<String> mine = texts(host(new MineFragment()));
        assertTrue(mine.toString(), mine.contains("能力评估") && mine.contains("设置"));
        RecyclerView test = host(new TestFragment()).findViewById(R.id.swipe_target);
        // TestFragment's list holds 10 items as soon as it is hosted, without any wait.
        assertEquals(10, test.getAdapter().getItemCount());

        QuestionBean question = GsonUtil.fromJson(call(UrlManager.questionDetail + 1, null).getString("data"), QuestionBean.class);
        // A separate bare activity hosts the adapter; the list gets a layout manager and becomes
        // the content view so its single row is created.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CollectionAdapter adapter = new CollectionAdapter(activity);
        adapter.setData(Collections.singletonList(question));
        list.setAdapter(adapter);
        activity.setContentView(list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(shadowOf((WebView) row.findViewById(R.id.item_web_view)).getLastLoadDataWithBaseURL().data.contains("脉搏"));
        List<String> options = texts(row.findViewById(R.id.item_list_view));
        assertTrue(options.toString(), options.containsAll(java.util.Arrays.asList("A", "B", "C", "D")));
    }
}
