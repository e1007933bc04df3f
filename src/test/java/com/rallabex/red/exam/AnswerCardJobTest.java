/*
 * Logs in, answers the first two questions of paper 201 and turns to the card page that follows
 * the five questions. It then opens AnswerCardActivity, whose marks must match that in-exam page.
 * Submitting from the card finishes both the exam and the card and starts the result screen with a
 * resultId. The result detail fetched from the server must contain the answers A and B.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.ui.AnswerCardActivity;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.ui.ExaminationResultActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.util.Arrays;

import org.junit.Test;

/** Job 14: the answer card marks the answered questions; submit closes the exam and opens the result. */
public class AnswerCardJobTest extends AppTestCase {

    @Test
    public void cardMarksAnswersAndSubmitOpensTheResult() throws Exception {
        loginNewUser(newMobile(), "123456");
        SharedPreferenceUtils.updateSubjectId(11);
        ExaminationActivity exam = Exams.open(Exams.exam("201", 3));
        click(Exams.option(exam, 0));
        click(Exams.option(exam, 1));
        // Page 5 is the card page after the five questions; the count layout is hidden there.
        Exams.turnTo(exam, 5);
        assertEquals(View.GONE, exam.findViewById(R.id.ac_exam_count_layout).getVisibility());
        // One flag per question in paper order, true when answered; only the two answered
        // questions are true.
        assertEquals(Arrays.asList(true, true, false, false, false), Exams.marks(Exams.page(exam)));

        click(exam.findViewById(R.id.ac_exam_answer_card));
        AnswerCardActivity card = follow(AnswerCardActivity.class);
        // The card screen's marks are read from its whole decor view and must equal the in-exam
        // card page.
        assertEquals(Arrays.asList(true, true, false, false, false), Exams.marks(card.getWindow().getDecorView()));
        click(card.findViewById(R.id.fg_answer_card_submit));
        String resultId = waitForStarted(ExaminationResultActivity.class).getStringExtra("resultId");
        assertTrue(exam.isFinishing() && card.isFinishing());
        String detail = HttpMethod.getInstance().get(UrlManager.resultDetail + resultId).execute().body().string();
        // Checked on the raw JSON: each saved answer must be followed directly by its
        // answerDuration field.
        assertTrue(detail, detail.contains("\"answer\":\"A\",\"answerDuration\"") && detail.contains("\"answer\":\"B\",\"answerDuration\""));
    }
}
