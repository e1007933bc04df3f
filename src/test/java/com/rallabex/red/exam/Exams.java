/*
 * Helpers the exam tests share: building the intent for the exam screen, starting it under
 * Robolectric, and waiting until its pager has an adapter. After that, the current page's view,
 * its option rows, the count label and the answer card's marks are all read through the pager and
 * its current item. Saved answers are read back from the app's DAO session, filtered by paper id
 * and, for a single answer, by question id.
 */
package com.rallabex.red.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.AnswerResultBean;
import com.rallabex.red.db.AnswerResultBeanDao;
import com.rallabex.red.ui.ExaminationActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the exam tests share: opening the exam screen and reading its shown page. */
final class Exams {

    /**
     * The title extra and openType 1 are fixed, so callers choose only the exam id and
     * openExamType.
     */
    static Intent exam(String examId, int openExamType) {
        return new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class).putExtra("exam_title", "练习")
                .putExtra("exam_id", examId).putExtra("openType", 1).putExtra("openExamType", openExamType);
    }

    /** Starts the exam screen and waits for its questions. */
    static ExaminationActivity open(Intent intent) throws Exception {
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        // The wait is needed because page() casts and reads the adapter, which is null until the
        // questions have loaded.
        AppTestCase.waitFor(() -> pager(exam).getAdapter() != null);
        return exam;
    }

    static ViewPager pager(Activity exam) {
        return exam.findViewById(R.id.ac_exam_view_pager);
    }

    static void turnTo(Activity exam, int page) {
        // Passing false switches the page at once instead of scrolling, and idling the main looper
        // runs the queued work so that page() then sees the new page's view.
        pager(exam).setCurrentItem(page, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown page's view. */
    static View page(Activity exam) {
        return page(pager(exam));
    }

    static View page(ViewPager pager) {
        // The cast holds only for pagers whose adapter is a FragmentPagerAdapter; both the exam
        // pager and the parsing screen's pager are read this way.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static View option(Activity exam, int index) {
        // The index counts the RecyclerView's laid-out children, not adapter positions.
        return ((RecyclerView) page(exam).findViewById(R.id.fg_exam_options)).getChildAt(index);
    }

    /** The type label and n/total over the pager. */
    static String label(Activity exam) {
        // The texts of the count layout are joined by one space, so "单选题" and "1/8" become "单选题
        // 1/8".
        return String.join(" ", AppTestCase.texts(exam.findViewById(R.id.ac_exam_count_layout)));
    }

    /** The answer card's cells: answered or not. */
    static List<Boolean> marks(View card) {
        RecyclerView cells = card.findViewById(R.id.fg_answer_card_list);
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            // A cell counts as answered when its card view is selected, and the list keeps the
            // children's order.
            marks.add(cells.getChildAt(i).findViewById(R.id.item_card_view).isSelected());
        }
        return marks;
    }

    static AnswerResultBeanDao dao() {
        return ((CApplication) RuntimeEnvironment.getApplication()).getDaoSession().getAnswerResultBeanDao();
    }

    static List<AnswerResultBean> saved(String paperId) {
        return dao().queryBuilder().where(AnswerResultBeanDao.Properties.PaperId.eq(paperId)).list();
    }

    static String answer(String paperId, int questionId) {
        AnswerResultBean bean = dao().queryBuilder().where(AnswerResultBeanDao.Properties.PaperId.eq(paperId),
                AnswerResultBeanDao.Properties.QuestionId.eq(questionId)).unique();
        // Null when no row matches both the paper and the question.
        return bean == null ? null : bean.getAnswer();
    }
}
