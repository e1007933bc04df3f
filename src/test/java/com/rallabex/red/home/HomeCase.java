package com.rallabex.red.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.fragment.HomeChapterFragment;
import com.rallabex.red.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Config;

/** The home screen's tests: home opened after type 1 was chosen, and lookups of its lists. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class HomeCase extends AppTestCase {

    /** The chapter list of the tab (0 章节课, 1 练习). */
    static RecyclerView chapters(HomeActivity home, int tab) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) tabs.addAll(f.getChildFragmentManager().getFragments());
        }
        tabs.removeIf(f -> !(f instanceof HomeChapterFragment));
        return tabs.get(tab).getView().findViewById(R.id.layout_recycler_view);
    }

    /** The texts of the list's rows, waiting until it shows some. */
    static List<String> rows(RecyclerView list) throws Exception {
        waitFor(() -> list.getChildCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join("|", texts(list.getChildAt(i))));
        return out;
    }

    static String title(HomeActivity home) {
        return home.getToolbar().getTitleView().getText().toString();
    }

    static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }
}
