/*
 * Drives one logged-in exam on paper 201 through answering, the countdown, collecting and leaving.
 * Labels and saved answers are checked after each click: a single choice moves on to the next
 * question, while the multiple choice stays and toggles options. Collecting and uncollecting are
 * checked both by the button's selected state and by the server's collection list. Leaving asks
 * for confirmation before the exam finishes.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: taking an exam: answers, timer, collect, leaving. */
public class ExamJobTest extends AppTestCase {

    /**
     * Posts for the first page of ten collections of subject 11 and returns the raw body, which
     * the test searches for the entry with id 2.
     */
    private static String collected() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        params.put("subjectId", 11);
        return HttpMethod.getInstance().post(UrlManager.getCollections, params).execute().body().string();
    }

    @Test
    public void answerCollectAndLeave() throws Exception {
        loginNewUser(newMobile(), "123456");
        SharedPreferenceUtils.updateSubjectId(11);
        ExaminationActivity exam = Exams.open(Exams.exam("201", 3));
        assertEquals("单选题 1/5", Exams.label(exam));
        click(Exams.option(exam, 0));
        // Question 9 is the paper's first. Choosing its first option saves "A" and moves the label
        // to question 2.
        assertEquals("A", Exams.answer("201", 9));
        assertEquals("单选题 2/5", Exams.label(exam));
        click(Exams.option(exam, 1));
        assertEquals("多选题 3/5", Exams.label(exam));
        // On question 2 this clicks C, A, B, B, so B turns on and off again and A and C remain.
        // The saved answer is "AC" in letter order, although C was chosen first.
        for (int option : new int[]{2, 0, 1, 1}) {
            click(Exams.option(exam, option));
        }
        assertEquals("AC", Exams.answer("201", 2));
        assertEquals("多选题 3/5", Exams.label(exam));
        assertTrue(Exams.option(exam, 0).isSelected() && !Exams.option(exam, 1).isSelected() && Exams.option(exam, 2).isSelected());
        TextView timer = exam.findViewById(R.id.ac_exam_count_down);
        // The countdown must show something other than "00 : 00", which shows it has started.
        waitFor(() -> !timer.getText().toString().equals("00 : 00"));

        View collect = exam.findViewById(R.id.ac_exam_collection);
        // Each collect click waits for its server toast before checking the button state and the
        // list, so both reflect the finished request.
        click(collect);
        waitForToast("收藏成功");
        assertTrue(collect.isSelected());
        assertTrue(collected().contains("\"id\":2,"));
        click(collect);
        waitForToast("取消成功");
        assertFalse(collect.isSelected());
        assertFalse(collected().contains("\"id\":2,"));

        exam.finish(); // what back does on a device; Robolectric's back would skip the override
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Finishing shows the confirmation dialog instead of closing; the exam closes only after
        // the positive button.
        assertEquals("确定退出练习吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(exam.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(exam.isFinishing());
    }
}
