/*
 * Seeds a fresh user with one wrong answer on paper 201, a collected question 3 and a note on
 * question 5. It then walks the four list types: ListActivity lists subjects, the second subject
 * starts the matching list with subjectId 11, and that list's only row starts the detail screen
 * with the expected id. ListDetailActivity and ListDetailActivityOld load the same types. The
 * second test pages history by tens, refreshes it and checks the empty view.
 */
package com.rallabex.red.mine;

import static com.rallabex.red.mine.Mine.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.ui.CollectionActivity;
import com.rallabex.red.ui.ErrorActivity;
import com.rallabex.red.ui.ExamParsingActivity;
import com.rallabex.red.ui.ExaminationResultActivity;
import com.rallabex.red.ui.HistoryActivity;
import com.rallabex.red.ui.ListActivity;
import com.rallabex.red.ui.ListDetailActivity;
import com.rallabex.red.ui.ListDetailActivityOld;
import com.rallabex.red.ui.NoteActivity;
import com.rallabex.red.ui.NoteDetailActivity;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 17: my lists (collections, wrong questions, history, notes) of the chosen type's subjects. */
public class MyListsJobTest extends AppTestCase {

    /**
     * Indexed by list type minus one: 1 collections, 2 wrong questions, 3 history, 4 notes,
     * matching the ListActivity extra.
     */
    static final List<Class<? extends Activity>> LISTS = Arrays.asList(CollectionActivity.class, ErrorActivity.class,
            HistoryActivity.class, NoteActivity.class);

    static RecyclerView rowsOf(Activity activity) {
        return ((SwipeRecyclerView) activity.findViewById(R.id.ac_list_view)).getRecyclerView();
    }

    @Test
    public void listsOfTheChosenSubjectOpenParsingResultAndNote() throws Exception {
        loginNewUser(newMobile(), "123456");
        chooseType1();
        int resultId = Mine.submitWrongAnswer();
        Mine.call(UrlManager.addCollection + 3, null);
        Mine.saveNote(5, "记一笔");

        List<Class<? extends Activity>> opens = Arrays.asList(ExamParsingActivity.class, ExamParsingActivity.class,
                ExaminationResultActivity.class, NoteDetailActivity.class);
        // The expected ids are collected question 3, wrong question 1 (answered A) and the
        // submitted result's id. The note's question 5 is passed under the key subjectId.
        String[] ids = {"3", "1", "" + resultId, "5"};
        String[] keys = {"questionId", "questionId", "resultId", "subjectId"};
        for (int type = 1; type <= 4; type++) {
            ListActivity subjects = open(ListActivity.class, new Intent().putExtra("ListActivity", type));
            RecyclerView subjectRows = subjects.findViewById(R.id.ac_list_view);
            assertTrue(texts(subjectRows).containsAll(Arrays.asList("内科护理学", "基础护理学")));
            click(subjectRows.getChildAt(1));
            Intent detail = waitForStarted(LISTS.get(type - 1));
            // The second subject row opens its list for subject 11, where each seeded record shows
            // up as exactly one row.
            assertEquals("11", detail.getStringExtra("subjectId"));

            RecyclerView rows = rowsOf(open(LISTS.get(type - 1), detail));
            waitFor(() -> rows.getChildCount() == 1);
            View row = rows.getChildAt(0);
            // Collections and wrong questions nest a list inside each row, and child 1 of that
            // list is tapped; history and note rows are tapped directly.
            click(type > 2 ? row : ((RecyclerView) row.findViewById(R.id.item_list_view)).getChildAt(1));
            assertEquals(ids[type - 1], waitForStarted(opens.get(type - 1)).getStringExtra(keys[type - 1]));
        }

        for (Class<? extends Activity> byType : Arrays.asList(ListDetailActivity.class, ListDetailActivityOld.class)) {
            for (int type = 1; type <= 4; type++) {
                RecyclerView rows = rowsOf(open(byType, new Intent().putExtra("ListActivity", type).putExtra("subjectId", "11")));
                // Both detail screens read the type and subjectId from the intent, and each must
                // load exactly one item.
                waitFor(() -> rows.getAdapter().getItemCount() == 1);
            }
        }
    }

    @Test
    public void pagesAppendUntilAnEmptyPageAndNoRecordsShowTheEmptyView() throws Exception {
        loginNewUser(newMobile(), "123456");
        // Eleven submissions make one full page of 10 plus a second page of 1.
        for (int i = 0; i < 11; i++) {
            Mine.submitWrongAnswer();
        }
        HistoryActivity history = open(HistoryActivity.class, new Intent().putExtra("subjectId", "11"));
        SwipeRecyclerView list = history.findViewById(R.id.ac_list_view);
        RecyclerView.Adapter<?> adapter = list.getRecyclerView().getAdapter();
        waitFor(() -> adapter.getItemCount() == 10);
        list.setLoadingMore(true);
        waitFor(() -> adapter.getItemCount() == 11);
        // The next load gets an empty page, which toasts and leaves the count at 11.
        list.setLoadingMore(true);
        waitForToast("没有更多数据了");
        assertEquals(11, adapter.getItemCount());
        View pulled = list.findViewById(R.id.swipeToLoadLayout);
        // A down at y 10, a move to y 1000 and an up form a pull-down gesture, which refreshes the
        // list back to the first 10.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 1000, 0));
        }
        waitFor(() -> adapter.getItemCount() == 10);
        assertEquals(View.GONE, history.findViewById(R.id.empty_view).getVisibility());

        for (Class<? extends Activity> type : LISTS) {
            // Subject 12 has no records for this user, so every list shows the empty view and
            // hides the list.
            Activity none = open(type, new Intent().putExtra("subjectId", "12"));
            waitFor(() -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, none.findViewById(R.id.ac_list_view).getVisibility());
        }
    }
}
