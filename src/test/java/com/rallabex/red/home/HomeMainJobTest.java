package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallabex.red.R;
import com.rallabex.red.ui.HomeActivity;

import java.util.Arrays;

import org.junit.Test;

/** Job 8: the main tab shows the subject, the menu grid and the subject's chapters, which expand. */
public class HomeMainJobTest extends HomeCase {

    @Test
    public void mainTabShowsSubjectMenuAndChapters() throws Exception {
        HomeActivity home = openHome();
        assertEquals("内科护理学", title(home));
        assertEquals(Arrays.asList("智能练习", "章节练习", "真题模考", "巩固模考", "错题练习", "我的收藏", "练习历史", "我的笔记"),
                rows(home.findViewById(R.id.fg_home_menu_list)));
        TabLayout tabs = home.findViewById(R.id.home_tab_layout);
        assertEquals("章节课", tabs.getTabAt(0).getText());
        assertEquals("练习", tabs.getTabAt(1).getText());
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(Arrays.asList("第一章 基础知识", "第二章 综合应用"), rows(chapters(home, tab)));
        }

        RecyclerView list = chapters(home, 0);
        RecyclerView children = row(list, 0).findViewById(R.id.item_home_list);
        click(row(list, 0));
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(Arrays.asList("第一节 感染防控", "第二节 护患沟通"), rows(children));
        click(row(list, 0));
        assertEquals(View.GONE, children.getVisibility());
    }
}
