/*
 * Checks home's main tab: the subject title, the eight menu entries in order, the two tabs with
 * their chapter lists, and expanding and collapsing a chapter. The second test checks that open
 * state follows the data, not the row view. Rebinding an opened holder to another position shows
 * that position closed. A reattached HomeFragment fills its chapters again. ChapterSubAdapter on a
 * list of its own keeps one open row and sets each row's icon from that row's state.
 */
package com.rallabex.red.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.rallabex.red.R;
import com.rallabex.red.adapter.ChapterSubAdapter;
import com.rallabex.red.bean.ChapterBean;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.fragment.HomeFragment;
import com.rallabex.red.utils.GsonUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        // Both tabs list the same two chapters for this subject.
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(Arrays.asList("第一章 基础知识", "第二章 综合应用"), rows(chapters(home, tab)));
        }

        RecyclerView list = chapters(home, 0);
        // The sub list is found before the clicks, so the same view is checked after opening and
        // after closing.
        RecyclerView children = row(list, 0).findViewById(R.id.item_home_list);
        click(row(list, 0));
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(Arrays.asList("第一节 感染防控", "第二节 护患沟通"), rows(children));
        click(row(list, 0));
        // A second click on the same row closes it.
        assertEquals(View.GONE, children.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsItsOwnStateAndAViewMadeAgainGetsTheChapters() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = chapters(home, 1);
        rows(list);
        RecyclerView.ViewHolder open = list.getChildViewHolder(row(list, 0));
        click(open.itemView);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(open, 1); // its holder recycled for row 1
        assertEquals(View.GONE, open.itemView.findViewById(R.id.item_home_list).getVisibility());
        assertFalse(open.itemView.findViewById(R.id.item_icon).isSelected());

        // Reattaching HomeFragment rebuilds its views, and the new chapter list must load again.
        reattach(home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get());
        assertEquals(Arrays.asList("第一章 基础知识", "第二章 综合应用"), rows(chapters(home, 0)));

        // Two sections with one child each, parsed through a TypeToken for the list type.
        List<ChapterBean> sections = (List<ChapterBean>) GsonUtil.fromJson("[{\"name\":\"A\",\"children\":[{\"name\":\"A1\"}]},"
                + "{\"name\":\"B\",\"children\":[{\"name\":\"B1\"}]}]", new TypeToken<List<ChapterBean>>() {}.getType());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView nested = new RecyclerView(activity);
        nested.setLayoutManager(new LinearLayoutManager(activity));
        ChapterSubAdapter adapter = new ChapterSubAdapter(activity, false, nested);
        adapter.setData(sections);
        nested.setAdapter(adapter);
        activity.setContentView(nested);
        rows(nested);
        click(row(nested, 0));
        click(row(nested, 1));
        // Opening row 1 closes row 0: row 0 shows icon_add and row 1 shows icon_sub.
        assertEquals(R.mipmap.icon_add, icon(row(nested, 0)));
        assertEquals(R.mipmap.icon_sub, icon(row(nested, 1)));
        ((RecyclerView.Adapter) adapter).bindViewHolder(nested.getChildViewHolder(row(nested, 1)), 0);
        assertEquals(View.GONE, row(nested, 1).findViewById(R.id.item_sub_home_list).getVisibility());
        assertEquals(R.mipmap.icon_add, icon(row(nested, 1)));
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the drawable resource the icon was made from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) row.findViewById(R.id.item_sub_icon)).getDrawable()).getCreatedFromResId();
    }
}
