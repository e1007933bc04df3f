/*
 * Sets subject 11, opens the smart practice screen, and checks its two module rows. It then taps
 * the first module and picks the first option on the exam that opens. The stored answer is found
 * through the paper id saved with it, which must be above 10000.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.ui.SmartExamActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 12: the subject's modules; a module opens a smart paper made by the backend. */
public class SmartPracticeJobTest extends AppTestCase {

    @Test
    public void moduleOpensASmartPaper() throws Exception {
        SharedPreferenceUtils.updateSubjectId(11);
        SmartExamActivity activity = Robolectric.buildActivity(SmartExamActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ac_smart_exam_list);
        // Subject 11 has exactly two modules.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("[第一章 护理学基础]", texts(list.getChildAt(0)).toString());
        assertEquals("[第二章 基础护理技术]", texts(list.getChildAt(1)).toString());

        click(list.getChildAt(0));
        ExaminationActivity exam = Exams.open(waitForStarted(ExaminationActivity.class));
        assertEquals("单选题 1/5", Exams.label(exam));
        assertTrue(texts(Exams.page(exam)).contains("评估"));
        // Option 0 is the answer "A".
        click(Exams.option(exam, 0));
        // the answer is kept under the paper the backend made, which the submit names
        String paperId = Exams.dao().loadAll().get(0).getPaperId();
        // The id is the assertion message, so a failing run prints it.
        assertTrue(paperId, Integer.parseInt(paperId) > 10000);
        assertEquals("A", Exams.answer(paperId, 9));
    }
}
