/*
 * Drives the paper list screen for one subject and exam type. The subject is stored through
 * SharedPreferenceUtils before launch, while the type and the toolbar name travel in the intent.
 * The first test checks paging: ten rows, then twelve after loading more, then a "no more" toast
 * with the count unchanged. It then checks that a row opens the exam with that paper's id. The
 * second test checks chapter-style rows, and that an empty first page shows the empty view.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.ui.ExamSubjectActivity;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the subject's papers of one type, in pages of ten; a paper opens the exam. */
public class PaperListJobTest extends AppTestCase {

    private ExamSubjectActivity papers(int subjectId, int examType, String examName) {
        // This is set before the activity is built, because setup() runs the screen's create,
        // start and resume in one call.
        SharedPreferenceUtils.updateSubjectId(subjectId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamSubjectActivity.class)
                .putExtra("examType", examType).putExtra("examName", examName);
        return Robolectric.buildActivity(ExamSubjectActivity.class, intent).setup().get();
    }

    @Test
    public void papersLoadInPagesAndOpenTheExam() throws Exception {
        ExamSubjectActivity activity = papers(11, 3, "真题模考");
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The first page holds ten papers.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("真题模考", texts(activity.getToolbar()).get(0));
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        // One load-more adds two rows, 10 + 2 = 12, and the next request finds nothing more.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        swipe.setLoadingMore(true);
        waitForToast("没有更多数据了");
        // The count is checked only after the toast, so a late append would still fail the test.
        assertEquals(12, list.getAdapter().getItemCount());

        assertEquals("[真题模考第1套, 共 8 题]", texts(list.getChildAt(0)).toString());
        click(list.getChildAt(0));
        Intent intent = waitForStarted(ExaminationActivity.class);
        // The paper id reaches the exam as a string extra.
        assertEquals("301", intent.getStringExtra("exam_id"));
        ExaminationActivity exam = Exams.open(intent);
        assertEquals("单选题 1/8", Exams.label(exam));
        assertTrue(texts(Exams.page(exam)).contains("60~100次/分"));
    }

    @Test
    public void chapterTypeUsesChapterRowsAndAnEmptyFirstPageShowsTheEmptyView() throws Exception {
        ExamSubjectActivity chapters = papers(11, 2, "章节练习");
        RecyclerView list = chapters.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Type 2 rows show the paper name and a question count instead of the "第N套" form.
        assertEquals("[章节练习卷1, 5道]", texts(list.getChildAt(0)).toString());

        ExamSubjectActivity empty = papers(12, 2, "章节练习");
        // For subject 12 the first page is empty, so the empty view shows and the list is hidden.
        waitFor(() -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ac_exam_subject_list).getVisibility());
    }
}
